/*
 * Settles a fight on one world boss level, the row given to the constructor. A win with a next
 * level in the same levelGroup starts that challenge at once. Otherwise a box count is derived
 * from the HP lost by the first hero of teamEnd.b, the reward is granted, and a
 * WorldBossFbChallengeResp and a fight-over notice are sent.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.worldboss.msg.WorldBossFbChallengeResp;
import com.rennorex.tcg.game.activity.cycle.worldboss.po.WorldBossFbPO;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.farm.worldboss.row.WorldBossLevelRow;
import com.rennorex.tcg.game.farm.FarmSubFTC;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.play.PlayPO;

public class WorldBossFbFTC extends FarmSubFTC<WorldBossFbPO> {
	/// ===================================================================
	/// 数据
	/// ===================================================================
	private WorldBossLevelRow row;

	public WorldBossFbFTC(MasterPO master, WorldBossLevelRow row) {
		this.setup(master);
		
		this.row = row;
	}

	@Override
	protected WorldBossFbPO po(MasterPO master) {
		return master.activity.cycle.worldBoss.fb;
	}
	
	@Override
	public void handleResult(MasterPO master, PlayPO play) {
		super.handleResult(master, play);
		// 战斗胜败
		boolean win = (play.winner == 1);
		WorldBossFbPO fb = this.po(master);

		// 组织返回消息
		WorldBossFbChallengeResp resultResp = new WorldBossFbChallengeResp();
		resultResp.win = win;
		
		// 是否自动挑战
		boolean autoChallenge = false;

		if (win) {
			// The pass count rises on every win, the last level included.
			fb.combatNumPass++;
			// 查询下一关是否存在
			WorldBossLevelRow nextLevelRow = Game.config.worldBoss.level.getRow(row.levelGroup, row.level + 1);
			if (nextLevelRow != null) {
				autoChallenge = true;
			}
		}

		// 如果胜利 并且还有下一关卡 直接进入下一关
		if (autoChallenge) {
			// If the follow-up challenge cannot start, the player gets this level's reward with
			// its full boxNum and the fight ends; if it starts, this call sends nothing.
			EcResult r = fb.challenge(true);
			if(!r.ok()) {
				resultResp.reward = fb.calReward(false, row.boxNum);
				resultResp.reward.add(master);
				resultResp.sendNow(master);
				this.noticeFightOver(master);
			}
		} else {
			// 计算宝箱数量
			int boxNum = 0;
			HeroFighter heroFighter = play.teamEnd.b.heros.get(0);
			if (heroFighter != null && row.boxNum > 0) {
				// Boxes scale with HP lost: boxNum 10 with 35% HP left gives floor(10 × 0.65) = 6,
				// while a null hero or a boxNum of 0 gives none.
				double loseHpRate = 1D - heroFighter.attr.self.hpCurRate();
				boxNum = (int) Math.floor(row.boxNum * loseHpRate);
			}
			
			resultResp.reward = fb.calReward(win, boxNum);
			
			master.cur.op.setOperation(GDOperation.WORLD_BOSS_CHALLENGE);
			resultResp.reward.add(master, true, 0);
			
			master.cur.op.clearOperation();
			
			resultResp.sendNow(master);
			this.noticeFightOver(master);
		}
	}
}
