/*
 * Static helpers: a readiness gate that messages the player while sync is not ready, collection of
 * the hero IDs placed on the player's own pts, hang reward rolls from drop groups, and access to
 * the dt config. The private constructor keeps the class from being instantiated.
 */
package com.rennorex.tcg.game.mix.dt;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.part.HangDropGroupConfig;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.item.DropRow;
import com.rennorex.tcg.game.config.mix.dt.DtExcel;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;

import java.util.ArrayList;
import java.util.List;

public class DtUtils {
	/**
	 * Both okPs and okRwd must pass; either failing sends the same not-ready message and returns
	 * false.
	 */
	public static boolean ready(MasterPO master) {
		if (!Game.mix.dt.sync.okPs()) {
			Game.common.notice.message(master, LangUtil.tts(80716, "洞天福地正在准备中"));
			return false;
		}
		if (!Game.mix.dt.sync.okRwd()) {
			Game.common.notice.message(master, LangUtil.tts(80716, "洞天福地正在准备中"));
			return false;
		}
		return true;
	}

	/**
	 * Pts without a ps are skipped; IDs are appended in pt order and repeat if a hero sits on more
	 * than one pt.
	 */
	public static List<String> findHeroUsedIds(String masterIdHex) {
		List<String> list = new ArrayList<>();
		List<DtCrossFdPt> minePtList = Game.mix.dt.getMinePtList(masterIdHex);
		for (DtCrossFdPt pt : minePtList) {
			if (pt.ps == null) {
				continue;
			}
			for (HeroPO hero : pt.ps.hs) {
				list.add(hero._idHex);
			}
		}
		return list;
	}

	/**
	 * Rolls once per unit of times, merging each roll: times 3 calls randomGroup three times, and
	 * times of 0 or less gives an empty MixRes.
	 */
	public static MixRes buildRewardHang(int times, HangDropGroupConfig hangDropGroup) {
		MixRes reward = new MixRes();
		for (int i = 1; i <= times; i++) {
			reward.addList(buildReward(hangDropGroup.randomGroup()));
		}
		return reward;
	}

	/**
	 * A null list yields an empty MixRes, and drop IDs missing from the config are skipped.
	 */
	private static MixRes buildReward(List<Integer> list) {
		MixRes res = new MixRes();
		if (list == null) {
			return res;
		}
		for (Integer dropId : list) {
			DropRow dropTpl = Game.config.item.drop.get(dropId);
			if (dropTpl == null) {
				continue;
			}
			res.addList(dropTpl.config.buildResList());
		}
		return res;
	}

	public static DtExcel getExcel() {
		return Game.config.dt;
	}

	private DtUtils() {
	}
}
