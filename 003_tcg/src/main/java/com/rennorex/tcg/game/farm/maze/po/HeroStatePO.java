package com.rennorex.tcg.game.farm.maze.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.fighter.HeroFighter;

/**
 * A hero's remaining hp between fights.
 */
@ApiClass(note = "英雄血量状态")
public class HeroStatePO implements IMongoPO {

	@ApiField(note = "英雄唯一ID")
	@MongoMark
	public String heroIdHex;

	@ApiField(note = "剩余血量比例", description = "1为满血")
	@MongoMark
	public double hpRate = 1.0;

	/**
	 * Takes the fighter's id and its hp rate at the end of a fight.
	 */
	public void update(HeroFighter fighter) {
		this.heroIdHex = fighter.idHex;
		this.hpRate = fighter.attr.total().hpCurRate();
	}

	@JsonIgnore
	public boolean isFull() {
		return hpRate >= 1.0;
	}
}
