/*
 * Validates a client's pay request and turns it into a pay record registered through
 * SA.api.pay.common.reg. The order build handler calls payReg first, then passes the registered
 * record to SdkYzx.buildOrder.
 */
package com.rennorex.tcg.sdk.common;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.def.CurrencyCode;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.payItem.row.PayItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pay.PayAvailable;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.sdk.yzx.msg.YzxOrderBuildParam;

public class SdkCommon extends StdModule {


    public EcResult<PayRecord> payReg(MasterPO master, YzxOrderBuildParam param) {
        EcResult<PayRecord> r = new EcResult<>();
        // Zero or negative counts fail here, before the item lookup and the availability check
        // run.
        if(param.count <= 0){
            return r.fail("支付数量异常，不支持的数量"+param.count);
        }
        PayItemRow itemTpl = Game.config.payItem.item.get(param.payItemTid);
        if (itemTpl == null) {
            return r.fail("找不到支付项(tid=" + param.payItemTid + ")");
        }
        // A failed availability check is returned as is, so its message reaches the player
        // unchanged.
        EcResult r_ck = PayAvailable.check(master, itemTpl, param.count);
        if (!r_ck.ok()) {
            return r_ck;
        }
        PayRecord record = new PayRecord();
        // The total is the unit price in the requested currency times the count, e.g. price 6.0
        // and count 3 give 18.0; SdkYzx later turns this into whole hundredths.
        double payTotal = itemTpl.getPrice(CurrencyCode.vof(param.currencyCode)) * param.count;
        record.setSrvCode(SA.basis.srv.getGameLocal().getCode());
        record.setItemTid(param.payItemTid);
        record.setItemCount(param.count);
        record.setItemName(itemTpl.name);
        record.setPayAmount(payTotal);
        record.setAccountUid(master.account.uid);
        record.setPlatformCode(master.account.platformCode);
        record.setPlatformOpenId(master.account.openId);
        record.setChannelCode(master.account.channelCode);
        record.setMasterIdHex(master._idHex);
        record.setMasterName(master.profile.name);

        record.setCurrencyCode(param.currencyCode);
        record.setTradeCode(itemTpl.tradeCode);


        // The record is fully filled before registration; the result of reg replaces r and is
        // returned directly.
        r = SA.api.pay.common.reg(record);

        return r;
    }

}
