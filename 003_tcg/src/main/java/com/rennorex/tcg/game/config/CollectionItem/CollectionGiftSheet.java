/*
 * Sheet of CollectionGiftRow rows; it only supplies the sheet name and a row factory to ESheet.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionGiftSheet extends ESheet<CollectionGiftRow> {

	@Override
	public String getSheetName() {
		return "藏品礼包";
	}

	@Override
	protected CollectionGiftRow buildRow() {
		return new CollectionGiftRow();
	}

}
