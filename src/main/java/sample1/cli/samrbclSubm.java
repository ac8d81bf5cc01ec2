package sample1.cli;

import yscsoltp.ysapldata.ysadrbReqd;
import yscsoltp.ysapldata.ysadrbResp;
import yscsoltp.ysoncli.yscliSvr;

/**
 *
 * <pre>
 *
 *   バックグランドジョブ実行（クライアント動作）
 *
 *   【処理概要】
 *     サンプルデモタスク（samrbtsSubm）の
 *     JavaClientから呼び出されるクライアント動作
 *
 *
 * </pre>
 */


public class samrbclSubm {

	/**
	 * サーバ処理
	 * @param svr サーバインスタンス
	 * @param rbreq 実行ファイル情報
	 * @return ジョブ情報
	 */
	public ysadrbResp rbclSubm( yscliSvr svr, ysadrbReqd rbreq ) {
		// The request and response share slot 1. Returns null on a nonzero execute() code,
		// otherwise whatever slot 1 holds, which may be null.
		ysadrbResp rbresp = null;

		// データセット
		svr.setObject( 1, rbreq );
		// サーバ処理
		if ( svr.execute( "samrbsvSubm" ) == 0 ) {
			// 処理OK
			// 復帰データ取得
			rbresp = (ysadrbResp)svr.getObject( 1 );
		}

		return rbresp;
	}
}
