/*
 * Holds one refine level of one artifact: the true damage it adds, the m0 and item cost of the
 * next level, a top-level flag and the cumulative item count refunded on recast.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ArtifactRefineRow extends ERow {

	@ApiField(note = "神器ID")
	public int artifactId;

	@ApiField(note = "精炼等级")
	public int refineLevel;

	@ApiField(note = "附加真实伤害")
	public int realHurt;

	@ApiField(note = "升下一级消耗m0")
	public int cost_m0;

	@ApiField(note = "升下一级消耗道具数量")
	public int cost_num;

	@ApiField(note = "是否顶级")
	public boolean top;

	@ApiField(note = "重铸返还道具累计数量")
	public int back_num;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		// The two keys default to -1 and the numeric values to 0, so a missing cost cell reads as
		// a cost of zero.
		artifactId = xrw.getInteger("神器ID", -1);
		refineLevel = xrw.getInteger("精炼等级", -1);
		realHurt = xrw.getInteger("附加真实伤害", 0);
		cost_m0 = xrw.getInteger("升下一级消耗m0", 0);
		cost_num = xrw.getInteger("升下一级消耗道具数量", 0);
		// The top flag defaults to false when the cell is absent.
		top = xrw.getBoolean("是否顶级", false);
		back_num = xrw.getInteger("重铸返还道具累计数量", 0);
	}
}
