/*
 * Carries out one master's hero-growth requests: levelling, star-up, grade-up, rebirth and star
 * rollback. Each public entry point first resolves the hero by its hex id through findHeroResult.
 * It then checks locks and config rows, spends the master's resources, changes the hero, and
 * refreshes power, history or client state. Star-up and grade-up skip spending when
 * master.system.free is set. back validates and charges according to funcId, then hands the actual
 * refunds and state change to backExe, whose RewardShow goes into the response.
 */
package com.rennorex.tcg.game.item.hero;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.msg.LockUpdateResp;
import com.rennorex.tcg.game.common.part.CostReturn;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.d.GDHistory;
import com.rennorex.tcg.game.config.d.GDTalent;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.hero.HeroGradeRow;
import com.rennorex.tcg.game.config.hero.HeroLevelRow;
import com.rennorex.tcg.game.config.item.StarUpItemRow;
import com.rennorex.tcg.game.config.res.hero.back.row.HeroBackConsumeRow;
import com.rennorex.tcg.game.item.hero.msg.HeroBackResp;
import com.rennorex.tcg.game.item.hero.msg.HeroBaseUpdateResp;
import com.rennorex.tcg.game.master.Action;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to a single master at construction, and every method reads and writes that master's
 * wallet, props, history and heroes.
 */
public class HeroAction extends Action {

	public HeroAction(MasterPO master) {
		super();
		this.master = master;
	}

	/**
	 * 根据ID查询Hero
	 *
	 * @param _idHex 英雄唯一ID
	 */
	private EcResult<HeroPO> findHeroResult(String _idHex) {
		// An unknown id yields a failed result, which every caller returns unchanged.
		EcResult<HeroPO> r = new EcResult<>();
		HeroPO hero = master.heros.getItem(_idHex);
		if (hero == null) {
			return r.fail(LangUtil.tts(80634, "英雄唯一ID无效！"));
		}
		r.setData(hero);
		return r.success();
	}

	/**
	 * 英雄升级
	 *
	 * @param _idHex      英雄唯一ID
	 * @param targetLevel 目标等级
	 */
	public EcResult<HeroPO> levelUp(String _idHex, int targetLevel) {
		EcResult<HeroPO> r = findHeroResult(_idHex);
		if (!r.ok()) {
			return r;
		}
		HeroPO hero = r.getData();
		//封神台中禁止升级
		if (hero.lock.unLvlUpLocked()) {
			return r.fail(LangUtil.tts(-99999, "英雄在封神台,无法升级！"));
		}
		// Because the current level must be below the target, the loop below always tries at least
		// one level.
		if (hero.level >= targetLevel) {
			return r.fail(LangUtil.tts(80633, "已经达到目标等级，不需要进行升级"));
		}

		// Kept so history thresholds can be compared once the loop has finished.
		int oldLevel = hero.level;
		HeroBaseRow hbt = Game.config.hero.base.get(hero.tid);

		boolean ok = true;
		String msg = LangUtil.tts(80241, "升级成功");
		int curTargetLevel = hero.level + 1;
		long sum_cost_heroExp = 0;
		long sum_cost_m0 = 0;

		// Levels are raised one at a time, and a failed requirement stops the loop but keeps every
		// level already gained, with their costs in the sums. Example: from level 10 to target 13,
		// if the check for level 13 fails, the hero ends at 12, is charged for the rows of 11 and
		// 12, and the call returns failure with that check's message.
		for (; curTargetLevel <= targetLevel; curTargetLevel++) {
			HeroLevelRow tpl = Game.config.hero.level.getByLevel(curTargetLevel);
			// Reaching a level with no config row ends the loop as a success.
			if (tpl == null) {
				ok = true;
				msg = LangUtil.tts(80632, "已经升到顶级");
				break;
			}
			if (master.wallet.heroExp < tpl.cost_heroExp) {
				ok = false;
				msg = LangUtil.tts(80631, "英雄经验不够");
				break;
			}
			if (master.wallet.m0 < tpl.cost_m0) {
				ok = false;
				// Sends the client a resource hint before failing.
				Game.common.notice.tipResItem(master, new MixResItem((byte) 0, 0, 0L));
				msg = LangUtil.tts(80616, "金币不够");
				break;
			}
			if (hero.grade < tpl.gradeRequire) {
				ok = false;
				msg = LangUtil.tts(80628, "阶数不够,需要{}阶", tpl.gradeRequire);
				break;
			}
			if (hero.grade < tpl.gradeRequire) {
				ok = false;
				msg = LangUtil.tts(80627, "阶数不够");
				break;
			}
			// The star requirement is compared with the star of the hero's base row, which the tid
			// selects.
			if (hbt.star < tpl.starRequire) {
				ok = false;
				msg = LangUtil.tts(80626, "星级不够");
				break;
			}
			sum_cost_heroExp += tpl.cost_heroExp;
			sum_cost_m0 += tpl.cost_m0;
			hero.level++;
		}
		//扣除
		master.wallet.add_heroExp(-sum_cost_heroExp);
		master.wallet.add_m0(-sum_cost_m0);
		master.wallet.noticeUpdate();
		//刷新属性
		master.power.updatePower(1001);

		//阈值记录
		int oldInterval = parseInterval(oldLevel);
		int newInterval = parseInterval(hero.level);
		if (newInterval > oldInterval) {
			master.history.action.heroLevelNumTotal(newInterval);
			master.history.action.heroLevelNumUpdate();
		}

		//通知共享背包英雄等级变化
		if (ok) {
			master.heroShareBag.onHeroLvlChange(true);
		}

		return ok ? r.success() : r.fail(msg);
	}

	/**
	 * Returns the largest value in GDHistory.HERO_LEVEL_NUM_OPT that does not exceed newLevel, or
	 * 0 if none does. The i >= interval test makes the result independent of array order. Example:
	 * thresholds {20, 40, 60} and level 45 give 40.
	 */
	private int parseInterval(int newLevel) {
		int interval = 0;
		for (int i : GDHistory.HERO_LEVEL_NUM_OPT) {
			if (newLevel >= i && i >= interval) {
				interval = i;
			}
		}
		return interval;
	}

	/**
	 * 英雄升星:扣除升星所需素材
	 *
	 * @param _idHex  英雄唯一ID
	 * @param cs      升星素材
	 * @param dogCost 额外消耗的素材
	 */
	public EcResult<HeroPO> starUp(String _idHex, CostSelect cs, MixRes dogCost) {
		EcResult<HeroPO> r = findHeroResult(_idHex);
		if (!r.ok()) {
			return r;
		}
		HeroPO hero = r.getData();
		HeroBaseRow tpl = Game.config.hero.base.get(hero.tid);
		//最后一星后无法再升级
		if (tpl.nextStarId <= 0) {
			return r.fail(LangUtil.tts(80620, "已升到最大星了"));
		}
		// The master-level requirement is looked up for the star being reached, not the current
		// one.
		int levelRequired = GDHero.getStarUpLevel(tpl.star + 1);
		if (master.grow.level < levelRequired) {
			return r.fail(LangUtil.tts(80619, "主角等级达到{}后开启该功能", levelRequired));
		}

		//非免费时
		if (!master.system.free) {
			{
				// rebuildStarCost lowers counts in this object, one dog item at a time, and any
				// dog item that matches nothing aborts before anything is spent.
				MixRes starCost = tpl.starCost.copy();
				if (dogCost != null && !dogCost.isEmpty()) {
					//check
					for (MixResItem dogItem : dogCost.items) {
						EcResult rebuild_r = rebuildStarCost(starCost, dogItem);
						if (!rebuild_r.ok()) {
							return rebuild_r;
						}
					}
					// Dog items are checked with no selection, while the main cost below is
					// checked against the player's selection cs.
					EcResult<MixResItem> dog_cost_r = dogCost.consumeCheck(master, null);
					if (!dog_cost_r.ok()) {
						return r.fail(dog_cost_r.getErrormsg());
					}
				}

				//检查资源
				EcResult<MixResItem> r_cost = starCost.consumeCheck(master, cs);
				if (!r_cost.ok()) {
					Game.common.notice.tipResItem(master, r_cost.getData());
					return r.fail(r_cost.getErrormsg());
				}

				//检查回收
				EcResult r_return = CostReturn.forHeroList(master, cs);
				if (!r_return.ok()) {
					return r_return;
				}

				//开始消耗
				MsgSending sending = new MsgSending();
				starCost.consumeDirect(master, cs, sending);
				if (dogCost != null) {
					dogCost.consumeDirect(master, null);
				}
				sending.send(master, false);
			}
		}
		//升星
		hero.tid = tpl.nextStarId;
		HeroBaseRow hbr = hero.getTpl();
		master.power.updatePower(1001);
		master.history.action.heroAdded();
		master.history.action.heroCampStarNumUpdate(hbr.camp, hbr.star);
		master.history.action.heroStarTotalNum(hbr.star);
		master.history.action.starUpTidNum(hbr.id);
		master.show.heroIntroduction.addHero(hbr.id, hbr.protoId);
		//占卜盒 - 升星后解锁并清空占卜盒
		if (hero.lock.heroReplace) {
			hero.lock.heroReplace = false;
			master.res.prophet.replaceTemp.clear();
			new LockUpdateResp(hero.lock).send(master);
			master.res.prophet.replaceTemp.noticeUpdate();
		}
		//限时转换 - 升星后解锁并清空
		if (hero.lock.limitChange) {
			hero.lock.limitChange = false;
			master.activity.cycle.limitChange.clear();
			new LockUpdateResp(hero.lock).send(master);
			master.activity.cycle.limitChange.noticeUpdate();
		}
		Game.common.notice.lampHandler.heroStarUp(master, hero.tid);
		return r.success();
	}

	/**
	 * 英雄升阶
	 *
	 * @param _idHex 英雄唯一ID
	 */
	public EcResult<HeroPO> gradeUp(String _idHex) {
		EcResult<HeroPO> r = findHeroResult(_idHex);
		if (!r.ok()) {
			return r;
		}
		HeroPO hero = r.getData();
		//封神台锁定
		if (hero.lock.unLvlUpLocked()) {
			return r.fail(LangUtil.tts(-99999, "英雄在封神台,无法升阶！"));
		}
		HeroBaseRow tpl = Game.config.hero.base.get(hero.tid);
		// The current grade's row supplies the level limit, while the next grade's row supplies
		// costs and the star requirement.
		HeroGradeRow gradeTpl = Game.config.hero.grade.find(tpl.protoId, hero.grade);
		HeroGradeRow gradeNextTpl = Game.config.hero.grade.find(tpl.protoId, hero.grade + 1);
		if (gradeNextTpl == null) {
			return r.fail(LangUtil.tts(80617, "已升至最高阶"));
		}
		//非免费时
		if (!master.system.free) {
			if (master.wallet.m0 < gradeNextTpl.cost_m0) {
				Game.common.notice.tipResItem(master, new MixResItem((byte) 0, 0, 1L));
				return r.fail(LangUtil.tts(80616, "金币不够"));
			}
			if (master.props.count(100001) < gradeNextTpl.costStone) {
				Game.common.notice.tipResItem(master, new MixResItem((byte) 3, 100001, 1L));
				return r.fail(LangUtil.tts(80615, "进阶石不够"));
			}
			if (tpl.star < gradeNextTpl.starRequire) {
				return r.fail(LangUtil.tts(80613, "英雄星级要达到{}星才可升阶", gradeNextTpl.starRequire));
			}
			if (hero.level < gradeTpl.levelLimit) {
				return r.fail(LangUtil.tts(80611, "英雄等级要达到{}级才可升阶", gradeTpl.levelLimit));
			}
			// Wallet and props are charged only after every requirement has passed.
			master.wallet.add_m0(-gradeNextTpl.cost_m0, true);
			master.props.removeItem(100001, gradeNextTpl.costStone, null);
		}
		hero.grade++;
		master.history.action.heroGradeNumUp();

		//刷新属性
		master.power.updatePower(1001);
		return r.success();
	}

	public EcResult<HeroPO> reborn(String _idHex) {
		EcResult<HeroPO> r = findHeroResult(_idHex);
		if (!r.ok()) {
			return r;
		}
		// Once the server's open day passes the free window, each rebirth costs m1 priced by the
		// count of earlier paid rebirths. That count grows only when a charge succeeds.
		if (Game.status.getOpenDay() > GDHero.Reborn.FREE_DAY) {
			EcResult r2 = master.wallet.add_m1(-GDHero.Reborn.getM1Cost(master.res.reborn.rebornTime), true);
			if (!r2.ok()) {
				return r2;
			}
			master.res.reborn.rebornTime++;
			master.res.reborn.noticeUpdate();
		}
		HeroPO hero = r.getData();
		List<HeroPO> list = new ArrayList<>();
		list.add(hero);
		// calReturn runs before the reset, so it sees the hero's current level and grade.
		HeroReturn.calReturn(master, list, HeroReturn.rebornOpt());
		hero.grade = 0;
		hero.level = 1;
		hero.update();
		return r;
	}

	/**
	 * 升星的时候，要把需要升级的英雄类型扣掉
	 *
	 * @param reward  消耗内容
	 * @param dogItem 替代素材
	 */
	public EcResult rebuildStarCost(MixRes reward, MixResItem dogItem) {
		EcResult r = new EcResult();
		// The replacement rule is keyed by the dog item's limit.
		StarUpItemRow row = Game.config.item.starUp.get(dogItem.limit);
		if (row == null) {
			return r.fail(LangUtil.tts(80609, "升星材料选择有误"));
		}
		// The first entry that matches and holds at least dogItem.num is reduced, and only that
		// one. Type 12 limits pack star and camp, so limit 53 means star 5 and camp 3. A rule with
		// camp 0 accepts any camp. Type 11 limits hold only the star.
		for (MixResItem item : reward.items) {
			//按星级和阵营匹配
			if (item.type == 12 && item.num >= dogItem.num) {
				int starReq = item.limit / 10;
				int campReq = item.limit % 10;
				if (starReq == row.star && (row.camp == 0 || campReq == row.camp)) {
					item.num -= dogItem.num;
					return r.success();
				}
			}
			//按星级匹配
			if (item.type == 11 && item.num >= dogItem.num) {
				if (item.limit == row.star) {
					item.num -= dogItem.num;
					return r.success();
				}
			}
		}
		return r.fail(LangUtil.tts(80609, "升星材料选择有误"));
	}

	/**
	 * 回退
	 *
	 * @param _idHex   英雄唯一ID
	 * @param backStar 目标星级
	 * @param funcId   功能ID
	 */
	public EcResult back(String _idHex, int backStar, int funcId) {
		EcResult<HeroPO> r = findHeroResult(_idHex);
		if (!r.ok()) {
			return r;
		}
		HeroPO hero = r.getData();
		if (hero.lock.locked()) {
			return r.fail(LangUtil.tts(80607, "英雄已被锁定"));
		}
		HeroBaseRow heroRow = hero.getTpl();
		HeroBaseRow backHeroRow = Game.config.hero.base.getRow(heroRow.protoId, backStar);
		// Rolling back to a star above the current one is rejected, while the current star itself
		// is accepted.
		if (backHeroRow == null || backStar > heroRow.star) {
			return r.fail(LangUtil.tts(80606, "回退英雄不存在"));
		}
		// Only funcId 2110 charges a config-defined cost, 14310 proceeds free, and any other id
		// fails before the hero changes.
		switch (funcId) {
			//按星级回退
			case 2110: {
				//回退方式
				HeroBackConsumeRow consumeRow = Game.config.heroBack.consume.getRow(hero.getTpl().star, backStar);
				if (consumeRow == null) {
					return r.fail(LangUtil.tts(80605, "回退方式不存在"));
				}
				EcResult<MixResItem> consume_r = consumeRow.consume.consume(master, null);
				if (!consume_r.ok()) {
					Game.common.notice.tipResItem(master, consume_r.getData());
					return r.fail(consume_r.getErrormsg());
				}
				break;
			}
			case 14310:
				//Nothing to do.
				break;
			default: {
				return r.fail(LangUtil.tts(80603, "未知的功能ID"));
			}
		}
		RewardShow show = backExe(hero, backStar);
		//发送通知
		new HeroBackResp(_idHex, show, funcId).sendNow(master);
		return r;
	}

	/**
	 * 执行回退
	 *
	 * @param hero     回退英雄
	 * @param backStar 目标星级
	 */
	public RewardShow backExe(HeroPO hero, int backStar) {
		// Every refund is computed from the hero's pre-rollback tid, level, grade and talents,
		// which is why tid, level and grade are changed only near the end.
		HeroBaseRow heroRow = hero.getTpl();
		HeroBaseRow backHeroRow = Game.config.hero.base.getRow(heroRow.protoId, backStar);

		RewardShow show = new RewardShow();
		//轮回返还
		MixRes dogReward = HeroDogAction.calDogReward(heroRow.protoId, heroRow.star, backStar);
		// Each refund is granted to the master immediately and also recorded in show for the
		// client.
		dogReward.add(master, true, 105);
		show.addTplRwd(dogReward);

		//等级返还
		if (hero.level > backHeroRow.levelMax) {
			MixRes levelReward = Game.config.heroBack.level.calLevelReward(hero.level, backHeroRow.levelMax);
			levelReward.add(master, true, 105);
			show.addTplRwd(levelReward);
		}
		//星级返还
		MixRes starReward = Game.config.heroBack.star.calLevelReward(heroRow.star, backStar, heroRow.camp);
		starReward.add(master, true, 105);
		show.addTplRwd(starReward);
		//阶数
		int backGrade = backHeroRow.gradeMax;
		if (hero.grade > backGrade) {
			MixRes gradeReward = Game.config.heroBack.grade.calGradeReward(hero.grade, backGrade);
			gradeReward.add(master, true, 105);
			show.addTplRwd(gradeReward);
		}
		//天赋
		List<Integer> availableTalentPos = GDTalent.getPosByStar(backStar);
		//返还失效的天赋
		hero.talent.list.stream().filter(talent -> !availableTalentPos.contains(talent.pos)).forEach(talent -> {
			talent.getTpl().back.copy().add(master, true, 105);
			show.addTplRwd(talent.getTpl().back);
		});
		//移除失效的天赋
		hero.talent.list.removeIf(talent -> !availableTalentPos.contains(talent.pos));
		//卸下装备
		show.merge(hero.equip.offAll());
		show.merge(hero.rune.offAll());
		show.merge(hero.birthChart.offAll());
		show.merge(hero.fairy.offAll());
		//卸下羁绊
		hero.fetter.offAll();
		//卸下典藏
		show.merge(hero.collection.offAll());
		// 修改当前ID
		hero.tid = backHeroRow.getTemplateId();
		// Level and grade are clamped to the caps of the rolled-back base row.
		if (hero.level > backHeroRow.levelMax) {
			hero.level = backHeroRow.levelMax;
		}
		if (hero.grade > backGrade) {
			hero.grade = backGrade;
		}

		// 刷新英雄属性
		hero.initialize(master);
		hero.update();
		master.yoke.updateAndNotify();
		show.addInsRwd((byte) 1, hero._idHex);
		new HeroBaseUpdateResp(hero).send(master);
		return show;
	}
	
}
