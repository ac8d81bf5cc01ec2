/*
 * Checks the three division-search clients against a direct database query, and checks that the
 * row limit and LIKE mode reach the server programs.
 */
package sample1.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import sample1.com.samdtReqd;
import yscsoltp.ysoncli.yscliSvr;

/**
 * サーバ側の検索(samonsvDba01, samonsvDba02, samonsvDba04)のサンプルのテストです.
 */
class samontsDbaTest extends samtsBase {

	/** 会社コード 001 のユーザが userid 順に8項目ずつ表示され、件数が出ることを確かめます。 */
	static void assertDivisionUsers(Consumer<String[]> main) throws Exception {
		// Expected userids come from the database itself, so the test follows whatever rows
		// conf/schema.sql creates.
		List<String> users = query("SELECT userid FROM tbyscsuser WHERE division='001' ORDER BY userid");
		String out = run(main);
		assertEquals(users, values(out, ",userid  :"));
		assertEquals(users.size(), values(out, ",jinfo   :").size());
		assertFalse(out.contains(":002"), out);
		assertTrue(out.trim().endsWith("DBアクセス成功:" + users.size()), out);
	}

	@Test
	void dba01ShowsDivisionUsers() throws Exception {
		assertDivisionUsers(samontsDba01::main);
	}

	@Test
	void dba02ShowsDivisionUsers() throws Exception {
		assertDivisionUsers(samontsDba02::main);
	}

	@Test
	void dba04ShowsDivisionUsersAsTemplates() throws Exception {
		assertDivisionUsers(samontsDba04::main);
	}

	@Test
	void searchStopsAtTheRowLimit() {
		yscliSvr svr = new yscliSvr();
		assertEquals(0, svr.init("conf\\clidef.txt", "cli1"));
		assertEquals(0, svr.connect());
		samdtReqd reqdata = new samdtReqd(2);
		// The request object is reused. For samonsvDba01, value 0 = 2 is the row limit. For
		// samonsvDba04, value 0 = 5 selects LIKE, value 1 = 3 is the limit, and "00" becomes
		// "00%".
		reqdata.setValue(0, 2);
		reqdata.setData(0, "001");
		// The exact counts 2 and 3 need at least that many matching rows in the schema.
		assertEquals(2, new samonclDba01().onclDba01(svr, reqdata).getSize());
		reqdata.setSvPgm("samonsvDba04");
		reqdata.setValue(0, 5);
		reqdata.setValue(1, 3);
		reqdata.setData(0, "00");
		assertEquals(3, new samonclDba04().execute(svr, reqdata).getSize());
		svr.term();
	}
}
