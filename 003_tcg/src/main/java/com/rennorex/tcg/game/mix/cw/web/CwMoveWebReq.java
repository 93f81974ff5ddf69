/*
 * Request to move between cities. It carries the current city and myPt slot, the destination city
 * and the player's PlaySide, and toString prints all four.
 */
package com.rennorex.tcg.game.mix.cw.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.cw.spo.CWPtPO;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "国战迁移的web请求")
public class CwMoveWebReq {
	@ApiField(note = "我所在的城池ID", description = "")
	public int myCity;
	@ApiField(note = "我当前的坑位信息", description = "")
	public CWPtPO myPt;
	@ApiField(note = "需要迁移的城池ID")
	public int targetCity;
	@ApiField(note = "我的阵容", description = "")
	public PlaySide ps;

	/**
	 * Stores the arguments as given, unchecked.
	 */
	public CwMoveWebReq(int myCity, CWPtPO myPt, int targetCity, PlaySide ps) {
		this.myCity = myCity;
		this.myPt = myPt;
		this.targetCity = targetCity;
		this.ps = ps;
	}

	public CwMoveWebReq() {
		super();
	}

	@Override
	public String toString() {
		return "CwMoveWebReq{" +
				"myCity=" + myCity +
				", myPt=" + myPt +
				", targetCity=" + targetCity +
				", ps=" + ps +
				'}';
	}
}
