/*
 * Gathers the heroes a player picked in a CostSelect and passes them to HeroReturn.calReturn with
 * the star-up option. Each option's hex ids are looked up in the master's hero collection. Unknown
 * ids and locked heroes are skipped without error, so only usable heroes reach the calculation.
 */
package com.rennorex.tcg.game.common.part;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.hero.HeroReturn;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CostReturn {
	private static Logger logger = LoggerFactory.getLogger(CostReturn.class);

	/** 根据选择，返回英雄相关物品 */
	public static EcResult forHeroList(MasterPO master, CostSelect cs) {
		EcResult r = new EcResult();

		// A null selection fails with a localized message before any hero is looked up.
		if (cs == null) { return r.fail(LangUtil.tts(80012, "请选择英雄")); }

		// 汇总英雄
		List<HeroPO> costHeroList = new ArrayList<>();

		// 遍历每个选项
		if (cs.options != null) cs.options.forEach(opt -> {
			// 遍历指定的英雄
			opt._idHexList.forEach(heroIdHex -> {
				HeroPO hero = master.heros.getItem(heroIdHex);
				if (hero == null) { return; }
				if (hero.lock.locked()) { return; }

				costHeroList.add(hero);
			});
		});

		// 检查配表，生成物品组
		r = HeroReturn.calReturn(master, costHeroList, HeroReturn.starUpOpt());
		if (!r.ok()) { return r; }

		return r.success();
	}

}
