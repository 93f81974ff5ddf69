package com.rennorex.tcg.game.farm;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.fight.FightTask;

/**
 * Base of a player's fight-based part (bosses, legions attack, savage wild, guild war). A part
 * sets fighting once its fight has started and refuses new challenges while it is set; the
 * part's FarmSubFTC clears it when the fight's result comes back.
 */
public abstract class MyFarmSubPO extends MPO {

	@ApiField(note = "正在战斗")
	@MongoMark
	public boolean fighting;

	/**
	 * Also re-reads fighting from the fight queue, so a flag stored while a fight ran does not
	 * outlive that fight (after a restart, for example).
	 */
	@Override
	public void update() {
		super.update();
		FightTask task = Game.fight.getTask(master, getFightFuncId());
		fighting = task != null && !task.invalid();
	}

	/**
	 * The function id of this part's fights; FarmSubFTC gives it to the fight context.
	 */
	protected abstract int getFightFuncId();
}
