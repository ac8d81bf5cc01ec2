/*
 * Helpers for the table-data samples. selectUser builds a type-1 select of tbyscsuser ordered by
 * userid, skipping no rows and asking for 3, and sends it through procTblData, returning null
 * (after a trace) when that call does. dbPrint prints the column and row counts, then each row as
 * name:value pairs.
 */
package sample1.cli;

import java.util.List;

import yscsoltp.ysapldata.ysadTblData;
import yscsoltp.ysoncli.yscliSvr;

public class samonsbDba05Proc {
	private static final String selSql = "SELECT * FROM tbyscsuser ORDER BY userid";

	public ysadTblData selectUser(yscliSvr sv)
	{
		ysadTblData tbldata = new ysadTblData();
		ysadTblData retdata = null;

		tbldata.setReqType(1);					//1:select, 2:insert, 3:delete, 4:update, 5:select Like
		tbldata.setSqlText(selSql);				//SELECT文
		tbldata.setSkipCounts(0);				//先頭からスキップする件数
		tbldata.setRecdCounts(3);				//３件以下を表示

		if((retdata = sv.procTblData(tbldata)) == null){
			sv.logTrace("ystsDbSelect:sv.procTblData() null", -999);
		}

		return retdata;
	}
	
	public int dbPrint(ysadTblData data)
	{
		int retcode = 0;
		StringBuffer bfr = new StringBuffer(256);

		int clmCounts = data.getClmNames().size();
		int dataCounts = data.getRowDatas().size();
		System.out.println("clmCounts:" + clmCounts);
		System.out.println("dataCounts:" + dataCounts);

		List<String> clmNames = data.getClmNames();
		List<List> rowDatas = data.getRowDatas();

		for(int i = 0; i < dataCounts; i++){
			List rowdata = rowDatas.get(i);

			for(int j = 0; j < clmCounts; j++){
				// For a row with columns division and userid this gives a line such as
				// division:001; userid:auser0.
				if(j > 0) bfr.append("; ");			//カラムが２個以上の場合に区切り文字を入れます
				bfr.append(clmNames.get(j) + ":" + rowdata.get(j));
			}

			System.out.println(bfr.toString());
			// Emptying the buffer lets it be reused for the next row; without this each line would
			// also repeat every earlier row.
			bfr.delete(0,bfr.length());
		}

		return retcode;
	}

}
