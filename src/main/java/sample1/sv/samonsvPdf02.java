/*
 * Dispatches on the request type. Type 1 returns the samonsvPdf01 user listing as text, and type 2
 * renders the client's data 0 into a PDF and returns its path.
 */
package sample1.sv;

import java.io.IOException;
import java.sql.SQLException;

import sample1.com.samdtReqd;
import sample1.com.samdtResp;

import yscsoltp.ysoncli.yscliSvr;
import yscsoltp.ysoncli.yssvPgm;

/**
 * PDF出力処理(帳票)のサーバ側です.
 * リクエストタイプ 1:tbyscsuser のデータを文字列でデータ0に返します。
 *                  2:データ0の文字列を帳票の PDF に出力し、そのパスをデータ0に返します。
 *
 */
public class samonsvPdf02 implements yssvPgm {

	public int svProc(yscliSvr svr) throws SQLException, IOException {
		samdtReqd reqdata = (samdtReqd)svr.getObject(1);
		samdtResp rspdata = new samdtResp(1);

		if (reqdata.getReqType() == 1) {
			rspdata.setData(0, samonsvPdf01.userText(svr));
		} else if (reqdata.getReqType() == 2) {
			rspdata.setData(0, samonsvPdf01.writePdf("samonsvPdf02", reqdata.getData(0)));
		} else {
			// An unknown type is reported only through the response's return code; svProc itself
			// still returns 0.
			rspdata.setRetcode(-1);		// 未定義のリクエストタイプ
		}
		svr.setObject(1, rspdata);
		return 0;
	}
}
