/*
 * Carries one paid order's data from PayDeliverExe.exe to the chosen PayCallback; exe fills it
 * from the pay record and item template.
 */
package com.rennorex.tcg.game.pay;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.pay.def.PayOrderType;

@ApiClass(note="支付明细")
public class PayDetail {

    @ApiField(note="主角")
    public MasterPO master;
    @ApiField(note="订单类型")
    public PayOrderType orderType;
    @ApiField(note="充值项ID")
    public int payItemId;
    @ApiField(note="该订单关联的功能ID")
    public int funcId;
    @ApiField(note="具体购买的物品的tid")
    public int shopItemId;
    @ApiField(note="购买的物品的描述")
    public String des;
    @ApiField(note="充值金额",description="以元为单位")
    public double rmb;
    @ApiField(note="订单创建时间")
    public long createTime;

    public PayDetail(){

    }

    /**
     * Takes rmb as an int, widened into the double field, and stamps createTime with the current
     * clock; orderType and payItemId stay null and 0.
     */
    public PayDetail(MasterPO master,int funcId,int shopItemId ,int rmb,String des){
        this.master = master;
        this.funcId = funcId;
        this.shopItemId = shopItemId;
        this.rmb = rmb;
        this.des = des;
        this.createTime = System.currentTimeMillis();
    }

}
