/*
 * Maps the "战斗测试" sheet to FightTestRow through buildRow.
 */
package com.rennorex.tcg.game.config.fight;

import com.rennorex.tcg.game.config.ESheet;

public class FightTestSheet extends ESheet<FightTestRow> {

	@Override
	public String getSheetName() {
		return "战斗测试";
	}
	@Override protected FightTestRow buildRow(){return new FightTestRow();}
	
}
