// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

/**
 * バックグランドジョブ(プログラム)の投入結果です.
 */
public class ysadrbResp {

	/** 結果 0:正常 */
	private int result;
	private String jobname;

	public ysadrbResp(int result, String jobname) {
		this.result = result;
		this.jobname = jobname;
	}

	public int getResult() {
		return result;
	}

	public String getJobname() {
		return jobname;
	}
}
