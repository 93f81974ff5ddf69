/*
 * Holds one player's wheel activity state and applies its rules: the prize at each position, the
 * draw count, the boxes claimed in the current round and the round number. The state is tied to
 * one activity id, and update compares it with the server's current activity, wiping all progress
 * when they differ. Draws pick prizes from turnableMap by weighted random, refreshes rebuild the
 * map from config, and claiming every box of a round starts the next round and subtracts that
 * round's largest threshold from times. Most changes end with a full state message from
 * noticeUpdate.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableDrawItemResp;
import com.rennorex.tcg.game.activity.cycle.turnable.msg.TurnableMallDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableCostRow;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableGroupRow;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableRefreshRow;
import com.rennorex.tcg.game.config.activity.cycle.turnable.row.TurnableTimesRewardRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.RefreshMall;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "我的转盘数据")
public class MyTurnablePO extends RefreshMall {

	public int getFuncId() {
		return GDFunc.TURNABLE;
	}

	@MongoMark
	@ApiField(note = "活动ID")
	public int activityId;
	
	/**
	 * refreshItems stores entries under the group config's map keys, while drawItems looks them up
	 * by a group row's pos, so lookups depend on those keys being equal to pos.
	 */
	@MongoMark(keyClass = Integer.class, elementClass = TurnableItemsPO.class)
	@ApiField(note = "轮盘上的奖品", description = "Map<位置，奖品>", keyClass = Integer.class, valueClass = TurnableItemsPO.class)
	public Map<Integer, TurnableItemsPO> turnableMap;
	
	/**
	 * Serves as the luck value for count rewards: drawItem and addTimes raise it, and checkGot
	 * lowers it when a round closes, never below 0.
	 */
	@MongoMark
	@ApiField(note = "次数")
	public int times;
	
	/**
	 * Holds only true values; checkGot compares its size with the number of rewards in the round
	 * and clears it when the round is complete.
	 */
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	@ApiField(note = "幸运值奖励宝箱", description = "Map<奖励ID，是否被领取>", keyClass = Integer.class, valueClass = Boolean.class)
	public Map<Integer, Boolean> gotMap;
	
	@MongoMark
	@ApiField(note = "奖励轮数")
	public int turn;
	
	@JsonIgnore
	public TurnableBaseRow getBase() {
		return Game.config.turnable.base.get(activityId);
	}

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (turnableMap == null) {
			turnableMap = new HashMap<>();
		}
		if (gotMap == null) {
			gotMap = new HashMap<>();
		}
		// Rounds start at 1, so 0 is read as unset, and getReward rejects any turn below 1.
		if (turn == 0) {
			turn = 1;
		}
		checkRefreshTime();
	}

	@Override
	public void update() {
		super.update();
		// Passing false means that an activity switch found here sends no message to the client.
		updateActivity(Game.activity.turnable.getActivityId(), false);
	}

	/**
	 * With an id of 0 or less the wheel stays empty, which drawItem reports as no activity.
	 * freeTimes is taken from the new activity's config because activityId is set first.
	 */
	public void updateActivity(int newActivityId, boolean send) {
		if (activityId == newActivityId) {
			return;
		}
		activityId = newActivityId;
		turnableMap.clear();
		times = 0;
		gotMap.clear();
		turn = 1;
		freeTimes = getFreeTimeMax();
		if (activityId > 0) {
			refreshItems();
		}
		if (send) {
			noticeUpdate();
		}
	}
	
	// 抽取转盘的奖励
	public void drawItem(int type) {
		// 检查寻宝类型是否存在
		TurnableCostRow row = Game.config.turnable.cost.get(type);
		if (row == null) {
			Game.common.notice.message(master, LangUtil.tts(80547, "寻宝类型不存在"));
			return;
		}
		// All checks run before the cost is taken, so an unknown type or an empty wheel costs the
		// player nothing.
		if (getBase() == null || turnableMap.isEmpty()) {
			Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
			return;
		}
		// 检查消耗是否足够
		MixRes cosume = row.consume;
		EcResult<MixResItem> r = cosume.consume(master, null);
		if (!r.ok()) {
			Game.common.notice.tipResItem(master, r.getData());
			return;
		}
		MixRes reward = new MixRes();
		int lastPos = 0;
		// Each spin is independent, so a row with times 10 makes ten picks. A once-only prize
		// drawn by an earlier spin is left out of later picks because drawItems sets hasDraw.
		for (int i = 0; i < row.times; i++) {
			TurnableItemsPO item = drawItems();
			lastPos = item.pos;
			TurnableGroupRow groupRow = Game.config.turnable.group.get(item.groupId);
			// 仅限一次的道具
			if (groupRow.only) {
				Game.activity.turnable.addLog(new TurnableLogDetail(master.profile.name, item.reward));
				Game.activity.turnable.logsNoticeUpdate(master);
			}
			// All spins are merged into one MixRes and granted with a single add below.
			reward.items.addAll(item.reward.copy().items);
		}
		// 奖励
		master.cur.op.setOperation(GDOperation.TURNABLE_DRAW_REWARD, turn);
		reward.add(master, true, 0);
		master.cur.op.clearOperation();
		new TurnableDrawItemResp(reward, lastPos).sendNow(master);
		// 增加累计次数
		times += row.times;
		noticeUpdate();
	}

	public void getReward(int tid) {
		// 检查活动
		TurnableBaseRow base = getBase();
		if (base == null) {
			Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
			return;
		}
		// 检查奖励
		TurnableTimesRewardRow reward = Game.config.turnable.timesReward.get(tid);
		// Unknown tids, and tid or turn below 1, are rejected first. Then the box must belong to
		// the active activity's reward group and pass checkTurn for the current round.
		if (turn < 1 || tid < 1 || reward == null) {
			Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
			return;
		}
		// 检查轮数是否正确
		if (base.rewardGroup != reward.rewardGroup 
				|| !Game.config.turnable.timesReward.checkTurn(turn, reward)) {
			Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
			return;
		}
		// 检查宝箱是否已领取
		// 检查累计幸运值是否已达到
		if (ifGot(tid) || !canGot(base.rewardGroup, turn, tid)) {
			Game.common.notice.message(master, LangUtil.tts(80492, "已领过奖励"));
			return;
		}
		// 领取
		gotMap.put(tid, true);
		master.cur.op.setOperation(GDOperation.TURNABLE_COUNT_REWARD, turn);
		reward.reward.add(master, true, 0);
		Game.common.notice.dialogReward(master, reward.reward);
		master.cur.op.clearOperation();
		// This runs after the box is recorded in gotMap, so the box just claimed counts toward
		// finishing the round.
		checkGot(base.rewardGroup);
		noticeUpdate();
	}
	
	// 增加幸运值
	public void addTimes(long times) {
		// The compound += narrows the long argument to int.
		this.times += times;
		noticeUpdate();
	}
	
	// 检查次数值是否达到
	private boolean canGot(int rewardGroup, int turn, int tid) {
		// 取该宝箱所需的幸运值
		int costTimes = Game.config.turnable.timesReward.timesCostByTurnAndTid(rewardGroup, turn, tid);
		// A negative cost from the config lookup counts as not claimable.
		if (costTimes < 0) {
			return false;
		}
		return costTimes <= this.times;
	}
	
	// 检查某宝箱是否已被领取
	private boolean ifGot(int tid) {
		// A tid with no entry counts as unclaimed.
		return gotMap.getOrDefault(tid, false);
	}
	
	/*
	 * 检查是否可进入下一轮
	 */
	private void checkGot(int rewardGroup) {
		List<TurnableTimesRewardRow> turnRewards = Game.config.turnable.timesReward.getTurnRewards(rewardGroup, turn);
		// The round is complete once gotMap holds at least as many entries as the round has
		// rewards. Example: with thresholds 10, 30 and 50 all claimed and times at 55, times drops
		// by 50 to 5 and turn goes up by one.
		if (turnRewards.size() <= gotMap.size()) {
			// 进入下一轮
			gotMap.clear();
			// 幸运值清算
			int maxTimes = 0;
			for (TurnableTimesRewardRow reward : turnRewards) {
				if (reward.times > maxTimes) {
					maxTimes = reward.times;
				}
			}
			times -= maxTimes;
			times = Math.max(times, 0);
			// 轮数增加
			turn++;
		}
	}
	
	/*
	 * type：0、不刷新  1、免费刷新  2、有偿刷新
	 */
	public void refresh(byte type) {
		// 检查活动是否存在
		TurnableBaseRow base = getBase();
		if (base == null) {
			Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
			return;
		}
		List<TurnableRefreshRow> list = Game.config.turnable.refresh.getList();
		if (list.isEmpty()) {
			Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
			return;
		}
		// Only the first refresh config row is used, both for the free limit and for the paid
		// cost.
		TurnableRefreshRow refresh = list.get(0);
		// 检查刷新时间
		checkRefreshTime();
		// 检查类型
		switch (type) {
		// Type 0 only resends the state; a type other than 0, 1 or 2 matches no case and sends
		// nothing.
		case 0:
			// 不刷新
			noticeUpdate();
			break;
		case 1:
			if (freeTimes <= 0) {
				Game.common.notice.message(master, LangUtil.tts(80014, "免费次数不足"));
				return;
			}
			// The free cycle clock starts when a refresh is spent from a full allowance. With
			// freeTimeMax 3, the refresh made at freeTimes 3 records the time, and those made at 2
			// and 1 do not.
			if (freeTimes == refresh.freeTimeMax) {
				lastFreeRefreshTime = System.currentTimeMillis();
			}
			freeTimes--;
			refreshItems();
			noticeUpdate(true);
			break;
		case 2:
			// 有偿刷新
			EcResult r = refresh.consume.consume(master, null);
			if (!r.ok()) {
				Game.common.notice.message(master, r.getErrormsg());
				return;
			}
			refreshItems();
			noticeUpdate(true);
			break;
		}
	}
	
	/**
	 * Rerolls every prize, which also resets every hasDraw mark, and sends nothing to the client.
	 */
	public void onDaySpan() {
		refreshItems();
	}
	
	public void refreshItems() {
		// The map is cleared before the base check, so with no activity config the wheel ends up
		// empty.
		turnableMap.clear();
		// 转盘上的位置
		TurnableBaseRow base = getBase();
		if (base == null) {
			return;
		}
		Game.config.turnable.group.map.forEach((k, v) -> {
			// Each position gets a newly built TurnableItemsPO that rolls its own prize.
			turnableMap.put(k, new TurnableItemsPO(v.posGroup, v.pos));
		});
	}
	
	/*
	 * 从轮盘中拿一个能抽到的奖励弹出
	 */
	private TurnableItemsPO drawItems() {
		// 构建随机组
		RWList<TurnableGroupRow> rwl = new RWList<>();
		// Candidates are all group rows except once-only rows whose position has already been
		// drawn; repeatable positions stay in after they are hit. setup is called only after every
		// row has been added.
		Game.config.turnable.group.map.values()
		.stream()
		.filter(a -> !a.only || !turnableMap.get(a.pos).hasDraw)
		.forEach(rwl::add);
		rwl.setup();
		TurnableItemsPO item = turnableMap.get(rwl.get().pos);
		// hasDraw is set on every draw, but the filter above checks it only for once-only rows.
		item.hasDraw = true;
		return item;
	}

	@Override
	public void checkRefreshTime() {
		// Only the free refresh cycle is checked here.
		super.checkFreeCycle();
	}

	/**
	 * RefreshMall receives null for the auto and pay cycles and -1 for the pay limit; only the
	 * free cycle and free limit come from config.
	 */
	@Override
	public String getAutoCycle() {
		return null;
	}

	@Override
	public String getFreeCycle() {
		TurnableBaseRow base = getBase();
		if (base == null) {
			// An empty string is returned when there is no activity config or no refresh row.
			return "";
		}
		List<TurnableRefreshRow> list = Game.config.turnable.refresh.getList();
		if (list.isEmpty()) {
			return "";
		}
		return list.get(0).freeCycle;
	}

	@Override
	public int getFreeTimeMax() {
		TurnableBaseRow base = getBase();
		if (base == null) {
			return 0;
		}
		List<TurnableRefreshRow> list = Game.config.turnable.refresh.getList();
		if (list.isEmpty()) {
			return 0;
		}
		return list.get(0).freeTimeMax;
	}

	@Override
	public String getPayCycle() {
		return null;
	}

	@Override
	public int getPayTimeMax() {
		return -1;
	}

	public void noticeUpdate() {
		noticeUpdate(false);
	}
	
	/**
	 * 刷新通知
	 * @param isRefresh 	是否是主动刷新造成
	 */
	public void noticeUpdate(boolean isRefresh) {
		// Always sends the whole wheel state, never a delta.
		new TurnableMallDataResp(master, isRefresh).sendNow(master);
	}
	
}
