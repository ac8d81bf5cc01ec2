/*
 * Does the same slot-1 exchange as the other clients, but takes the server program name from the
 * request's getSvPgm, so the caller must set that name first; a null result means execute failed.
 */
package sample1.cli;

import sample1.com.samdtDbResp;
import sample1.com.samdtReqd;

import yscsoltp.ysoncli.yscliSvr;

/**
 * 会社内のユーザ情報取得の例です。
 * ユーザ情報の受け取りでの例です。
 *
 *
 */

public class samonclDba04 {

	//呼び出すサーバ側のプログラム名はリクエストデータから取得します。
	public samdtDbResp execute(yscliSvr svr, samdtReqd dbreq) {
		samdtDbResp dbresp = null;

		svr.setObject(1,dbreq);      //フレームワークにデータをセットします。

		if(svr.execute(dbreq.getSvPgm()) != 0){

		}else{
		
			dbresp  =   (samdtDbResp)svr.getObject(1);
		}

		return dbresp;
	}
}
