/*
 * Describes one elite-call summon option. parse reads the type, call count, item cost, currency
 * cost, currency experience and two flags, and decode turns the costs into MixRes objects.
 * itemConsume is built only when the item id is positive, while m1Consume is always built.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "精英召唤方式")
public class EliteCallTypeRow extends ERow{

	@ApiField(note = "召唤类型")
	public int tid;
	
	@ApiField(note = "召唤次数")
	public int callTime;

	@ApiField(note = "消耗道具")
	private int itemId;
	
	@ApiField(note = "道具消耗数量")
	private int itemNum;
	
	@ApiField(note = "元宝消耗")
	private int m1;
	
	@ApiField(note = "元宝送经验")
	public long m1Exp;
	
	@ApiField(note = "启用保底")
	public boolean enableLucky;
	
	@ApiField(note = "启用防脸白")
	public boolean enableUnLucky;
	
	public MixRes itemConsume;
	
	public MixRes m1Consume;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		// Here id and tid come from different columns, unlike the other elite-call rows.
		this.tid = xrw.getInteger("召唤类型", -1);
		this.callTime = xrw.getInteger("召唤次数", 1);
		// An empty item cell gives -1, which decode treats as having no item cost.
		this.itemId = xrw.getInteger("消耗道具", -1);
		this.itemNum = xrw.getInteger("道具消耗数量", 0);
		this.m1 = xrw.getInteger("元宝消耗", 0);
		this.m1Exp = xrw.getLong("元宝送经验", 0L);
		this.enableLucky = xrw.getBoolean("启用保底", false);
		this.enableUnLucky = xrw.getBoolean("启用防脸白", false);
	}

	@Override
	public void decode() {
		// A non-positive item id leaves itemConsume null, so readers must check for null before
		// using it.
		if(this.itemId > 0) {
			this.itemConsume = new MixRes();
			// resource type 3: item
			this.itemConsume.addItem(new MixResItem((byte) 3, itemId, itemNum));
		}
		this.m1Consume = new MixRes();
		// resource type 0: currency (m1)
		this.m1Consume.addItem(new MixResItem((byte) 0, 1, m1));
	}
	
}
