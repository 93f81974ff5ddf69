/*
 * Holds a player's activity data as seven sub-records, each persisted through its MongoMark field,
 * and relays lifecycle calls to them. initialize creates and prepares every sub-record. The other
 * methods pass day changes, updates, entry, payments and currency spending on to chosen subsets of
 * the sub-records.
 */
package com.rennorex.tcg.game.activity;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.activity.authorizegift.MyAuthorizeGiftPO;
import com.rennorex.tcg.game.activity.beta.MyBetaPO;
import com.rennorex.tcg.game.activity.cycle.MyCycleActivityPO;
import com.rennorex.tcg.game.activity.gift.GiftCodePO;
import com.rennorex.tcg.game.activity.merge.po.MyMergeActivityPO;
import com.rennorex.tcg.game.activity.milk.MyMilkPO;
import com.rennorex.tcg.game.activity.open.po.MyOpenActivityPO;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.msg.ActivityResp;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "我的活动数据")
public class MyActivityPO extends MPO{

	@ApiField(note="开服活动",description="最早做的4个开服活动")
	@MongoMark
	public MyOpenActivityPO open;
	@ApiField(note="循环活动")
	@MongoMark
	public MyCycleActivityPO cycle;
	@ApiField(note = "合服活动",description = "")
	@MongoMark
	public MyMergeActivityPO merge;
	@ApiField(note = "我的礼包码数据")
	@MongoMark
	public GiftCodePO giftCode;
	@ApiField(note = "我的参与测试数据")
	@MongoMark
	public MyBetaPO beta;
	@ApiField(note = "我的各种薅羊毛数据")
	@MongoMark
	public MyMilkPO milk;
	@ApiField(note = "我的授权好礼数据")
	@MongoMark
	public MyAuthorizeGiftPO authorizeGift;
	
	/**
	 * Any sub-record that is still null gets a new instance, and then every sub-record is
	 * initialized with master, existing ones included. onDaySpan, update, onEnter, onPay and
	 * onConsumeM1 use these fields without null checks, so this method must run first.
	 */
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if(open == null) open = new MyOpenActivityPO();
		open.initialize(master);
		if(cycle == null) cycle = new MyCycleActivityPO();
		cycle.initialize(master);
		if(merge == null) merge = new MyMergeActivityPO();
		merge.initialize(master);
		if(giftCode == null) giftCode = new GiftCodePO();
		giftCode.initialize(master);
		if(beta == null) beta = new MyBetaPO();
		beta.initialize(master);
		if(milk == null) milk = new MyMilkPO();
		milk.initialize(master);
		if(authorizeGift == null) authorizeGift = new MyAuthorizeGiftPO();
		authorizeGift.initialize(master);
	}
	
	/**
	 * Only open, cycle, merge and milk are told about a day change; giftCode, beta and
	 * authorizeGift are not called.
	 */
	public void onDaySpan() {
		open.onDaySpan();
		cycle.onDaySpan();
		merge.onDaySpan();
		milk.onDaySpan();
	}
	
	public void onMonthSpan() {
		
	}
	
	/**
	 * giftCode and authorizeGift are not updated here.
	 */
	@Override
	public void update() {
		super.update();
		open.update();
		cycle.update();
		merge.update();
		beta.update();
		milk.update();
	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		beta.onEnter();
	}
	
	/**
	 * A payment reaches only cycle and merge, and currency spending in onConsumeM1 reaches only
	 * cycle.
	 */
	public void onPay(double amount) {
		cycle.onPay(amount);
		merge.onPay(amount);
	}
	
	public void onConsumeM1(long amount) {
		cycle.onConsumeM1(amount);
	}

	/**
	 * Builds a new ActivityResp for the owning master and sends it at once.
	 */
	public void noticeUpdate() {
		new ActivityResp(master).sendNow(master);
	}
}
