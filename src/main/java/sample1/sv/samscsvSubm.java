/*
 * Passes the script request in object slot 1 to svr.scSubmit and puts the result back in slot 1.
 */
package sample1.sv;

import yscsoltp.ysapldata.ysadscReqd;
import yscsoltp.ysoncli.yscliSvr;
import yscsoltp.ysoncli.yssvPgm;

/**
 * バックグランドジョブ（スクリプト）実行のサーバ側です.
 * 番号1の実行ファイル情報でスクリプトを投入し、ジョブ情報を番号1に返します。
 *
 */
public class samscsvSubm implements yssvPgm {

	public int svProc(yscliSvr svr) {
		svr.setObject(1, svr.scSubmit((ysadscReqd)svr.getObject(1)));
		return 0;
	}
}
