/*
 * Settles one legion invasion stage fight: after the parent settlement it reports win or loss, and
 * on a win spends a challenge, marks the stage's combat as passed, pushes stage data and grants
 * the first-clear reward. The operation is set before settlement and cleared at the end, so
 * resource changes in between carry it.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack;

import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackChallengeResultResp;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackFbResp;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.LegionsAttackFbPO;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.LegionsAttackPO;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackLevelRow;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.farm.FarmSubFTC;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

public class LegionsAttackFTC extends FarmSubFTC<LegionsAttackFbPO> {

	private LegionsAttackLevelRow tpl;

	public LegionsAttackFTC(MasterPO master, LegionsAttackLevelRow tpl) {
		setup(master);
		this.tpl = tpl;
	}

	@Override
	protected LegionsAttackFbPO po(MasterPO master) {
		return master.activity.cycle.legionsAttack.fbData;
	}

	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		// 更新操作
		master.cur.op.setOperation(GDOperation.LEGIONS_ATTACK_CHALLENGE);

		// 父结算
		super.handleResult(master, play);

		boolean win = (play.winner == 1);
		LegionsAttackChallengeResultResp resultResp = new LegionsAttackChallengeResultResp();
		resultResp.win = win;
		if (win) {
			// balance drops only while it is not below remainTimes: with remaining 3 and balance 3
			// both become 2, with balance 1 it stays 1.
			if (po(master).remainTimes <= po(master).balance) {// 优先奖励次数只能减少
				po(master).balance--;
			}
			po(master).remainTimes--;
			
			LegionsAttackPO fb = po(master).getFb(tpl.roomId);
			// Counts as a first pass only when the stored progress is exactly one below this
			// combat.
			boolean firstPass = (fb.combatNumPass + 1 == tpl.combatNum);
			
			fb.combatNumPass = tpl.combatNum;
			// 发送数据
			new LegionsAttackFbResp(master).send(master);

			// 发第一次试炼奖励
			if (firstPass) {
				resultResp.reward = tpl.firstReward;
				// 发奖励
				MixResAdder mra = new MixResAdder().setRes(tpl.firstReward).setOperation(GDOperation.LEGIONS_ATTACK_FIRST_REWARD);
				mra.exe(master);
			}
		}
		resultResp.sendNow(master);
		
		// 战报完成
		noticeFightOver(master);

		// 清除操作
		master.cur.op.clearOperation();
	}

}
