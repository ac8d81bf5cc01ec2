// yscsoltp フレームワークの代替(stand-in)です。本物のフレームワークではなく、サンプルとサーバプログラムが呼ぶメンバだけを持ちます。
// サーバプロセスは無く、クライアントのプロセス内で H2 のデータベースに対して処理します。
package yscsoltp.ysoncli;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import yscsoltp.ysapldata.ysadDbData;
import yscsoltp.ysapldata.ysadDbRow;
import yscsoltp.ysapldata.ysadLogin;
import yscsoltp.ysapldata.ysadTblData;
import yscsoltp.ysapldata.ysadUser;
import yscsoltp.ysapldata.ysadrbReqd;
import yscsoltp.ysapldata.ysadrbResp;
import yscsoltp.ysapldata.ysadscReqd;
import yscsoltp.ysapldata.ysadscResp;

/**
 * クライアントのセッションです.
 * init() で定義ファイルからプロセスの設定を読み、connect() でその設定のデータベースに接続します。
 */
public class yscliSvr {

	/** SQL のテーブル名(FROM の次の語) */
	private static final Pattern FROM = Pattern.compile("(?i)\\bFROM\\s+(\\w+)");

	/** 定義ファイルの設定と使用するプロセス名 */
	private Properties conf = null;
	private String proc = null;
	/** トレースログ */
	private Path trace = null;
	private Connection con = null;
	/** 番号付きデータ */
	private Map<Integer, Object> slots = new HashMap<Integer, Object>();
	/** ログイン中のユーザ (tbyscslogin の userid と itime) と権限 */
	private String loginUser = null;
	private Timestamp loginTime = null;
	private int loginAuth = 0;
	private String loginJauth = null;

	/**
	 * 定義ファイルを読み、プロセスの設定を取ります。
	 * @param file 定義ファイル ('\' はパスの区切り)
	 * @param proc プロセス名
	 * @return 0:正常 -1:定義ファイルが読めない -2:プロセスの定義が無い
	 */
	public int init(String file, String proc) {
		Properties p = new Properties();
		try (Reader r = new InputStreamReader(new FileInputStream(file.replace('\\', File.separatorChar)), StandardCharsets.UTF_8)) {
			p.load(r);
			if (p.getProperty(proc + ".dburl") == null) {
				return -2;
			}
			conf = p;
			this.proc = proc;
			Files.createDirectories(Paths.get(setting("logdir")));
		} catch (IOException e) {
			return -1;
		}
		trace = logFile(proc);
		return 0;
	}

	private String setting(String key) {
		return conf.getProperty(proc + "." + key, "");
	}

	/**
	 * 設定のデータベースに接続します。
	 * @return 0:正常 -1:未初期化または接続失敗
	 */
	public int connect() {
		if (conf == null) {
			return -1;
		}
		try {
			con = DriverManager.getConnection(setting("dburl"), setting("dbuser"), setting("dbpasswd"));
		} catch (SQLException e) {
			logTrace("connect: " + e.getMessage(), -1);
			return -1;
		}
		return 0;
	}

	public void disconnect() {
		try {
			if (con != null) {
				con.close();
			}
		} catch (SQLException e) {
			logTrace("disconnect: " + e.getMessage(), -1);
		}
		con = null;
	}

	public void term() {
		disconnect();
		slots.clear();
	}

	/** サーバプログラムが使うデータベース接続です。 */
	public Connection getConnection() {
		return con;
	}

	public void setObject(int index, Object data) {
		slots.put(index, data);
	}

	public Object getObject(int index) {
		return slots.get(index);
	}

	/**
	 * サーバプログラム(サーバパッケージ.name)をこのセッションのデータで実行します。
	 * @return サーバプログラムの結果 -1:未接続 -2:プログラムが無い -3:プログラムの例外
	 */
	public int execute(String name) {
		yssvPgm pgm = null;

		if (con == null) {
			return -1;
		}
		if ((pgm = loadPgm(name)) == null) {
			return -2;
		}
		try {
			return pgm.svProc(this);
		} catch (Exception e) {
			logTrace("execute " + name + ": " + e, -3);
			return -3;
		}
	}

	private yssvPgm loadPgm(String name) {
		try {
			return (yssvPgm)Class.forName(setting("svpackage") + "." + name).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			logTrace("サーバプログラムがありません: " + name, -2);
			return null;
		}
	}

	/**
	 * トレースログに1行書きます。
	 */
	public void logTrace(String text, int code) {
		if (trace == null) {
			return;
		}
		try {
			Files.writeString(trace, LocalDateTime.now() + " " + text + " (" + code + ")" + System.lineSeparator(),
				StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			System.err.println("logTrace: " + e.getMessage());
		}
	}

	/**
	 * ユーザID・パスワード(所属の指定があれば所属も)を tbyscsuser で確認し、tbyscslogin に記録します。
	 * @return 結果をセットした datLgin (0:成功 -1:ユーザ・パスワード・所属の誤り -2:DBエラー)、未接続では null
	 */
	public ysadLogin loginProc(ysadLogin datLgin) {
		if (con == null) {
			return null;
		}
		try (PreparedStatement ps = con.prepareStatement("SELECT * FROM tbyscsuser WHERE userid = ?")) {
			ps.setString(1, datLgin.getUserid());
			ResultSet rs = ps.executeQuery();
			if (!rs.next() || !rs.getString("passwd").equals(datLgin.getPasswd())
					|| (datLgin.getDivision() != null && !datLgin.getDivision().equals(rs.getString("division")))) {
				logTrace("loginProc: ログイン不可 " + datLgin.getUserid(), -1);
				datLgin.setResult(-1);
				return datLgin;
			}
			Timestamp now = new Timestamp(System.currentTimeMillis());
			if (sqlUpdate("INSERT INTO tbyscslogin SELECT division, ?, userid, email, menuid, auth, jauth, jinfo, ?"
					+ " FROM tbyscsuser WHERE userid = ?", Arrays.asList(datLgin.getSection(), now, datLgin.getUserid())) != 0) {
				datLgin.setResult(-2);
				return datLgin;
			}
			loginUser = datLgin.getUserid();
			loginTime = now;
			loginAuth = rs.getInt("auth");
			loginJauth = rs.getString("jauth");
			datLgin.setResult(0);
		} catch (SQLException e) {
			logTrace("loginProc: " + e.getMessage(), -2);
			datLgin.setResult(-2);
		}
		return datLgin;
	}

	/**
	 * ログイン中のユーザの tbyscslogin の行を削除します。
	 * @return 0:正常 -1:未接続または未ログイン -2:DBエラー
	 */
	public int logoutProc(ysadLogin datLgin) {
		int fret = 0;

		if (con == null || loginUser == null) {
			return -1;
		}
		if ((fret = sqlUpdate("DELETE FROM tbyscslogin WHERE userid = ? AND itime = ?", Arrays.asList(loginUser, loginTime))) == 0) {
			loginUser = null;
		}
		return fret;
	}

	/**
	 * tbyscsuser にユーザを追加します。
	 * @return 0:正常 -1:未接続 -2:DBエラー(登録済みのユーザIDなど)
	 */
	public int addUser(ysadUser user) {
		return sqlUpdate("INSERT INTO tbyscsuser VALUES (?, ?, ?, ?, ?, ?, ?, ?)", Arrays.asList(user.getDivision(), user.getUserid(),
			user.getPasswd(), user.getEmail(), user.getMenuid(), user.getAuth(), user.getJauth(), user.getJinfo()));
	}

	/**
	 * SQL を実行し、max 件までの行を返します。
	 * @return 結果 0:正常 -2:SQLエラー、未接続では null
	 */
	public ysadDbData dbAccess(String sqltext, int max) {
		List<ysadDbRow> rows = new ArrayList<ysadDbRow>();

		if (con == null) {
			return null;
		}
		try (Statement st = con.createStatement()) {
			st.setMaxRows(max);
			ResultSet rs = st.executeQuery(sqltext);
			while (rs.next()) {
				rows.add(new ysadDbRow(rowValues(rs).toArray(new String[0])));
			}
		} catch (SQLException e) {
			logTrace("dbAccess: " + e.getMessage(), -2);
			return new ysadDbData(-2, null, rows);
		}
		return new ysadDbData(0, tableName(sqltext), rows);
	}

	/**
	 * SQL文(FROM の次のテーブル)に対する 1:select, 2:insert, 3:delete(削除フラグ"1"の行), 4:update(主キーで) です。
	 * @return 結果を入れた tbldata、エラーでは null
	 */
	public ysadTblData procTblData(ysadTblData tbldata) {
		if (con == null) {
			return null;
		}
		try {
			if (tbldata.getReqType() == 1) {
				return select(tbldata);
			}
			String table = tableName(tbldata.getSqlText());
			List<String> clms = clmNames(table);
			List<Integer> keys = new ArrayList<Integer>();
			// H2 は引用符なしの名前を大文字で持ちます.
			ResultSet rs = con.getMetaData().getPrimaryKeys(null, null, table.toUpperCase());
			String where = "";
			while (rs.next()) {
				keys.add(clms.indexOf(rs.getString("COLUMN_NAME").toLowerCase()));
				where += (where.isEmpty() ? " WHERE " : " AND ") + rs.getString("COLUMN_NAME") + " = ?";
			}
			for (int i = 0; i < tbldata.getUpdDatas().size(); i++) {
				List row = tbldata.getUpdDatas().get(i);
				List<Object> keyValues = new ArrayList<Object>();
				for (int k : keys) {
					keyValues.add(row.get(k));
				}
				int fret = 0;
				if (tbldata.getReqType() == 2) {
					fret = sqlUpdate("INSERT INTO " + table + " VALUES (" + String.join(", ", Collections.nCopies(row.size(), "?")) + ")", row);
				} else if (tbldata.getReqType() == 3 && "1".equals(tbldata.getDelFlags().get(i))) {
					fret = sqlUpdate("DELETE FROM " + table + where, keyValues);
				} else if (tbldata.getReqType() == 4) {
					List<Object> values = new ArrayList<Object>(row);
					values.addAll(keyValues);
					fret = sqlUpdate("UPDATE " + table + " SET " + String.join(" = ?, ", clms) + " = ?" + where, values);
				}
				if (fret != 0) {
					return null;
				}
			}
		} catch (SQLException | RuntimeException e) {
			logTrace("procTblData: " + e, -2);
			return null;
		}
		return tbldata;
	}

	/**
	 * SQL文の行からスキップ数の後、レコード数(0:全件)までを返します。
	 * 権限カラムの指定があれば、ログイン中のユーザが見られる行だけです。
	 */
	private ysadTblData select(ysadTblData tbldata) throws SQLException {
		List<List> rows = new ArrayList<List>();
		int skip = tbldata.getSkipCounts();

		try (Statement st = con.createStatement()) {
			ResultSet rs = st.executeQuery(tbldata.getSqlText());
			tbldata.setClmNames(clmNames(rs));
			while ((tbldata.getRecdCounts() == 0 || rows.size() < tbldata.getRecdCounts()) && rs.next()) {
				List<String> row = rowValues(rs);
				if (visible(tbldata, row) && skip-- <= 0) {
					rows.add(row);
				}
			}
		}
		tbldata.setRowDatas(rows);
		return tbldata;
	}

	/**
	 * メニュー表示制御: 行の権限(colAuth)がユーザの権限以下で、行の業務権限(colJauth)の文字('*'以外)を
	 * すべてユーザの業務権限が持つときに見られます。ログインしていなければ見られません。
	 */
	private boolean visible(ysadTblData tbldata, List<String> row) {
		if (tbldata.getColAuth() < 0 && tbldata.getColJauth() < 0) {
			return true;
		}
		if (loginUser == null || (tbldata.getColAuth() >= 0 && Integer.parseInt(row.get(tbldata.getColAuth())) > loginAuth)) {
			return false;
		}
		if (tbldata.getColJauth() >= 0) {
			for (char c : row.get(tbldata.getColJauth()).toCharArray()) {
				if (c != '*' && loginJauth.indexOf(c) < 0) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * ジョブ投入: サーバプログラムをバックグランドのスレッドで実行します。
	 * プログラムは番号1で rbreq を受け取り、トレースはジョブログ(logdir/ジョブ名.log)に書かれます。
	 * @return 結果 0:正常(ジョブ名つき) -2:プログラムが無い
	 */
	public ysadrbResp rbSubmit(ysadrbReqd rbreq) {
		String pgmname = rbreq.getPgmname();
		String jobname = jobName(pgmname);
		yscliSvr job = new yscliSvr();

		if (loadPgm(pgmname) == null) {
			return new ysadrbResp(-2, null);
		}
		job.conf = conf;
		job.proc = proc;
		job.trace = logFile(jobname);
		job.setObject(1, rbreq);
		new Thread(() -> {
			job.connect();
			job.logTrace(jobname + " 終了", job.execute(pgmname));
			job.term();
		}).start();
		return new ysadrbResp(0, jobname);
	}

	/**
	 * ジョブ投入: スクリプトフォルダのスクリプトを sh でバックグランドのプロセスとして実行します。
	 * データが引数になり、出力はジョブログ(logdir/ジョブ名.log)に書かれます。
	 * @return 結果 0:正常(ジョブ名つき) -2:スクリプトが無い -3:起動失敗
	 */
	public ysadscResp scSubmit(ysadscReqd screq) {
		File scr = new File(setting("scrdir"), screq.getScrfile());
		String jobname = jobName(screq.getScrfile());
		List<String> cmd = new ArrayList<String>(Arrays.asList("sh", scr.getPath()));

		if (!scr.isFile()) {
			logTrace("スクリプトがありません: " + scr, -2);
			return new ysadscResp(-2, null);
		}
		for (String data : screq.getDatas()) {
			if (data != null) {
				cmd.add(data);
			}
		}
		try {
			new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(logFile(jobname).toFile()).start();
		} catch (IOException e) {
			logTrace("scSubmit: " + e.getMessage(), -3);
			return new ysadscResp(-3, null);
		}
		return new ysadscResp(0, jobname);
	}

	/** トレースログ・ジョブログのファイル (logdir/name.log) です。 */
	private Path logFile(String name) {
		return Paths.get(setting("logdir"), name + ".log");
	}

	private static String jobName(String name) {
		return name + "_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
	}

	/** パラメータ付きの更新SQLを実行します。 0:正常 -1:未接続 -2:DBエラー */
	private int sqlUpdate(String sql, List<?> params) {
		if (con == null) {
			return -1;
		}
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			logTrace(sql + ": " + e.getMessage(), -2);
			return -2;
		}
		return 0;
	}

	private List<String> clmNames(String table) throws SQLException {
		try (Statement st = con.createStatement()) {
			return clmNames(st.executeQuery("SELECT * FROM " + table + " WHERE 1 = 0"));
		}
	}

	private static List<String> clmNames(ResultSet rs) throws SQLException {
		List<String> names = new ArrayList<String>();
		for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
			names.add(rs.getMetaData().getColumnLabel(i).toLowerCase());
		}
		return names;
	}

	private static List<String> rowValues(ResultSet rs) throws SQLException {
		List<String> values = new ArrayList<String>();
		for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
			values.add(rs.getString(i));
		}
		return values;
	}

	private static String tableName(String sqltext) {
		Matcher m = FROM.matcher(sqltext);
		return m.find() ? m.group(1) : null;
	}
}
