/*
 * Groups the four bond sheets read from one workbook. getSheets returns them in the order hero,
 * hero reward, proto, group, which is not the order the fields are declared in.
 */
package com.rennorex.tcg.game.config.yoke;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.yoke.sheet.GainHeroRwdSheet;
import com.rennorex.tcg.game.config.yoke.sheet.ProtoToYokeSheet;
import com.rennorex.tcg.game.config.yoke.sheet.YokeGroupSheet;
import com.rennorex.tcg.game.config.yoke.sheet.YokeHeroSheet;

@ApiClass(note = "羁绊")
public class YokeExcel extends EExcel {

	public String getFileName() {
		return "羁绊.xlsx";
	}

	@ApiField(note = "英雄羁绊")
	public YokeHeroSheet hero = new YokeHeroSheet();

	@ApiField(note = "原型对应羁绊组")
	public ProtoToYokeSheet proto = new ProtoToYokeSheet();

	@ApiField(note = "获得英雄奖励")
	public GainHeroRwdSheet heroRwd = new GainHeroRwdSheet();

	@ApiField(note = "羁绊组")
	public YokeGroupSheet group = new YokeGroupSheet();

	/**
	 * Builds a new array on each call, so a sheet field left out of this array is never returned
	 * by getSheets.
	 */
	public ESheet[] getSheets() {
		return new ESheet[] { hero, heroRwd, proto, group };
	}
}
