/*
 * Groups a player's four open activities and passes each lifecycle call to them in a fixed order:
 * seven-day, mystery tip, merits, roam. initialize creates any missing child before initializing
 * it, so update, checkTime and onDaySpan can call every child without a null check. initSend sends
 * the client a data message only for the activities that are currently enabled.
 */
package com.rennorex.tcg.game.activity.open.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.activity.open.msg.MeritsRecordDataResp;
import com.rennorex.tcg.game.activity.open.msg.MysteryTipDataResp;
import com.rennorex.tcg.game.activity.open.msg.RoamWonderlandDataResp;
import com.rennorex.tcg.game.activity.open.msg.SevenDayExperienceDataResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 开服活动
 */
@ApiClass(note = "我的开服活动数据")
public class MyOpenActivityPO extends MPO {
	
	@ApiField(note = "七日历练")
	@MongoMark
	public MySevenDayExperiencePO sevenDay;
	
	@ApiField(note = "锦囊之谜")
	@MongoMark
	public MyMysteryTipPO mysteryTip;
	
	@ApiField(note = "功勋簿")
	@MongoMark
	public MyMeritsRecordPO mertis;
	
	@ApiField(note = "云游仙境")
	@MongoMark
	public MyRoamWonderlandPO roam;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		
		// 七日历练
		if (this.sevenDay == null) this.sevenDay = new MySevenDayExperiencePO();
		// Existing children are initialized too, not only new ones; for the box activities this
		// fills a boxRecord that loaded as null.
		this.sevenDay.initialize(master);
		
		// 锦囊之谜
		if (this.mysteryTip == null) this.mysteryTip = new MyMysteryTipPO();
		this.mysteryTip.initialize(master);
		
		// 功勋簿
		if (this.mertis == null) this.mertis = new MyMeritsRecordPO();
		this.mertis.initialize(master);
		
		// 云游仙境
		if (this.roam == null) this.roam = new MyRoamWonderlandPO();
		this.roam.initialize(master);
	}
	
	/**
	 * For the three box activities each update runs the time check and, when enabled, the day's
	 * task sync.
	 */
	@Override
	public void update() {
		// 七日历练
		this.sevenDay.update();
		
		// 锦囊之谜
		this.mysteryTip.update();
		
		// 功勋簿
		this.mertis.update();
		
		// 云游仙境
		this.roam.update();
	}
	
	/**
	 * Runs only each child's time check, without the task sync that update adds.
	 */
	public void checkTime() {
		// 七日历练
		this.sevenDay.checkTime();
		
		// 锦囊之谜
		this.mysteryTip.checkTime();
		
		// 功勋簿
		this.mertis.checkTime();
		
		// 云游仙境
		this.roam.checkTime();
	}
	
	/**
	 * Passes the day change to each child; each child re-syncs tasks only if it is enabled.
	 */
	public void onDaySpan() {
		// 七日历练
		this.sevenDay.onDaySpan();
		
		// 锦囊之谜
		this.mysteryTip.onDaySpan();
		
		// 功勋簿
		this.mertis.onDaySpan();
		
		// 云游仙境
		this.roam.onDaySpan();
	}
	
	// --------------------------------------------------------------------------------
	//  业务方法
	// --------------------------------------------------------------------------------
	public void initSend() {
		// 七日历练
		if (master.activity.open.sevenDay.isEnable().ok()) {
			// Reaches the children through master.activity.open rather than this object's fields,
			// and uses send where the children's noticeUpdate uses sendNow; a disabled activity
			// sends nothing.
			new SevenDayExperienceDataResp(master).send(master);
		}
		
		// 锦囊之谜
		if (master.activity.open.mysteryTip.isEnable().ok()) {
			new MysteryTipDataResp(master).send(master);
		}
		
		// 功勋簿
		if (master.activity.open.mertis.isEnable().ok()) {
			new MeritsRecordDataResp(master).send(master);
		}
		
		// 云游仙境
		if (master.activity.open.roam.isEnable().ok()) {
			new RoamWonderlandDataResp(master).send(master);
		}
	}
	
}
