/*
 * Root of a player's merge-server activity state. It owns the target, pay-back, task, sign and
 * shop parts and passes lifecycle events on to them. initialize must run first so that each part
 * exists and has master set. update and onDaySpan first sync open and mergeTime with the game-wide
 * status, which resets every part on a change, and then run the per-part hooks only while open.
 * onPay forwards top-ups only while open.
 */
package com.rennorex.tcg.game.activity.merge.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.msg.MyMergeActivityResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "我的合服活动")
public class MyMergeActivityPO extends MPO {
	@MongoMark
	@ApiField(note = "活动是否开启")
	public boolean open;
	@MongoMark
	@ApiField(note = "本次活动进行时的合服时间", description = "多次合服后要以此为依据清空之前的数据")
	public long mergeTime;
	@MongoMark
	@ApiField(note = "合服目标")
	public MergeTargetPO target;
	@MongoMark
	@ApiField(note = "合服回馈")
	public MergePayBackPO payBack;
	@MongoMark
	@ApiField(note = "合服任务")
	public MergeTaskPO task;
	@MongoMark
	@ApiField(note = "合服签到")
	public MergeSignPO sign;
	@MongoMark
	@ApiField(note = "合服商店")
	public MergeMallPO mall;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// Missing parts are created, and every part is initialized, whether new or loaded.
		if (target == null) {
			target = new MergeTargetPO();
		}
		target.initialize(master);
		if (payBack == null) {
			payBack = new MergePayBackPO();
		}
		payBack.initialize(master);
		if (task == null) {
			task = new MergeTaskPO();
		}
		task.initialize(master);
		if (sign == null) {
			sign = new MergeSignPO();
		}
		sign.initialize(master);
		if (mall == null) {
			mall = new MergeMallPO();
		}
		mall.initialize(master);
	}

	@Override
	public void update() {
		updateActivity(Game.activity.merge.status.isOpen(), false);
		// update does not run per-part hooks for sign, target or pay-back.
		if (open) {
			task.update();
			mall.update();
		}
	}

	// 活动状态更新
	public void updateActivity(boolean open, boolean notice) {
		// Returns early when the open flag is unchanged and getDistanceDays gives at most 1. A
		// result of 3 forces a reset even while still open.
		if (this.open == open && TimeUtil.getDistanceDays(mergeTime, Game.status.mergeTime) <= 1) {
			return;
		}
		// Every part is reset on closing as well as on opening. mergeTime records which merge this
		// data belongs to.
		this.open = open;
		this.mergeTime = Game.status.mergeTime;
		target.updateActivity();
		payBack.updateActivity();
		task.updateActivity(open);
		sign.updateActivity();
		mall.updateActivity(open);
		if (notice) {
			noticeUpdate();
		}
	}

	// 每日刷新
	public void onDaySpan() {
		// update passes false where this passes true, so only the day-span path pushes the
		// activity message after a reset.
		updateActivity(Game.activity.merge.status.isOpen(), true);
		if (open) {
			payBack.onDaySpan();
			task.onDaySpan();
			mall.onDaySpan();
		}
	}

	// 充值事件
	public void onPay(double amount) {
		if (!open) return;
		target.onPay(amount);
		payBack.onPay(amount);
	}

	// 消息推送
	public void noticeUpdate() {
		new MyMergeActivityResp(master).sendNow(master);
	}
}
