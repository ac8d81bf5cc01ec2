/*
 * Inserts three users into tbyscsuser and prints the users before and after. The ysadTblData
 * returned by selectUser is reused as the request: its update data is replaced with new rows and
 * it is sent with request type 2. Init, connect and select failures exit early after disconnect
 * and term.
 */
package sample1.cli;

import java.util.ArrayList;
import java.util.List;

import yscsoltp.ysapldata.ysadTblData;
import yscsoltp.ysoncli.yscliSvr;

public class samontsDba05Ins {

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
			sv.logTrace("ystsDbDelete:selectUser() null", -999);
			sv.disconnect();
			sv.term();
			return;
		}

		// Only a failed init or connect leaves tbyscsuser data null at this point, since a null
		// selectUser result has already returned.
		if(tbldata == null){		//初期化または接続に失敗した場合は終了します。
			sv.disconnect();
			sv.term();
			return;
		}
    
		System.out.println("-----ユーザの表示（追加前）-----");
		dbproc.dbPrint(tbldata);
    
		//追加したいデータを新規に作成し、selectUser()で取得したデータにセットします。
		//この場合は複数レコードを指定の実行です。
		List<List>udatas = new ArrayList<List>();
		// The values must follow the column order division, userid, passwd, email, menuid, auth,
		// jauth, jinfo. For i=1 this gives 001, auser1, passwd1, email1, 001, 001, abcs*, jinfo.
		for(int i = 0; i < 3; i++){  //3件追加
			List<String>tmpdata = new ArrayList<String>();
		 
			tmpdata.add("001");					//会社コード”001”を指定します。
			tmpdata.add("auser" + i);			//ユーザIDのvalueです。
			tmpdata.add("passwd" + i);			//パスワードのvalueです。
			tmpdata.add("email" + i);			//メールアドレスのvalueです。
			tmpdata.add("001");					//メニューコードのvalueです。
			tmpdata.add("00" + i);				//権限のvalue
			tmpdata.add("abcs*");				//権限のvalue
			tmpdata.add("jinfo");				//ユーザ情報のvalue
			
			udatas.add(tmpdata);				//Data配列を作成
		}
			
		tbldata.setUpdDatas(udatas);		//追加したいデータをセットします。
		tbldata.setReqType(2);				//1:Select, 2:insert, 3:delete, 4:update, 5:selectLike
   
		if((retdata = sv.procTblData(tbldata)) == null){
			sv.logTrace("samontsDba05Ins:sv.procTblData() null", -999);
		}

		//ここまでは問題なければ、追加を実行しています。
		//以下は、表示確認です。
		if((tbldata = dbproc.selectUser(sv)) == null){
			sv.logTrace("ystsDbDelete:selectUser() null", -999);
		}else{
			System.out.println("-----ユーザの表示（追加後）-----");
			dbproc.dbPrint(tbldata);
		}

		sv.disconnect();
		sv.term();
	}
  
}
