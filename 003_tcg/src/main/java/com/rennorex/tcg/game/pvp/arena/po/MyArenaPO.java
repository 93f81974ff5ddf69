/*
 * Holds a player's arena state: points, win streaks, challenge counts, ticket purchases, weekly
 * chest claims, battle records and admiration data. initialize fills null fields and runs the
 * daily and season resets by comparing stored timestamps with the arena's global reset times. The
 * other methods apply one action each: a win or loss, a new record, a weekly chest claim or a
 * ticket purchase. Rank and the fighting flag are derived from the ranking and fight services
 * rather than kept directly.
 */
package com.rennorex.tcg.game.pvp.arena.po;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoConstruct;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDArena;
import com.rennorex.tcg.game.config.master.MasterVipRow;
import com.rennorex.tcg.game.config.pvp.arena.ArenaRewardWeekRow;
import com.rennorex.tcg.game.fight.FightTask;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.arena.ArenaTools;
import com.rennorex.tcg.game.pvp.arena.msg.ArenaWeekRewardResp;
import com.rennorex.tcg.game.pvp.arena.msg.BuyArenaTicketResp;
import com.rennorex.tcg.game.rank.po.RankArenaPO;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 我的演武场数据
 */
@ApiClass(note = "我的演武场数据")
public class MyArenaPO extends MPO {

	@MongoMark
	@ApiField(note = "正在战斗")
	public boolean fighting;
	
	@MongoMark
	@ApiField(note = "积分")
	public int points = GDArena.POINTS_MIN;

	/**
	 * Not stored; looked up from the arena ranking by master on each read.
	 */
	@ApiField(note = "排行榜排名", description = "从0开始")
	@JsonProperty("rank")
	public int getRank() {
		return Game.rank.arena.getIndex(master);
	}
	
	@MongoMark
	@ApiField(note = "本赛季挑战次数")
	public int challengeTimesInSeason = 0;
	
	/**
	 * A negative value means never set, and initialize replaces it with FREE_CHALLENGE_TIMES.
	 */
	@MongoMark
	@ApiField(note = "每日免费挑战次数")
	public int challengeFreeTimes = -1;

	@MongoMark(elementClass = ArenaRecordPO.class)
	@ApiField(note = "比赛记录", valueClass = ArenaRecordPO.class)
	@MongoConstruct(decodeClass = LinkedList.class)
	public LinkedList<ArenaRecordPO> recordList;
	
	@MongoMark
	@ApiField(note = "上次执行的[每日重置时间]")
	public long resetTimeForDay;

	@MongoMark
	@ApiField(note = "上次执行的[每赛季重置时间]")
	public long resetTimeForSeason;
	
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	@ApiField(note = "每周宝箱领取记录", description = "<宝箱ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
	public Map<Integer, Boolean> weekRewardGot;
	
	@MongoMark
	@ApiField(note = "上次查找对手的时间")
	public long lastFindOpponentsTime;
	
	@MongoMark
	@ApiField(note = "启用过演武场竞争对手新手引导列表", description = "新手引导的需要") 
	public boolean opponentWelcomed = false;
	
	@MongoMark
	@ApiField(note = "新手引导刷到简单机器人的次数", description = "目前改成前三次都是机器人") 
	public int welcomeTime = 0;
	
	@MongoMark
	@ApiField(note = "我的赞赏数据")
	public ArenaAdmirePO admire;
	
	@MongoMark
	@ApiField(note = "今日挑战券购买次数")
	public int ticketBuyTime;
	
	@MongoMark
	@ApiField(note = "我的连胜场数最大记录")
	public int winRepeatNumMax;
	
	@MongoMark
	@ApiField(note = "我的连胜场数")
	public int winRepeatNum;
	
	/**
	 * 设置胜或输
	 */
	public void win(boolean value) {
		
		// Example: streak 4 and max 4; a win gives 5, the lamp notice gets 5, and max becomes 5; a
		// loss then gives 0 while max stays 5.
		if (value) {
			winRepeatNum++;
			//触发走马灯
			Game.common.notice.lampHandler.arenaWinRepeat(master, winRepeatNum);
		} else {
			winRepeatNum = 0;
		}
		
		if (winRepeatNum > winRepeatNumMax) {
			winRepeatNumMax = winRepeatNum;
		}
	}

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);

		// Fills null containers so addRecord, getWeekReward and the resets below can use them
		// without null checks.
		if (recordList == null) {
			recordList = new LinkedList<>();
		}
		
		if (challengeFreeTimes < 0) {
			challengeFreeTimes = GDArena.FREE_CHALLENGE_TIMES;
		}
		
		if (weekRewardGot == null) {
			weekRewardGot = new HashMap<>();
		}
		
		if (admire == null) {
			admire = new ArenaAdmirePO();
		}
		
		//初始化赞赏数据
		admire.initialize(master);

		// The daily reset runs when the stored stamp is older than the arena's current daily reset
		// time. Copying that time in below makes it run once per period.
		if (resetTimeForDay < Game.pvp.arena.data.resetTimeForDay) {
			
			challengeFreeTimes = GDArena.FREE_CHALLENGE_TIMES;
			//刷新赞赏数据
			admire.resetForDay();
			resetTimeForDay = Game.pvp.arena.data.resetTimeForDay;
			//重置每日挑战券购买次数
			ticketBuyTime = 0;
		}

		// The season reset uses the same stamp check. Points come from the ranking entry if there
		// is one, else from ArenaTools.updatePointsOnSeasonOver applied to the current points.
		if (resetTimeForSeason < Game.pvp.arena.data.resetTimeForSeason) {
			// 每次赛季初, 清空挑战次数, 宝箱领取记录, 积分重新计算
			challengeTimesInSeason = 0;
			weekRewardGot = new HashMap<>();

			RankArenaPO rank = Game.rank.arena.findByMaster(master._idHex);
			if (rank != null) {
				points = rank.points;
			} else {
				points = ArenaTools.updatePointsOnSeasonOver(points);
			}
			// 更新时间
			resetTimeForSeason = Game.pvp.arena.data.resetTimeForSeason;
		}
	}
	
	@Override
	public void update() {
		super.update();
		
		//查看是否正在打演武场战斗
		FightTask task = Game.fight.getTask(master, 1090);
		// True only when a fight task is found with code 1090 and it is not invalid.
		fighting = task != null && !task.invalid();
	}
	
	/**
	 * 添加记录
	 */
	public void addRecord(ArenaRecordPO record) {

		// A full list drops its oldest entry before appending, so the size stays at RECORD_MAX.
		if (recordList.size() >= GDArena.RECORD_MAX) {
			recordList.removeFirst();
		}
		recordList.add(record);
	}
	
	/**
	 * 领取每周宝箱奖励
	 */
	public EcResult getWeekReward(Integer rewardTid) {
		
		EcResult r = new EcResult();
		
		Boolean got = weekRewardGot.get(rewardTid);
		// Any entry counts as claimed; only true is ever stored.
		if (got != null) {
			return r.fail(LangUtil.tts(80206, "奖励已领取"));
		}
		
		ArenaRewardWeekRow row = Game.config.arena.rewardWeek.get(rewardTid);
		if (row == null) {
			return r.fail("奖励不存在");
		}
		
		// The chest unlocks once this season's challenge count reaches row.times.
		if (challengeTimesInSeason < row.times) {
			return r.fail(LangUtil.tts(80225, "本赛季挑战次数不足，需要调整{}次", row.times));
		}
		
		// The reward is granted before the claim is recorded, so a failed grant leaves the chest
		// claimable.
		EcResult r_add = row.reward.add(master);
		if (!r_add.ok()) {
			return r_add;
		}
		
		//记录
		weekRewardGot.put(rewardTid, true);
		//推送
		new ArenaWeekRewardResp(weekRewardGot).send(master);
		//领奖弹框
		Game.common.notice.dialogReward(master, row.reward);
		
		return r.success();
	}
	
	/**
	 * 购买挑战券
	 */
	public EcResult buyTicket(int num) {
		
		EcResult r = new EcResult();
		
		MasterVipRow row = master.vip.getRow();
		// The VIP row is fetched before num is validated.
		if (num <= 0) {
			return r.fail(LangUtil.tts(80226, "购买数量有误"));
		}
		//购买次数不足
		if (num + ticketBuyTime > row.ticketNum) {
			return r.fail(LangUtil.tts(80228, "购买次数不足"));
		}
		
		// The total cost is the per-ticket cost times num, taken from copy() of TICKET_CONSUME.
		MixRes consume = GDArena.TICKET_CONSUME.copy().multiply(num);
		EcResult<MixResItem> consume_r = consume.consume(master, null);
		//消耗不足
		if (!consume_r.ok()) {
			// 提示不足的资源
			Game.common.notice.tipResItem(master, consume_r.getData());
			// When resources run short, returns with the purchase count unchanged.
			return consume_r;
		}
		
		//购买次数增加
		ticketBuyTime += num;
		
		//获得购买的挑战券
		MixRes reward = new MixRes();
		// Grants num tickets of TICKET_TID.
		reward.addItem(new MixResItem((byte) 3, GDArena.TICKET_TID, num));
		reward.add(master);
		
		//领奖弹框
		Game.common.notice.dialogReward(master, reward);
		
		//发送消息
		new BuyArenaTicketResp(ticketBuyTime).sendNow(master);
		
		// The updated purchase count has already been pushed to the client by sendNow.
		return r.success();
	}
}
