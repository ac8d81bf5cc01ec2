/*
 * Same flow as samontsDba01, but the request goes through samonclDba02 to the server program
 * samonsvDba02. The sample initialises and connects with cli1 from conf\clidef.txt, asks for 20
 * rows of company 001, prints them with showDbUser1, and reports -1, -2, -10 or -11 on failure.
 * disconnect and term always run last.
 */
package sample1.cli;

import sample1.com.samdtDbResp;
import sample1.com.samdtReqd;

import yscsoltp.ysoncli.yscliSvr;

/**
 * DB検索とデータ取得のサンプルです.
 * クライアント側の処理です.
 *
 *
 */
public class samontsDba02 {
	static final String cliFile = "conf\\clidef.txt"; // クライアント定義ファイル
	static final String prcName = "cli1"; // 使用するクライアント定義

	public static void main(String[] args) {
		int fret = 0;
		yscliSvr svr = new yscliSvr(); // クライアント呼び出しクラス

		if (svr.init(cliFile, prcName) != 0) { // クライアントの初期化処理です.
			System.out.println("svr.init() 失敗");
			fret = -1;
		} else if (svr.connect() != 0) { // クライアントの接続処理です.
			System.out.println("svr.connect() 失敗");
			fret = -2;
		} else {
			fret = dbProc(svr);
		}

		svr.disconnect(); // クライアントの接続切断処理です.
		svr.term(); // クライアントの終了処理です.
	}

	private static int dbProc(yscliSvr svr) {
		int fret = 0;
		samdtReqd reqdata = new samdtReqd(1);		// リクエストデータクラスです.
		samdtDbResp dbresp = null;					// レスポンスデータクラスです.
		samonclDba02 dba02 = new samonclDba02();	// クライアントクラスです.
		samonsbDbShow dbShow = new samonsbDbShow();	// DB表示クラスです.
		
		reqdata.setValue(0, 20);					// 取得件数に 20を指定します.
		reqdata.setData(0, "001");					// 会社コードに "001"を設定します.
		
		dbresp = dba02.onclDba02(svr, reqdata);		// DBデータの取得します.
		if(dbresp == null) {
			System.out.println("onclDba02() 失敗");
			fret = -10;
		}else if(dbresp.getRetcode() != 0) {
			System.out.println("onclDba02() 処理異常");
			fret = -11;
		}else {
			dbShow.showDbUser1(dbresp);				// 取得データを表示します.
		}
		
		if(fret == 0){
			// Reaching this line with fret 0 means the response was non-null with retcode 0, so
			// getSize is safe to call.
			System.out.println("DBアクセス成功:" + dbresp.getSize());
		}else{
			System.out.println("DBアクセス失敗:" + fret);
		}
		
		
		
		return fret;
	}
}
