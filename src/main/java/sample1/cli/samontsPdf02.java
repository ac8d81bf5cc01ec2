package sample1.cli;

import sample1.com.samdtReqd;
import sample1.com.samdtResp;

import yscsoltp.ysapldata.ysadLogin;
import yscsoltp.ysoncli.yscliSvr;

/**
 * <pre>
 *   PDF出力処理
 *   (samonsvPdf02)
 *
 *   【処理概要】
 *     GUIを使わずにログインする。
 *     初期化・ログイン・使用・ログアウト・終了までをテストする。
 *
 * </pre>
 */
public class samontsPdf02 {

	/** 定義ファイル */
	static final String   cliFile = "conf\\clidef.txt";
	/** 定義プロセス名 */
	static final String   prcName = "cli1";

	/**
	 *  mainメソッド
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
	 * サーバ処理メイン
	 * @param svr サーバ制御ポインタ
	 * @return エラーコード
	 */
	private static int svrProc( yscliSvr svr ) {
		// One request object is sent twice to samonsvPdf02. Type 1 fetches data, and type 2 sends
		// that data back for output. Returns 0, or -1, -2 or -3 for the step that failed.
		int	retcode = 0;
		// リクエストインスタンスその１
		samdtReqd	reqdata = new samdtReqd( 1 );
		// リスポンスインスタンス
		samdtResp	rspdata = null;

		// リクエストタイプ（データ取得）
		reqdata.setReqType( 1 );
        // レスポンスデータ セット
		if ( ( rspdata = svrExec( svr, reqdata ) ) == null) {
			// -1 means the fetch call gave no response.
			System.out.println("テーブル(tbyscsuser)データの取得失敗");
			retcode = -1;
		} else {
			// リクエストタイプ
			reqdata.setReqType( 2 );
			// 取得結果をセット
			reqdata.setData( 0, rspdata.getData( 0 ) );
			// レスポンスデータ セット
			if ( ( rspdata = svrExec( svr, reqdata ) ) == null) {
				System.out.println("帳票出力に失敗");
				retcode = -2;
			} else {
				// A response can arrive and still carry a nonzero return code. That case is
				// reported as -3, not printed as a result.
				if ( rspdata.getRetcode() != 0) {
					// 内部エラー
					System.out.println("帳票出力で異常発生");
					retcode = -3;
				} else {
					// 処理結果
					System.out.println( rspdata.getData( 0 ) );
				}
			}
		}
		// 戻り値返却
		return retcode;
	}

	/**
	 *  サーバ実行
	 * @param svr サーバ制御ポインタ
	 * @param reqdata リクエストデータ
	 * @return レスポンスデータ
	 */
	private static samdtResp svrExec( yscliSvr svr, samdtReqd reqdata ) {
		// レスポンスデータ
		samdtResp	rspdata = null;

		// リクエストデータをセット
		svr.setObject( 1, reqdata );
		// 実行
		if ( svr.execute( "samonsvPdf02" ) != 0 ) {
			// error
			System.out.println("samontsPdf02:svr.execute() 異常終了");
		} else {
			// 正常ケース
			// レスポンスデータ取得
			rspdata = (samdtResp)svr.getObject( 1 );
			// Null is returned both when execute() fails and when slot 1 holds nothing, so callers
			// cannot tell the two apart.
			if ( rspdata == null ) {
				// error
				System.out.println("samontsPdf02:svr.getObject() null");
			}
		}

		return rspdata;
	}

	/**
	 * ログイン処理
	 * @param svr サーバ制御ポインタ
	 * @param datLgin ログインインスタンス
	 * @return 戻り値
	 */
	private static int loginProc( yscliSvr svr, ysadLogin datLgin ) {
		// Returns -3 when the server returns no login object, otherwise the server's result code.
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
	 * ログアウト処理
	 * @param svr サーバ制御ポインタ
	 * @param datLgin ログインインスタンス
	 * @return 戻り値
	 */
	private static int logoutProc( yscliSvr svr, ysadLogin datLgin ) {

		// main calls this on every path and ignores the result.
		return svr.logoutProc( datLgin );
	}

}
