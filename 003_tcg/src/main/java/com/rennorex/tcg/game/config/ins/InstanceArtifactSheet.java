/*
 * Sheet of artifact instance rows; it only names the sheet and creates an InstanceArtifactRow for
 * each row.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

/**
 * 实例神器实例
 *
 */
@ApiClass(note="神器实例")
public class InstanceArtifactSheet extends ESheet<InstanceArtifactRow> {

	@Override
	public String getSheetName() {
		return "神器实例";
	}

	@Override
	protected InstanceArtifactRow buildRow() {
		return new InstanceArtifactRow();
	}
	
}
