/*
 * Fight context for one bout of a cross-server arena challenge. After each bout it either starts
 * the next bout or, when the set is done, closes the whole challenge.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrossPvpFTC extends FightTaskContext {
	
	private Logger logger = LoggerFactory.getLogger(CrossPvpFTC.class);
	
	/**
	 * The argument is stored both as the position apply and as combat, while funcId is 33000
	 * whatever is passed.
	 */
	public CrossPvpFTC( int funcId ) {
		this.funcId = 33000;
		setPositionApply( funcId ); // 擂台号
		this.combat = funcId;  // 第几次挑战

	}
	
	
	/**
	 * Another bout starts only while combat is below 33003 and the player has neither won nor
	 * lost. Example: with combat 33002 and no result, the next bout is requested with the position
	 * apply plus one; with 33003, the challenge ends.
	 */
	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		// 告诉打斗结束
		noticeFightOver(master);
		
		// 如果三把还没打完也没有提前结束
		if( combat < 33003 && master.pvp.crossPvp.isWin() == false && master.pvp.crossPvp.isLose() == false ) {
			// 继续打下一把
			master.pvp.crossPvp.challenge( getPositionApply() + 1 );
			return;
		}
		
		// 所有挑战完成
		master.pvp.crossPvp.handleAllChallengeOver();
	}
	
	
	
}
