package com.rennorex.tcg.game.farm;

import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * Fight context of a MyFarmSubPO part. Subclasses call setup in their constructor and
 * super.handleResult first when the result comes back.
 */
public abstract class FarmSubFTC<T extends MyFarmSubPO> extends FightTaskContext {

	/**
	 * The part whose fight this is.
	 */
	protected abstract T po(MasterPO master);

	/**
	 * Takes the function id from the part; a caller may still set its own afterwards.
	 */
	protected void setup(MasterPO master) {
		this.funcId = po(master).getFightFuncId();
	}

	/**
	 * The fight is over, so the part may start the next one.
	 */
	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		po(master).fighting = false;
	}
}
