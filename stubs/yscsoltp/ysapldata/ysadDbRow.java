// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

/**
 * dbAccess() の1行です.
 */
public class ysadDbRow {

	private String[] rowData;

	public ysadDbRow(String[] rowData) {
		this.rowData = rowData;
	}

	public String[] getRowData() {
		return rowData;
	}
}
