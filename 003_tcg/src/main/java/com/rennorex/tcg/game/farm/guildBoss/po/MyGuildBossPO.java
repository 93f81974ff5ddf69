package com.rennorex.tcg.game.farm.guildBoss.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.guild.boss.GuildBossRankItemPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的公会BOSS数据")
public class MyGuildBossPO extends MPO {

	@ApiField(note = "今日de挑战次数记录")
	@MongoMark
	public PlayTimesPO playTimes;

	@ApiField(note = "今日点赞过的玩家", valueClass = String.class)
	@MongoMark(elementClass = String.class)
	public List<String> likes;

	@ApiField(note = "已领过排行奖励的关卡", valueClass = Integer.class, description = "换公会也不清空, 同一关卡只奖励一次")
	@MongoMark(elementClass = Integer.class)
	public List<Integer> rankRewardCombats;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (playTimes == null) {
			playTimes = new PlayTimesPO();
		}
		playTimes.initialize();
		if (likes == null) {
			likes = new ArrayList<>();
		}
		if (rankRewardCombats == null) {
			rankRewardCombats = new ArrayList<>();
		}
	}

	public void onDaySpan() {
		playTimes.reset();
		likes.clear();
	}

	/**
	 * On leaving the guild. The rank reward record stays, so a player who moves to another guild
	 * is not rewarded twice for the same stage.
	 */
	public void clear() {
		playTimes.reset();
		likes.clear();
	}

	/**
	 * True when this stage's rank reward was already given to the player; otherwise records it
	 * and returns false.
	 */
	public boolean checkRankReward(int combatNum) {
		if (rankRewardCombats.contains(combatNum)) {
			return true;
		}
		rankRewardCombats.add(combatNum);
		return false;
	}

	/**
	 * Likes a player on the own guild's boss board: once a player a day, RANK_LIKE_TIMES_DAY a
	 * day in all, each paying RANK_LIKE_M0 gold. Returns the liked board entry.
	 */
	public EcResult<GuildBossRankItemPO> rankLike(String masterIdHex) {
		EcResult<GuildBossRankItemPO> r = new EcResult<>();
		EcResult r_guild = master.guild.checkGuild();
		if (!r_guild.ok()) {
			return r.fail(r_guild.getErrormsg());
		}
		if (likes.size() >= GDGuild.Boss.RANK_LIKE_TIMES_DAY) {
			return r.fail(LangUtil.tts(80215, "今日点赞次数已用完"));
		}
		if (likes.contains(masterIdHex)) {
			return r.fail(LangUtil.tts(80198, "已点赞"));
		}
		GuildBossRankItemPO item = master.guild.getGuild().boss.rank.findByMaster(masterIdHex);
		if (item == null) {
			return r.fail(LangUtil.tts(80243, "超出排行榜范围"));
		}
		item.like++;
		likes.add(masterIdHex);

		MixRes reward = new MixRes();
		reward.addItem(new MixResItem((byte) 0, 0, GDGuild.Boss.RANK_LIKE_M0));
		reward.add(master);

		r.setData(item);
		return r.success();
	}
}
