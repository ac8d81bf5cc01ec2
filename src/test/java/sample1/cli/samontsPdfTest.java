/*
 * Runs each PDF client, takes the last output line as the file path, and checks the PDF's
 * extracted text for every user's userid and email.
 */
package sample1.cli;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.function.Consumer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/**
 * PDF出力(samonsvPdf01, samonsvPdf02)のサンプルのテストです.
 */
class samontsPdfTest extends samtsBase {

	/** 表示されたパスの PDF に、全ユーザの userid と email が読めることを確かめます。 */
	static void assertUserPdf(Consumer<String[]> main, String title) throws Exception {
		String[] lines = run(main).trim().split("\n");
		File file = new File(lines[lines.length - 1].trim());
		// The name must start with the server program's title, matching the title_timestamp.pdf
		// name that writePdf builds.
		assertTrue(file.getName().startsWith(title) && file.getName().endsWith(".pdf"), file.getName());
		try (PDDocument doc = Loader.loadPDF(file)) {
			String text = new PDFTextStripper().getText(doc);
			for (String user : query("SELECT userid, email FROM tbyscsuser")) {
				// Each query row is "userid,email", so splitting on commas yields the two values,
				// provided neither value contains a comma.
				for (String value : user.split(",")) {
					assertTrue(text.contains(value), value + " in " + text);
				}
			}
		}
	}

	@Test
	void pdf01ListsTheUsers() throws Exception {
		assertUserPdf(samontsPdf01::main, "samonsvPdf01");
	}

	@Test
	void pdf02MakesAReportFromTheFetchedRows() throws Exception {
		assertUserPdf(samontsPdf02::main, "samonsvPdf02");
	}
}
