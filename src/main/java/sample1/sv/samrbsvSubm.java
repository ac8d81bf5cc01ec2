/*
 * Passes the job request in object slot 1 to svr.rbSubmit and puts the result back in slot 1.
 */
package sample1.sv;

import yscsoltp.ysapldata.ysadrbReqd;
import yscsoltp.ysoncli.yscliSvr;
import yscsoltp.ysoncli.yssvPgm;

/**
 * バックグランドジョブ実行（サーバ側）です.
 * 番号1の実行ファイル情報でジョブを投入し、ジョブ情報を番号1に返します。
 *
 */
public class samrbsvSubm implements yssvPgm {

	public int svProc(yscliSvr svr) {
		svr.setObject(1, svr.rbSubmit((ysadrbReqd)svr.getObject(1)));
		return 0;
	}
}
