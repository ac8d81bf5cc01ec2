// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
package yscsoltp.ysapldata;

import java.util.ArrayList;
import java.util.List;

/**
 * procTblData() の要求と結果です.
 * 処理種別 1:select, 2:insert, 3:delete, 4:update
 */
public class ysadTblData {

	private int reqType;
	private String sqlText;
	private int skipCounts;
	/** 読み込むレコード数 0:全件 */
	private int recdCounts;
	/** メニュー表示制御の権限カラム -1:指定なし */
	private int colAuth = -1;
	private int colJauth = -1;
	private List<List> updDatas = new ArrayList<List>();
	private List<String> delFlags = new ArrayList<String>();
	private List<String> clmNames = new ArrayList<String>();
	private List<List> rowDatas = new ArrayList<List>();

	public int getReqType() {
		return reqType;
	}

	public void setReqType(int reqType) {
		this.reqType = reqType;
	}

	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	public int getSkipCounts() {
		return skipCounts;
	}

	public void setSkipCounts(int skipCounts) {
		this.skipCounts = skipCounts;
	}

	public int getRecdCounts() {
		return recdCounts;
	}

	public void setRecdCounts(int recdCounts) {
		this.recdCounts = recdCounts;
	}

	public int getColAuth() {
		return colAuth;
	}

	public void setColAuth(int colAuth) {
		this.colAuth = colAuth;
	}

	public int getColJauth() {
		return colJauth;
	}

	public void setColJauth(int colJauth) {
		this.colJauth = colJauth;
	}

	public List<List> getUpdDatas() {
		return updDatas;
	}

	public void setUpdDatas(List<List> updDatas) {
		this.updDatas = updDatas;
	}

	public List<String> getDelFlags() {
		return delFlags;
	}

	public void setDelFlags(List<String> delFlags) {
		this.delFlags = delFlags;
	}

	public List<String> getClmNames() {
		return clmNames;
	}

	public void setClmNames(List<String> clmNames) {
		this.clmNames = clmNames;
	}

	public List<List> getRowDatas() {
		return rowDatas;
	}

	public void setRowDatas(List<List> rowDatas) {
		this.rowDatas = rowDatas;
	}
}
