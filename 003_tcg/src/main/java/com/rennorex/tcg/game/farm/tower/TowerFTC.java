/*
 * Fight context for one tower floor. The constructor records the floor row and the skip flag, and
 * when the fight ends handleResult may advance the floors passed before it notifies the master.
 */
package com.rennorex.tcg.game.farm.tower;

import com.rennorex.tcg.game.config.farm.tower.TowerCombatRow;
import com.rennorex.tcg.game.farm.tower.msg.TowerDataResp;
import com.rennorex.tcg.game.farm.tower.po.MyTowerPO;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * A fight on one tower floor. Winning the next floor raises the floors passed.
 */
public class TowerFTC extends FightTaskContext {

	private TowerCombatRow tpl;

	public TowerFTC(MasterPO master, TowerCombatRow tpl, boolean skip) {
		this.funcId = 1080;
		this.combat = tpl.id;
		this.skip = skip;
		this.tpl = tpl;
	}

	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		MyTowerPO tower = master.farm.tower;
		// Only winner 1 on exactly the next floor advances. With 4 floors passed, winning floor 5
		// sets the count to 5. Replaying floor 3, or losing, changes nothing and sends no update.
		if (play.winner == 1 && tpl.id == tower.combatNumPass + 1) {
			tower.combatNumPass = tpl.id;
			new TowerDataResp(master).send(master);
		}
		// Runs whether or not progress changed.
		noticeFightOver(master);
	}
}
