/*
 * Carries a request from a client to a server program: a type code, a target program name, and
 * paired string and int slots that share one index.
 */
package sample1.com;

/**
 * リクエストデータクラスです.
 * 文字列データと数値データを番号で持ちます。
 *
 */
public class samdtReqd {

	/** 処理種別 */
	private int reqType = 0;
	/** 呼び出すサーバ側プログラム名 */
	private String svPgm = null;
	/** 文字列データ */
	private String[] datas;
	/** 数値データ */
	private int[] values;

	/**
	 * @param counts データ数
	 */
	public samdtReqd(int counts) {
		// Both arrays get the same length. Unset slots read null and 0, and an index outside
		// 0..counts-1 throws ArrayIndexOutOfBoundsException.
		datas = new String[counts];
		values = new int[counts];
	}

	public void setReqType(int reqType) {
		this.reqType = reqType;
	}

	public int getReqType() {
		return reqType;
	}

	public void setSvPgm(String svPgm) {
		this.svPgm = svPgm;
	}

	public String getSvPgm() {
		return svPgm;
	}

	public void setData(int index, String data) {
		datas[index] = data;
	}

	public String getData(int index) {
		return datas[index];
	}

	public void setValue(int index, int value) {
		values[index] = value;
	}

	public int getValue(int index) {
		return values[index];
	}
}
