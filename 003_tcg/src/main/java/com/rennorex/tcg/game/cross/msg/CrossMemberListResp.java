/*
 * Reply message holding the cross group's member entries for the client.
 */
package com.rennorex.tcg.game.cross.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.cross.CrossMemberPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec=1, a=20000, b=CrossMsg.member_list_resp, from=2, to=0, title="本服所属的跨服组内的成员信息 の 返回", hasContent=true)
public class CrossMemberListResp extends GameMsgOutput {
	
	/**
	 * Null unless set; CrossMemberListReq always fills it, and leaves it empty when no members are
	 * known.
	 */
	@ApiField(note = "本服所属的跨服组内的成员信息", valueClass=CrossMemberPO.class)
	public List<CrossMemberPO> memberList;
	
}
