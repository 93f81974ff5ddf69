/*
 * Wraps the arena handler so the robot's PvP module passes its lifecycle calls and incoming
 * messages on to it. prepare and start run the base step before the arena's.
 */
package com.rennorex.tcg.robot.pvp;

import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.base.ModuleHandler;
import com.rennorex.tcg.robot.pvp.arena.RobotArenaHandler;

public class RobotPvpHandler extends ModuleHandler {
	
	private RobotArenaHandler arena;
	
	public RobotPvpHandler(RobotPlayer player) {
		super(player);
		arena = new RobotArenaHandler(player);
	}
	
	@Override
	public void prepare() {
		super.prepare();
		arena.prepare();
	}
	
	@Override
	public void start() {
		super.start();
		arena.start();
	}
	
	@Override
	public void recv(Msg msg) {
		// Nothing is filtered here, because the arena handler drops messages from any group other
		// than its own.
		arena.recv(msg);
	}

	@Override
	protected void tickDo() {
		
	}
}
