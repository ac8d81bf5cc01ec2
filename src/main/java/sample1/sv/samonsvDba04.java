/*
 * Works like samonsvDba01, but value 0 chooses prefix or exact match, value 1 is the row limit,
 * and rows come back as plain tbyscsuser.
 */
package sample1.sv;

import java.sql.SQLException;

import sample1.com.samdtReqd;
import sample1.com.tbyscsuser;

import yscsoltp.ysoncli.yscliSvr;
import yscsoltp.ysoncli.yssvPgm;

/**
 * 会社内のユーザ情報取得の例です。サーバ側の処理です。
 * リクエスト: 数値0=処理種別 (5:select Like は会社コードの前方一致、それ以外は一致), 数値1=取得件数, データ0=会社コード
 * レスポンス: テンプレート tbyscsuser の samdtDbResp
 *
 */
public class samonsvDba04 implements yssvPgm {

	public int svProc(yscliSvr svr) throws SQLException {
		samdtReqd dbreq = (samdtReqd)svr.getObject(1);
		boolean like = dbreq.getValue(0) == 5;

		// In LIKE mode, data 0 "00" becomes "00%", a prefix match. A null data 0 becomes "null%"
		// or "null" by string concatenation.
		svr.setObject(1, samonsvDba01.selectUser(svr, like ? "division LIKE ?" : "division = ?",
			dbreq.getData(0) + (like ? "%" : ""), dbreq.getValue(1), tbyscsuser::new));
		return 0;
	}
}
