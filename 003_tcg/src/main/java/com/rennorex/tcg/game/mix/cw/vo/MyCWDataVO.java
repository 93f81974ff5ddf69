/*
 * Gathers one master's country-war state for the client. The camp comes from the holder rather
 * than the master, so every master on this server gets the same value. The other six fields are
 * references into master.mix.cw.
 */
package com.rennorex.tcg.game.mix.cw.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.po.CWHangRwdPO;
import com.rennorex.tcg.game.mix.cw.po.CWItemPO;
import com.rennorex.tcg.game.mix.cw.po.CWMallPO;
import com.rennorex.tcg.game.mix.cw.po.CWPerformancePO;
import com.rennorex.tcg.game.mix.cw.po.MyCWLogPO;
import com.rennorex.tcg.game.mix.cw.po.MyCWTaskPO;

@ApiClass(note = "我的国战数据VO")
public class MyCWDataVO {
	@ApiField(note = "我的阵营", description = "")
	public int camp;

	@ApiField(note = "特殊道具", description = "攻城令、迁移令")
	public CWItemPO item;

	@ApiField(note = "国战随机商店", description = "这份数据一直会有 只是在某些时候才能买")
	public CWMallPO mall;

	@ApiField(note = "日志", description = "")
	public MyCWLogPO log;

	@ApiField(note = "累积领取的挂机奖励", description = "")
	public CWHangRwdPO hangRwd;

	@ApiField(note = "战绩", description = "")
	public CWPerformancePO performance;

	@ApiField(note = "我的名望任务", description = "")
	public MyCWTaskPO task;

	public MyCWDataVO(MasterPO master) {
		// Read once at construction, so later changes to holder.camp do not reach an existing VO.
		this.camp = Game.mix.cw.holder.camp;
		this.item = master.mix.cw.item;
		this.mall = master.mix.cw.mall;
		this.log = master.mix.cw.log;
		this.hangRwd = master.mix.cw.hangRwd;
		this.performance = master.mix.cw.performance;
		this.task = master.mix.cw.task;
	}

	/**
	 * Leaves every field at its default, with camp 0 and the rest null.
	 */
	public MyCWDataVO() {
	}

}
