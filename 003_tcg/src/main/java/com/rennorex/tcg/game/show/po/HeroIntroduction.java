/*
 * Persisted hero collection record: the hero ids and prototype ids the player has ever owned, and
 * the prototypes whose reward was claimed. addHero records ownership and tells the client about
 * anything new. getHeroRwd checks claim, ownership and config, in that order, before granting a
 * reward once.
 */
package com.rennorex.tcg.game.show.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.blog.msg.GetHeroRwdResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.yoke.row.GainHeroRwdRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.msg.HeroIntroductionAddResp;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "英雄图鉴持久化数据")
public class HeroIntroduction extends MPO {

	@ApiField(note = "玩家拥有过的英雄id", keyClass = Integer.class, valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	public Map<Integer, Boolean> heroIdMap;

	@ApiField(note = "玩家拥有过的英雄原型id", keyClass = Integer.class, valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	public Map<Integer, Boolean> protoIdMap;

	@ApiField(note = "领取过奖励的英雄", keyClass = Integer.class, valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	public Map<Integer, Boolean> gotMap;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Maps loaded as null are replaced by empty ones, so the methods below can call get and
		// put without null checks.
		if (this.heroIdMap == null) {
			this.heroIdMap = new HashMap<>();
		}
		if (this.protoIdMap == null) {
			this.protoIdMap = new HashMap<>();
		}
		if (this.gotMap == null) {
			this.gotMap = new HashMap<>();
		}
	}

	public void addHero(int heroTid, int heroProtoId) {
		// Both lookups run before the puts, because afterwards the keys would always exist and the
		// new-entry test could never pass.
		Boolean existTid = this.heroIdMap.get(heroTid);
		Boolean existProtoId = this.protoIdMap.get(heroProtoId);
		this.heroIdMap.put(heroTid, true);
		this.protoIdMap.put(heroProtoId, true);// 拥有英雄原型id

		// The message goes out if either id is new. A new hero of a known prototype still triggers
		// it, while a repeat of both ids stays silent.
		if (existTid == null || existProtoId == null) {
			new HeroIntroductionAddResp(heroTid, heroProtoId).sendNow(master);
		}
	}

	public EcResult getHeroRwd(int protoId) {
		EcResult r = new EcResult();
		if (this.gotMap.get(protoId) != null) {
			return r.fail(LangUtil.tts(80022, "奖励已领取"));
		}
		if (this.protoIdMap.get(protoId) == null) {
			return r.fail(LangUtil.tts(80727, "尚未未获得英雄"));
		}
		GainHeroRwdRow row = Game.config.yoke.heroRwd.get(protoId);
		if (row == null) {
			return r.fail(LangUtil.tts(80020, "奖励不存在"));
		}
		// The claim mark is written before the reward is added, and the check above refuses any
		// second claim for the same prototype.
		this.gotMap.put(protoId, true);
		row.reward.add(master);
		Game.common.notice.dialogReward(master, row.reward);
		new GetHeroRwdResp(protoId).sendNow(master);
		return r.success();
	}

	public HeroIntroduction copy() {
		return new HeroIntroduction();
	}
}
