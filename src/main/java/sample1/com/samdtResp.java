/*
 * Carries a response: a return code, 0 unless set, and a fixed number of string slots. A slot
 * never set reads null, and an index past counts-1 throws.
 */
package sample1.com;

/**
 * レスポンスデータクラスです.
 *
 */
public class samdtResp {

	/** リターンコード 0:正常 */
	private int retcode = 0;
	/** 文字列データ */
	private String[] datas;

	/**
	 * @param counts データ数
	 */
	public samdtResp(int counts) {
		datas = new String[counts];
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public int getRetcode() {
		return retcode;
	}

	public void setData(int index, String data) {
		datas[index] = data;
	}

	public String getData(int index) {
		return datas[index];
	}
}
