/*
 * Applies totem upgrades for one master: energy injection, which raises the level, and grade
 * advancement. Each step validates first and sends a notice, then returns without changing
 * anything when a check fails. Only after every check passes are costs paid, the totem changed and
 * the power value refreshed with 1001.
 */
package com.rennorex.tcg.game.totem.h;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.totem.row.TotemGradeRow;
import com.rennorex.tcg.game.config.totem.row.TotemLevelRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.hero.HeroReturn;
import com.rennorex.tcg.game.master.Action;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.totem.msg.TotemItemUpdateResp;
import com.rennorex.tcg.game.totem.po.TotemPO;

import java.util.ArrayList;
import java.util.List;

public class TotemAction extends Action {

	/**
	 * Must run before inject or gradeUp, because both read the stored master.
	 */
	public void initialize(MasterPO master) {
		this.master = master;
	}

	// 注能
	public void inject(int tid) {
		TotemPO item = master.totem.getItem(tid);

		if (item == null) {
			Game.common.notice.message(master, LangUtil.tts(80250, "图腾尚未解锁"));
			return;
		}

		TotemLevelRow energyRow = Game.config.totem.level.getRow(tid, item.level);
		TotemItemUpdateResp resp = new TotemItemUpdateResp();

		// At the top level, injections are still accepted until the counter reaches requiredNum;
		// after that, they are refused.
		if (item.injectNum >= energyRow.requiredNum && Game.config.totem.level.getRow(tid, item.level + 1) == null) {
			Game.common.notice.message(master, LangUtil.tts(80251, "图腾已经升级至满级"));
			return;
		}

		// Injection passes no cost selection; the level row's cost is taken directly.
		EcResult<MixResItem> r = energyRow.consume.consume(master, null);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			Game.common.notice.tipResItem(master, r.getData());
			return;
		}

		item.injectNum++;
		item.totalInjectNum++;
		// Example: with requiredNum 3 and injectNum 2, this injection makes it 3, so the counter
		// resets to 0 and the level goes up by one. At the top level, the counter stays at
		// requiredNum instead.
		if (item.injectNum >= energyRow.requiredNum && Game.config.totem.level.getRow(tid, item.level + 1) != null) {
			item.injectNum = 0;
			item.level++;
			resp.isLevelUp = true;
		}

		resp.item = item;
		resp.sendNow(master);
		
		// 刷新战力
		master.power.updatePower(1001);
	}

	// 进阶
	public void gradeUp(int tid, CostSelect cs) {
		TotemPO item = master.totem.getItem(tid);

		if (item == null) {
			Game.common.notice.message(master, LangUtil.tts(80250, "图腾尚未解锁"));
			return;
		}

		// The next grade row must exist before the current one is read for its level requirement.
		if (Game.config.totem.grade.getRow(tid, item.grade + 1) == null) {
			Game.common.notice.message(master, LangUtil.tts(80252, "图腾已经进阶到最高等级"));
			return;
		}

		TotemGradeRow gradeRow = Game.config.totem.grade.getRow(tid, item.grade);
		if (item.level < gradeRow.levelRequired) {
			Game.common.notice.message(master, LangUtil.tts(80253, "{}级可进阶", gradeRow.levelRequired));
			return;
		}

		// Costs are checked here, but consumeDirect only runs after the hero lock scan, so a
		// locked hero still aborts the advancement.
		EcResult<MixResItem> r = gradeRow.consume.consumeCheck(master, cs);
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			Game.common.notice.tipResItem(master, r.getData());
			return;
		}
		
		List<HeroPO> costHeroList = new ArrayList<>();
		// A single locked hero among all the selected ids stops the whole advancement.
		for (CostSelect.Option option : cs.options) {
			for (String s : option._idHexList) {
				HeroPO hero = master.heros.getItem(s);
				if(hero.lock.locked()) {
					Game.common.notice.message(master, LangUtil.tts(80254, "选取英雄已被锁定"));
					return;
				}
				costHeroList.add(hero);
			}
		}
		// Hero returns are computed from the chosen heroes before they are consumed.
		HeroReturn.calReturn(master, costHeroList, HeroReturn.starUpOpt());

		gradeRow.consume.consumeDirect(master, cs);
		item.grade++;
		item.noticeUpdate();

		// 刷新战力
		master.power.updatePower(1001);
	}

}
