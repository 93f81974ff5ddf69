/*
 * Answers a client's request for this server's cross-server status by building a CrossLocalResp,
 * whose constructor computes the values, and sending it at once; the incoming message is not read.
 */
package com.rennorex.tcg.game.cross.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec=1, a=20000, b=CrossMsg.local_req, from=0, to=2, title="本服de跨服数据&配置 の 请求", hasContent=false)
public class CrossLocalReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		CrossLocalResp resp = new CrossLocalResp();
		
		resp.sendNow(master);
	}

}
