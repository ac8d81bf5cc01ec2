/*
 * Drives the echo, table-operation, login and user-registration client samples and compares their
 * printout with database state read through query. Each test starts from a freshly built database.
 */
package sample1.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import yscsoltp.ysapldata.ysadTblData;
import yscsoltp.ysoncli.yscliSvr;

/**
 * エコー、テーブル操作、ログイン、ユーザ登録のサンプルのテストです.
 */
class samontsTest extends samtsBase {

	@Test
	void echoRoundTrips() {
		String out = run(samontsEcho::main);
		assertTrue(out.contains("9,svr.execute() 成功"), out);
		assertTrue(out.trim().endsWith("10,echo:正常終了"), out);
	}

	@Test
	void dba03ShowsDivisionUsers() throws Exception {
		String out = run(samontsDba03::main);
		assertTrue(out.startsWith("テーブル名:tbyscsuser"), out);
		// The userids printed by the table search must equal division 001's userids in order, with
		// one jinfo line per userid.
		assertEquals(query("SELECT userid FROM tbyscsuser WHERE division='001' ORDER BY userid"), values(out, ",userid  :"));
		assertEquals(values(out, ",userid  :").size(), values(out, ",jinfo   :").size());
	}

	@Test
	void selectSkipsThreeAndReadsFive() throws Exception {
		String out = run(samontsDba05Sel::main);
		// subList(3, 8) holds the 4th to 8th userids in order, so the client must skip three rows
		// and read five.
		assertEquals(query("SELECT userid FROM tbyscsuser ORDER BY userid").subList(3, 8), values(out, "userid:"));
		assertTrue(out.contains("clmCounts:8"), out);
	}

	@Test
	void insertAddsThreeUsers() throws Exception {
		String out = run(samontsDba05Ins::main);
		// Only text after the 追加後 marker is read, so userids shown before the insert are not
		// counted. The auser2 row checks all eight columns, with auth 2 as text.
		String after = out.substring(out.indexOf("追加後"));
		assertEquals(Arrays.asList("auser0", "auser1", "auser2"), values(after, "userid:"));
		assertEquals(Arrays.asList("001,auser2,passwd2,email2,001,2,abcs*,jinfo"), query("SELECT * FROM tbyscsuser WHERE userid='auser2'"));
	}

	@Test
	void deleteRemovesTheFirstThree() throws Exception {
		List<String> users = query("SELECT userid FROM tbyscsuser ORDER BY userid");
		String out = run(samontsDba05Del::main);
		// The listing before 削除後 must show the first three userids and the listing after it the
		// next three. The table must then hold all but the first three.
		assertEquals(users.subList(0, 3), values(out.substring(0, out.indexOf("削除後")), "userid:"));
		assertEquals(users.subList(3, 6), values(out.substring(out.indexOf("削除後")), "userid:"));
		assertEquals(users.subList(3, users.size()), query("SELECT userid FROM tbyscsuser ORDER BY userid"));
	}

	@Test
	void updateRaisesAuthAndFlipsJauthByKey() throws Exception {
		List<String> before = query("SELECT userid, auth, jauth FROM tbyscsuser ORDER BY userid");
		String out = run(samontsDba05Upd::main);
		List<String> after = query("SELECT userid, auth, jauth FROM tbyscsuser ORDER BY userid");
		for (int i = 0; i < before.size(); i++) {
			String[] b = before.get(i).split(",");
			// Only the first three rows change: auth goes up by one and the first jauth character
			// flips between "*" and "a". For example, "ab***" becomes "*b***" and "*b***" becomes
			// "ab***".
			String expected = i >= 3 ? before.get(i)
				: b[0] + "," + (Integer.parseInt(b[1]) + 1) + "," + (b[2].startsWith("*") ? "a" : "*") + b[2].substring(1);
			assertEquals(expected, after.get(i));
		}
		String shown = out.substring(out.indexOf("更新後"));
		assertEquals(Arrays.asList(after.get(0).split(",")[2], after.get(1).split(",")[2], after.get(2).split(",")[2]), values(shown, "jauth:"));
		// データベースが無ければ接続に失敗し、表示も更新もせずに終わります.
		Files.delete(Path.of("data/sample1.mv.db"));
		out = run(samontsDba05Upd::main);
		assertTrue(out.contains("sv.connect() 失敗"), out);
		assertFalse(out.contains("更新前"), out);
	}

	@Test
	void menuShowsOnlyRowsTheUserMaySee() {
		// ysuser03: auth 3, jauth "ab***"。pos 3 は権限 5、pos 4 は業務権限 c が要るので見えません.
		String out = run(samontsDba05Auth::main);
		assertEquals(Arrays.asList("1", "2", "5"), values(out, "pos:"));
		assertFalse(out.contains("失敗"), out);
	}

	@Test
	void loginShowsTheLoginRowAndLogsOut() throws Exception {
		String out = run(samontsLogin::main);
		assertTrue(out.contains("ログイン処理成功"), out);
		assertTrue(out.contains("0,userid  :ysuser01"), out);
		// itime must print as yyyy-MM-dd HH:mm:ss; (?s) lets .* cross the line breaks in the
		// output.
		assertTrue(out.matches("(?s).*0,itime   :\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*"), out);
		assertTrue(out.contains("ログアウト処理成功"), out);
		assertEquals(0, query("SELECT * FROM tbyscslogin").size());
	}

	@Test
	void loginFailsOnWrongPasswordOrDivision() throws Exception {
		sql("UPDATE tbyscsuser SET passwd='other' WHERE userid='ysuser01'");
		String out = run(samontsLogin::main);
		assertTrue(out.contains("ログイン処理失敗"), out);
		assertFalse(out.contains("ログアウト処理"), out);
		// samsctsSubm は所属 001 でログインします.
		sql("UPDATE tbyscsuser SET passwd='ysuser01', division='002' WHERE userid='ysuser01'");
		out = run(samsctsSubm::main);
		assertTrue(out.contains("ログイン処理失敗"), out);
		assertTrue(out.contains("ログアウト処理失敗"), out);
		assertEquals(0, query("SELECT * FROM tbyscslogin").size());
	}

	@Test
	void addUsersFromFile(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("users.txt");
		Files.writeString(file, "# division,userid,passwd,email,menuid,auth,jauth,jinfo\n"
			+ "001,nuser01,pw01,n1@example.com,topm001,2,ab***,new\n"
			+ "002, nuser02, pw02, n2@example.com, topm002, 4, *b***, new\n");
		assertTrue(run(samontsUsAdd::main, "-f" + file).contains("addUser() 成功:2"));
		assertEquals(Arrays.asList("002,nuser02,pw02,n2@example.com,topm002,4,*b***,new"), query("SELECT * FROM tbyscsuser WHERE userid='nuser02'"));
		// The path follows -f with no space. Any other option letter must be reported as an option
		// error.
		assertTrue(run(samontsUsAdd::main, "-x" + file).contains("コマンドオプションのエラー:-x"));
	}

	@Test
	void addUserStopsAtATakenUserid(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("users.txt");
		// The first record reuses ysuser01, so addUser must fail there and stop. Nothing is
		// reported as success, ysuser01 keeps its password, and nuser02 is never added.
		Files.writeString(file, "001,ysuser01,pw01,n1@example.com,topm001,2,ab***,new\n"
			+ "001,nuser02,pw02,n2@example.com,topm001,2,ab***,new\n");
		String out = run(samontsUsAdd::main, "-f" + file);
		assertTrue(out.contains("addUser() 失敗:ysuser01"), out);
		assertFalse(out.contains("成功"), out);
		assertEquals(Arrays.asList("ysuser01"), query("SELECT passwd FROM tbyscsuser WHERE userid='ysuser01'"));
		assertEquals(0, query("SELECT * FROM tbyscsuser WHERE userid='nuser02'").size());
	}

	@Test
	void deleteTakesOnlyFlaggedRows() throws Exception {
		yscliSvr svr = new yscliSvr();
		assertEquals(0, svr.init("conf\\clidef.txt", "cli1"));
		assertEquals(0, svr.connect());
		ysadTblData tbldata = new samonsbDba05Proc().selectUser(svr);
		List<String> users = query("SELECT userid FROM tbyscsuser ORDER BY userid");
		// The selected rows go back as update data, with delete flags paired by position: "1" at
		// positions 0 and 2 deletes those rows, and "0" keeps position 1.
		tbldata.setUpdDatas(tbldata.getRowDatas());
		tbldata.setDelFlags(new ArrayList<String>(Arrays.asList("1", "0", "1")));
		tbldata.setReqType(3);
		assertTrue(svr.procTblData(tbldata) != null);
		svr.term();
		List<String> expected = new ArrayList<String>(users);
		// Index 2 is removed before index 0, so the first removal does not shift the second one's
		// position.
		expected.remove(2);
		expected.remove(0);
		assertEquals(expected, query("SELECT userid FROM tbyscsuser ORDER BY userid"));
	}
}
