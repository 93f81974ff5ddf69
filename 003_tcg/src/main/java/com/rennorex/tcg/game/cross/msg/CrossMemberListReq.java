/*
 * Returns to the client the member list of the cross-server group this server belongs to, copied
 * from Game.cross into the reply.
 */
package com.rennorex.tcg.game.cross.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;

@MsgDef(codec=1, a=20000, b=CrossMsg.member_list_req, from=0, to=2, title="本服所属的跨服组内的成员信息 の 请求", hasContent=false)
public class CrossMemberListReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		CrossMemberListResp resp = new CrossMemberListResp();
		// The list is created before the check, so a null or empty member list still sends an
		// empty list, never null; copying keeps later adds or removes on the shared list out of
		// the reply.
		resp.memberList = new ArrayList<>();
		if(null!=Game.cross.getMemberList()&&Game.cross.getMemberList().size()>0){
			resp.memberList.addAll(Game.cross.getMemberList());
		}
		
		resp.sendNow(master);
	}

}
