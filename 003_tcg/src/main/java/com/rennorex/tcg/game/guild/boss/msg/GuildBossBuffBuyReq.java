/*
 * Handles a request to buy one guild-boss buff stack. It finds the sender's guild and clears an
 * expired buff count. It then checks the stack cap and the m1 balance, charges m1, records the
 * purchase on the guild boss, adds guild activity and writes a guild log entry. Finally it replies
 * with the new stack count and expiry time. If the guild is not found, the request ends with no
 * reply.
 */
package com.rennorex.tcg.game.guild.boss.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.log.GuildLogDetailPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 18,
		b = 2005,
		from = 0,
		to = 2,
		title = "公会boss之buff购买 の 请求",
		hasContent = true
)
public class GuildBossBuffBuyReq extends GameMsgInput {
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		
		GuildPO guild = Game.guild.getGuild(master.guild.guildIdHex);
		if (guild == null){
			return;
		}
		
		//buff时间过期的话，自动重置buff层数
		long now = System.currentTimeMillis();
		// Expiry is checked before the cap, so a lapsed buff can be bought again. If the cap were
		// 3 and buffNum were 3 with buffInvalidTime already past, the count resets to 0 and the
		// purchase continues.
		if (now >= guild.boss.buffInvalidTime){
			guild.boss.buffNum = 0;
		}
		
		//buff层数是否达到上限
		if (guild.boss.buffNum >= GDGuild.Boss.BUFF_NUM_MAX){
			Game.common.notice.message(master, 
					LangUtil.tts(80559, "已达到BUFF最大购买次数"));
			return;
		}
		
		//m1是否足够
		if (master.wallet.m1 < GDGuild.Boss.BUFF_COST_M1){
			Game.common.notice.message(master, 
					LangUtil.tts(80560, "{}不够", GDObj.Num.name(GDObj.Num.M1)));
			return;
		}
		
		//标记当前操作
		master.cur.op.setOperation(2002);
		{
			//扣除m1
			master.wallet.add_m1(-GDGuild.Boss.BUFF_COST_M1, true);
		}
		// The operation marker set just above covers only the m1 deduction. It is cleared before
		// the buff is recorded.
		master.cur.op.clearOperation();
		
		//buff购买
		guild.boss.buffBought();
		
		//活跃度
		master.guild.active.addActive(8);
		
		//公会日志
		guild.log.addLog(new GuildLogDetailPO(
				42003, master.profile.name));
		
		//响应
		new GuildBossBuffBuyResp(guild.boss.buffNum, guild.boss.buffInvalidTime).sendNow(master);
	}
}
