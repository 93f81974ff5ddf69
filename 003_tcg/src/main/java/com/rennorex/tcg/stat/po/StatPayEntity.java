/*
 * One payment row, copied from a PayRecord and batch-upserted by StatPayMapper, whose sums and
 * counts filter by order type and a time range.
 */
package com.rennorex.tcg.stat.po;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.pay.bo.PayRecord;

import java.util.Date;

@ApiClass(note = "支付统计")
public class StatPayEntity {

    public String masterIdHex;

    public String masterName;

    public String srvCode;

    public String accountUid;

    public String platformCode;

    public String channelCode;

    public byte orderType;

    public String platformOrderId;

    public double rmb;

    public int itemTid;

    public int itemCount;

    public Date payTime;

    /**
     * Overwrites every field from the record, putting the pay amount into rmb. Nothing from an
     * earlier read survives, so one instance can be reused across records.
     */
    public void read(PayRecord record){
        masterIdHex = record.getMasterIdHex();
        masterName = record.getMasterName();
        srvCode = record.getSrvCode();
        accountUid = record.getAccountUid();
        platformCode = record.getPlatformCode();
        channelCode = record.getChannelCode();
        orderType = record.getOrderType();
        platformOrderId = record.getPlatformOrderId();
        rmb = record.getPayAmount();
        itemTid = record.getItemTid();
        itemCount = record.getItemCount();
        payTime = record.getPayTime();
    }

}
