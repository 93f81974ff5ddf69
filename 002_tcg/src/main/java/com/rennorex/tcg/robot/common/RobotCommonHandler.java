/*
 * Handles message group 10000 for one robot player: subtype 10 counts a heartbeat reply, and
 * subtype 11 counts a notice and, when notice display is on, logs its text. Each tick sends
 * heartbeatKeep.v heartbeat requests, counting each one, and then has the player check whether its
 * tasks are done. The counters are static fields of RobotMonitor, so every robot adds to the same
 * totals.
 */
package com.rennorex.tcg.robot.common;

import com.rennorex.tcg.game.common.msg.HeartbeatResp;
import com.rennorex.tcg.game.common.msg.NoticeMessageResp;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.officer.apps.robot.RobotLog;
import com.rennorex.tcg.robot.RobotMonitor;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.RobotTask;
import com.rennorex.tcg.robot.base.ModuleHandler;
import com.rennorex.tcg.robot.common.msg.HeartbeatReq;

/**
 * 机器人的基础消息处理
 */
public class RobotCommonHandler extends ModuleHandler{

	public RobotCommonHandler(RobotPlayer player) {
		super(player);
	}

	@Override
	public void recv(Msg msg) {
		// Any other group returns at once, and unknown subtypes fall through the switch.
		if (msg.msgIdA != 10000) {
			return;
		}
		switch (msg.msgIdB) {
		case 10: h_heartbeat_resp(msg.jsonValue(HeartbeatResp.class)); break;
		case 11: h_notice_message_resp(msg.jsonValue(NoticeMessageResp.class)); break;
		}
	}
	
	/** 心跳 des 回复 */
	private void h_heartbeat_resp(HeartbeatResp resp) {
		// 统计心跳回复数
		RobotMonitor.heartbeatResp.add();
	}

	/** 通知消息 des 回复 */	
	private void h_notice_message_resp(NoticeMessageResp resp) {
		if (RobotTask.noticeShow) {
			String msg = "";
			// A contentId of 0 logs the first parameter, and an empty list logs an empty string;
			// any other id logs only the id.
			if (resp.contentId == 0) {
				if (!XT.isBlank(resp.paramList)) {
					msg += resp.paramList.get(0);
				}
			} else {
				msg += "contentId=" + resp.contentId;
			}
			RobotLog.info(msg, player);
		}
		RobotMonitor.noticeMessageResp.add();
	}

	@Override
	protected void tickDo() {
		// 心跳保活
		for (int i = 0; i < RobotTask.heartbeatKeep.v; i++) {
			player.sendMsg(new HeartbeatReq());
			RobotMonitor.heartbeatReq.add();
		}
		
		// 检查完成任务
		player.checkDone();
	}
}
