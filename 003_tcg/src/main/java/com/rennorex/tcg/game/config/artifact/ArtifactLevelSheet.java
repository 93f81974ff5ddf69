/*
 * Binds the 神器等级 sheet to ArtifactLevelRow and finds a row by artifact and level.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.tcg.game.config.ESheet;

public class ArtifactLevelSheet extends ESheet<ArtifactLevelRow> {

	@Override
	public String getSheetName() {
		return "神器等级";
	}

	@Override
	protected ArtifactLevelRow buildRow() {
		return new ArtifactLevelRow();
	}

	/**
	 * Scans the list and returns the first row matching both artifactId and level. It returns null
	 * when none matches, for example past the top level.
	 */
	public ArtifactLevelRow find(int artifactId, int level) {
		for (ArtifactLevelRow row : list) {
			if (row.artifactId ==artifactId && row.level == level)
				return row;
		}
		return null;
	}
}
