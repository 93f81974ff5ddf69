/*
 * Request body for the end of a challenge fight: the win flag, both cities and pt slots,
 * performance data and the attacker's PlaySide. There is only a no-argument constructor, so
 * callers fill the public fields directly.
 */
package com.rennorex.tcg.game.mix.cw.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.cw.po.CWPerformancePO;
import com.rennorex.tcg.game.mix.cw.spo.CWPtPO;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "国战挑战结束web请求")
public class CwFightOverWebReq {
	public CwFightOverWebReq() {
		super();
	}

	@ApiField(note = "是否胜利")
	public boolean win;
	@ApiField(note = "我的城市")
	public int myCity;
	@ApiField(note = "我的坑位信息", description = "")
	public CWPtPO myPt;
	@ApiField(note = "进攻的城池")
	public int targetCity;
	@ApiField(note = "被挑战的玩家的坑位", description = "")
	public CWPtPO targetPt;
	@ApiField(note = "我的国战表现", description = "用于国战排行榜结算")
	public CWPerformancePO performance;
	/**
	 * Its field description says it is absent after a lost fight, so expect null when win is
	 * false.
	 */
	@ApiField(note = "进攻方的阵容", description = "如果战斗失败了就没有这个值")
	public PlaySide playSide;
}
