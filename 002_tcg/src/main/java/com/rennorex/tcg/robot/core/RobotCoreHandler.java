/*
 * Handles the login reply (group 1, subtype 1): counts it, marks the login task done and stops if
 * the player is finished. It then stores the channel id and either resumes the post-creation flow
 * or sends a create request for a new character.
 */
package com.rennorex.tcg.robot.core;

import com.rennorex.tcg.game.login.msg.LoginResp;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.officer.apps.robot.RobotLog;
import com.rennorex.tcg.robot.RobotMonitor;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.base.ModuleHandler;
import com.rennorex.tcg.robot.master.msg.RobotCreateReq;

/**
 * 核心
 */
public class RobotCoreHandler extends ModuleHandler{

	public RobotCoreHandler(RobotPlayer player) {
		super(player);
	}

	@Override
	public void recv(Msg msg) {
		if (msg.msgIdA != 1) {
			return;
		}
		switch (msg.msgIdB) {
		case 1: handle_login_resp(msg.jsonValue(LoginResp.class)); break;
		}
	}

	/** 登录回复 */
	private void handle_login_resp(LoginResp resp) {
		RobotMonitor.loginResp.add();
		player.task.login.did();
		// Each checkDone returning true ends handling before the next step.
		if (player.checkDone()) return;
		
		if (resp.clientChannelId == null) {
			logger.error("resp.clientChannelId == null resp={}", resp);
		}
		// A null id is only logged, and it is still stored.
		player.cid = resp.clientChannelId;
			
		if (resp.masterCreated) {
			// 角色创建过，继续登录后的流程
			RobotLog.info("角色已创建", player);
			RobotMonitor.masterExist.add();
			player.task.createMaster.did();
			if (player.checkDone()) return;
			
			player.afterMasterCreated();
		} else {
			// 角色没有创建，执行创建角色逻辑
			RobotLog.info("角色未创建", player);
			// For username "a1", the name sent is the prefix followed by "a1".
			String playerName = "机器仔" + player.session.account.username;
			new RobotCreateReq().test(player, playerName, (byte)0);
		}
		
	}

	@Override
	protected void tickDo() {
	}
}
