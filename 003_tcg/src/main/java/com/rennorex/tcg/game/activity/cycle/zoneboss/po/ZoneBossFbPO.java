/*
 * Per-player side of the server-wide boss: challenge counts, claimed HP-threshold rewards and
 * bought attack buffs, all tied to one activityId. challenge builds the boss from the shared
 * status's current combat row and HP, runs the fight, records the damage in the shared rank and
 * writes the boss's remaining HP back. Buff tiers bought through buyBuff feed getFightParam, and
 * getHpReward pays out once the shared HP falls to a configured ratio. onDaySpan clears the daily
 * data, and updateActivity clears it along with all play counts when the activity id changes.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.zoneboss.ZoneBossFTC;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.MyZoneBossFbDataResp;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.ZoneBossHpDataResp;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.config.d.GDFight;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossBaseRow;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossBuffRow;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossCombatRow;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossHpRewardRow;
import com.rennorex.tcg.game.config.ins.InstanceHeroRow;
import com.rennorex.tcg.game.farm.MyFarmSubPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.param.FightParam;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;

import java.util.HashMap;
import java.util.Map;

/**
 * 全服BOSS副本
 */
@ApiClass(note = "全服BOSS副本")
public class ZoneBossFbPO extends MyFarmSubPO {

	@ApiField(note = "活动id")
	@MongoMark
	public int activityId;

	/**
	 * Keyed by reward tid; getHpReward treats the presence of a key, not its value, as already
	 * claimed.
	 */
	@ApiField(note = "今日领奖记录", keyClass = Integer.class, valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	public Map<Integer, Boolean> rewardGot;

	@ApiField(note = "今日de挑战次数记录")
	@MongoMark
	public PlayTimesPO playTimes;

	/**
	 * Count of buff tiers bought today; the row keyed buffNum+1 is the next one for sale, and the
	 * row keyed buffNum is the one applied in fights.
	 */
	@ApiField(note = "buff层数")
	@MongoMark
	public int buffNum;

	@JsonIgnore
	public ZoneBossBaseRow getRow() {
		return Game.config.zoneBoss.base.get(activityId);
	}

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if(rewardGot == null) {
			rewardGot = new HashMap<>();
		}
		if(playTimes == null) {
			playTimes = new PlayTimesPO();
		}
		playTimes.initialize();
	}

	/** 发起战斗 */
	public EcResult challenge() {
		EcResult r = new EcResult();
		if(fighting) {
			return r.fail(LangUtil.tts(80087, "当前正在战斗中"));
		}
		ZoneBossBaseRow row = getRow();
		if(row == null) {
			return r.fail(LangUtil.tts(80048, "活动已结束"));
		}
		r = playTimes.available(master, getFightFuncId());
		if(!r.ok()) {
			return r;
		}
		playTimes.added();
		noticeUpdate();

		ZoneBossCombatRow combatRow = Game.activity.zoneBoss.status.getCurrentBossRow();
		if(combatRow == null) {
			return r.fail(LangUtil.tts(80089, "所选关卡不存在"));
		}
		InstanceHeroRow heroInsTpl = Game.config.instance.hero.get(combatRow.bossInstanceId);
		if(heroInsTpl == null) {
			return r.fail(LangUtil.tts(80089, "所选关卡不存在"));
		}

		double curHp = Game.activity.zoneBoss.status.getCurrentHp();
		// Shared HP at or below zero means the boss is already down; the fight then runs against a
		// full-HP boss and leaves the shared HP untouched, but the damage still goes to the rank.
		boolean whipping = false;
		if(curHp <= 0) {
			whipping = true;
		}

		HeroPO boss = heroInsTpl.buildHero(null);
		HeroFighter bossFighter = boss.buildFighter();
		if(whipping) {
			bossFighter.attr.self.hpCur(combatRow.bossHp);
		}else {
			bossFighter.attr.self.hpCur(curHp);
		}
		FightSide sideB = FightSideBuilder.createByHeroFighter(GDFight.Team.B, boss, bossFighter, (byte) 5);
		sideB.msFill(combatRow.name);

		ZoneBossFTC context = new ZoneBossFTC(master, combatRow);
		context.funcId = getFightFuncId();
		context.combat = combatRow.level;
		EcResult<PlayPO> play_r = Game.fight.start(context, master, sideB, getFightParam());
		if(!play_r.ok()) {
			return play_r;
		}
		PlayPO play = play_r.getData();

		// Damage is the first team-B hero's HP at fight start minus its HP at fight end; for
		// example, starting at 800000 and ending at 650000 records 150000.
		HeroFighter bossBeg = play.teamBegin.b.heros.get(0);
		HeroFighter bossEnd = play.teamEnd.b.heros.get(0);
		double totalDamage = bossBeg.attr.self.hpCur() - bossEnd.attr.self.hpCur();
		Game.activity.zoneBoss.status.rank.record(master, totalDamage);
		if(!whipping) {
			// Shared HP is written only for a live boss, keyed by combatRow.day, and the new value
			// is pushed to this player.
			Game.activity.zoneBoss.status.setBossHp(combatRow.day, bossEnd.attr.self.hpCur());
			new ZoneBossHpDataResp(Game.activity.zoneBoss.status).sendNow(master);
		}
		fighting = true;
		return r.success();
	}

	/** 领取BOSS血量奖励 */
	@JsonIgnore
	public EcResult getHpReward(int tid) {
		EcResult r = new EcResult();
		ZoneBossBaseRow baseRow = getRow();
		if(baseRow == null) {
			return r.fail(LangUtil.tts(80048, "活动已结束"));
		}

		Boolean got = rewardGot.get(tid);
		if(got != null) {
			return r.fail(LangUtil.tts(80022, "奖励已领取"));
		}

		ZoneBossCombatRow combatRow = Game.activity.zoneBoss.status.getCurrentBossRow();
		if(combatRow == null) {
			return r.fail(LangUtil.tts(80020, "奖励不存在"));
		}
		ZoneBossHpRewardRow rewardRow = Game.config.zoneBoss.hp.get(tid);
		if(rewardRow == null) {
			return r.fail(LangUtil.tts(80020, "奖励不存在"));
		}
		// The reward must belong to the group of the boss currently up, so tids from another group
		// are rejected as missing.
		if(combatRow.hpRewardGroup != rewardRow.hpRewardGroup) {
			return r.fail(LangUtil.tts(80020, "奖励不存在"));
		}

		double curHp = Game.activity.zoneBoss.status.getCurrentHp();
		// Remaining HP as a fraction of the row's full HP; with bossHp 1000000 and curHp 250000
		// the rate is 0.25, so a reward with hpRate 0.3 can be claimed and one with 0.2 cannot.
		double curRate = curHp / combatRow.bossHp;

		if(curRate > rewardRow.hpRate) {
			return r.fail(LangUtil.tts(80506, "未达到领取条件"));
		}

		// The claim flag is cleared only by onDaySpan or by an activity id change.
		rewardGot.put(tid, true);
		rewardRow.reward.add(master, true, 0);
		Game.common.notice.dialogReward(master, rewardRow.reward);
		noticeUpdate();
		return r.success();
	}

	/** 购买buff */
	public EcResult buyBuff() {
		EcResult r = new EcResult();
		ZoneBossBaseRow baseRow = getRow();
		if(baseRow == null) {
			return r.fail(LangUtil.tts(80048, "活动已结束"));
		}

		// Prices the next tier; with buffNum 2 the row keyed 3 is used, and a missing row means no
		// further tier can be bought.
		ZoneBossBuffRow buffRow = Game.config.zoneBoss.buff.get(buffNum+1);
		if(buffRow == null) {
			return r.fail(LangUtil.tts(80157, "没有可用的购买次数"));
		}

		EcResult consume_r = buffRow.consume.consume(master, null);
		if(!consume_r.ok()) {
			return r.fail(consume_r.getErrormsg());
		}

		buffNum++;
		noticeUpdate();
		return r.success();
	}

	@JsonIgnore
	private FightParam getFightParam() {
		FightParam param = new FightParam();
		// Applies the tier already bought; when buffNum is 0 and no row is keyed 0, the fight gets
		// no attack bonus.
		ZoneBossBuffRow buffRow = Game.config.zoneBoss.buff.get(buffNum);
		if(buffRow != null) {
			FightAttr attr = new FightAttr();
			attr.attAR(buffRow.buffAr);
			param.getScene(GDFight.Team.A).attrAdd = attr;
		}
		return param;
	}

	@Override
	protected int getFightFuncId() {
		return GDFunc.ZONE_BOSS;
	}

	/** 跨天重置 */
	public void onDaySpan() {
		// reset clears today's counts, whereas updateActivity uses resetAll on an activity change.
		playTimes.reset();
		rewardGot.clear();
		buffNum = 0;
		noticeUpdate();
	}

	public void noticeUpdate() {
		new MyZoneBossFbDataResp(master).sendNow(master);
	}

	public void updateActivity(int newActivityId) {
		// The same id means the same activity, so daily data survives repeated update calls;
		// unlike onDaySpan, no notice is sent here.
		if(activityId == newActivityId) {
			return;
		}
		activityId = newActivityId;
		rewardGot.clear();
		playTimes.resetAll();
		buffNum = 0;
	}

}
