/*
 * Lists every tbyscsuser row as text and renders it into a new PDF, returning the absolute path as
 * data 0. samonsvPdf02 calls the static userText and writePdf separately.
 */
package sample1.sv;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import sample1.com.samdtDbResp;
import sample1.com.samdtResp;
import sample1.com.tbyscsuser;

import yscsoltp.ysoncli.yscliSvr;
import yscsoltp.ysoncli.yssvPgm;

/**
 * PDF出力処理のサーバ側です.
 * tbyscsuser のユーザ一覧を PDF に出力し、そのパスをデータ0で返します。
 *
 */
public class samonsvPdf01 implements yssvPgm {

	/** PDF の出力フォルダ */
	static final String outDir = "pdf";
	/** 1ページの行数 */
	static final int pageLines = 50;

	public int svProc(yscliSvr svr) throws SQLException, IOException {
		samdtResp rspdata = new samdtResp(1);

		rspdata.setData(0, writePdf("samonsvPdf01", userText(svr)));
		svr.setObject(1, rspdata);
		return 0;
	}

	/**
	 * tbyscsuser の全ユーザを userid 順に1行ずつの文字列にします。
	 */
	static String userText(yscliSvr svr) throws SQLException {
		StringBuilder text = new StringBuilder();
		// LIKE "%" with limit 0 matches every row whose division is not NULL, in userid order.
		samdtDbResp dbresp = samonsvDba01.selectUser(svr, "division LIKE ?", "%", 0, tbyscsuser::new);

		for (int i = 0; i < dbresp.getSize(); i++) {
			tbyscsuser user = (tbyscsuser)dbresp.getData(i);
			// passwd and jinfo are left out. Each user line ends with a newline, the separator
			// that writePdf splits on.
			text.append(user.getDivision() + "  " + user.getUserid() + "  " + user.getEmail() + "  "
				+ user.getMenuid() + "  " + user.getAuth() + "  " + user.getJauth() + "\n");
		}
		return text.toString();
	}

	/**
	 * 帳票(表題と文字列の行)を PDF に出力します。samonsvPdf02 と共用です。
	 * @return 出力したファイルのパス
	 */
	static String writePdf(String title, String text) throws IOException {
		// The same title in the same millisecond gives the same name. outDir is relative, so it
		// resolves against the working directory.
		File file = new File(outDir, title + "_" + System.currentTimeMillis() + ".pdf");
		// split drops trailing empty strings, so a final newline adds no line. Empty text still
		// yields one empty line, hence one page, so cs is never null after the loop.
		String[] lines = text.split("\n");

		file.getParentFile().mkdirs();
		try (PDDocument doc = new PDDocument()) {
			PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
			PDPageContentStream cs = null;
			for (int i = 0; i < lines.length; i++) {
				// Every 50 lines the open stream is ended and closed and a new A4 page begins. For
				// example, 120 lines give pages at i = 0, 50 and 100, headed (1), (2) and (3).
				if (i % pageLines == 0) {
					if (cs != null) {
						cs.endText();
						cs.close();
					}
					PDPage page = new PDPage(PDRectangle.A4);
					doc.addPage(page);
					cs = new PDPageContentStream(doc, page);
					cs.beginText();
					cs.setFont(font, 10);
					cs.setLeading(14);
					cs.newLineAtOffset(50, 790);
					cs.showText(title + "  (" + (i / pageLines + 1) + ")");
					cs.newLine();
					cs.newLine();
				}
				cs.showText(lines[i]);
				cs.newLine();
			}
			cs.endText();
			cs.close();
			doc.save(file);
		}
		return file.getAbsolutePath();
	}
}
