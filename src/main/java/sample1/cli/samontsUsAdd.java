/*
 * Registers users from a text file named by the first argument, which must be -f or -F followed
 * directly by the path ("-fusers.txt" reads users.txt). After init and connect, each line of at
 * least 10 characters that does not start with '#' is split on commas, spaces and tabs. Its fields
 * fill division, userid, passwd, email, menuid, auth, jauth and jinfo in that order, and the
 * resulting ysadUser goes to addUser. The first nonzero result from init, connect or addUser stops
 * reading.
 */
package sample1.cli;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

import yscsoltp.ysapldata.ysadUser;
import yscsoltp.ysoncli.yscliSvr;

/**
 *
 * <pre>
 *   ユーザ登録テスト
 *
 *   【処理概要】
 *     入力ファイルの内容でユーザの登録を行う。
 *
 *   【注意事項】
 *     入力ファイルは -f オプションで指定する。
 *
 *
 * </pre>
 */

public class samontsUsAdd {

	/** 定義ファイル */
	static final String   cliFile = "conf\\clidef.txt";
	/** 定義プロセス名 */
	static final String   prcName = "cli1";

	/**
	 * mainメソッド
	 * @param args オプション[-f:入力データPATH]
	 */
	public static void main( String args[] ) {
		// サーバ制御変数インスタンス
		yscliSvr    svr = new yscliSvr();
		// ユーザーマスタ変数インスタンス
		ysadUser    udata = new ysadUser();

		StringTokenizer    t = null;
		String           fileName = null;
		File             file = null;
		FileReader       fr = null;
		BufferedReader   bf = null;
		String           line = null;
		String           str = null;
		int              fret = 0, counter = 0;
		char             c;

		try {
			// 引数チェック
			c = args[0].charAt( 1 );
			if ( c != 'f' && c != 'F' ) {
				// error
				System.out.println("コマンドオプションのエラー:"+args[0]);
				return;
			}
			fileName = args[0].substring( 2 );
			file = new File( fileName );
			if (! file.canRead()) {
				// 入力ファイルが読めない
				System.out.println("ファイルが読めません。"+file.getAbsolutePath());
				return;
			}

			fr = new FileReader( file );
			bf = new BufferedReader( fr );

			// サーバ初期化
			if ( svr.init( cliFile, prcName ) != 0 ) {
				// error
				System.out.println("svr.init() 失敗");
				fret = -1;
			} else {
				// コネクト
				if ( svr.connect() != 0 ) {
					// error
					System.out.println("svr.connect() 失敗");
					fret = -2;
				}
			}

			// Because fret gates the loop, a failed init or connect skips every line. A failed
			// addUser leaves the rest of the file unread.
			while ( fret == 0 && ( ( line = bf.readLine() ) != null ) ) {
				// ＃と最小数で判断
				if ( line.length() < 10 || line.substring( 0, 1 ).equals( "#" ) ) {
					continue;
				}
				// トークン分解
				t = new StringTokenizer( line, ", \t\n\r" );
				// ユーザーデータセット
				udata = new ysadUser();
				udata.setDivision( getinValue( t ) );
				udata.setUserid( getinValue( t ) );
				udata.setPasswd( getinValue( t ) );
				udata.setEmail( getinValue( t ) );
				udata.setMenuid( getinValue( t ) );
				// A missing auth leaves 0. A non-numeric auth throws and ends the run.
				if ( ( str = getinValue( t ) ) != null ) {
					udata.setAuth( Integer.parseInt( str ) );
				}
				udata.setJauth( getinValue( t ) );
				udata.setJinfo( getinValue( t ) );

				// ユーザ情報追加
				fret = svr.addUser( udata );
				if ( fret != 0 ) {
					// error
					System.out.println("addUser() 失敗:"+udata.getUserid());
				}
				// The count includes a line whose addUser failed. The success total is printed
				// only when every call returned 0, so it then equals the number of users added.
				counter++;
			}

			if ( fret == 0 ) {
				System.out.println("addUser() 成功:"+counter);
			}

			// 切断
			svr.disconnect();

			// 終了
			svr.term();

			bf.close();
			fr.close();
		} catch ( Exception e ) {
			System.out.println("samontsUsAdd() exception!");
			e.printStackTrace();
			// 切断・終了
			svr.disconnect();
			svr.term();
			try {
				if ( bf != null ) {
					bf.close();
				}
			} catch ( Exception ex ) {
			}
		}
	}

	/**
	 *  次のトークンを取得する（無ければnull）
	 * @param t トークナイザ
	 * @return String 文字列
	 */
	static String getinValue( StringTokenizer t ) {
		String retstr = null;

		try {
			// When no tokens remain, nextToken throws. The exception is swallowed and null is
			// returned, so a short line leaves its later fields null.
			retstr = t.nextToken();
		} catch ( Exception e ) {
		}

		return retstr;
	}

}
