/*
 * Drives a robot through repeated arena challenges. start sends the first challenge request unless
 * the task is already done. Each challenge result reply logs the point changes, adds to a monitor
 * counter and counts one challenge as done. It then sends the next request while the task is still
 * unfinished.
 */
package com.rennorex.tcg.robot.pvp.arena;

import com.rennorex.tcg.game.pvp.arena.msg.ArenaChallengeResultResp;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.officer.apps.robot.RobotLog;
import com.rennorex.tcg.robot.RobotMonitor;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.base.ModuleHandler;
import com.rennorex.tcg.robot.pvp.arena.msg.ArenaRobotChallengeReq;

public class RobotArenaHandler extends ModuleHandler {
	
	public RobotArenaHandler(RobotPlayer player) {
		super(player);
	}
	
	@Override
	public void recv(Msg msg) {
		// Only message group 90 is handled, and within it sub-id 8 is decoded as a challenge
		// result.
		if(msg.msgIdA != 90) {
			return;
		}
		
		switch(msg.msgIdB) {
		case 8:
			handle_result_resp(msg.jsonValue(ArenaChallengeResultResp.class));
			break;
		}
	}

	private void handle_result_resp(ArenaChallengeResultResp resp) {
		RobotLog.info("竞技场结果返回: A分=" + resp.pointsChangeA + ",B分" + resp.pointsChangeB, player);
		RobotMonitor.arenaResultResp.add();
		player.task.arenaChallenge.did();
		if(!player.task.arenaChallenge.isDone()) {
			player.sendMsg(new ArenaRobotChallengeReq());
		}
	}

	@Override
	protected void tickDo() {
		
	}
	
	public void start() {
		super.start();
		if(!player.task.arenaChallenge.isDone()) {
			player.sendMsg(new ArenaRobotChallengeReq());
		}
	}
}
