/*
 * Searches tbyscsuser through the generic client samonclDba04 and prints the tbyscsuser objects
 * returned with showDbUser4. The request names its own server program, samonsvDba04, and carries a
 * process type of 5, a count of 20 and company code 001. Failures give -1, -2, -10 or -11, and
 * disconnect and term always run.
 */
package sample1.cli;

import sample1.com.samdtDbResp;
import sample1.com.samdtReqd;

import yscsoltp.ysoncli.yscliSvr;

/**
 * tbyscsuserをリクエストデータをもとに検索します。
 *
 */
public class samontsDba04 {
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
		// The constructor argument here is 2, where the samples that set one int value pass 1; it
		// matches the two int slots set below.
		samdtReqd dbreq = new samdtReqd(2);				// リクエストデータクラスです.
		samdtDbResp dbresp = null;						// レスポンスデータクラスです.
		samonclDba04 dbcli = new samonclDba04();		// クライアントクラスです.
		samonsbDbShow dbShow = new samonsbDbShow();		// DB表示クラスです.

		// samonclDba04 reads this name to choose which server program to run, so it must be set
		// before execute.
		dbreq.setSvPgm("samonsvDba04");		// 呼び出すサーバ側プログラム
		dbreq.setValue(0, 5);				// 処理種別
		dbreq.setValue(1, 20);				// 検索データ件数
		dbreq.setData(0, "001");			// 会社コード

		dbresp = dbcli.execute(svr, dbreq);
		
		if (dbresp == null) {
			System.out.println("svDba04 実行失敗");
			fret = -10;
		} else if (dbresp.getRetcode() != 0) {
			System.out.println("svDba04 処理異常");
			fret = -11;
		} else {
			dbShow.showDbUser4(dbresp); // 取得データを表示します.
		}

		if (fret == 0) {
			System.out.println("DBアクセス成功:" + dbresp.getSize());
		} else {
			System.out.println("DBアクセス失敗:" + fret);
		}

		return fret;
	}

}
