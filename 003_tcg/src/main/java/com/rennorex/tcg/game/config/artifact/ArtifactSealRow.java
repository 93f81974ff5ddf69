/*
 * Holds the item-count cap for one artifact level. The level also serves as the row id.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ArtifactSealRow extends ERow {

	@ApiField(note = "神器等级")
	public int artifactLevel;

	@ApiField(note = "道具数量上限")
	public int costMax;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// id and artifactLevel come from the same column, so the sheet expects one row per level,
		// and both default to -1.
		this.id = xrw.getInteger("神器等级", -1);
		artifactLevel = xrw.getInteger("神器等级", -1);
		costMax = xrw.getInteger("道具数量上限", 0);
	}
}
