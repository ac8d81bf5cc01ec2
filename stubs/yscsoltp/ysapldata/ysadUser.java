// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

/**
 * ユーザ登録(addUser)のユーザ情報です.
 */
public class ysadUser {

	private String division;
	private String userid;
	private String passwd;
	private String email;
	private String menuid;
	private int auth;
	private String jauth;
	private String jinfo;

	public String getDivision() {
		return division;
	}

	public void setDivision(String division) {
		this.division = division;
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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMenuid() {
		return menuid;
	}

	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}

	public int getAuth() {
		return auth;
	}

	public void setAuth(int auth) {
		this.auth = auth;
	}

	public String getJauth() {
		return jauth;
	}

	public void setJauth(String jauth) {
		this.jauth = jauth;
	}

	public String getJinfo() {
		return jinfo;
	}

	public void setJinfo(String jinfo) {
		this.jinfo = jinfo;
	}
}
