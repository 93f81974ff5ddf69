/*
 * A player's lucky-bag data: purchasable items with their purchase counts, and ticket numbers with
 * their winning status. Paid purchases come in through afterPay. afterPay grants the reward and
 * draws ticket numbers from the shared status while tickets are still issued, then reports to the
 * shared status. update follows the server's activity id and, once winners exist, marks every
 * number exactly once.
 */
package com.rennorex.tcg.game.activity.cycle.luckybag;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.luckybag.msg.MyLuckyBagDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagRewardRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

/**
 * 我的天降福袋数据
 */
@ApiClass(note = "我的天降福袋数据")
public class LuckyBagPO extends CycleActivityBase {
	/**
	 * One entry per reward tid in the current reward group, holding the player's purchase count.
	 */
	@ApiField(note = "商品列表", valueClass = CommodityPO.class)
	@MongoMark(elementClass = CommodityPO.class)
	public List<CommodityPO> items;

	/**
	 * The ticket numbers drawn for this player in the current activity.
	 */
	@ApiField(note = "号码", valueClass = NumberInfo.class)
	@MongoMark(elementClass = NumberInfo.class)
	public List<NumberInfo> numbers;

	/**
	 * Set after the numbers have been matched to winners. After that buyItemCheck treats every
	 * item as sold out. A switch to another activity clears the flag.
	 */
	@ApiField(note = "是否刷新过号码的状态", valueClass = NumberInfo.class)
	@MongoMark(elementClass = NumberInfo.class)
	@JsonIgnore
	public boolean refreshNumber;

	@Override
	public int getFuncId() {
		return 15800;
	}

	/**
	 * 初始化
	 */
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (items == null) {
			items = new ArrayList<>();
		}
		if (numbers == null) {
			numbers = new ArrayList<>();
		}
		// Brings items into line with the configured reward group, including for stored records.
		addItem();
	}

	@Override
	public long getStartTime() {
		LuckyBagBaseRow r = getRow();
		if (r == null) {
			return 0;
		} else {
			return r.startTime;
		}
	}

	/**
	 * 当前活动的基础配置行
	 */
	private LuckyBagBaseRow getRow() {
		// The result is null when no base row exists for activityId, for example before any
		// activity.
		return Game.config.luckyBag.base.get(activityId);
	}

	@Override
	public void update() {
		// Follows the server activity without sending, because the caller handles notification.
		updateActivity(Game.activity.luckBag.activityId, false);
		if (!refreshNumber) {
			if (!numbers.isEmpty() && !Game.activity.luckBag.status.masters.isEmpty()) {
				// Winners are keyed by number. Collectors.toMap needs these numbers to be unique.
				refreshNumbers(Game.activity.luckBag.status.masters.stream().collect(Collectors.toMap(a -> a.number, a -> a)));
			}
		}
	}

	/**
	 * 添加商品
	 */
	private void addItem() {
		LuckyBagBaseRow r = Game.config.luckyBag.base.get(activityId);
		if (r == null) {
			return;
		}
		// Adds tids that are missing and drops items outside the group. Example: items {1,2} and
		// group {2,3} become {2,3}, and item 2 keeps its purchase count.
		List<Integer> tids = Game.config.luckyBag.reward.getItemTid(r.rewardGroupId);
		for (int tid : tids) {
			CommodityPO ci = getItem(tid);
			if (ci == null) {
				ci = new CommodityPO();
				ci.tid = tid;
				items.add(ci);
			}
		}
		items.removeIf(a -> !tids.contains(a.tid));
	}

	public void updateActivity(int newActivityId, boolean send) {
		// The same id is a no-op, so repeated calls keep purchases and numbers.
		if (activityId == newActivityId) {
			return;
		}
		activityId = newActivityId;
		refreshNumber = false;
		// A new activity starts from clean counts and numbers.
		items.clear();
		numbers.clear();
		addItem();
		if (send) {
			noticeUpdate();
		}
	}

	public EcResult buyItemCheck(int tid) {
		EcResult r = isEnable();
		if (!r.ok()) {
			return r;
		}
		LuckyBagBaseRow base = getRow();
		if (base == null) {
			return r.fail(LangUtil.tts(80039, "商品不存在"));
		}
		LuckyBagRewardRow row = Game.config.luckyBag.reward.get(tid);
		if (row == null) {
			return r.fail(LangUtil.tts(80039, "商品不存在"));
		}
		CommodityPO commodity = getItem(tid);
		if (commodity == null) {
			return r.fail(LangUtil.tts(80039, "商品不存在"));
		}
		// An item counts as sold out after ticket issuing ends, after the numbers are refreshed,
		// or at the personal limit. Example: masterLimit 2 with purchaseNum 2 gives 3 > 2, so the
		// purchase fails. A masterLimit of 0 means no limit.
		if (System.currentTimeMillis() > base.noTicketTime || refreshNumber || (row.masterLimit > 0 && commodity.purchaseNum + 1 > row.masterLimit)) {
			return r.fail(LangUtil.tts(80047, "商品已售罄"));
		}
		// The server-wide check runs only after every personal check passes.
		EcResult ecResult = Game.activity.luckBag.status.buyItemCheck(tid);
		if (!ecResult.ok()) {
			return ecResult;
		}
		return r.success();
	}

	private CommodityPO getItem(int tid) {
		for (CommodityPO i : items) {
			if (i.tid == tid) {
				return i;
			}
		}
		return null;
	}

	/**
	 * 购买后
	 *
	 * @param tid 商品id
	 */
	public void afterPay(int tid) {
		logger.info("enter after pay,tid={}", tid);
		LuckyBagRewardRow row = Game.config.luckyBag.reward.get(tid);
		if (row == null) {
			return;
		}
		//购买次数
		CommodityPO commodity = getItem(tid);
		// The reward is still granted if the item entry is missing.
		if (commodity != null) {
			commodity.purchaseNum += 1;
		}
		//添加奖励
		row.reward.add(master, true, 0);
		// getReward also appends new numbers, so it runs before noticeUpdate and the data sent
		// includes them.
		Game.common.notice.dialogReward(master, getReward(row));
		Game.activity.luckBag.status.afterPay(tid);
		noticeUpdate();
		SA.stat.participate.record(master, 15800);
	}

	/**
	 * 获取展示的奖励，有号码时附带奖券
	 */
	private MixRes getReward(LuckyBagRewardRow row) {
		MixRes reward = row.reward;
		MixRes ticket = getTicket(row);
		List<NumberInfo> numberInfos = createNumberInfos(ticket);
		if (CollectionUtils.isNotEmpty(numberInfos)) {
			numbers.addAll(numberInfos);
			// The drawn count can differ from the ticket amount. Example: a ticket of 3 that
			// yields 2 numbers shows a copy with 2, and the config row is left unchanged.
			if (ticket.items.get(0).num != numberInfos.size()) {
				ticket = ticket.copy();
				ticket.items.get(0).num = numberInfos.size();
			}
			// The dialog shows the row reward plus the ticket, built on a copy.
			reward = row.reward.copy().addList(ticket);
		}
		return reward;
	}

	/**
	 * 获取奖券
	 */
	private MixRes getTicket(LuckyBagRewardRow rewardRow) {
		LuckyBagBaseRow baseRow = getRow();
		// Tickets are given up to and including noTicketTime.
		if ((baseRow != null) && (System.currentTimeMillis() <= baseRow.noTicketTime)) {
			return rewardRow.ticket;
		}
		return null;
	}

	/**
	 * 按奖券数量生成号码信息
	 */
	private List<NumberInfo> createNumberInfos(MixRes ticket) {
		// Only the first ticket item is used for the number count.
		if (ticket != null && ticket.items.get(0) != null && ticket.items.get(0).num > 0) {
			return createNumberInfos(ticket.items.get(0).num);
		}
		return null;
	}

	/**
	 * 生成号码信息
	 */
	private List<NumberInfo> createNumberInfos(long num) {
		LuckyBagBaseRow baseRow = getRow();
		// After rewardTime no numbers are drawn, so the dialog shows the plain reward.
		if ((baseRow != null) && (System.currentTimeMillis() <= baseRow.rewardTime)) {
			List<NumberInfo> numberInfos = new ArrayList<>();
			// Numbers are drawn from the shared status with the player's id, and the result may be
			// shorter than requested.
			int[] randomNums = Game.activity.luckBag.status.synGetrandomNumber((int) num, master._idHex);
			for (int i = 0; i < randomNums.length; i++) {
				NumberInfo numberInfo = new NumberInfo();
				numberInfo.number = randomNums[i];
				// New numbers stay in NO_PRIZE until refreshNumbers runs.
				numberInfo.status = NumberInfo.StatusType.NO_PRIZE.getStatus();
				numberInfos.add(numberInfo);
			}
			return numberInfos;
		}
		return null;
	}

	/**
	 * 刷新号码的中奖状态
	 */
	public void refreshNumbers(Map<Integer, MasterInfo> masterInfoMap) {
		if (!refreshNumber) {
			// An empty winner map leaves the flag false, so a later update tries again.
			if (MapUtils.isNotEmpty(masterInfoMap)) {
				for (NumberInfo numberInfo : numbers) {
					if (masterInfoMap.containsKey(numberInfo.number)) {
						numberInfo.status = NumberInfo.StatusType.WINNING.getStatus();
					} else {
						numberInfo.status = NumberInfo.StatusType.NOT_WINNING.getStatus();
					}
				}
				refreshNumber = true;
			}
		}
	}

	/**
	 * 通知更新
	 */
	public void noticeUpdate() {
		new MyLuckyBagDataResp(master).sendNow(master);
	}
}
