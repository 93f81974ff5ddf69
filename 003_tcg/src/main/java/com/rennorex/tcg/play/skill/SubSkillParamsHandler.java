/*
 * Parses a sub-skill code string into an hp ratio, defaulting to 0, and an optional list of
 * release chances, exposed through getters.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SubSkillParamsHandler {

	private double hpRate; // 血量比率
	private List<Integer> chooseChanceList; // 释放概率

	public SubSkillParamsHandler(String code) {
		parse(code);
	}

	private void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		hpRate = ls.getDouble("血量比率", 0D);
		String listStr = ls.get("释放概率");
		if (StringUtils.isNotBlank(listStr)) {
			// The value is split on '#' and passed to StrTools. If the key is blank or absent, the
			// list stays null, so callers of getChooseChanceList must expect null.
			chooseChanceList = StrTools.strArr2intList(listStr.split("#"));
		}
	}

	public double getHpRate() {
		return hpRate;
	}

	public List<Integer> getChooseChanceList() {
		return chooseChanceList;
	}


}
