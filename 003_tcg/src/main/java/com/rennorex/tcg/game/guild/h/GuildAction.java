/*
 * Guild management actions run against the guild this object belongs to (parent): renaming,
 * changing the declaration and join requirements, appointing and dismissing leaders, kicking, and
 * quitting. Each method first checks the acting player's position and, on refusal, sends a notice
 * and returns before any state changes. Positions are bytes: 2 is the leader, 1 a vice leader and
 * 0 a plain member, as the refusal texts show. Changes to basic data are pushed with
 * noticeUpdateAll. Roster changes also write a guild log entry and post a system message to the
 * guild chat, using numbered templates filled with player names.
 */
package com.rennorex.tcg.game.guild.h;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.chat.ChatFacade;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.log.GuildLogDetailPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

public class GuildAction extends StdPO<GuildPO> {
	
	@Override
	public void initialize(GuildPO parent) {
		super.initialize(parent);
	}
	
	/** 修改工会名称 */
	public void changeGuildName(MasterPO master, String guildName) {
		
		//权限验证
		if (master.guild.getPos() != 2) {
			Game.common.notice.message(master,
					LangUtil.tts(80562, "仅有掌门可以修改仙盟名称"));
			return;
		}
		
		//工会名称校验
		EcResult name_r = Game.guild.action.checkGuildName(guildName, master.guild.guildIdHex);
		if (!name_r.ok()) {
			Game.common.notice.message(master, name_r.getErrormsg());
			return;
		}
		
		//m1消耗
		EcResult consume_r = master.wallet.add_m1(
				-GDGuild.basic.CHANGE_NAME_COST_M1, true);
		// m1 is charged only after both checks pass. If add_m1 reports failure, the name is left
		// unchanged.
		if (!consume_r.ok()) {
			Game.common.notice.message(master, consume_r.getErrormsg());
			return;
		}
		
		//修改并通知
		parent.basic.guildName = guildName;
		// The push must follow the assignment; otherwise members would receive the old name.
		parent.basic.noticeUpdateAll();
		
		//成功提示
		Game.common.notice.message(master,
				LangUtil.tts(80563, "仙盟名称修改成功"));
	}
	
	/** 修改宣言 */
	public void changeDeclaration(MasterPO master, String declaration) {
		
		//权限验证
		byte pos = master.guild.getPos();
		// Both the leader (2) and a vice leader (1) may edit the declaration; a plain member (0)
		// is refused.
		if (pos != 2
				&& pos != 1) {
			Game.common.notice.message(master,
					LangUtil.tts(80564, "只有掌门和副掌门可以修改仙盟宣言"));
			return;
		}
		
		//宣言校验
		EcResult name_r = Game.guild.action.checkDeclaration(declaration);
		if (!name_r.ok()) {
			Game.common.notice.message(master, name_r.getErrormsg());
			return;
		}
		
		//修改并通知
		parent.basic.declaration = declaration;
		parent.basic.noticeUpdateAll();
		
		//成功提示
		Game.common.notice.message(master,
				LangUtil.tts(80565, "仙盟宣言修改成功"));
	}
	
	/** 修改验证 */
	public void changeAuthentication(MasterPO master, boolean authentication, int levelRequired) {
		
		//权限验证
		byte pos = master.guild.getPos();
		if (pos != 2
				&& pos != 1) {
			Game.common.notice.message(master,
					LangUtil.tts(80566, "只有掌门和副掌门可以修改仙盟验证条件"));
			return;
		}
		
		//修改并通知
		parent.basic.authentication = authentication;
		parent.basic.levelRequired = levelRequired;
		// Both settings are written before a single noticeUpdateAll, so members see them change
		// together.
		parent.basic.noticeUpdateAll();
		
		//成功提示
		Game.common.notice.message(master,
				LangUtil.tts(80567, "验证条件修改成功"));
	}
	
	/** 任命新掌门 */
	public void appointPresident(MasterPO master, String idHex) {
		
		//权限验证
		if (master.guild.getPos() != 2) {
			Game.common.notice.message(master,
					LangUtil.tts(80568, "仅有掌门可以任命新掌门"));
			return;
		}
		
		//成员不存在
		GuildMemberDetailPO changeMember = parent.member.getMember(idHex);
		if (changeMember == null) {
			Game.common.notice.message(master,
					LangUtil.tts(80569, "成员不存在"));
			return;
		}
		
		//调整职位、刷新
		master.guild.getMember().performance.changePos((byte) 0);
		changeMember.performance.changePos((byte) 2);
		parent.member.noticeUpdate(master);
		
		//掌门信息更新
		parent.basic.presidentId = changeMember.it._idHex;
		parent.basic.presidentName = changeMember.it.profile.name;
		parent.basic.noticeUpdateAll();
		
		//仙盟日志
		parent.log.addLog(new GuildLogDetailPO(
				43003, changeMember.it.profile.name));
		
		//仙盟频道
		List<Object> paramList = new ArrayList<>();
		// Chat template 20003 takes the new leader's name as its only parameter, matching log
		// entry 43003.
		paramList.add(changeMember.it.profile.name);
		ChatFacade.sendGuildAsSystemMember(
				parent._idHex, 20003, paramList);
		
		//成功提示
		Game.common.notice.message(master,
				LangUtil.tts(80570, "掌门转让成功"));
	}
	
	/** 任命副掌门 */
	public void appointVicePresident(MasterPO master, String idHex) {
		
		//权限验证
		if (master.guild.getPos() != 2) {
			Game.common.notice.message(master,
					LangUtil.tts(80571, "仅有掌门可以任命副掌门"));
			return;
		}
		
		//成员不存在
		GuildMemberDetailPO changeMember = parent.member.getMember(idHex);
		// A member already at position 2, the leader, gets the same "member does not exist" text
		// as an unknown ID.
		if (changeMember == null || changeMember.performance.position_2 == 2) {
			Game.common.notice.message(master,
					LangUtil.tts(80569, "成员不存在"));
			return;
		}
		
		//副掌门上限判定
		if (parent.member.getMemberByPos((byte) 1).size()
				>= parent.basic.getRow().maxVicePresidentNum) {
			Game.common.notice.message(master,
					LangUtil.tts(80572, "无法任命更多的副掌门"));
			return;
		}
		
		//调整职位、刷新
		changeMember.performance.changePos((byte) 1);
		parent.member.noticeUpdate(master);
		
		//仙盟日志
		parent.log.addLog(new GuildLogDetailPO(
				43001, changeMember.it.profile.name));
		
		//仙盟频道
		List<Object> paramList = new ArrayList<>();
		paramList.add(changeMember.it.profile.name);
		ChatFacade.sendGuildAsSystemMember(
				parent._idHex, 20001, paramList);
		
		//成功提示
		Game.common.notice.message(master,
				LangUtil.tts(80573, "副掌门任免成功"));
	}
	
	/** 解任副掌门 */
	public void dismissVicePresident(MasterPO master, String idHex) {
		
		//权限验证
		if (master.guild.getPos() != 2) {
			Game.common.notice.message(master,
					LangUtil.tts(80574, "仅有掌门可以解雇副掌门"));
			return;
		}
		
		//成员不存在
		GuildPO guild = master.guild.getGuild();
		GuildMemberDetailPO changeMember = guild.member.getMember(idHex);
		// Only a member currently at position 1 can be dismissed; anyone else gets the not-found
		// notice.
		if (changeMember == null || changeMember.performance.position_2 != 1) {
			Game.common.notice.message(master,
					LangUtil.tts(80569, "成员不存在"));
			return;
		}
		
		//调整职位、刷新
		changeMember.performance.changePos((byte) 0);
		guild.member.noticeUpdate(master);
		
		//仙盟日志
		guild.log.addLog(new GuildLogDetailPO(
				43002, changeMember.it.profile.name));
		
		//仙盟频道
		List<Object> paramList = new ArrayList<>();
		paramList.add(changeMember.it.profile.name);
		ChatFacade.sendGuildAsSystemMember(
				parent._idHex, 20002, paramList);
		
		//成功提示
		Game.common.notice.message(master,
				LangUtil.tts(80575, "副掌门解雇成功"));
	}
	
	/** 踢出成员 */
	public void kickOutMember(MasterPO master, String idHex) {
		
		// The member is looked up before removal, so its name is still available for the log and
		// chat after removeMember.
		GuildMemberDetailPO member = parent.member.getMember(idHex);
		
		//成员不存在
		if (member == null) {
			Game.common.notice.message(master,
					LangUtil.tts(80569, "成员不存在"));
			return;
		}
		
		//职位不高于对方不能踢人
		if (member.performance.position_2 >= master.guild.getPos()) {
			Game.common.notice.message(master,
					LangUtil.tts(80576, "无法踢出该成员"));
			return;
		}
		
		//工会删人
		parent.member.removeMember(idHex);
		parent.member.noticeUpdate(master);
		
		//仙盟日志
		parent.log.addLog(new GuildLogDetailPO(43005,
				member.it.profile.name, master.profile.name));
		
		//仙盟频道
		List<Object> paramList = new ArrayList<>();
		// Both log 43005 and chat 20005 take the kicked player's name first and the kicker's name
		// second.
		paramList.add(member.it.profile.name);
		paramList.add(master.profile.name);
		ChatFacade.sendGuildAsSystemMember(
				parent._idHex, 20005, paramList);
		
		//成功提示
		Game.common.notice.message(master,
				LangUtil.tts(80577, "成员踢出成功"));
	}
	
	/** 退出工会 */
	public void quitGuild(MasterPO master) {
		
		//掌门无法退出工会
		if (master.guild.getPos() == 2) {
			// A leader must first hand the post to someone else with appointPresident before
			// leaving.
			Game.common.notice.message(master,
					LangUtil.tts(80578, "掌门无法退出仙盟"));
			return;
		}
		
		//工会删人
		parent.member.removeMember(master._idHex);
		
		//仙盟日志
		parent.log.addLog(new GuildLogDetailPO(43006, master.profile.name));
		
		//仙盟频道
		List<Object> paramList = new ArrayList<>();
		// The quitting player's own name fills both chat template 20006 and log entry 43006.
		paramList.add(master.profile.name);
		ChatFacade.sendGuildAsSystemMember(
				parent._idHex, 20006, paramList);
		
		Game.common.notice.message(master,
				LangUtil.tts(80579, "退出仙盟成功"));
	}
}
