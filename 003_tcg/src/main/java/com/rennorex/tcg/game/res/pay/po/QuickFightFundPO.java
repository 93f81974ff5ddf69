/*
 * Counts the player's quick fights. Once the fund is bought, the player can claim one reward per
 * config row whose fight threshold is reached. Counting starts before activation and stops when
 * over becomes true, which happens once the number of claimed rows reaches the number of config
 * rows. afterPay activates the fund and also grants privilege tid 2 if the player does not already
 * own it.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.pay.row.QuickFightFundRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.QuickFightFundDataResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "快速作战基金")
public class QuickFightFundPO extends MPO {
	

	@MongoMark
	@ApiField(note = "是否激活",description = "购买后激活")
	public boolean active; 
	
	@MongoMark
	@ApiField(note = "是否结束",description = "所有奖励领完后活动结束，此页面不再显示")
	public boolean over; 
	
	@MongoMark
	@ApiField(note = "快速作战次数",description = "激活前就开始")
	public int quickFightNum;
	
	@MongoMark(keyClass = Integer.class,elementClass = Boolean.class)
	@ApiField(note = "奖励领取map",keyClass = Integer.class,valueClass = Boolean.class)
	public Map<Integer,Boolean> rewardRecord; 

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if(rewardRecord == null) {
			rewardRecord = new HashMap<>();
		}
	}
	
	public void onQuickFight() {
		// Once the fund is over, fights are neither counted nor sent to the client.
		if(over)
			return;
		quickFightNum++;
		noticeUpdate();
	}
	
	public EcResult activeFundCheck() {
		EcResult r = new EcResult();
		if(active) {
			return r.fail(LangUtil.tts(80528, "特权不存在"));
		}
		return r.success();
	}
	
	public void afterPay() {
		active = true;
		noticeUpdate();
		// 激活成功弹框提示
		Game.common.notice.message(master, LangUtil.tts(80509, "激活成功"));
		// Calls PrivilegeMallPO.afterPay directly, so checkBuy's checks do not apply. checkValied
		// alone stops a second grant.
		if(!master.res.pay.privilege.checkValied(2)) {
			master.res.pay.privilege.afterPay(2);
		}
		SA.stat.participate.record(master, 733);
	}
	
	public void getReward(int tid) {
		// Checks run in this order: active, not yet claimed, row exists, threshold met.
		if(!active) {
			Game.common.notice.message(master, LangUtil.tts(80515, "未激活"));
			return;
		}
		Boolean got = rewardRecord.get(tid);
		if(got != null) {
			Game.common.notice.message(master, LangUtil.tts(80022, "奖励已领取"));
			return;
		}
		QuickFightFundRow row = Game.config.pay.quickFightFund.get(tid);
		if(row == null) {
			Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
			return;
		}
		if(this.quickFightNum < row.quickFightNum) {
			Game.common.notice.message(master, LangUtil.tts(80511, "未达成领取条件"));
			return;
		}
		// The claim is recorded before the reward is added.
		rewardRecord.put(tid, true);
		row.reward.add(master);
		Game.common.notice.dialogReward(master, row.reward);
		// Example: with 5 rows in config, the fifth distinct claim sets over.
		if(rewardRecord.keySet().size() >= Game.config.pay.quickFightFund.getList().size()) {
			this.over = true;
		}
		noticeUpdate();
		SA.stat.participate.record(master, 733);
	}
	
	/**
	 * 通知状态更新
	 */
	public void noticeUpdate() {
		// 通知状态更新
		new QuickFightFundDataResp(this.master).sendNow(this.master);
	}

}
