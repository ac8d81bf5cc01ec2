/*
 * Returns the client's data 0 unchanged in a one-slot samdtResp through object slot 1, with return
 * code 0; a null data 0 comes back null.
 */
package sample1.sv;

import sample1.com.samdtReqd;
import sample1.com.samdtResp;

import yscsoltp.ysoncli.yscliSvr;
import yscsoltp.ysoncli.yssvPgm;

/**
 * クライアントの動作確認用のサーバ側サンプルです.
 * リクエストのデータ0をそのまま返します。
 *
 */
public class samonsvEcho implements yssvPgm {

	public int svProc(yscliSvr svr) {
		samdtReqd reqdata = (samdtReqd)svr.getObject(1);		// クライアントからのデータです.
		samdtResp rspdata = new samdtResp(1);

		rspdata.setData(0, reqdata.getData(0));
		svr.setObject(1, rspdata);								// クライアントへ返すデータです.
		return 0;
	}
}
