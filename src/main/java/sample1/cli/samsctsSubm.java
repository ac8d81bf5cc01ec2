package sample1.cli;

import yscsoltp.ysapldata.ysadLogin;
import yscsoltp.ysapldata.ysadscReqd;
import yscsoltp.ysapldata.ysadscResp;
import yscsoltp.ysoncli.yscliSvr;

/**
 *
 * <pre>
 *
 *   バックグランドジョブ実行（応用サンプル）
 *
 *   【処理概要】
 *     JavaApplicationから、samscsvSubmを、
 *     初期化・ログイン・使用・終了までをテストする。
 *     指定されたスクリプトファイルをバックグランドジョブとして実行する。
 *     引数でスクリプトファイルを指定することができる（省略時はsamscscr1.scr）。
 *
 *
 * </pre>
 */

public class samsctsSubm {

	/**
	 *
	 * mainメソッド スクリプトファイル等を指定する
	 * @param args [0]:スクリプトファイル名 [1以降]:パラメータ
	 */
	public static void main( String args[] ) {
		// ログイン変数インスタンス
		ysadLogin    datLgin = new ysadLogin();
		// サンプルクライアントインスタンス
		samscclSubm subm = new samscclSubm();
		// サーバ制御変数インスタンス
		yscliSvr    svr = new yscliSvr();
		// 実行ファイル情報インスタンス
		ysadscReqd  screq = new ysadscReqd( args.length );
		// ジョブ情報インスタンス
		ysadscResp  scresp = null;

		// 定義ファイル
	    String  filename      = "conf\\clidef.txt";
		// 定義プロセス名
	    String  procname      = "cli1";

		// args[0] names the script file, and the request is sized to args.length. Later arguments
		// fill data slots from 0, so "s.scr a b" stores a at 0 and b at 1.
		if ( args.length > 0 ) {
			screq.setScrfile( args[0] );
		} else {
			// デフォルト設定
			screq.setScrfile( "samscscr1.scr" );
		}
		// The script class and value are the same for every submission.
		screq.setScrclass( 'b' );
		screq.setValue( 10 );
		for ( int i = 1; i < args.length; i++ ) {
			screq.setData( i - 1, args[i] );
		}

		// サーバ初期化
		if ( svr.init( filename, procname ) != 0 ) {
			// error
			System.out.println("svr.init() 失敗");
		} else {
			// コネクト
			if ( svr.connect() != 0 ) {
				// error
				System.out.println("svr.connect() 失敗");
			} else {
				// ログイン
				if ( loginProc( svr, datLgin ) != 0 ) {
					// error
					System.out.println( "ログイン処理失敗" );
				} else {
					// 実行
					scresp = subm.scclSubm( svr, screq );
					// Null means the call failed or gave no response. A response with a nonzero
					// result is printed with that code.
					if ( scresp == null ) {
						// error
						System.out.println( "svr.execute() 失敗" );
					} else {
						if ( scresp != null && scresp.getResult() != 0 ) {
							// error
							System.out.println( "svr.execute() エラー:"+scresp.getResult() );
						} else {
							// 処理OK
							System.out.println( "svr.execute() 成功:"+scresp.getScrname() );
						}
					}
				}
			}
		}

		// ログアウト
		if ( logoutProc( svr, datLgin ) != 0 ) {
			// error
			System.out.println( "ログアウト処理失敗" );
		} else {
			System.out.println( "ログアウト処理成功" );
		}

		// 終了
		svr.term();

	}

	/**
	 * ログイン処理
	 *
	 * @param svr　yscliSvrインスタンス
	 * @param datLgin　ログイン情報インスタンス
	 * @return　エラーコード
	 */
	private static int loginProc( yscliSvr svr, ysadLogin datLgin ) {
		// Returns -3 when the server returns no login object, otherwise the server's result code.
		// main submits the script only on 0.
		int	    fret = 0;
		ysadLogin  retLgin = null;

		// 所属・ユーザーID・パスワードをセットする
		datLgin.setDivision( "001" );
		datLgin.setSection( "001" );
		datLgin.setUserid( "ysuser01" );
		datLgin.setPasswd( "ysuser01" );
		// ログイン
		retLgin = svr.loginProc( datLgin );
		if ( retLgin == null ) {
			//error
			fret = -3;
		} else {
			fret = retLgin.getResult();
		}

		return fret;
	}

	/**
	 * ログアウト処理
	 *
	 * @param svr yscliSvrインスタンス
	 * @param datLgin ログイン情報インスタンス
	 * @return エラーコード
	 */
	private static int logoutProc( yscliSvr svr, ysadLogin datLgin ) {

		// main calls this on every path, even after a failed init or connect, and prints failure
		// for any nonzero code.
		return svr.logoutProc( datLgin );
	}

}
