/*
 * Per-player state for the statue-prayer activity: shop stock, claimed prayer-count rewards, the
 * prayer count and an amount of M0 owed back after the round. update and updateActivity align this
 * record with the manager's running activity id, mailing any owed M0 before wiping the round's
 * data. buyItem, getCallReward and onCall change the record only while the activity is enabled.
 * The first two end by sending the full record, while onCall sends only the count and the owed
 * amount. onDaySpan resets daily purchase counts.
 */
package com.rennorex.tcg.game.activity.cycle.birthchartcallup;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg.BirthchartCallUpDataResp;
import com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg.BirthchartCallUpUpdateResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthChartCallUpStatueRow;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthchartCallUpBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthchartCallUpItemRow;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthchartCallUpRewardRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兽魂祈祷UP活动
 */
@ApiClass(note = "兽魂祈祷UP活动")
public class BirthChartCallUpPO extends CycleActivityBase {


	@MongoMark(elementClass = CommodityPO.class)
	@ApiField(note = "商品数据", valueClass = CommodityPO.class)
	public List<CommodityPO> items;

	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	@ApiField(note = "祈祷奖励领取状态", keyClass = Integer.class, valueClass = Boolean.class)
	public Map<Integer, Boolean> got;

	@ApiField(note = "祈祷次数")
	@MongoMark
	public int callNum;

	/**
	 * Grows with paid prayers and is mailed back when the round changes.
	 */
	@MongoMark
	@ApiField(note = "活动后需要返还的金币")
	public long m0;

	@JsonIgnore
	public BirthchartCallUpBaseRow getRow() {
		return Game.config.birthChartCallUp.base.get(this.activityId);
	}


	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);

		if (this.items == null) {
			this.items = new ArrayList<CommodityPO>();
		}

		if (this.got == null) {
			this.got = new HashMap<Integer, Boolean>();
		}
	}

	/**
	 * 同步当前活动并检测商品
	 */
	@Override
	public void update() {
		this.updateActivity(Game.activity.birthChartCallUp.getActivityId(), false);
		this.checkItem();
	}


	public void updateActivity(int newActivityId, boolean send) {
		if (this.activityId == newActivityId) {
			return;
		}
		// Owed M0 from the old round is mailed with that round's mail content before activityId
		// changes, because getRow looks up the row by the current id.
		if (this.m0 > 0 && this.getRow() != null) {
			MixRes reward = new MixRes();
			reward.addItem(new MixResItem(GDObj.Type.NUM, GDObj.Num.M0, this.m0));
			MailPO mail = new MailBuilder().setContentId(this.getRow().mailId).setReward(reward)
					.setOperation(GDOperation.BIRTH_CHART_CALL_UP_BACK).build();
			this.master.mail.add(mail);
		}

		this.activityId = newActivityId;
		this.items.clear();
		this.got.clear();
		this.callNum = 0;
		this.m0 = 0;
		// Refills shop stock for the new round before the optional push, so the client receives
		// the new item list.
		checkItem();

		if (send) {
			this.noticeUpdate();
		}
	}

	/**
	 * 检测商品
	 */
	private void checkItem() {
		BirthchartCallUpBaseRow baseRow = this.getRow();
		if (baseRow == null) {
			return;
		}
		List<Integer> tids = Game.config.birthChartCallUp.item.getItemByGroup(baseRow.mallGroup);
		// Adds a zero-purchase entry for each tid in the round's shop group that is missing, then
		// drops entries whose tid is no longer in the group. Existing purchase counts are kept.
		for (Integer tid : tids) {
			CommodityPO item = this.getItem(tid);
			if (item == null) {
				item = new CommodityPO();
				item.tid = tid;
				this.items.add(item);
			}
		}
		// 移除无效的商品
		this.items.removeIf(item -> !tids.contains(item.tid));
	}

	/**
	 * 购买物品
	 */
	public EcResult buyItem(int tid, int num) {
		EcResult r = new EcResult();
		if (!this.isEnable().ok()) {
			return r.fail(LangUtil.tts(80013, "活动未开启"));
		}
		CommodityPO item = this.getItem(tid);
		if (item == null) {
			return r.fail(LangUtil.tts(80039, "商品不存在"));
		}
		BirthchartCallUpItemRow row = Game.config.birthChartCallUp.item.get(tid);
		if (row == null) {
			return r.fail(LangUtil.tts(80039, "商品不存在"));
		}
		if (num <= 0) {
			return r.fail(LangUtil.tts(80593, "购买次数有误"));
		}
		// A negative limit means unlimited. With a limit of 5, 3 already bought and num 3, the
		// total of 6 exceeds 5, so the purchase is refused.
		if (row.limit >= 0) {
			if ((item.purchaseNum + num) > row.limit) {
				return r.fail(LangUtil.tts(80519, "已售罄"));
			}
		}

		// The cost scales with num. If consuming it fails, that result is returned and the
		// purchase count stays as it was.
		MixRes consume = row.m1Consume.copy().multiply(num);
		r = consume.consume(this.master, null);
		if (!r.ok()) {
			return r;
		}

		item.purchaseNum += num;
		MixRes reward = row.reward.copy().multiply(num);
		reward.add(this.master);
		Game.common.notice.dialogReward(this.master, reward);

		this.noticeUpdate();

		return r.success();
	}


	/**
	 * 领取祈祷奖励
	 */
	@JsonIgnore
	public EcResult getCallReward(int tid) {
		EcResult r = new EcResult();
		if (!this.isEnable().ok()) {
			return r.fail(LangUtil.tts(80013, "活动未开启"));
		}
		BirthchartCallUpRewardRow rewardRow = Game.config.birthChartCallUp.callReward.get(tid);
		if (rewardRow == null) {
			return r.fail(LangUtil.tts(80020, "奖励不存在"));
		}
		// A reward tid from another round's reward group is treated as nonexistent.
		if (getRow().callRewardGroup != rewardRow.callRewardGroup) {
			return r.fail(LangUtil.tts(80020, "奖励不存在"));
		}
		// Any entry in got marks the tier as claimed. Entries are cleared only when the round
		// changes.
		if (this.got.get(tid) != null) {
			return r.fail(LangUtil.tts(80022, "奖励已领取"));
		}
		// A tier becomes claimable once the prayer count reaches its threshold; for example, a
		// threshold of 10 needs a callNum of at least 10.
		if (callNum < rewardRow.callNum) {
			return r.fail(LangUtil.tts(80599, "未达到指定的祈祷次数"));
		}
		// Marked as claimed before the reward is granted, so the same tid fails the check next
		// time.
		this.got.put(tid, true);
		rewardRow.reward.add(this.master);
		Game.common.notice.dialogReward(this.master, rewardRow.reward);

		this.noticeUpdate();

		return r.success();
	}

	/**
	 * 祈祷操作
	 */
	public void onCall(int statueId, boolean affordByfree) {
		if (!this.isEnable().ok()) {
			return;
		}
		// Statue rows are looked up within this round's statue group. An unknown statue leaves the
		// count and the owed amount unchanged.
		BirthChartCallUpStatueRow row = Game.config.birthChartCallUp.statue.getRow(this.getRow().statueGroup, statueId);
		if (row == null) {
			return;
		}
		// Free prayers add nothing to the owed amount; paid prayers add the statue row's backM0.
		if (!affordByfree) {
			this.m0 += row.backM0;
		}

		// Sends only the new count and the owed amount instead of the full record.
		this.callNum++;
		new BirthchartCallUpUpdateResp(this.callNum, this.m0).sendNow(this.master);

		// 记录玩家参与
		SA.stat.participate.record(this.master, 15000);
	}

	/**
	 * 根据ID获取商品
	 */
	@JsonIgnore
	private CommodityPO getItem(int tid) {
		for (CommodityPO item : this.items) {
			if (item.tid == tid) {
				return item;
			}
		}
		return null;
	}

	@Override
	public int getFuncId() {
		return GDFunc.BIRTHCHART_CALL_UP;
	}

	@Override
	public long getStartTime() {
		BirthchartCallUpBaseRow row = getRow();
		if (row == null) {
			return 0;
		}
		return row.startTime;
	}

	public void noticeUpdate() {
		new BirthchartCallUpDataResp(master).sendNow(this.master);
	}

	public void onDaySpan() {
		if (this.isEnable().ok()) {
			// Only purchase counts reset at the day change. Claimed rewards and the prayer count
			// carry over until the round changes.
			this.items.forEach(item -> item.purchaseNum = 0);
			this.noticeUpdate();
		}
	}
	


}
