/*
 * Prints user and login rows to standard output, one labelled line per column, each prefixed with
 * the row index. showDbUser1 and showDbUser4 print objects already held in a samdtDbResp and cast
 * each element to samdtDbUser or tbyscsuser, so the response must hold that type. showDbUser2 and
 * showDbLogin run their own SQL through yscliSvr.dbAccess and print raw string arrays by column
 * position. Only showDbLogin returns a status: -10 when dbAccess returns null, -11 when getResult
 * is nonzero, otherwise 0.
 */
package sample1.cli;

import sample1.com.samdtDbResp;
import sample1.com.samdtDbUser;
import sample1.com.tbyscsuser;

import yscsoltp.ysapldata.ysadDbData;
import yscsoltp.ysapldata.ysadDbRow;
import yscsoltp.ysoncli.yscliSvr;

/**
 * DBデータ表示サンプルです.
 *
 */
public class samonsbDbShow {

	/**
	 * tbyscsuser検索データを表示します。1のインタフェースを使用します。
	 * @param dbresp
	 */
	public void showDbUser1(samdtDbResp dbresp) {
		int i = 0;
		int size = 0;
		samdtDbUser dbu = null;
		
		size = dbresp.getSize();
		for(i=0; i<size; i++) {
			dbu = (samdtDbUser)dbresp.getData(i);
			// The loop runs up to getSize entries but ends at the first null element, so no entry
			// after a gap is printed.
			if(dbu == null) break;

			System.out.println(i + ",division:" + dbu.getDivision());
			System.out.println(i + ",userid  :" + dbu.getUserid());
			System.out.println(i + ",passwd  :" + dbu.getPasswd());
			System.out.println(i + ",email   :" + dbu.getEmail());
			System.out.println(i + ",menuid  :" + dbu.getMenuid());
			System.out.println(i + ",auth    :" + dbu.getAuth());
			System.out.println(i + ",jauth   :" + dbu.getJauth());
			System.out.println(i + ",jinfo   :" + dbu.getJinfo());
		}
	}
	
	/**
	 * tbyscsuser検索データを表示します。2のインタフェースを使用します。
	 * @param svr
	 * @param sqltext
	 */
	public void showDbUser2(yscliSvr svr, String sqltext, int max) {
		int fret = 0;
		int size = 0;
		int i = 0;
		ysadDbData dbdata = null;
		
		// The SQL text and max are passed to dbAccess unchanged; this method does no filtering of
		// its own.
		dbdata = svr.dbAccess(sqltext,max);
		
		if(dbdata == null) {
			System.out.println("showDbUser2:dbAccess() 失敗");
			fret = -10;
		}else{
			// A result of zero counts as success; any other value prints an error and skips all
			// rows.
			if(dbdata.getResult() == 0) {
				System.out.println("テーブル名:" + dbdata.getTableName());
				size = dbdata.getDataCounts();
				for(i=0; i<size; i++) {
					ysadDbRow rowdata = dbdata.getDbRow(i); 
					if(rowdata == null) break;

					// Columns are read by position, so the query must return at least eight
					// columns in the tbyscsuser order shown here, or the array access throws.
					String[] data = rowdata.getRowData();
					System.out.println(i + ",division:" + data[0]);
					System.out.println(i + ",userid  :" + data[1]);
					System.out.println(i + ",passwd  :" + data[2]);
					System.out.println(i + ",email   :" + data[3]);
					System.out.println(i + ",menuid  :" + data[4]);
					System.out.println(i + ",auth    :" + data[5]);
					System.out.println(i + ",jauth   :" + data[6]);
					System.out.println(i + ",jinfo   :" + data[7]);
				}
			}else{
				System.out.println("showDbUser2:dbAccess() 処理異常");
				fret = -11;
			}
		}
	}
	
	/**
	 * tbyscsuser検索データを表示します。1のインタフェースを使用します。
	 * テンプレートを使用した場合の表示です。
	 * @param dbresp
	 */
	public void showDbUser4(samdtDbResp dbresp) {
		int i = 0;
		int size = 0;
		tbyscsuser tbuser = null;
		
		size = dbresp.getSize();
		for(i=0; i<size; i++) {
			// The cast requires every element to be a tbyscsuser, which is the form samontsDba04
			// expects back from samonsvDba04.
			tbuser = (tbyscsuser)dbresp.getData(i);
			if(tbuser == null) break;

			System.out.println(i + ",division:" + tbuser.getDivision());
			System.out.println(i + ",userid  :" + tbuser.getUserid());
			System.out.println(i + ",passwd  :" + tbuser.getPasswd());
			System.out.println(i + ",email   :" + tbuser.getEmail());
			System.out.println(i + ",menuid  :" + tbuser.getMenuid());
			System.out.println(i + ",auth    :" + tbuser.getAuth());
			System.out.println(i + ",jauth   :" + tbuser.getJauth());
			System.out.println(i + ",jinfo   :" + tbuser.getJinfo());
		}
	}
	
	/**
	 * tbyscslogi検索データを表示します。
	 * @param svr
	 * @param sqltext
	 */
	public int showDbLogin(yscliSvr svr, String sqltext, int max) {
		int fret = 0;
		int size = 0;
		int i = 0;
		ysadDbData dbdata = null;
		
		dbdata = svr.dbAccess(sqltext,max);
		
		if(dbdata == null) {
			System.out.println("showDbUser2:dbAccess() 失敗");
			fret = -10;
		}else{
			if(dbdata.getResult() == 0) {
				System.out.println("テーブル名:" + dbdata.getTableName());
				size = dbdata.getDataCounts();
				for(i=0; i<size; i++) {
					ysadDbRow rowdata = dbdata.getDbRow(i); 
					if(rowdata == null) break;

					// This layout differs from showDbUser2: index 1 is section and index 8 is
					// itime, so the query must return at least nine columns.
					String[] data = rowdata.getRowData();
					System.out.println(i + ",division:" + data[0]);
					System.out.println(i + ",section :" + data[1]);
					System.out.println(i + ",userid  :" + data[2]);
					System.out.println(i + ",email   :" + data[3]);
					System.out.println(i + ",menuid  :" + data[4]);
					System.out.println(i + ",auth    :" + data[5]);
					System.out.println(i + ",jauth   :" + data[6]);
					System.out.println(i + ",jinfo   :" + data[7]);
					System.out.println(i + ",itime   :" + data[8]);
				}
			}else{
				System.out.println("showDbUser2:dbAccess() 処理異常");
				fret = -11;
			}
		}
		return fret;
	}
	
	
	
	
}
