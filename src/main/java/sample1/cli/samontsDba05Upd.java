/*
 * Connects to the server named by conf\clidef.txt and process cli1, and reads the user table
 * through samonsbDba05Proc.selectUser. It prints the table, builds an edited copy of every row,
 * and sends that copy back through procTblData with request type 4. It then reads the table again
 * and prints it. If init or connect fails, or the first read returns null, tbldata stays null and
 * the run disconnects and ends early.
 */
package sample1.cli;

import java.util.ArrayList;
import java.util.List;

import yscsoltp.ysapldata.ysadTblData;
import yscsoltp.ysoncli.yscliSvr;

public class samontsDba05Upd {

	public static void main( String args[] ) {
		String  filename = "conf\\clidef.txt";
		String  procname = "cli1";

		yscliSvr     sv = new yscliSvr();
		ysadTblData  tbldata = null, retdata = null;
		samonsbDba05Proc dbproc = new samonsbDba05Proc();

		// サーバ初期化
		if (sv.init( filename, procname ) != 0) {
			System.out.println( "sv.init() 失敗" );
		} else {
			// コネクト
			if (sv.connect() != 0) {
				System.out.println( "sv.connect() 失敗" );
			} else {
				// テーブルデータの取得
				if ((tbldata = dbproc.selectUser( sv )) == null) {
					sv.logTrace( "ystsDbDelete:selectUser() null", -999 );
					sv.disconnect();
					sv.term();
					return;
				}
			}
		}
		// 初期化または接続に失敗した場合は終了します。
		if (tbldata == null) {
			sv.disconnect();
			sv.term();
			return;
		}
		System.out.println("-----ユーザの表示（更新前）-----");
		dbproc.dbPrint( tbldata );
		int clmCounts = tbldata.getClmNames().size();
		int dataCounts = tbldata.getRowDatas().size();
		List<List> rowDatas = tbldata.getRowDatas();
		List<List> udatas = new ArrayList<List>();
		// 6列目は数値を1加算し、7列目は先頭文字を'*'と'a'で入れ替える
		for( int i=0; i<dataCounts; i++){
			List rowdata = rowDatas.get(i);
			List<String> tmpdata = new ArrayList<String>();
			for( int j=0; j<clmCounts; j++){
				String  value;
				value = (String)rowdata.get(j);
				// The sixth column must hold an integer string: "41" becomes "42", and a
				// non-numeric value throws NumberFormatException.
				if( j == 5){
					int ivalue = Integer.parseInt( value );
					ivalue = ivalue + 1;
					tmpdata.add( Integer.toString(ivalue) );
				}else if( j ==6){
					// Swaps the first character of the seventh column: "*bc" becomes "abc" and
					// "xbc" becomes "*bc". The value needs at least one character.
					if( value.substring(0,1).equals("*")){
						tmpdata.add( "a"+ value.substring(1) );
					}else{
						tmpdata.add( "*"+ value.substring(1) );
					}
				}else{
					tmpdata.add(value);
				}
			}
			udatas.add( tmpdata );
		}
tbldata.setUpdDatas( udatas );

//	テーブルデータの更新
tbldata.setReqType(4);
// A null result is only logged. The table is read again either way, so the "after" listing shows
// what the server now holds.
if ((retdata = sv.procTblData( tbldata )) == null) {
	sv.logTrace( "samontsDba05Upd:sv.procTblData() null", -999 );
}
		if ((tbldata = dbproc.selectUser( sv )) == null) {
			sv.logTrace( "ystsDbDelete:selectUser() null", -999 );
		}else{
		System.out.println("-----ユーザの表示（更新後）-----");
		dbproc.dbPrint( tbldata );
		}
		// 切断
		sv.disconnect();
		// 終了
		sv.term();
	}
}
