/*
 * Deletes every user that selectUser returns (up to three rows from the start of tbyscsuser by
 * userid) and prints the users before and after. The fetched ysadTblData is reused as the delete
 * request. Each row is copied into a new list of strings and paired with delete flag "1", then the
 * request goes out with type 3.
 */
package sample1.cli;

import java.util.ArrayList;
import java.util.List;

import yscsoltp.ysapldata.ysadTblData;
import yscsoltp.ysoncli.yscliSvr;

public class samontsDba05Del {

	public static void main(String[] args)
	{
		String filename = "conf\\clidef.txt";
		String procname = "cli1";
		
		yscliSvr sv = new yscliSvr();
		ysadTblData tbldata = null;
		ysadTblData retdata = null;
		samonsbDba05Proc dbproc = new samonsbDba05Proc();

		if(sv.init(filename, procname) != 0){
			System.out.println("sv.init() 失敗");
		}else if(sv.connect() != 0){
			System.out.println("sv.connect() 失敗");
		}else if((tbldata = dbproc.selectUser(sv)) == null){
			sv.logTrace("samontsDba05Del:selectUser() null", -999);
			sv.disconnect();
			sv.term();
			return;
		}

		// tbldata is still null here only when init or connect failed, because a null selectUser
		// result has already returned above; both exits disconnect and term.
		if(tbldata == null){		//初期化または接続に失敗した場合は終了します。
			sv.disconnect();
			sv.term();
			return;
		}
    
		System.out.println("-----ユーザの表示（削除前）-----");
		dbproc.dbPrint(tbldata);
    
		//削除したいデータを指定します。
		//今回は selectUser()で最初に取得したデータをそのまま使用します。削除フラグの指定のみ行います。
		int clmCounts = tbldata.getClmNames().size();
		int dataCounts = tbldata.getRowDatas().size();
		List<List>rowDatas = tbldata.getRowDatas();
		List<List>udatas = new ArrayList<List>();
		List<String>delflags = new ArrayList<String>();

		for(int i = 0; i < dataCounts; i++){
			List rowdata = rowDatas.get(i);
			List<String>tmpdata = new ArrayList<String>();
			
			for(int j = 0; j < clmCounts; j++){
				// The cast requires every column value to arrive as a String; any other type
				// throws ClassCastException.
				String value = (String)rowdata.get(j); 
				tmpdata.add(value);
			}
			udatas.add(tmpdata);
			// Adding one flag per row keeps delflags aligned by index with udatas.
			delflags.add("1");	//delete flag set
		}

		tbldata.setUpdDatas(udatas);		//削除したいデータをセットします。
		tbldata.setDelFlags(delflags);		//削除フラグを指定します。1:削除
		tbldata.setReqType(3);				//1:Select, 2:insert, 3:delete, 4:update, 5:selectLike

		if((retdata = sv.procTblData(tbldata)) == null){
			sv.logTrace("samontsDba05Del:sv.procTblData() null", -999);
		}

		//ここまでは問題なければ、削除を実行しています。
		//以下は、表示確認です。

		if((tbldata = dbproc.selectUser(sv)) == null){
			sv.logTrace("samontsDba05Del:selectUser() null", -999);
		}else{
			System.out.println("-----ユーザの表示（削除後）-----");
			dbproc.dbPrint(tbldata);
		}

		sv.disconnect();
		sv.term();
	}
  
}
