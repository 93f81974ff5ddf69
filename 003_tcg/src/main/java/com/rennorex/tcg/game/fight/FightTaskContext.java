/*
 * Abstract per-fight settings plus a settlement hook. Subclasses implement handleResult, which
 * FightTask calls once when the fight is settled. playSpeed, when set, overrides the master's own
 * speed in FightTask, and positionApply selects a formation that falls back to funcId.
 */
package com.rennorex.tcg.game.fight;

import com.rennorex.tcg.game.fight.msg.FightStatusResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 战斗任务的上下文
 */
public abstract class FightTaskContext {
	/**
	 * 记录器
	 */
	protected Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * 功能id
	 */
	public int funcId;
	//子类型(功能ID的下级)
	public int subType;
	//战斗力
	public int combat;
	/**
	 * 是否自动进入下一轮战斗
	 */
	public boolean autoEnterEnabled = true;
	/**
	 * 是否点了跳过
	 */
	public boolean skip;
	//本次战斗是否需要战斗录像
	public boolean needSend = true;
	/**
	 * Null means the master's speed is used; FightTask reads this only when a task is constructed.
	 */
	public Double playSpeed;

	public abstract void handleResult(MasterPO master, PlayPO play);

	protected void noticeFightOver(final MasterPO master) {
		// Tells the client right away that this function is no longer fighting.
		FightStatusResp resp = new FightStatusResp(this.funcId, false);

		resp.sendNow(master);
	}

	public int getPositionApply() {
		// Any value of 0 or below, including the default of -1, falls back to funcId.
		if (positionApply > 0) return positionApply;
		
		return this.funcId;
	}

	/**
	 * 使用哪个阵型
	 */
	public int positionApply = -1;

	
	public void setPositionApply(int positionApply) {
		this.positionApply = positionApply;
	}
	
	public void resetPositionApply() {
		this.positionApply = -1;
	}
}
