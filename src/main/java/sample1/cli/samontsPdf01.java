package sample1.cli;

import sample1.com.samdtReqd;
import sample1.com.samdtResp;

import yscsoltp.ysapldata.ysadLogin;
import yscsoltp.ysoncli.yscliSvr;

/**
 * <pre>
 *   PDF出力処理
 *   (samonsvPdf01)
 *
 *   【処理概要】
 *     GUIを使わずにログインする。
 *     初期化・ログイン・使用・ログアウト・終了までをテストする。
 *
 * </pre>
 */
public class samontsPdf01 {

	/** 定義ファイル */
	static final String   cliFile = "conf\\clidef.txt";
	/** 定義プロセス名 */
	static final String   prcName = "cli1";

	/**
	 * mainメソッド
	 * @param args 未使用
	 */
	public static void main( String args[] ) {
		// サーバ制御変数インスタンス
		yscliSvr    svr = new yscliSvr();
		// ログイン変数インスタンス
		ysadLogin   datLgin = new ysadLogin();

		// サーバ初期化
		if ( svr.init(cliFile, prcName) != 0 ) {
			// error
			System.out.println("svr.init() 失敗");
		} else {
			// コネクト
			if ( svr.connect() != 0 ) {
				// error
				System.out.println("svr.connect() 失敗");
			} else {
				// ログイン処理
				if ( loginProc( svr, datLgin ) != 0 ) {
					// error
					System.out.println("ログイン失敗");
				} else {
					// 処理実行
					svrProc( svr );
				}
			}
		}

		// ログアウト処理
		logoutProc( svr, datLgin );

		// 切断
		svr.disconnect();

		// 終了
		svr.term();
	}

	/**
	 *  サーバ処理メイン
	 * @param svr サーバ制御ポインタ
	 * @return エラーコード
	 */
	private static int svrProc( yscliSvr svr ) {
		// Returns the execute() code. This is still 0 when the response is null.
		int	fret = 0;
		// リクエストインスタンス
		samdtReqd	reqdata = new samdtReqd( 1 );
		// レスポンスインスタンス
		samdtResp	rspdata = null;

		// ここでは、特にリクエストデータを設定しない

		// リクエストデータをセット
		svr.setObject( 1, reqdata );

		// 実行
		if ( ( fret = svr.execute( "samonsvPdf01" ) ) != 0 ) {
			// error
			svr.logTrace("samontsPdf01:svr.execute() 異常終了",fret);
		} else {
			// 処理OK
			// レスポンスデータ取得
			rspdata = (samdtResp)svr.getObject( 1 );
			// The response is read from slot 1, the same slot that carried the request. A null
			// response is only logged, with -999.
			if ( rspdata == null ) {
				// error
				svr.logTrace("samontsPdf01:svr.getObject() null",-999);
			} else {
				// 処理結果
				System.out.println( rspdata.getData( 0 ) );
			}

		}
		// 戻り値返却
		return	fret;
	}

	/**
	 *  ログイン処理
	 * @param svr サーバ制御ポインタ
	 * @param datLgin ログインインスタンス
	 * @return 戻り値
	 */
	private static int loginProc( yscliSvr svr, ysadLogin datLgin ) {
		// Returns -3 when the server returns no login object, otherwise the server's result code.
		// main goes on to svrProc only on 0.
		int	fret = 0;
		ysadLogin retLgin = null;

		// ユーザーID・パスワードをセットする
		datLgin.setUserid( "ysuser01" );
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
	 *  ログアウト処理
	 * @param svr サーバ制御ポインタ
	 * @param datLgin ログインインスタンス
	 * @return 戻り値
	 */
	private static int logoutProc( yscliSvr svr, ysadLogin datLgin ) {

		// main calls this on every path, even after a failed init, connect or login, and ignores
		// the result.
		return svr.logoutProc( datLgin );
	}

}
