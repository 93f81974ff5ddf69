/*
 * Registers the cross-server debug commands: forcing a local guild war, setting the guild war
 * period, resetting the player's war items and creating a team. The guild war command rebuilds
 * state in a fixed order. It clears the shared status and every real guild's war data, then picks
 * guilds. It feeds the sign-ups into a fresh match under this server's cross code and builds the
 * match list. Finally it hands the matches back to the status and jumps to period 3.
 */
package com.rennorex.tcg.game.admin.menu.guild;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.mix.guild.war.spo.GuildWarMatchPO;
import com.rennorex.tcg.game.mix.guild.war.spo.GuildWarSPO;
import com.rennorex.tcg.game.mix.guild.war.vo.GuildSignVO;
import com.rennorex.tcg.sa.SA;

public class CrossWarMenu extends MenuSetup{

	public CrossWarMenu() {
		super("跨服玩法调试");
		reg("开启本服公会战", 0, " ", (master, params)->{
			GuildWarSPO status = Game.mix.guildWar.status;
			status.clear();
			Game.guild.getRealGuldList().forEach(a -> a.war.clear());
			status.pickGuild();
			GuildWarMatchPO match = new GuildWarMatchPO();
			match.initialize();
			GuildSignVO sign = new GuildSignVO();
			sign.srvCode = SA.basis.cross.getCode();
			sign.signUpGuilds = status.signUpGuilds;
			match.handleSign(sign);
			match.buildMatchList();
			status.handleMatch(match.matchList);
			status.noticeInitPt();
			// 直接进入战斗阶段
			Game.mix.guildWar.status.timeTable.period = 3;
			Game.mix.guildWar.status.onPeriodChange();
			Game.common.notice.message(master, "构建成功");
		});
		
		reg("修改公会战比赛阶段", 1, "【参数1】阶段 （1、确立对阵信息 2、构建战场数据 3、战斗阶段 4、领奖阶段）", (master, params)->{
			// toByte gives 1 when the argument is absent, and the value is stored without a check
			// against the 1 to 4 range in the hint.
			Game.mix.guildWar.status.timeTable.period = toByte(params, 0, (byte) 1);
			Game.mix.guildWar.status.onPeriodChange();
			Game.common.notice.message(master, "修改成功");
		});
		
		reg("国战道具重置", 0, "", (master, params)->{
			master.mix.cw.item.reset();
			master.mix.cw.item.noticeUpdate();
			Game.common.notice.message(master, "重置成功");
		});
		
		reg("组队pvp创建队伍", 1, "【参数1】队伍名称", (master, params)->{
			EcResult r = master.mix.gc.createTeam(toString(params, 0, "测试队伍"));
			if(r.ok()) {
				Game.common.notice.message(master, "创建成功");
			} else {
				Game.common.notice.message(master, r.getErrormsg());
			}
		});
		
	}
}
