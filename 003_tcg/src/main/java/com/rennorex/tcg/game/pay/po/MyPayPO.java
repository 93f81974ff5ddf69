/*
 * Keeps a player's persisted payment totals and record list. addItem appends a record, raises the
 * running sum and today's amount, stamps the time, and pushes a MyPayDataResp to the client.
 * onDaySpan zeroes today's amount and pushes again. When Game.status.statVip is set, getSum and
 * getPayToday return VIP points instead of the stored totals, and that value also decides whether
 * addItem sees a first payment.
 */
package com.rennorex.tcg.game.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.msg.MyPayDataResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "主角支付数据")
public class MyPayPO extends MPO {

	@MongoMark
	@ApiField(note = "累积充值金额(元)", description = "在其他模块请使用get方法获取这个值")
	public double sum;

	@MongoMark
	@ApiField(note = "最近一次支付时间")
	public long lastTime;
	
	@ApiField(note = "支付记录列表", valueClass = MyPayItemPO.class)
	@MongoMark(elementClass = MyPayItemPO.class)
	private List<MyPayItemPO> itemList;

	@MongoMark
	@ApiField(note = "今日付费金额(元)", description = "在其他模块请使用get方法获取这个值")
	public double payToday;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);

		// itemList can be absent in loaded data; initialize must run before findItem or addItem,
		// which assume it is not null.
		if (itemList == null)
			itemList = new ArrayList<>();
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void onEnter() {
		super.onEnter();
	}
	
	/**
	 * Searches in order, skipping null entries, and returns null if nothing matches.
	 * StringUtils.equals treats two nulls as equal, so a null id matches a record whose orderId is
	 * null.
	 */
	public MyPayItemPO findItem(String platformOrderId) {
		for (MyPayItemPO item : itemList) {
			if (item == null)
				continue;
			if (StringUtils.equals(item.orderId, platformOrderId))
				return item;
		}
		return null;
	}

	public void addItem(MyPayItemPO item) {
		itemList.add(item);
		
		double addYuan = item.payAmount;
		// Reads the total before adding, so with a sum of 0 a 6.0 payment calls onFirstPay(6.0)
		// and then sum becomes 6.0. With statVip on, VIP points decide this instead.
		if(this.getSum() == 0)		
			master.invite.firstPay.onFirstPay(addYuan);
			
		sum += addYuan;
		payToday += addYuan;
		// lastTime is the server time when the record is added, not the record's own payTime.
		lastTime = System.currentTimeMillis();
		noticeUpdate();
	}

	public void onDaySpan() {
		payToday = 0;
		noticeUpdate();
	}
	
	public void noticeUpdate() {
		new MyPayDataResp(master).sendNow(master);
	}
	
	/** 累积充值金额(元) **/
	public double getSum() {
		if(Game.status.statVip) {
			return master.vip.point;
		}
		return sum;
	}
	
	public double getPayToday() {
		if(Game.status.statVip) {
			return master.vip.pointToday;
		}
		return payToday;
	}

}
