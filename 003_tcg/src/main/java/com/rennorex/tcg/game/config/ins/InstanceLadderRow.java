/*
 * Ladder instance row that holds an instance ID and a display hero ID; decode has nothing to
 * resolve.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 跨服天梯实例
 *
 */
public class InstanceLadderRow extends ERow {
	@ApiField(note="实例ID")
	public int instanceId;
	@ApiField(note="展示英雄ID")
	public int avatarId;
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		// A missing instance ID falls back to -1, and a missing display hero falls back to 0.
		this.instanceId = xrw.getInteger("实例ID", -1);
		this.avatarId = xrw.getInteger("展示英雄ID", 0);
	}
	
	@Override
	public void decode() {
	}

}
