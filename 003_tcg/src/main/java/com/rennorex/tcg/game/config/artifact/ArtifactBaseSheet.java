/*
 * Binds the 神器基础 sheet to ArtifactBaseRow and adds no lookups.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.tcg.game.config.ESheet;

public class ArtifactBaseSheet extends ESheet<ArtifactBaseRow> {

	@Override
	public String getSheetName() {
		return "神器基础";
	}

	@Override
	protected ArtifactBaseRow buildRow() {
		return new ArtifactBaseRow();
	}

}
