/*
 * Binds the 神器精炼 sheet to ArtifactRefineRow and finds a row by artifact and refine level.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.tcg.game.config.ESheet;

public class ArtifactRefineSheet extends ESheet<ArtifactRefineRow> {

	@Override
	public String getSheetName() {
		return "神器精炼";
	}

	@Override
	protected ArtifactRefineRow buildRow() {
		return new ArtifactRefineRow();
	}
	
	/**
	 * Scans the list and returns the first row matching both keys, or null when none matches.
	 */
	public ArtifactRefineRow find(int artifactId, int refineLevel) {
		for (ArtifactRefineRow row : list) {
			if (row.artifactId == artifactId && row.refineLevel == refineLevel)
				return row;
		}
		return null;
	}

}
