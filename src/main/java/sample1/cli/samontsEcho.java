package sample1.cli;

import sample1.com.samdtReqd;
import sample1.com.samdtResp;

import yscsoltp.ysoncli.yscliSvr;

/**
 * <pre>
 *
 *   サーバ起動確認(echo)
 *
 *   【処理概要】
 *     送信した文字列がそのまま返却されることを確認する。
 *     文字列はこの内部で生成される。
 *     オペレータを介さないプログラムの実行専用となる。
 *     エコー処理を規定回数呼び出す。
 *
 * </pre>
 */

public class samontsEcho {


	/** 起動回数 */
	static final int      loopcounts = 10;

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
				// 本処理
				svrProc( svr );
			}
		}

		// 切断
		svr.disconnect();

		// 終了
		svr.term();

	}

	/**
	 *  サーバ処理メイン
	 * @param svr サーバ制御変数
	 * @return エラーコード
	 */
	private static int svrProc( yscliSvr svr ) {
		// Always returns 0. Failures are only printed.
		int	fret = 0;
		int	i = 0;

		// ストリームフォーマット
		samdtReqd	reqdata = new samdtReqd( 1 );
		samdtResp	rspdata =   null;
		samonclEcho	echo    = new samonclEcho();

		// ユーザデータセット
		reqdata.setData( 0, "1234567890abcdefghijklmn" );

		// The same request object and data are sent on every pass.
		for ( i = 0; i < loopcounts; i++ ) {
			// 実行
			rspdata = echo.onclEcho( svr, reqdata );
			// A null response or a mismatched echo breaks out early, leaving i below loopcounts.
			if ( rspdata == null ) {
				System.out.println(i+",svr.execute() 失敗");
				break;
			} else {
				// 返却値比較
				if (!reqdata.getData(0).equals(rspdata.getData(0))) {
					System.out.println(i+",svr.execute() データ不一致");
					break;
				}
			}

			System.out.println(i+",svr.execute() 成功");
		}

		// i equals loopcounts only when all 10 calls returned matching data.
		if ( i < loopcounts ) {
			// 途中異常
			System.out.println(i+",echo:異常終了");
		} else {
			// 最後まで処理
			System.out.println(i+",echo:正常終了");
		}

		// 戻り値返却
		return	fret;
	}
}
