/*
 * Sends a request through the server program samonsvEcho and returns whatever comes back in slot
 * 1, tracing the start of the call and whether it failed, returned null or succeeded.
 */
package sample1.cli;

import sample1.com.samdtReqd;
import sample1.com.samdtResp;

import yscsoltp.ysoncli.yscliSvr;

/**
 * クライアントの動作確認用のサンプルです.
 *
 */
public class samonclEcho {

	/**
	 * サーバーに投げたデータをそのまま返すメソッドです。
	 * @param svr: yscliSvr
	 * @param reqdata: samdtReqd
	 * @return samdtResp
	 */
	
	public samdtResp onclEcho(yscliSvr svr, samdtReqd reqdata) {
		// リクエストデータとレスポンスデータをそのまま返します.
		int fret = 0;
		samdtResp rspdata = null;
		
		svr.logTrace("samonclEcho:onclEcho() begin", -999);
		svr.setObject(1,reqdata);					// フレームワークにデータをセットします.
		if((fret = svr.execute("samonsvEcho")) != 0){
			svr.logTrace("samonclEcho:onclEcho() svr.execute() abnormal", fret);
		}else{
			// A zero execute code can still leave slot 1 null, so the caller gets null both here
			// and on a failed execute; only the trace log tells the two apart.
			if((rspdata = (samdtResp)svr.getObject(1)) == null){
				svr.logTrace("samonclEcho:onclEcho() svr.execute() null", -999);
			}else{
				svr.logTrace("samonclEcho:onclEcho() svr.execute() normal", -999);
			}
		}

		return rspdata;
	}

}
