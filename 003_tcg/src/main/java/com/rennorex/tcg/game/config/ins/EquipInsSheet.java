/*
 * Sheet of equipment instance rows with a lookup by ID.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.hero.equip.po.EquipsOnPO;

/**
 * 装备实例
 *
 */
@ApiClass(note="装备实例")
public class EquipInsSheet extends ESheet<EquipInsRow> {

	@Override
	public String getSheetName() {
		return "装备实例";
	}

	@Override
	protected EquipInsRow buildRow() {
		return new EquipInsRow();
	}
	
	/**
	 * Never returns null: a missing tid gives a new empty EquipsOnPO, and a found row gives copy()
	 * of its decoded equipment.
	 */
	public EquipsOnPO findEquip(int tid) {
		EquipInsRow row = this.get(tid);
		if (row!=null) return row.equip.copy();
		return new EquipsOnPO();
	}
}
