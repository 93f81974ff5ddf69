/*
 * Tracks one player's purchase counts for the legions attack exchange shop. checkItem() keeps the
 * items list in step with the exchange group of the base row active now, adding an entry for each
 * new tid and dropping entries whose tid is no longer in the group. It runs on initialize, on
 * every update, and after an activity change clears the list. exchange() checks a request against
 * the row's purchase limit, takes the cost scaled by num, grants the reward num times and then
 * raises purchaseNum.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.legionsattack.msg.LegionsAttackExchagneResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackExchangeRow;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 军团入侵兑换数据
 *
 */
@ApiClass(note = "军团入侵兑换数据")
public class LegionsAttackExchangePO extends CycleActivityBase {
	@MongoMark(elementClass=CommodityPO.class)
	@ApiField(note ="商品兑换列表", valueClass = CommodityPO.class)
	public List<CommodityPO> items;
	
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if(items==null) {
			items = new ArrayList<>();
		}
		checkItem();
	}
	@Override
	public void update() {
		updateActivity(Game.activity.legionsAttack.getActivityId(), false);
		checkItem();
	}
	
	@Override
	public int getFuncId() {
		return GDFunc.LEGIONS_ATTACK;
	}
	@Override
	public long getStartTime() {
		return 0;
	}
	
	/**
	 * A new activity id wipes all purchase counts and rebuilds empty entries from the current
	 * group; the same id changes nothing.
	 */
	public void updateActivity(int newActivityId,boolean send) {
		if(activityId==newActivityId) {
			return;
		}
		activityId = newActivityId;
		items.clear();
		checkItem();
		if(send) {
			noticeUpdate();
		}
	}
	
	protected LegionsAttackBaseRow getRow() {
		return Game.config.legionsAttack.base.getRowByTime(System.currentTimeMillis());
	}
	
	@JsonIgnore
	public CommodityPO getItem(int tid) {
		for(CommodityPO item : items) {
			if(item.tid==tid) {
				return item;
			}
		}
		return null;
	}
	
	public void checkItem() {
		LegionsAttackBaseRow base = getRow();
		// With no active base row the list is left as it is rather than cleared.
		if(base==null) {
			return;
		}
		List<Integer> itemIds = Game.config.legionsAttack.exchange.getItemTid(base.exchangeGroup);
		for(Integer tid : itemIds) {
			CommodityPO item = getItem(tid);
			if(item==null) {
				item = new CommodityPO();
				item.tid = tid;
				items.add(item);
			}
		}
		// Runs after the add loop, so only tids missing from the current group are removed.
		items.removeIf(a->!itemIds.contains(a.tid));
	}
	
	public EcResult exchange(int tid,int num) {
		EcResult r = new EcResult();
		if(!isEnable().ok()) {
			return r.fail(LangUtil.tts(80027, "活动已过期"));
		}
		
		if(num<=0) {
			return r.fail(LangUtil.tts(80033, "购买数量有误"));
		}
		LegionsAttackExchangeRow row = Game.config.legionsAttack.exchange.getRowByTid(tid);
		if(row==null) {
			return r.fail(LangUtil.tts(80028, "兑换奖品不存在"));
		}
		
		CommodityPO item = getItem(tid);
		if(item==null) {
			return r.fail(LangUtil.tts(80028, "兑换奖品不存在"));
		}
		
		// A limitNum of -1 means no cap. Otherwise, with limitNum 5 and purchaseNum 3, num 3 fails
		// because 6 exceeds 5, while num 2 passes.
		if(row.limitNum!= -1 &&  (item.purchaseNum+num)>row.limitNum) {
			return r.fail(LangUtil.tts(80030, "兑换数量不足"));
		}
		
		
		MixRes consume = new MixRes();
		consume.addList(row.consume.copy().multiply(num));
		EcResult<MixResItem> consumeResult = consume.consume(master,null);
		if(!consumeResult.ok()) {
			// On failure the item reported in the result data is shown to the player as a tip.
			Game.common.notice.tipResItem(master, consumeResult.getData());
			return r.fail(consumeResult.getErrormsg());
		}
		MixRes reward = new MixRes();
		// The row reward is added once per unit bought, so num 3 yields three copies of it.
		for (int i = 0; i < num; i++) {
			reward.addList(row.reward.copy());
		}
		reward.add(master, true, 0);
		Game.common.notice.dialogReward(master, reward);
		item.purchaseNum+=num;
		return r;
	}
	
	public void noticeUpdate() {
		new LegionsAttackExchagneResp(master).sendNow(master);
	}
}
