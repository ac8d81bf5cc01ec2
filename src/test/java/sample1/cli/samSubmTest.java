/*
 * Runs the job-submitting client samples, then reads the submitted job's log file to check what
 * the program or script wrote. An unknown program or script name must make the client print an
 * execute error.
 */
package sample1.cli;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * バックグランドジョブ(samrbtsSubm, samsctsSubm)のサンプルのテストです.
 */
class samSubmTest extends samtsBase {

	/** "成功:ジョブ名" のジョブログに expected が書かれるまで待ち、その内容を返します。 */
	static String jobLog(String out, String expected) throws Exception {
		// The job name comes from the client's first success line and names the file
		// log/<name>.log.
		Matcher m = Pattern.compile("svr.execute\\(\\) 成功:(\\S+)").matcher(out);
		assertTrue(m.find(), out);
		Path log = Paths.get("log", m.group(1) + ".log");
		String text = "";
		// Polls every 100 ms up to 100 times, about ten seconds, since the job runs apart from the
		// client. On timeout the partial text is returned, so the caller's assertion fails and
		// shows it.
		for (int i = 0; i < 100 && !text.contains(expected); i++) {
			Thread.sleep(100);
			text = Files.exists(log) ? Files.readString(log, StandardCharsets.UTF_8) : "";
		}
		return text;
	}

	@Test
	void batchJobLogsItsParameters() throws Exception {
		String log = jobLog(run(samrbtsSubm::main, "samrbsvApl1", "p1", "p2"), "終了");
		assertTrue(log.contains("pgmname:samrbsvApl1 jobclass:b value:10"), log);
		assertTrue(log.contains("data0:p1") && log.contains("data1:p2"), log);
	}

	@Test
	void scriptJobLogsItsArguments() throws Exception {
		String log = jobLog(run(samsctsSubm::main, "samscscr1.scr", "a", "b"), "arg:b");
		assertTrue(log.contains("samscscr1.scr: 2 args") && log.contains("arg:a"), log);
	}

	@Test
	void unknownProgramOrScriptIsAnError() {
		String out = run(samrbtsSubm::main, "samrbsvNone");
		assertTrue(out.contains("svr.execute() エラー:"), out);
		out = run(samsctsSubm::main, "none.scr", "a");
		assertTrue(out.contains("svr.execute() エラー:"), out);
	}
}
