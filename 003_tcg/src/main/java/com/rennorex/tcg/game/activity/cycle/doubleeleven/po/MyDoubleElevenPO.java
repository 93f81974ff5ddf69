/*
 * Per-player state for the double eleven activity. It holds the current period id, the number of
 * boxes opened, whether the reminder mail went out, and which guaranteed rewards were already
 * granted. updateActivity resets all of this when the period changes, whether called from update
 * or from the server ticker. getCheatItem decides a guaranteed reward from the count opened so
 * far. buildDropReward turns a number of times into a drop item count while the drop window is
 * open.
 */
package com.rennorex.tcg.game.activity.cycle.doubleeleven.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.doubleeleven.msg.DoubleElevenDataResp;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.doubleeleven.row.DoubleElevenBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.doubleeleven.row.DoubleElevenCheatRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "双十一数据")
public class MyDoubleElevenPO extends CycleActivityBase {
	@ApiField(note = "开盲盒数量")
	@MongoMark
	@JsonIgnore
	public int times;
	@ApiField(note = "是否发过提醒邮件")
	@MongoMark
	@JsonIgnore
	private boolean sendMail;
	/** 已经领取的保底图 */
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	@JsonIgnore
	public Map<Integer, Boolean> gotMap;

	@Override
	public int getFuncId() {
		return GDFunc.DOUBLE_ELEVEN;
	}

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Creates gotMap when it is absent, so that getCheatItem and updateActivity can use it
		// without null checks.
		if (gotMap == null) gotMap = new HashMap<>();
	}

	@Override
	public void update() {
		super.update();
		// Syncs the player to the server's current period without sending a message, then tries
		// the reminder mail.
		updateActivity(Game.activity.doubleEleven.getActivityId(), false);
		sendMail();
	}

	/**
	 * 获得保底
	 */
	@JsonIgnore
	public MixRes getCheatItem() {
		if (activityId > 0) {
			// Looks up the guaranteed-reward row for the box about to be opened (times + 1); a row
			// already recorded in gotMap yields nothing.
			DoubleElevenCheatRow cheatRow = Game.config.doubleEleven.cheat.getCheatRow(times + 1);
			if (cheatRow != null && cheatRow.reward != null) {
				if (gotMap.get(cheatRow.id) != null) return null;
				// On the row's exact count the reward is returned without being recorded. Before
				// that count, a coin flip can grant it early and record it so the same row is not
				// paid again. Example: row times=10 after 7 opens; a roll above 0.5 grants it on
				// the 8th.
				if (times + 1 == cheatRow.times) return cheatRow.reward;
				boolean got = Math.random() > 0.5;
				if (got) gotMap.put(cheatRow.id, true);
				return got ? cheatRow.reward : null;
			}
		}
		return null;
	}

	/**
	 * 加开盒数
	 */
	public void addTimes(int num) {
		if (activityId > 0) {
			times += num;
		}
	}

	/**
	 * 当前期数
	 */
	public void updateActivity(int newActivityId, boolean send) {
		// The same id means no change. Any new id, including 0, clears times, the mail flag and
		// gotMap.
		if (activityId == newActivityId) return;
		activityId = newActivityId;
		times = 0;
		sendMail = false;
		gotMap.clear();
		// Only the ticker path passes true; update passes false, so that path sends no message.
		if (send) noticeUpdate();
	}

	/**
	 * 发活动提醒邮件
	 */
	public void sendMail() {
		// Mail goes out once per period, after the row's emailTime, only when the function is
		// enabled for this player and mailId is positive. With mailId 0 the flag stays false and
		// the check repeats on later calls.
		if (isEnable().ok() && System.currentTimeMillis() > getRow().emailTime && !sendMail
			&& master.system.func.enableCodes.contains(getFuncId())) {
			int mailId = getRow().mailId;
			if (mailId > 0) {
				MailPO mail = new MailBuilder().setContentId(mailId).build();
				master.mail.add(mail);
				sendMail = true;
			}
		}
	}

	@Override
	public long getStartTime() {
		DoubleElevenBaseRow row = getRow();
		if (row == null) return 0;
		return row.startTime;
	}

	@JsonIgnore
	private DoubleElevenBaseRow getRow() {
		return Game.config.doubleEleven.base.get(activityId);
	}

	/**
	 * 更新信息
	 */
	public void noticeUpdate() {
		new DoubleElevenDataResp(master).sendNow(master);
	}

	/** 当前是否在掉落时间内 */
	@JsonIgnore
	private boolean isDrop() {
		if (!isEnable().ok()) return false;
		// Drops stop after the row's dropEndTime even while the activity is still enabled.
		if (System.currentTimeMillis() > getRow().dropEndTime) return false;
		return true;
	}
	public MixRes buildDropReward(int times) {
		MixRes reward = new MixRes();
		if (isDrop()) {
			DoubleElevenBaseRow dropRow = getRow();
			int total = 0;
			// One roll of dropNum is made per full dropInterval. For example, times 25 with
			// interval 10 gives two rolls, and the remainder is ignored. Outside the drop window
			// an empty reward is returned.
			for (int i = 0; i < times / dropRow.dropInterval; i++) {
				total += dropRow.dropNum.get().num;
			}
			reward.addItem(new MixResItem(GDObj.Type.PROP, dropRow.dropItem, total));
		}
		return reward;
	}
}
