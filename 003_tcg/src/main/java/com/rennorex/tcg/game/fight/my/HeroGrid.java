/*
 * One slot of a formation: it pairs a position number with a hero's hex ID, and both fields are
 * persisted to Mongo.
 */
package com.rennorex.tcg.game.fight.my;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

/** 阵型格子 **/
@ApiClass(note = "阵型格子")
public class HeroGrid implements IMongoPO {
	@MongoMark
	@ApiField(note = "位置序号", description = "范围1-9", example = "8")
	public byte pos;

	@MongoMark
	@ApiField(note = "英雄_idHex")
	public String _idHex;

	public HeroGrid() {
	}

	public HeroGrid(byte pos, String _idHex) {
		this.pos = pos;
		this._idHex = _idHex;
	}

	/**
	 * Returns a separate grid with the same position and hero ID, so changing one grid's fields
	 * does not change the other.
	 */
	public HeroGrid copy() {
		HeroGrid grid = new HeroGrid();
		grid.pos = pos;
		grid._idHex = _idHex;
		return grid;
	}

}
