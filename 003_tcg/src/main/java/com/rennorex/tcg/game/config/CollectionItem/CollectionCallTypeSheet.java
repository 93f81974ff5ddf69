/*
 * Sheet of CollectionCallTypeRow rows; it only supplies the sheet name and a row factory to
 * ESheet.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionCallTypeSheet extends ESheet<CollectionCallTypeRow> {

	@Override
	public String getSheetName() {
		return "藏品召唤方式";
	}

	@Override
	protected CollectionCallTypeRow buildRow() {
		return new CollectionCallTypeRow();
	}

}
