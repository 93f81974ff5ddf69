/*
 * Stored record of the aid heroes gained in the maze, with a lookup of one hero by its id.
 */
package com.rennorex.tcg.game.farm.maze.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.item.hero.HeroPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "天界迷宫记录")
public class MazeRecordPO implements IMongoPO {

	@ApiField(note = "迷宫中获得的援助英雄", valueClass = HeroPO.class)
	@MongoMark(elementClass = HeroPO.class)
	public List<HeroPO> aidHeros;

	/**
	 * Creates the list only when the stored record had none, so searchAidHero can loop without a
	 * null check; an existing list is kept as it is.
	 */
	public void initialize() {
		if (aidHeros == null) {
			aidHeros = new ArrayList<>();
		}
	}

	/**
	 * The aid hero with this id, or null.
	 */
	public HeroPO searchAidHero(String heroIdHex) {
		// Returns the first hero whose _idHex matches. StringUtils.equals treats two nulls as
		// equal, so a null id finds a hero with a null _idHex. This needs initialize first, since
		// aidHeros may be null before it.
		for (HeroPO hero : aidHeros) {
			if (StringUtils.equals(hero._idHex, heroIdHex)) {
				return hero;
			}
		}
		return null;
	}
}
