/*
 * Runs after each of the owner's moves whose skill type is not 2, records one buff action, and
 * then runs up to two independent transfers. The bad transfer picks a random living enemy from
 * positions 7 to 9, falling back to 4 to 6 and then 1 to 3. It moves one non-control bad buff from
 * each living ally onto that enemy until 己方数量 buffs have moved. The good transfer moves one good
 * buff from a random enemy to a random ally.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 魔女夜魅 被动
 */
@ApiClass(note="魔女夜魅 被动")
public class 暗度BH extends BuffHandler {
	private int badTransferChance;
	private int num;
	private int goodTransferChance;
	
	@Override
	public void afterInitialize() {
		LocationSearch args=buff.tpl.scriptArgs;
		badTransferChance=args.getInt("负面转移概率",0);
		num=args.getInt("己方数量",0);
		goodTransferChance=args.getInt("增益转移概率",0);
	}
	
	@Override
	public void afterMoveSkill(MoveCtx move, Fighter moveFighter) {
		boolean badTransfer = badTransferChance>0 && num>0;
		// This early return applies only when neither transfer is configured.
		if(!badTransfer && goodTransferChance<=0) {
			return;
		}
		//技能类型为2时不处理
		if(2 == move.skr.type) {
			return;
		}
		ActionCtx action=new ActionCtx(move, PlayEnum.ActionType.BUFF, this.buff.pid, this.buff.tid, null);
		move.round.addAction(action);
		if(badTransfer && XT.chance(badTransferChance)) {
			//负面：优先从敌方后排随机选1名，没有则依次找中排、前排，把己方最多N名英雄各1个非控制类负面状态转移给他
			
			List<HeroFighter> enemyBackList=new ArrayList<>();
			for (HeroFighter hf : move.situation.enemyTeam) {
				if(hf.alive() && hf.pos >=7 && hf.pos<=9) {
					enemyBackList.add(hf);
				}
			}
			if(enemyBackList.isEmpty()) {
				//查找中排
				for (HeroFighter hf : move.situation.enemyTeam) {
					if(hf.alive() && hf.pos >=4 && hf.pos<=6) {
						enemyBackList.add(hf);
					}
				}
			}
			if(enemyBackList.isEmpty()) {
				//查找前排
				for (HeroFighter hf : move.situation.enemyTeam) {
					if(hf.alive() && hf.pos >=1 && hf.pos<=3) {
						enemyBackList.add(hf);
					}
				}
			}
			// With no living enemy in positions 1 to 9, the method returns here, so the good
			// transfer is not tried on this move either.
			if(enemyBackList.isEmpty()) {
				return;
			}
			HeroFighter enemyHf=(HeroFighter) XT.randomPick(enemyBackList, 1, false).get(0);
			List<String> controlTagList=Arrays.asList(GDBuff.Tag.getControlTags());
			
			int curNum=0;
			for (HeroFighter hf : move.situation.weTeam) {
				if(hf.alive()) {
					// The loop variable shadows the handler's own buff field. Only the first
					// valid, transferable, non-good, non-control buff of each ally moves, and
					// allies without one do not count toward num.
					for (Buff buff : hf.buff.list) {
						if(buff.valid && buff.tpl.canTransfer && !buff.tpl.good) {
							if(buff.tpl.containTag(controlTagList)) {
								continue;
							}
							// The original is invalidated and the same tid is added to the enemy
							// with moveFighter as source, so the buff is re-created on the enemy
							// rather than moved as an object.
							buff.validSet(action, false, (byte) 6);
							enemyHf.buff.tryAdd(action, moveFighter, buff.tid,null);
							curNum++;
							break;
						}
					}
					if(curNum>=num) {
						break;
					}
				}
			}
		}
		
		if(goodTransferChance>0 && XT.chance(goodTransferChance)) {
			//增益：随机选择己方1名英雄和敌方1名英雄，将敌方英雄的1个增益状态（仅转移1个）移至己方英雄身上
			Fighter selfHf=move.situation.randomOneInWeTeam(true);
			Fighter enemyHf=move.situation.randomOneInEnemyTeam(true);
			if(null == selfHf || null == enemyHf) {
				return;
			}
			for (Buff buff : enemyHf.buff.list) {
				if(buff.valid && buff.tpl.good && buff.tpl.canTransfer) {
					buff.validSet(action, false, (byte) 6);
					selfHf.buff.tryAdd(action, moveFighter, buff.tid, null);
					break;
				}
			}
		}
	}
}
