// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

import java.util.List;

/**
 * dbAccess() の結果です.
 */
public class ysadDbData {

	/** 結果 0:正常 */
	private int result;
	private String tableName;
	private List<ysadDbRow> rows;

	public ysadDbData(int result, String tableName, List<ysadDbRow> rows) {
		this.result = result;
		this.tableName = tableName;
		this.rows = rows;
	}

	public int getResult() {
		return result;
	}

	public String getTableName() {
		return tableName;
	}

	public int getDataCounts() {
		return rows.size();
	}

	public ysadDbRow getDbRow(int index) {
		return rows.get(index);
	}
}
