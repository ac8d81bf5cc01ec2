// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysoncli;

/**
 * サーバプログラムのインタフェースです.
 * yscliSvr.execute() がサーバプログラムのパッケージからクラス名で読み込み、svProc() を呼び出します。
 * svr はそのセッションで、番号付きデータ(getObject/setObject)、データベース接続(getConnection)、
 * トレース(logTrace)、ジョブ投入(rbSubmit/scSubmit)を持ちます。
 */
public interface yssvPgm {

	/**
	 * @param svr セッション
	 * @return 処理結果 0:正常
	 */
	int svProc(yscliSvr svr) throws Exception;
}
