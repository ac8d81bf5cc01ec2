// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

/**
 * バックグランドジョブ(スクリプト)の投入結果です.
 */
public class ysadscResp {

	/** 結果 0:正常 */
	private int result;
	private String scrname;

	public ysadscResp(int result, String scrname) {
		this.result = result;
		this.scrname = scrname;
	}

	public int getResult() {
		return result;
	}

	public String getScrname() {
		return scrname;
	}
}
