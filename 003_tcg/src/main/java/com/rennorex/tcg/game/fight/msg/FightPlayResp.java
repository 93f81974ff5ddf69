/*
 * Carries the fight script for one function. It is built either from explicit values or by looking
 * up the master's task, and it can also be pushed only while a fight is running.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.fight.FightTask;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * 4 战斗剧本 の 返回
 */
@MsgDef(codec = 2, a = 0x04, b = 0x04,
		from = 2, to = 0, title = "战斗剧本 の 返回", hasContent = true)
public class FightPlayResp extends GameMsgOutput {
	@ApiField(note = "功能ID")
	public int funcId;

	@ApiField(note = "战斗剧本", description = "如果战斗剧本不存在，则说明已经没有在该战斗中了")
	public PlayPO play;

	public FightPlayResp() {}

	public FightPlayResp(final int funcId, final PlayPO play) {
		this.funcId = funcId;
		this.play = play;

		TRACE();
	}
	
	/**
	 * play is set only when the task exists and is not yet settled; otherwise it stays null.
	 */
	public FightPlayResp(final MasterPO master, final int funcId) {
		this.funcId = funcId;

		//判断战斗是否存在
		final FightTask task = Game.fight.getTask(master, funcId);
		if (task != null && !task.invalid()) {
			play = task.play;
		}
		
		TRACE();
	}

	private void TRACE() {
	}
	
	/**
	 * 如果在战斗中，则发送战斗剧本
	 */
	public static void sendWhenFighting(final MasterPO master, final int funcId) {
		final FightTask task = Game.fight.getTask(master, funcId);

		// Unlike the lookup constructor, this also requires a non-null play with needSend set. It
		// uses send rather than sendNow and sends nothing otherwise.
		if (task != null && !task.invalid() && task.play != null && task.play.needSend) {
			//判断战斗是否存在
			FightPlayResp resp = new FightPlayResp();
			resp.funcId = funcId;
			resp.play = task.play;
			
			resp.send(master);
		}
	}
}
