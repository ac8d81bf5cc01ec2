/*
 * Connects and sends one type-1 select of tbyscsuser ordered by userid through procTblData,
 * skipping 3 rows and asking for 5, then prints the result with dbPrint. Init or connect failures
 * print a message, a null result is traced, and disconnect and term always run.
 */
package sample1.cli;

import yscsoltp.ysapldata.ysadTblData;
import yscsoltp.ysoncli.yscliSvr;

/**
 * TBDEF(tbyscsuser)の検索サンプルです。
 *
 */


public class samontsDba05Sel {
	private static final String selSql = "SELECT * FROM tbyscsuser ORDER BY userid";

	public static void main(String[] args)
	{
	String filename = "conf\\clidef.txt";		//定義ファイルの指定
	String procname = "cli1";					//利用するクライアント定義の指定
   
		yscliSvr sv = new yscliSvr();
		ysadTblData tbldata = new ysadTblData();
		ysadTblData retdata = null;
		samonsbDba05Proc dbproc = new samonsbDba05Proc();		//先に作成したクラスを利用します。

		if(sv.init(filename, procname) != 0){
			System.out.println("sv.init() 失敗");
		}else if(sv.connect() != 0){
			System.out.println("sv.connect() 失敗");
		}else{
				
			tbldata.setReqType(1);					//1:select, 2:insert, 3:delete, 4:update, 5:selectLike
			tbldata.setSqlText(selSql);				//SELECT文
			// With ten users u1 to u10 in userid order, a skip of 3 and a count of 5 give u4
			// through u8.
			tbldata.setSkipCounts(3);				//読み込み時の先頭からのスキップ数
			tbldata.setRecdCounts(5);				//読み込み時のレコード数、指定したレコード数だけ表示する。
	  
			if((retdata = sv.procTblData(tbldata)) == null){   
				sv.logTrace("samontsDba05Sel:sv.procTblData() null", -999);  
			}else{      
				System.out.println("-----４番目から８番目のユーザ表示-----");
				dbproc.dbPrint(retdata);
			}
		}
 
		sv.disconnect();
		sv.term();
	}

}
