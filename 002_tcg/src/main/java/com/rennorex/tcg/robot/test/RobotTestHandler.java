/*
 * Each time tickDo runs, it sends test command type 1 if the lamp-online flag is set and type 2 if
 * the position-check flag is set. Both can go out in one tick, and incoming messages are ignored.
 */
package com.rennorex.tcg.robot.test;

import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.RobotTask;
import com.rennorex.tcg.robot.base.ModuleHandler;
import com.rennorex.tcg.robot.test.msg.TestCmdReq;

public class RobotTestHandler extends ModuleHandler {
	
	public RobotTestHandler(RobotPlayer player) {
		super(player);
	}
	
	@Override
	public void recv(Msg msg) {
		
	}

	@Override
	protected void tickDo() {
		if(RobotTask.lampOnline) {
			new TestCmdReq().test(player, (byte)1, null);
		}
		
		if(RobotTask.positionCheck) {
			new TestCmdReq().test(player, (byte)2, null);
		}
	}
}
