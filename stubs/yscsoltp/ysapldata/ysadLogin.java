// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

/**
 * ログイン情報です.
 */
public class ysadLogin {

	private String division;
	private String section;
	private String userid;
	private String passwd;
	/** ログイン結果 0:成功 */
	private int result = -1;

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
