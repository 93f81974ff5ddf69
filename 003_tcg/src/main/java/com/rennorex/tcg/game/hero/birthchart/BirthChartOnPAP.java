/*
 * Builds a power-attribute part from a hero's equipped birth charts by summing their refreshed
 * attributes and extra power, adding the suit attribute, and taking skills from the holder.
 */
package com.rennorex.tcg.game.hero.birthchart;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.PowerAttrPart;
import com.rennorex.tcg.game.hero.birthchart.po.BirthChartOnPO;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;

public class BirthChartOnPAP extends PowerAttrPart {

	public BirthChartOnPAP(BirthChartOnPO po) {
		FightAttr _attr = new FightAttr();
		this.powerExt = 0;
		// With a null map, the attributes stay empty, powerExt stays 0 and no suit attribute is
		// added.
		if (po.map != null) {
			for (BirthChartPO birthChart : po.map.values()) {
				birthChart.updatePowerAttr();
				_attr.add(birthChart.getAttr());
				this.powerExt += birthChart.getPowerExt();
			}
			_attr.add(po.getSuitAttr());
		}
		this.s1 = _attr.buildS1();
		this.s2 = _attr.buildS2();
		this.skillIdList = po.getSkills();
	}

}
