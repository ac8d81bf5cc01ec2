/*
 * Job program that writes the request's program name, job class, value and each non-null data
 * entry to the log through svr.logTrace.
 */
package sample1.sv;

import yscsoltp.ysapldata.ysadrbReqd;
import yscsoltp.ysoncli.yscliSvr;
import yscsoltp.ysoncli.yssvPgm;

/**
 * バックグランドジョブのサンプルプログラムです(samrbtsSubm の省略時).
 * ジョブのパラメータをジョブログに書きます。
 *
 */
public class samrbsvApl1 implements yssvPgm {

	public int svProc(yscliSvr svr) {
		ysadrbReqd rbreq = (ysadrbReqd)svr.getObject(1);
		String[] datas = rbreq.getDatas();

		svr.logTrace("pgmname:" + rbreq.getPgmname() + " jobclass:" + rbreq.getJobclass() + " value:" + rbreq.getValue(), 0);
		// Null slots are skipped but keep their index, so data {"p1", null, "p3"} logs data0:p1
		// and data2:p3.
		for (int i = 0; i < datas.length; i++) {
			if (datas[i] != null) {
				svr.logTrace("data" + i + ":" + datas[i], 0);
			}
		}
		return 0;
	}
}
