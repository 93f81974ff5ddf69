/*
 * Holds one player's turkey state: daily and total call counts per type, and the cheat rows
 * already granted. A call checks the activity is on, looks up the type, enforces the daily limit
 * and takes the cost. It then picks a reward from a cheat row or the type's random group, counts
 * the call, grants the reward, may announce it, and sends the reward and fresh data.
 */
package com.rennorex.tcg.game.activity.cycle.turkey.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.turkey.msg.TurkeyCallResp;
import com.rennorex.tcg.game.activity.cycle.turkey.msg.TurkeyDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyCallRow;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyCheatRow;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyTypeRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "火鸡数据")
public class TurkeyPO extends CycleActivityBase {

	/**
	 * Today's calls per config type, not per tid. Cleared by onDaySpan and on an activity change.
	 */
	@ApiField(note = "每日召唤次数", description = "跨天清空", keyClass = Integer.class, valueClass = Integer.class)
	@MongoMark(keyClass = Integer.class, elementClass = Integer.class)
	public Map<Integer, Integer> callMap = new HashMap<>();

	/**
	 * Calls per type across the activity. These pick the cheat row, and are cleared only on an
	 * activity change.
	 */
	@JsonIgnore
	@ApiField(note = "总召唤次数", keyClass = Integer.class, valueClass = Integer.class)
	@MongoMark(keyClass = Integer.class, elementClass = Integer.class)
	public Map<Integer, Integer> totalCallMap = new HashMap<>();

	/**
	 * Cheat row ids already granted. Never cleared here, so each row is given at most once.
	 */
	@JsonIgnore
	@ApiField(note = "作弊获得奖励<ID,是否>", keyClass = Integer.class, valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	public Map<Integer, Boolean> cheatMap;

	@Override
	public int getFuncId() {
		return GDFunc.TURKEY;
	}

	@Override
	public long getStartTime() {
		TurkeyBaseRow config = Game.config.turkey.base.getRowByTime(System.currentTimeMillis());
		return config == null ? 0L : config.startTime;
	}

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Fills maps a loaded record may lack. cheatMap has no initializer, so it is created only
		// here.
		if (this.callMap == null) {
			this.callMap = new HashMap<Integer, Integer>();
		}
		if (this.totalCallMap == null) {
			this.totalCallMap = new HashMap<Integer, Integer>();
		}
		if (this.cheatMap == null) {
			this.cheatMap = new HashMap<Integer, Boolean>();
		}
	}

	@Override
	public void update() {
		super.update();
		updateActivity(Game.activity.turkey.activityId, false);
	}

	public void updateActivity(int newActivityId, boolean send) {
		// The same id leaves the counts alone. A new one drops both call counts.
		if (this.activityId == newActivityId) {
			return;
		}
		this.activityId = newActivityId;
		this.callMap.clear();
		this.totalCallMap.clear();
		if (send) {
			noticeUpdate();
		}
	}

	public EcResult call(int tid) {
		EcResult r = isEnable();
		if (!r.ok()) {
			return r;
		}
		TurkeyTypeRow config = Game.config.turkey.type.get(tid);
		if (config == null) {
			return r.fail(LangUtil.tts(80013, "活动未开启"));
		}
		// Counts are keyed by type, so tids that share a type share one limit. A limit of -1 means
		// unlimited.
		int times = this.callMap.getOrDefault(config.type,0);
		if (config.limit != -1 && times >= config.limit) {
			return r.fail(LangUtil.tts(80720, "无剩余次数"));
		}
		MixRes consume = config.consume;
		// The cost is taken before the reward is chosen, so a failed consume returns with no count
		// changed.
		if (consume != null) {
			r = consume.consume(master, null);
			if (!r.ok()) {
				return r;
			}
		}
		TurkeyCallResp resp = new TurkeyCallResp();
		int total = totalCallMap.getOrDefault(config.type,0);
		MixRes reward;
		boolean announce;
		// The total for this type is passed, so cheat rows follow calls over the whole activity,
		// not today's.
		TurkeyCheatRow cheatRow = getCheatRow(config.type, total);
		if (cheatRow != null) {
			reward = cheatRow.reward;
			cheatMap.put(cheatRow.id, true);
			announce = cheatRow.announce;
		} else {
			TurkeyCallRow row = Game.config.turkey.call.randomItem(config.callGroup);
			reward = row.reward;
			announce = row.announce;
		}

		// Both counts rise only after the reward is picked, so the cheat lookup saw the count from
		// before this call.
		this.callMap.putIfAbsent(config.type, 0);
		this.callMap.put(config.type, times + 1);
		totalCallMap.putIfAbsent(config.type, 0);
		totalCallMap.put(config.type, total + 1);
		reward.add(master, true, GDOperation.TURKEY_CALL);
		if (announce) {
			announce(reward);
		}
		resp.reward = reward;
		resp.sendNow(master);
		noticeUpdate();
		return r.success();
	}

	@JsonIgnore
	public TurkeyCheatRow getCheatRow(int type, int todayCount) {
		if (this.activityId > 0) {
			TurkeyCheatRow cheatRow = Game.config.turkey.cheat.getCheatRow(type, todayCount + 1);
			if (cheatRow != null && cheatRow.reward != null) {
				if (this.cheatMap.get(cheatRow.id) != null) {
					return null;
				}
				if (todayCount + 1 == cheatRow.times) {
					return cheatRow;
				}
				return Math.random() > 0.5 ? cheatRow : null;
			}
		}
		return null;
	}

	private void announce(MixRes announceItems) {
		// Sends one lamp notice per reward item, with text of the form description, x, then
		// amount.
		for (MixResItem v : announceItems.items) {
			Game.common.notice.lampHandler.turkeyNotice(master, appendGiftNotice(v.description(), v.num));
		}
	}

	private String appendGiftNotice(String name, long num) {
		return (new StringBuilder()).append(name).append("x").append(num).toString();
	}

	public void noticeUpdate() {
		(new TurkeyDataResp(master)).sendNow(master);
	}

	/**
	 * Does nothing while the activity is off. Totals stay, so cheat rows keep counting across
	 * days.
	 */
	public void onDaySpan() {
		if (!isEnable().ok()) {
			return;
		}
		this.callMap.clear();
		noticeUpdate();
	}
}
