/*
 * Handles GM operations: broadcasting notices, freezing a master, sending mail, muting chat and
 * running rank commands. Each endpoint calls checkSecret first, then rejects a null body with
 * EcResultException before changing in-memory game state through Game and the master found by hex
 * id. Errors surface as exceptions. Successful calls return nothing, except freeze_create, which
 * echoes the command enriched with server-side details.
 */
package com.rennorex.tcg.web.controller;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.mail.MailCmdUtil;
import com.rennorex.tcg.game.mail.po.MailMassItem;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.gm.chat.GmChatForbid;
import com.rennorex.tcg.gm.freeze.GmFreeze;
import com.rennorex.tcg.gm.mail.GmMailWhole;
import com.rennorex.tcg.gm.notice.GmNotice;
import com.rennorex.tcg.gm.rank.GmRankCmd;
import com.rennorex.tcg.web.service.master.MasterRankExe;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping(value = "/gm/")
@Controller
public class GmController extends ControllerTemplate
{
	/**
	 * 【通知创建】发布一则通知
	 */
	@RequestMapping(value = "notice/create", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public void notice_create(HttpServletRequest request, @RequestBody GmNotice cmd)
	{
		checkSecret(request);
		if(cmd == null) {
			throw new EcResultException("缺少通知内容参数");
		}
		// Type 1 sends each online master a message notice and type 2 a lamp notice; any other
		// value is rejected.
		if(cmd.type == 1) {
			Game.master.holder.activeForOnline(m -> Game.common.notice.message(m, cmd.content));
		}
		else if(cmd.type == 2) {
			Game.master.holder.activeForOnline(m -> Game.common.notice.lamp(m, cmd.content));
		}
		else {
			throw new EcResultException("无法识别type=" + cmd.type + "的通知形式");
		}
	}

	/**
	 * 【冻结角色】
	 */
	@RequestMapping(value = "freeze/create", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public GmFreeze freeze_create(HttpServletRequest request, @RequestBody GmFreeze cmd)
	{
		checkSecret(request);
		if(cmd == null) {
			throw new EcResultException("cmd解析出来是null");
		}
		if(cmd.master == null) {
			throw new EcResultException("cmd.master是null");
		}
		if(cmd.until == null) {
			throw new EcResultException("cmd.until是null");
		}
		MasterPO master = Game.master.holder.find(cmd.master._idHex);
		if(master == null) {
			throw new EcResultException("我们区没有_idHex=" + cmd.master._idHex + "这个人");
		}
		// The freeze end is the value of cmd.until.getTime() and is stored together with the
		// reason; kill is then called on master.cur.cc().
		master.status.freezeUntil = cmd.until.getTime();
		master.status.freezeReason = cmd.reason;
		master.cur.cc().kill();

		// The command's master is filled with the name, mid, server code and server name of the
		// live master, so the caller gets them back in the response.
		cmd.master.name = master.profile.name;
		cmd.master.mid = master.mid;
		cmd.master.srvCode = master.srv.code;
		cmd.master.srvName = master.srv.name;

		return cmd;
	}

	/**
	 * 【邮件创建】发布一则邮件
	 */
	@RequestMapping(value = "mail/create", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public void mail_create(HttpServletRequest request, @RequestBody GmMailWhole mail)
	{
		checkSecret(request);
		// A mail needs at least one target even for type 1, which ignores the targets and sends to
		// everyone.
		if(mail == null || CollectionUtils.isEmpty(mail.getGmMailTars())) {
			throw new EcResultException("缺少邮件内容参数");
		}
		// The operation is set to 11 on the entity before sending, for both delivery types.
		mail.getGmMailEntity().setOperation(11);
		if(1 == mail.getGmMailEntity().getType()) {
			Game.mail.sendToAll(new MailMassItem(mail.getGmMailEntity()));
		}
		else if(2 == mail.getGmMailEntity().getType()) {
			// Type 2 sends the same entity to the master looked up for each target's hex id. A
			// type other than 1 or 2 sends nothing and still returns normally.
			mail.getGmMailTars().forEach((tar) -> {
				MasterPO someone = Game.master.holder.find(tar.getMasterIdHex(), false);
				MailCmdUtil.send(mail.getGmMailEntity(), someone);
			});
		}
	}

	/**
	 * 【禁言创建】
	 */
	@RequestMapping(value = "chat/forbid/create", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public void chat_forbid_create(HttpServletRequest request, @RequestBody GmChatForbid cmd)
	{
		checkSecret(request);
		if(cmd == null) {
			throw new EcResultException("cmd不能为null");
		}
		if(StringUtils.isBlank(cmd.getMasterIdHex())) {
			throw new EcResultException("cmd.masterIdHex为空");
		}
		MasterPO master = Game.master.holder.find(cmd.getMasterIdHex());
		if(master == null) {
			throw new EcResultException("我们区没有_idHex=" + cmd.getMasterIdHex() + "这个人");
		}
		// The mute end is copied as given from cmd.getUntil(); the master must exist on this
		// server.
		master.chat.forbidUntil=cmd.getUntil();
	}

	/**
	 * 【排行榜】执行一条排行榜指令
	 */
	@RequestMapping(value = "rank/cmd", method = {RequestMethod.GET, RequestMethod.POST}, produces = "application/json")
	@ResponseBody
	public void rank_cmd(HttpServletRequest request, @RequestBody GmRankCmd cmd)
	{
		checkSecret(request);
		if(cmd == null) {
			throw new EcResultException("cmd不能为null");
		}
		// Interpreting the rank command is left entirely to MasterRankExe.exe.
		MasterRankExe.exe(cmd);
	}
}
