/*
 * Binds the 神器圣印 sheet to ArtifactSealRow and finds a row by artifact level.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.tcg.game.config.ESheet;

public class ArtifactSealSheet extends ESheet<ArtifactSealRow> {

	@Override
	public String getSheetName() {
		return "神器圣印";
	}

	@Override
	protected ArtifactSealRow buildRow() {
		return new ArtifactSealRow();
	}
	
	/**
	 * Scans the list and returns the first row whose artifactLevel equals the argument, or null
	 * when none does.
	 */
	public ArtifactSealRow find(int artifactLevel) {
		for (ArtifactSealRow row : list) {
			if (row.artifactLevel==artifactLevel)
				return row;
		}
		return null;
	}
}
