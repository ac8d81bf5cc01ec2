/*
 * Connects like the other samples and then has showDbUser2 run a fixed select of company 001 users
 * ordered by userid with max 20. The SQL goes straight through dbAccess rather than a named server
 * program. Init or connect failures print a message, and disconnect and term always follow.
 */
package sample1.cli;

import yscsoltp.ysoncli.yscliSvr;

/**
 * DB検索とデータ取得のサンプルです.
 * クライアント側の処理です.
 *
 */
public class samontsDba03 {
	static final String cliFile = "conf\\clidef.txt";			// クライアント定義ファイル
	static final String prcName = "cli1";						// 使用するクライアント定義

	public static void main(String[] args) {
		int fret = 0;
		yscliSvr svr = new yscliSvr();							// クライアント呼び出しクラス
		samonsbDbShow dbShow = new samonsbDbShow();				// DB表示クラスです.
		String sqlText =
			"SELECT * FROM tbyscsuser WHERE division='001' ORDER BY userid";
		
		if(svr.init(cliFile, prcName) != 0){					// クライアントの初期化処理です.
			System.out.println("svr.init() 失敗");
			fret = -1;
		}else if(svr.connect() != 0){							// クライアントの接続処理です.
			System.out.println("svr.connect() 失敗");
			fret = -2;
		}else{
			dbShow.showDbUser2(svr, sqlText, 20);				// DBデータの取得・表示
		}
		
		svr.disconnect();										// クライアントの接続切断処理です.
		svr.term();												// クライアントの終了処理です.
	}
	
}
