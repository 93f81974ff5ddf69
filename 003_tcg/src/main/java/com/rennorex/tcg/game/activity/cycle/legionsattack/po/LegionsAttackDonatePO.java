/*
 * Keeps one player's donation progress for the legions attack activity: points from handing in the
 * donate item, the recharge total during the activity, and which donation rewards were claimed.
 * update() and updateActivity() clear all three when the current activity id differs from the
 * stored one, so progress does not carry over between activity rounds. donate() adds to both the
 * personal total and the server-wide total held in Game.activity.legionsAttack.status. getReward()
 * checks one of those totals together with rmb before granting a reward row.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackDonateResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackDonateRow;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 军团入侵捐献玩家数据
 *
 */
@ApiClass(note = "军团入侵捐献个人数据")
public class LegionsAttackDonatePO extends CycleActivityBase {
	@ApiField(note="个人捐献")
	@MongoMark
	public int donatePoint;
	
	@ApiField(note="奖励领取状态", description="Map<tid，是否领取>", keyClass=Integer.class,valueClass = Boolean.class)
	@MongoMark( keyClass=Integer.class,elementClass=Boolean.class)
	public Map<Integer, Boolean> gotMap;
	
	@ApiField(note="活动充值金额")
	@MongoMark
	public int rmb;
	
	/**
	 * Held around the item consume and the point increment in donate(); it is a plain field and is
	 * not marked for persistence.
	 */
	private final ReentrantLock donateLock = new ReentrantLock();
	
	@Override
	public void update() {
		super.update();
		updateActivity(Game.activity.legionsAttack.getActivityId(), false);
	}
	
	public void updateActivity(int activityId,boolean send) {
		// The same id returns at once, so update() can call this on every tick without wiping
		// progress.
		if(this.activityId==activityId) {
			return;
		}
		this.activityId = activityId;
		gotMap.clear();
		donatePoint = 0;
		rmb = 0;
		if(send) {
			noticeUpdate();
		}
	}
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if(gotMap==null) {
			gotMap = new HashMap<>();
		}
	}
	
	public EcResult donate() {
		EcResult r = new EcResult();
		if(!isEnable().ok()) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		LegionsAttackBaseRow base = getRow();
		if(base==null) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		// The whole stack is donated: with 7 items held, 7 are consumed and 7 points go to both
		// the personal and the server-wide total.
		int count = master.props.count(base.donateItemId);
		if(count<=0) {
			return r.fail(LangUtil.tts(80024, "道具不足"));
		}
		
		donateLock.lock();
		try {
			MixRes consume = new MixRes();
			consume.addItem(new MixResItem(GDObj.Type.PROP, base.donateItemId, count));
			EcResult consume_r = consume.consume(master,null);
			if(!consume_r.ok()) {
				return consume_r.fail();
			}
			donatePoint+=count;
		}finally {
			donateLock.unlock();
		}
		// Runs after the lock is released and only when the consume succeeded, since a failed
		// consume returns inside the try.
		Game.activity.legionsAttack.status.addPoint(count);
		return r;
	}
	
	public EcResult getReward(int tid) {
		EcResult r = new EcResult();
		if(!isEnable().ok()) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		LegionsAttackBaseRow base = getRow();
		if(base==null) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		LegionsAttackDonateRow donate = Game.config.legionsAttack.donate.getRowByGroupAndTid(base.donateGroup, tid);
		if(donate==null) {
			return r.fail(LangUtil.tts(80020, "奖励不存在"));
		}
		// A null value is checked first so that unboxing an absent entry cannot throw.
		if(gotMap.get(tid)!=null && gotMap.get(tid)) {
			return r.fail(LangUtil.tts(80022, "奖励已领取"));
		}
		if(!canGet(donate)) {
			return r.fail(LangUtil.tts(80023, "未达到奖励领取条件"));
		}
		gotMap.put(tid, true);
		MixRes reward = donate.reward.copy();
		reward.add(master, true, 0);
		Game.common.notice.dialogReward(master, reward);
		return r;
	}
	
	private boolean canGet(LegionsAttackDonateRow donate) {
		// Type 1 compares the player's own donatePoint, and any other type compares the
		// server-wide total. Both types also require the player's rmb to reach the row's rmb.
		if(donate.type==1) {
			return donatePoint>= donate.point && rmb>= donate.rmb;
		}else {
			return Game.activity.legionsAttack.status.donatePoint>=donate.point && rmb>= donate.rmb;
		}
	}
	
	public void noticeUpdate() {
		new LegionsAttackDonateResp(master).sendNow(master);
	}

	@Override
	public int getFuncId() {
		return 17200;
	}

	@Override
	public long getStartTime() {
		return 0;
	}
	
	protected LegionsAttackBaseRow getRow() {
		return Game.config.legionsAttack.base.getRowByTime(System.currentTimeMillis());
	}
	
	public void onPay(double amount) {
		if(!isEnable().ok()) {
			return;
		}
		// The cast truncates the amount, so a payment of 6.99 adds 6.
		rmb+=(int) amount;
		noticeUpdate();
	}
}
