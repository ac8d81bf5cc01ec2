package sample1.cli;

import yscsoltp.ysapldata.ysadscReqd;
import yscsoltp.ysapldata.ysadscResp;
import yscsoltp.ysoncli.yscliSvr;

/**
 *
 * <pre>
 *
 *   バックグランドジョブ実行（クライアント動作）
 *
 *   【処理概要】
 *     サンプルデモタスク（samscsvSubm）の
 *     JavaClientから呼び出されるクライアント動作
 *
 *
 * </pre>
 */


public class samscclSubm {

	/**
	 * サーバ処理
	 * @param svr サーバインスタンス
	 * @param screq 実行ファイル情報
	 * @return ジョブ情報
	 */
	public ysadscResp scclSubm( yscliSvr svr, ysadscReqd screq ) {
		// The request and response share slot 1. Returns null on a nonzero execute() code,
		// otherwise whatever slot 1 holds, which may be null.
		ysadscResp scresp = null;

		// データセット
		svr.setObject( 1, screq );
		// サーバ処理
		if ( svr.execute( "samscsvSubm" ) == 0 ) {
			// 処理OK
			// 復帰データ取得
			scresp =(ysadscResp)svr.getObject( 1 );
		}

		return scresp;
	}

}
