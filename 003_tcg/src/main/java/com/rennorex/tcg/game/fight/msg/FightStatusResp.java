/*
 * Reports whether the master has a running fight for a function. It is filled either explicitly,
 * from a task lookup, or pushed only while a fight is active.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.fight.FightTask;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 10 战斗状态 の 返回
 */
@MsgDef(codec = 1, a = 0x04, b = 0x0A,
		from = 2, to = 0, title = "战斗状态 の 返回", hasContent = true)
public class FightStatusResp extends GameMsgOutput {

	@ApiField(note = "功能ID")
	public int funcId;

	@ApiField(note = "是否正在战斗")
	public boolean fighting;

	public FightStatusResp() {}

	public FightStatusResp(int funcId, boolean fighting) {
		this.funcId = funcId;
		this.fighting = fighting;
	}
	
	public FightStatusResp(final MasterPO master, final int funcId) {
		this.funcId = funcId;
		
		//判断战斗是否存在
		final FightTask task = Game.fight.getTask(master, funcId);
		// Fighting is true only for a task that exists and has not been settled.
		if(task != null && !task.invalid()) {
			fighting = true;
		}else {
			fighting = false;
		}
	}

	/**
	 * 如果在战斗中，则发送战斗状态
	 */
	public static void sendWhenFighting(final MasterPO master, final int funcId) {
		//判断战斗是否存在
		final FightTask task = Game.fight.getTask(master, funcId);
		
		// Sends nothing when there is no valid task, so callers can invoke this without checking
		// first.
		if(task != null && !task.invalid()) {
			FightStatusResp resp = new FightStatusResp();
			resp.fighting = true;
			resp.funcId = funcId;
			
			resp.send(master);
		}
	}
}
