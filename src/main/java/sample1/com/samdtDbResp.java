/*
 * Collects search result rows as plain Objects in insertion order; callers cast each one back, and
 * retcode has no setter, so it stays 0.
 */
package sample1.com;

import java.util.ArrayList;
import java.util.List;

/**
 * DB検索のレスポンスデータクラスです.
 * 検索した行のデータクラス(samdtDbUser, tbyscsuser)を持ちます。
 *
 */
public class samdtDbResp {

	/** リターンコード 0:正常 */
	private int retcode = 0;
	/** 行データ */
	private List<Object> datas = new ArrayList<Object>();

	public int getRetcode() {
		return retcode;
	}

	public void addData(Object data) {
		datas.add(data);
	}

	public Object getData(int index) {
		return datas.get(index);
	}

	public int getSize() {
		return datas.size();
	}
}
