/*
 * A command-line sample that initialises a yscliSvr from conf\clidef.txt with the definition cli1,
 * connects, and then asks samonclDba01 for up to 20 users of company code 001, printing them with
 * showDbUser1. A failed init, connect or DB call prints a message and sets -1, -2, -10 or -11.
 * disconnect and term run on every path, even after a failed init.
 */
package sample1.cli;

import sample1.com.samdtDbResp;
import sample1.com.samdtReqd;

import yscsoltp.ysoncli.yscliSvr;

/**
 * DB検索とデータ取得のサンプルです.
 * クライアント側の処理です.
 *
 */
public class samontsDba01 {
	static final String cliFile = "conf\\clidef.txt";	// クライアント定義ファイル
	static final String prcName = "cli1";				// 使用するクライアント定義

	public static void main(String[] args) {
		int fret = 0;
		yscliSvr svr = new yscliSvr();				// クライアント呼び出しクラス
		
		if(svr.init(cliFile, prcName) != 0){		// クライアントの初期化処理です.
			System.out.println("svr.init() 失敗");
			fret = -1;
		}else if(svr.connect() != 0){				// クライアントの接続処理です.
			System.out.println("svr.connect() 失敗");
			fret = -2;
		}else{
			fret = dbProc(svr);						// DBアクセス処理です.
		}
		
		svr.disconnect();							// クライアントの接続切断処理です.
		svr.term();									// クライアントの終了処理です.
	}
	
	private static int dbProc(yscliSvr svr) {
		int fret = 0;
		samdtReqd reqdata = new samdtReqd(1);		// リクエストデータクラスです.
		samdtDbResp dbresp = null;					// レスポンスデータクラスです.
		samonclDba01 dba01 = new samonclDba01();	// クライアントクラスです.
		samonsbDbShow dbShow = new samonsbDbShow();	// DB表示クラスです.
		
		// The count goes in int slot 0 and the company code in string slot 0; the server program
		// reads them from these positions.
		reqdata.setValue(0, 20);					// 取得件数に 20を指定します.
		reqdata.setData(0, "001");					// 会社コードに "001"を設定します.
		
		dbresp = dba01.onclDba01(svr, reqdata);		// DBデータの取得します.
		if(dbresp == null) {
			System.out.println("onclDba01() 失敗");
			fret = -10;
		}else if(dbresp.getRetcode() != 0) {
			System.out.println("onclDba01() 処理異常");
			fret = -11;
		}else {
			dbShow.showDbUser1(dbresp);				// 取得データを表示します.
		}
		
		if(fret == 0){
			// dbresp is non-null here, because fret stays 0 only when the final else branch ran.
			System.out.println("DBアクセス成功:" + dbresp.getSize());		//取得した件数を表示します.
		}else{
			System.out.println("DBアクセス失敗:" + fret);				//失敗時リターンコードを表示します.
		}
		
		return fret;
	}
	
}
