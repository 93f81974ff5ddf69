/*
 * Registers the guild debug commands for the calling player. They break the president id or member
 * positions to exercise repair logic, create ten random guilds, and clear the withdrawal penalty
 * time. They also raise guild or activity level and experience, and max or reset guild skills.
 * Level-ups go through addExp instead of setting a level, and the skill commands refresh power and
 * send a guild update afterwards.
 */
package com.rennorex.tcg.game.admin.menu.guild;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.guild.po.GuildBasicPO;
import com.rennorex.tcg.game.guild.po.MyGuildActivePO;
import com.rennorex.tcg.game.guild.po.MyGuildSkillPO;
import com.rennorex.tcg.game.guild.po.pvp.GuildPvpPO;

public class GuildMenu extends MenuSetup {
	
	public GuildMenu() {
		super("仙盟");
		reg("仙盟掌门id设为null", 0, "用于测试修复逻辑", (master, params)->{
			// getGuild() is called here without checkGuild, so the player is expected to be in a
			// guild.
			master.guild.getGuild().basic.presidentId = null;
			Game.common.notice.message(master, "设置成功");
		});
		reg("仙盟全员设置成成员", 0, "用于测试修复逻辑", (master, params)->{
			master.guild.getGuild().member.list.forEach(a -> a.performance.changePos((byte) 0));;
			Game.common.notice.message(master, "设置成功");
		});
		
		reg("批量创建仙盟", 0, "暂无", (master, params)->{
			for(int i=0;i<10;i++) {
				Game.guild.createRandomGuildForDebug();
			}
		});
		
		reg("清空我的退会惩罚时间", 0, "", (master, params)->{
			master.guild.withdrawalTime = 0L;
			Game.common.notice.message(master, "清空成功");
		});
		
		reg("仙盟升一级", 0, "", (master, params)->{
			if(master.guild.checkGuild().ok()) {
				GuildBasicPO basic = master.guild.getGuild().basic;
				if(basic.getRow().expRequired == -1) {
					Game.common.notice.message(master, "仙盟已经升到顶级");
					return;
				}
				// Adds exactly the gap to the current row's requirement: with expRequired 500 and
				// exp 320, it adds 180. A requirement of -1 marks the top level and returns before
				// this point.
				basic.addExp(basic.getRow().expRequired - basic.exp);
				Game.common.notice.message(master, "升级成功");
			}
		});
		reg("仙盟活跃升一级", 0, "", (master, params)->{
			if(master.guild.checkGuild().ok()) {
				MyGuildActivePO active = master.guild.active;
				if(active.getRow().expRequired == -1) {
					Game.common.notice.message(master, "仙盟活跃已经升到顶级");
					return;
				}
				active.addExp(active.getRow().expRequired - active.activeExp);
				Game.common.notice.message(master, "升级成功");
			}
		});
		reg("增加仙盟经验", 1, "【参数1】仙盟经验", (master, params)->{
			if(master.guild.checkGuild().ok()) {
				GuildBasicPO basic = master.guild.getGuild().basic;
				int expAdd = toInt(params, 0, 1);
				basic.addExp(expAdd);
				Game.common.notice.message(master, "增加仙盟经验成功");
			}
		});
		
		reg("增加仙盟活跃经验", 1, "【参数1】仙盟活跃经验", (master, params)->{
			if(master.guild.checkGuild().ok()) {
				MyGuildActivePO active = master.guild.active;
				int expAdd = toInt(params, 0, 1);
				active.addExp(expAdd);
				Game.common.notice.message(master, "增加仙盟活跃经验成功");
			}
		});
		
		reg("仙盟常规技能满级", 0, "", (master, params)->{
			master.guild.skill.skillMap.values().forEach(a -> {
				// The fields are set before initialize(master) runs for each skill, and power type
				// 1001 is recomputed once after the loop.
				a.level = 40;
				a.lightTime = 6;
				a.initialize(master);
			});
			master.power.updatePower(1001);
			master.guild.noticeUpdate();
			Game.common.notice.message(master, "升级成功");
		});
		
		reg("仙盟技能清空", 0, "", (master, params)->{
			// Fresh skill and pvp objects replace the old ones, and each gets initialize(master)
			// before the update notice and power refresh.
			master.guild.skill = new MyGuildSkillPO();
			master.guild.skill.initialize(master);
			master.guild.pvp = new GuildPvpPO();
			master.guild.pvp.initialize(master);
			master.guild.noticeUpdate();
			master.power.updatePower(1001);
			Game.common.notice.message(master, "清空成功");
		});
		
		
	}
	
	
	
	
	
	

}
