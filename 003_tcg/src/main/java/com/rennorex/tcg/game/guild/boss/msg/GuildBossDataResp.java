/*
 * Snapshot of a guild boss sent to the client. The constructor copies the passed stage, current
 * boss HP, buff stack count and buff expiry into primitive fields, so later changes to the boss do
 * not alter this message.
 */
package com.rennorex.tcg.game.guild.boss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.boss.GuildBossPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 18,
		b = 2002,
		from = 2,
		to = 0,
		title = "公会boss的数据 の 返回",
		hasContent = true
)
public class GuildBossDataResp extends GameMsgOutput {
	
	@ApiField(note = "已通过第几关")
	public int combatNumPass;
	
	@ApiField(note = "当前boss剩余血量")
	public double curHp;
	
	@ApiField(note = "buff层数")
	public int buffNum;
	
	@ApiField(note = "buff失效时间")
	public long buffInvalidTime;
	
	public GuildBossDataResp(GuildBossPO boss) {
		this.combatNumPass = boss.combatNumPass;
		this.curHp = boss.curHp;
		this.buffNum = boss.buffNum;
		this.buffInvalidTime = boss.buffInvalidTime;
	}
}
