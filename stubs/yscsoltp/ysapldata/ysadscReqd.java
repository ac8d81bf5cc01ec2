// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

/**
 * バックグランドジョブ(スクリプト)の実行情報です.
 */
public class ysadscReqd {

	private String scrfile;
	private char scrclass;
	private int value;
	private String[] datas;

	/**
	 * @param counts パラメータ数
	 */
	public ysadscReqd(int counts) {
		datas = new String[counts];
	}

	public String getScrfile() {
		return scrfile;
	}

	public void setScrfile(String scrfile) {
		this.scrfile = scrfile;
	}

	public void setScrclass(char scrclass) {
		this.scrclass = scrclass;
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
