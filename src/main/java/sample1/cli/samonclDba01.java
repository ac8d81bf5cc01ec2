/*
 * Sends the request object to the server program samonsvDba01 in slot 1 and returns the
 * samdtDbResp the server leaves in slot 1, or null when execute returns a nonzero code.
 */
package sample1.cli;

import sample1.com.samdtDbResp;
import sample1.com.samdtReqd;

import yscsoltp.ysoncli.yscliSvr;

/**
 * 検索とデータ受信のサンプルです.
 * クライアント側の処理です.
 *
 */
public class samonclDba01 {

	public samdtDbResp onclDba01(yscliSvr svr, samdtReqd reqdata) {
		// DB検索して結果を受け取ります.
		samdtDbResp dbresp = null;
		
		svr.setObject(1,reqdata);					// フレームワークにデータをセットします.
		if(svr.execute("samonsvDba01") != 0){		// サーバを呼び出します.
			
		}else{
			 
			 dbresp = (samdtDbResp)svr.getObject(1);   // サーバからの受信を受け取ります.

		}
	     
		
		return dbresp;					//ユーザデータを返すプログラムです。
	}

	
}
