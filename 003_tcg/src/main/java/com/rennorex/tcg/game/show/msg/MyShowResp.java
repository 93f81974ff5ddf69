/*
 * Outgoing message carrying the player's whole show record. The field holds the same object as
 * master.show at construction, not a copy.
 */
package com.rennorex.tcg.game.show.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.po.MyShowPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 100, from = 2, to = 0, title = "玩家展示相关持久化数据 の 返回", hasContent = true)
public class MyShowResp extends GameMsgOutput {

	@ApiField(note = "玩家展示相关持久化数据")
	public MyShowPO show;

	public MyShowResp(MasterPO master) {
		this.show = master.show;
	}
}
