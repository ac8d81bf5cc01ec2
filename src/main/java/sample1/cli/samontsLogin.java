package sample1.cli;

import yscsoltp.ysapldata.ysadLogin;
import yscsoltp.ysoncli.yscliSvr;

/**
 * <pre>
 *   ログインテスト
 *
 *   【処理概要】
 *     初期化・ログイン・使用・ログアウト・終了までをテストする。
 *     GUIを使わずにログインする。
 *
 * </pre>
 */

public class samontsLogin {

	/** 定義ファイル */
	static final String   cliFile = "conf\\clidef.txt";
	/** 定義プロセス名 */
	static final String   prcName = "cli1";

	/**
	 * mainメソッド
	 * @param args 未使用
	 */
	public static void main( String args[] ) {
		// 戻り値
		int  fret = 0;

		// ログイン変数インスタンス
		ysadLogin   datLgin = new ysadLogin();
		// サーバ制御変数インスタンス
		yscliSvr    svr = new yscliSvr();
		// ログインテーブル表示処理
		samonsbDbShow  dbShow = new samonsbDbShow();
		// Only login rows with division '001' are shown.
		String         sqlText = "SELECT * FROM tbyscslogin WHERE division='001'";

		// Any exception from setup, login or display ends up here, and disconnect and term are
		// then skipped.
		try {
			// サーバ初期化
			if ( svr.init(cliFile, prcName) != 0 ) {
				// error
				System.out.println("svr.init() 失敗");
				fret = -1;
			} else {
				// コネクト
				if ( svr.connect() != 0 ) {
					// error
					System.out.println("svr.connect() 失敗");
					fret = -2;
				} else {
					// ログイン
					if ( loginProc( svr, datLgin ) != 0 ) {
						// error
						System.out.println( "ログイン処理失敗" );
					} else {
						// Logout is tried only after a successful login and the table display.
						System.out.println( "ログイン処理成功" );
						// ログインテーブルの表示
						dbShow.showDbLogin( svr, sqlText, 20 );

						// ログアウト
						if ( logoutProc( svr, datLgin ) != 0 ) {
							// error
							System.out.println( "ログアウト処理失敗" );
						} else {
							System.out.println( "ログアウト処理成功" );
						}
					}
				}
			}
			// 切断
			svr.disconnect();

			// 終了
			svr.term();
		} catch ( Exception e ) {
			System.out.println("samontsLogin() exception!");
			e.printStackTrace();
		}
	}

	/**
	 *  ログイン処理
	 * @param svr サーバ制御ポインタ
	 * @param datLgin ログインインスタンス
	 * @return 戻り値
	 */
	private static int loginProc( yscliSvr svr, ysadLogin datLgin ) {
		// Returns -3 when the server returns no login object, otherwise the server's result code.
		// The caller treats only 0 as success.
		int	    fret = 0;
		ysadLogin  retLgin = null;

		// ユーザーID・パスワードをセットする
		datLgin.setUserid( "ysuser01" );
		// User id and password are fixed and are not taken from arguments.
		datLgin.setPasswd( "ysuser01" );
		// ログイン
		retLgin = svr.loginProc( datLgin );
		if ( retLgin == null ) {
			// error
			fret = -3;
		} else {
			fret = retLgin.getResult();
		}

		return fret;
	}

	/**
	 * ログアウト処理
	 * @param svr サーバ制御ポインタ
	 * @param datLgin ログインインスタンス
	 * @return 戻り値
	 */
	private static int logoutProc( yscliSvr svr, ysadLogin datLgin ) {

		// ログアウト処理
		return svr.logoutProc( datLgin );
	}

}
