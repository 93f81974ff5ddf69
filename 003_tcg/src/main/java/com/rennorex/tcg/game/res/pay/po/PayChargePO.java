/*
 * Records which top-up tiers a player has bought and grants currency for each purchase. The tier's
 * extra amount is added only on the first purchase of that tier. checkPay validates the tier
 * against config. afterPay grants the currency and must only be called for a tier that passed that
 * check.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.pay.row.PayRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.msg.PayChargeResp;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "付费充值")
public class PayChargePO extends MPO {

	/**
	 * Only the presence of a key matters, since afterPay tests for null and never reads the stored
	 * value.
	 */
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	@ApiField(note = "付费充值记录", description = "Map<充值档位ID,是否充值过>", keyClass = Integer.class, valueClass = Boolean.class)
	public Map<Integer, Boolean> payRecord;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (payRecord == null) {
			payRecord = new HashMap<>();
		}
	}
	
	public EcResult checkPay(int tid) {
		EcResult r = new EcResult();
		PayRow row = Game.config.pay.payCharge.get(tid);
		if(row == null)
			return r.fail(LangUtil.tts(80526, "充值档位不存在"));
		return r.success();
	}
	
	public void afterPay(int tid) {
		// row is not null-checked here, so an unknown tid would throw. checkPay is the guard
		// against that.
		PayRow row = Game.config.pay.payCharge.get(tid);
		MixRes reward = new MixRes();
		// Example: with baseM1 60 and extraM1 60, the first purchase of a tier gives 120 and every
		// later purchase gives 60.
		int count = row.baseM1;
		Boolean pay = payRecord.get(tid);
		if(pay == null) {
			payRecord.put(tid, true);
			count += row.extraM1;
		}
		reward.addItem(new MixResItem((byte) 0, 1, count));
		reward.add(master);
		Game.common.notice.dialogReward(master, reward);
		noticeUpdate();
		SA.stat.participate.record(master, 710);
	}

	/**
	 * 通知状态更新
	 */
	public void noticeUpdate() {
		new PayChargeResp(master).sendNow(master);
	}
}
