/*
 * Stores one payment record inside a player's persisted pay data, with status values 0, 1 and 2
 * for waiting, in progress and done.
 */
package com.rennorex.tcg.game.pay.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.pay.bo.PayRecord;

@ApiClass(note = "一条支付记录")
public class MyPayItemPO implements IMongoPO {
	public static final byte STATUS_WAIT         = 0;
	public static final byte STATUS_ING          = 1;
	public static final byte STATUS_DONE         = 2;

	@MongoMark
	@ApiField(note = "平台订单号")
	public String    orderId;

	@MongoMark
	@ApiField(note = "支付金额")
	public double payAmount;

	@MongoMark
	@ApiField(note = "支付时间")
	public long payTime;
	
	@MongoMark
	@ApiField(note = "状态")
	public byte status;

	/**
	 * Copies the platform order id and amount from a PayRecord and turns a null pay time into 0;
	 * status is left as it was. Returns this so the call can be chained.
	 */
	public MyPayItemPO read(PayRecord po) {
		this.orderId   = po.getPlatformOrderId();
		this.payAmount = po.getPayAmount();
		this.payTime   = po.getPayTime()==null ? 0 : po.getPayTime().getTime();
		return this;
	}
}
