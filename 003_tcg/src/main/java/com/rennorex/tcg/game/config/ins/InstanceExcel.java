/*
 * Groups the sheets of the instance workbook: each field holds one ESheet, and getSheets returns
 * all eleven in a fixed order.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note="实例")
public class InstanceExcel extends EExcel {

	@Override
	public String getFileName() {
		return "实例.xlsx";
	}

	public InstanceHeroSheet hero = new InstanceHeroSheet();
	public InstanceArtifactSheet artifact = new InstanceArtifactSheet();
	public InstanceMsSheet ms = new InstanceMsSheet();
	public InstanceSideSheet side = new InstanceSideSheet();
	public InstanceOpponentSheet opponent = new InstanceOpponentSheet();
	public RandomHeroConfigSheet ramdomHeroCfg = new RandomHeroConfigSheet();
	public RandomHeroSheet ramdomHero = new RandomHeroSheet();
	public InstanceLadderSheet ladder = new InstanceLadderSheet();
	public EquipInsSheet equip = new EquipInsSheet();
	public RuneInsSheet rune = new RuneInsSheet();
	public BirthchartInsSheet birthchart = new BirthchartInsSheet();
	
	@Override
	public ESheet[] getSheets() {
		return new ESheet[] {
				this.hero,
				this.artifact,
				this.ms,
				this.side,
				this.opponent,
				this.ramdomHeroCfg,
				this.ramdomHero,
				this.ladder,
				this.equip,
				this.rune,
				this.birthchart
		};
	}
	
	
}
