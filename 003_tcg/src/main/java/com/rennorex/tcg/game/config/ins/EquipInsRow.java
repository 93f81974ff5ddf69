/*
 * Maps one row of the equipment instance sheet: parse reads the ID and equipment code, and decode
 * builds an EquipsOnPO from a non-blank code via CustomEquip.genEquip, while a blank code leaves
 * the empty EquipsOnPO set with the row.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.hero.equip.po.EquipsOnPO;
import com.rennorex.tcg.game.item.equip.CustomEquip;

import org.apache.commons.lang3.StringUtils;

/**
 * 装备实例模板
 *
 */
@ApiClass(note="装备实例")
public class EquipInsRow extends ERow {
	@ApiField(note="")
	public int tid;
	@ApiField(note="装备")
	private String equipCode;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		// tid is read from the same ID column as id, so tid and id hold equal values.
		this.tid = xrw.getInteger("ID", -1);
		this.equipCode = xrw.getString("装备");
	}
	
	public EquipsOnPO equip = new EquipsOnPO();
	
	@Override
	public void decode() {
		if (StringUtils.isNotBlank(this.equipCode)) {
			this.equip = CustomEquip.genEquip(this.equipCode);
		}
	}
}
