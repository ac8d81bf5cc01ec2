package sample1.cli;

import yscsoltp.ysapldata.ysadLogin;
import yscsoltp.ysapldata.ysadrbReqd;
import yscsoltp.ysapldata.ysadrbResp;
import yscsoltp.ysoncli.yscliSvr;

/**
 *
 * <pre>
 *
 *   バックグランドジョブ実行（応用サンプル）
 *
 *   【処理概要】
 *     JavaApplicationから、samrbsvSubmを初期化・ログイン・使用・終了までをテストする。
 *     指定されたプログラムをバックグランドジョブとして実行する。
 *     引数で実行プログラム名を指定することができる（省略時はsamrbsvApl1）。
 *
 *
 * </pre>
 */

public class samrbtsSubm {

	/**
	 *
	 * mainメソッド 実行プログラム等を指定する
	 * @param args [0]:実行プログラム名 [1以降]:パラメータ
	 */
	public static void main( String args[] ) {
		// ログイン変数インスタンス
		ysadLogin    datLgin = new ysadLogin();
		// サンプルクライアントインスタンス
		samrbclSubm subm = new samrbclSubm();
		// サーバ制御変数インスタンス
		yscliSvr    svr = new yscliSvr();
		// 実行ファイル情報インスタンス
		ysadrbReqd  rbreq = new ysadrbReqd( args.length );
		// ジョブ情報インスタンス
		ysadrbResp  jbresp = null;

		// 定義ファイル
	    String  filename      = "conf\\clidef.txt";
		// 定義プロセス名
	    String  procname      = "cli1";

		// args[0] names the program, and the request is sized to args.length. Later arguments fill
		// data slots from 0, so "prog a b" stores a at 0 and b at 1.
		if ( args.length > 0 ) {
			rbreq.setPgmname( args[0] );
		} else {
			// デフォルト設定
			rbreq.setPgmname( "samrbsvApl1" );
		}
		// The job class and value are the same for every submission.
		rbreq.setJobclass( 'b' );
		rbreq.setValue( 10 );
		for ( int i = 1; i < args.length; i++ ) {
			rbreq.setData( i - 1, args[i] );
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
					// The job is submitted only after a successful login.
					System.out.println( "ログイン処理成功" );
					// 実行
					jbresp = subm.rbclSubm( svr, rbreq );
					// Null means the call failed or gave no response. A response with a nonzero
					// result is printed with that code.
					if ( jbresp == null ) {
						// error
						System.out.println( "svr.execute() 失敗" );
					} else {
						if ( jbresp != null && jbresp.getResult() != 0 ) {
							// error
							System.out.println( "svr.execute() エラー:"+jbresp.getResult() );
						} else {
							// 処理OK
							System.out.println( "svr.execute() 成功:"+jbresp.getJobname() );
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
	 * @param svr サーバ制御ポインタ
	 * @param datLgin ログインインスタンス
	 * @return　エラーコード
	 */
	private static int loginProc( yscliSvr svr, ysadLogin datLgin ) {
		// 戻り値
		int	    fret = 0;
		// Returns -3 when the server returns no login object, otherwise the server's result code.
		// main submits the job only on 0.
		ysadLogin  retLgin = null;

		// ユーザーID・パスワードをセットする
		datLgin.setUserid( "ysuser01" );
		datLgin.setPasswd( "ysuser01" );
		// ログイン
		retLgin = svr.loginProc( datLgin );
		if ( retLgin == null ) {
			// error
			fret = -3;
		} else {
			// 戻り値セット
			fret = retLgin.getResult();
		}

		return fret;
	}

	/**
	 * ログアウト処理
	 *
	 * @param svr サーバ制御ポインタ
	 * @param datLgin ログインインスタンス
	 * @return エラーコード
	 */
	private static int logoutProc( yscliSvr svr, ysadLogin datLgin ) {

		// main calls this on every path, even after a failed init or connect, and prints failure
		// for any nonzero code.
		return svr.logoutProc( datLgin );
	}

}
