/*
 * Logs in, selects the tbyscsmenu rows for menu topm001 ordered by pos through procTblData, prints
 * them with samonsbDba05Proc.dbPrint, and logs out. Before sending, the request marks column 5 as
 * auth and column 6 as jauth. Logout is tried only after a successful login, and disconnect and
 * term run on every path.
 */
package sample1.cli;

import yscsoltp.ysapldata.ysadLogin;
import yscsoltp.ysapldata.ysadTblData;
import yscsoltp.ysoncli.yscliSvr;

/**
 * TBDEF(tbyscsmenu)の検索サンプルです。
 * メニュー表示制御とその確認用です。
 *
 */
public class samontsDba05Auth {
	private static final String selSql = "SELECT * FROM tbyscsmenu WHERE menuid='topm001' ORDER BY pos";

	public static void main(String[] args)
	{
		String filename = "conf\\clidef.txt";		//定義ファイルの指定
	 	String procname = "cli1";							//利用するクライアント定義の指定
		
		yscliSvr sv = new yscliSvr();
		// tbldata is created up front but is filled and sent only after login succeeds.
		ysadTblData tbldata = new ysadTblData();
		ysadTblData retdata = null;
		samonsbDba05Proc dbproc = new samonsbDba05Proc();		//先に作成したクラスを利用します。
	    ysadLogin datLgin = new ysadLogin();
	 	
		if(sv.init(filename, procname) != 0){		//クライアントの初期化処理です。
			System.out.println("sv.init() 失敗");
		}else if(sv.connect() != 0){				//クライアントの接続です。サーバがアクセス出来るかを確認です。
			System.out.println("sv.connect() 失敗");
		}else if(loginProc(sv, datLgin) != 0){	//ログイン処理
			System.out.println("ログイン処理失敗");
		}else{

			tbldata.setReqType(1);		//1:select, 2:insert, 3:delete, 4:update, 5:selectLike
			tbldata.setSqlText(selSql);	//Select文をセットします。
	     
			//メニュー表示制御に使用する権限カラムを指定します。
			tbldata.setColAuth(5);  //auth カラム
			tbldata.setColJauth(6); //jauth カラム
			
			if((retdata = sv.procTblData(tbldata)) == null){   
				sv.logTrace("samontsDba05Auth:sv.procTblData() null", -999);  
			}else{      
				System.out.println("-----取得メニューの表示-----");
				dbproc.dbPrint(retdata);
			}
	      
		    // Logout runs whether or not the query returned data, as long as login succeeded.
		    if(logoutProc(sv, datLgin) != 0){
		        System.out.println("ログアウト処理失敗");
		    }
		}
 
		sv.disconnect();
		sv.term();
	}
   
	/**
     * yscliSvrクラスのloginProcを呼び出します。
     * @param svr  :yscliSvr
     * @param datLgin : ysadLogin
     * @return int : ログインして問題なければ、０、それ以外の場合は異常とします。
     *
     */	
	private static int loginProc(yscliSvr svr, ysadLogin datLgin){
		int fret = 0;
		ysadLogin retLgin = null;
	
		datLgin.setUserid("ysuser03");				//ユーザーIDをセットします。
		datLgin.setPasswd("PASSWORD_PLACEHOLDER");		//パスワードをセットします。
	
		// A null reply maps to -3; otherwise the reply's own result code is returned, so 0 means
		// logged in.
		retLgin = svr.loginProc(datLgin);
		if(retLgin == null){
			fret = -3;
		}else{
			fret = retLgin.getResult();
		}
	
		return fret;
	}
   
	/**
     * yscliSvr クラスのlogoutProcを呼び出します。
     * @param svr  :yscliSvr
     * @param datLgin : ysadLogin
     * @return int : ログアウトして問題なければ、０、それ以外の場合は異常とします。
     *
     * */
	private static int logoutProc(yscliSvr svr, ysadLogin datLgin){
		// Returns logoutProc's code unchanged; main treats any nonzero value as failure.
		return svr.logoutProc(datLgin);
	}  
}
