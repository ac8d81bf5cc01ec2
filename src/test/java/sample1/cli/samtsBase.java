/*
 * Test base that rebuilds the H2 database before each test. It also offers helpers to capture a
 * sample's output, run SQL, and pick values from printed lines.
 */
package sample1.cli;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.BeforeEach;

/**
 * テストの共通処理です.
 * テストは target/test-run (conf の複写) で動き、データベースはテストごとに conf/schema.sql で作り直します。
 */
abstract class samtsBase {

	static final String dbUrl = "jdbc:h2:./data/sample1";

	@BeforeEach
	void createDb() throws SQLException {
		// The final false makes RunScript throw at the first failing statement, so a broken schema
		// fails the test before it runs.
		RunScript.execute(dbUrl, "sa", "", "conf/schema.sql", StandardCharsets.UTF_8, false);
	}

	/** サンプルの main を実行し、標準出力を返します。 */
	static String run(Consumer<String[]> main, String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The replacement stream flushes on each write and encodes UTF-8, matching the decode
		// below. The finally block restores System.out even when main throws, and that exception
		// still reaches the test.
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			main.accept(args);
		} finally {
			System.setOut(out);
		}
		return buf.toString(StandardCharsets.UTF_8);
	}

	/** SQL の結果の各行を、カラムを "," でつないだ文字列で返します。 */
	static List<String> query(String sql) throws SQLException {
		List<String> rows = new ArrayList<String>();
		try (Connection con = DriverManager.getConnection(dbUrl, "sa", "")) {
			ResultSet rs = con.createStatement().executeQuery(sql);
			while (rs.next()) {
				List<String> row = new ArrayList<String>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					// getString renders every column as text, for example auth 2 as "2".
					// String.join writes a SQL NULL as "null".
					row.add(rs.getString(i));
				}
				rows.add(String.join(",", row));
			}
		}
		return rows;
	}

	static void sql(String sql) throws SQLException {
		try (Connection con = DriverManager.getConnection(dbUrl, "sa", "")) {
			con.createStatement().executeUpdate(sql);
		}
	}

	/** 出力の "prefix値" の行から値を順に返します。 */
	static List<String> values(String out, String prefix) {
		List<String> list = new ArrayList<String>();
		for (String line : out.split("\n")) {
			int i = line.indexOf(prefix);
			if (i >= 0) {
				// Only the first match on each line counts. The value runs to the first ";" or the
				// line end and is trimmed, so "0,userid  :ysuser01" with prefix ",userid  :" gives
				// "ysuser01".
				list.add(line.substring(i + prefix.length()).split(";")[0].trim());
			}
		}
		return list;
	}
}
