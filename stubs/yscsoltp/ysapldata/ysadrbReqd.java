// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

/**
 * バックグランドジョブ(プログラム)の実行情報です.
 */
public class ysadrbReqd {

	private String pgmname;
	private char jobclass;
	private int value;
	private String[] datas;

	/**
	 * @param counts パラメータ数
	 */
	public ysadrbReqd(int counts) {
		datas = new String[counts];
	}

	public String getPgmname() {
		return pgmname;
	}

	public void setPgmname(String pgmname) {
		this.pgmname = pgmname;
	}

	public char getJobclass() {
		return jobclass;
	}

	public void setJobclass(char jobclass) {
		this.jobclass = jobclass;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setData(int index, String data) {
		datas[index] = data;
	}

	public String[] getDatas() {
		return datas;
	}
}
