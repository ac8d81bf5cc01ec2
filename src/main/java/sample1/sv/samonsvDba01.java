/*
 * Reads a samdtReqd from object slot 1, searches tbyscsuser for rows whose division equals data 0,
 * and puts a samdtDbResp back in slot 1. samonsvDba04 and samonsvPdf01 also call selectUser, with
 * other conditions and row classes.
 */
package sample1.sv;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.function.Supplier;

import sample1.com.samdtDbResp;
import sample1.com.samdtDbUser;
import sample1.com.samdtReqd;
import sample1.com.tbyscsuser;

import yscsoltp.ysoncli.yscliSvr;
import yscsoltp.ysoncli.yssvPgm;

/**
 * 検索とデータ送信のサンプルです.
 * サーバ側の処理です。会社コードのユーザを userid 順に返します。
 * リクエスト: 数値0=取得件数, データ0=会社コード
 * レスポンス: samdtDbUser の samdtDbResp
 *
 */
public class samonsvDba01 implements yssvPgm {

	public int svProc(yscliSvr svr) throws SQLException {
		samdtReqd reqdata = (samdtReqd)svr.getObject(1);		// クライアントからのデータです.

		// Value 0 becomes the row limit, and setMaxRows(0) fetches every match.
		svr.setObject(1, selectUser(svr, "division = ?", reqdata.getData(0), reqdata.getValue(0), samdtDbUser::new));
		return 0;
	}

	/**
	 * tbyscsuser を条件で userid 順に検索します。
	 * @param cond 条件 (パラメータは1個)
	 * @param param 条件のパラメータ
	 * @param max 取得件数 (0:全件)
	 * @param newRow 1行のデータクラスを作ります
	 */
	static samdtDbResp selectUser(yscliSvr svr, String cond, String param, int max, Supplier<tbyscsuser> newRow) throws SQLException {
		samdtDbResp dbresp = new samdtDbResp();

		// cond is pasted into the SQL text and must hold exactly one ?, since only parameter 1 is
		// bound. Try-with-resources closes the statement, which under JDBC also closes its
		// ResultSet.
		try (PreparedStatement ps = svr.getConnection().prepareStatement("SELECT * FROM tbyscsuser WHERE " + cond + " ORDER BY userid")) {
			ps.setString(1, param);
			ps.setMaxRows(max);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// The supplier picks the row class: samdtDbUser here, plain tbyscsuser for
				// samonsvDba04 and samonsvPdf01.
				tbyscsuser user = newRow.get();
				user.setDivision(rs.getString("division"));
				user.setUserid(rs.getString("userid"));
				user.setPasswd(rs.getString("passwd"));
				user.setEmail(rs.getString("email"));
				user.setMenuid(rs.getString("menuid"));
				user.setAuth(rs.getInt("auth"));
				user.setJauth(rs.getString("jauth"));
				user.setJinfo(rs.getString("jinfo"));
				dbresp.addData(user);
			}
		}
		return dbresp;
	}
}
