/*
 * Decides whether a master may still receive a given pay item. It switches on the item template's
 * funcId, calls the check method of the module that owns that feature and returns that module's
 * EcResult unchanged. PayDeliverExe.exeFunc calls it before running the delivery callback for
 * normal orders. When the result is not ok, the purchase is converted into currency instead of
 * being delivered. Because of this, each funcId given a callback there needs a matching case here,
 * and unknown funcIds end at the failing default.
 */
package com.rennorex.tcg.game.pay;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.config.payItem.row.PayItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 充值可用性检测
 */
public class PayAvailable {



    /**
     * Reads only funcId, shopItemId and, for one case, tid from the template. The master supplies
     * the per-player module state that each delegated check is run against.
     */
    public static EcResult check(MasterPO master,PayItemRow itemTpl,int count){
        EcResult r = new EcResult();
        // Every case returns directly, so distinct ids never fall through into each other. A new
        // funcId only needs its own case that returns its module's check.
        switch (itemTpl.funcId){
            case 710:{
               return master.res.pay.payCharge.checkPay(itemTpl.shopItemId);
            }
            case 720:{
                return master.res.pay.dailyGift.buyGiftPackCheck(itemTpl.shopItemId);
            }
            case 721:{
                return master.res.pay.privilege.checkBuy(itemTpl.shopItemId);
            }
            case 722:{
                return master.res.pay.superPrivilege.buyItemCheck(itemTpl.shopItemId);
            }
            case 730:{
                // The fund cases 730, 732, 733 and 734 pass no item id, so the template's
                // shopItemId plays no part in their outcome here.
                return master.res.pay.growFund.activeFundCheck();
            }
            case 732:{
                return master.res.pay.towerFund.activeFundCheck();
            }
            case 733:{
                return master.res.pay.quickFightFund.activeFundCheck();
            }
            case 734:{
                return master.res.pay.campTowerFund.activeTowerFundCheck();
            }
            case 750:{
                // The month fund check is the only one here that also receives the pay item tid
                // alongside shopItemId.
                return master.res.pay.monthFund.checkActive(itemTpl.shopItemId,itemTpl.tid);
            }
            case 760:{
               // Ids 760 and 761 reach modules held directly under master.res rather than under
               // master.res.pay.
               return  master.res.sevenDayLogin.buyExtraRewardCheck(itemTpl.shopItemId);
            }
            case 761:{
                return  master.res.sevenDayLoginTwo.buyItemCheck(itemTpl.shopItemId);
            }
            case 770:{
                return master.res.pay.weekMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 771:{
                return master.res.pay.monthMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 772:{
                return master.res.pay.weekendMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 780:{
                return master.res.pay.hugeCheapGift.checkBuyItem(itemTpl.shopItemId);
            }
            case 820:{
                return master.res.pay.zoneLimit.buyItemCheck(itemTpl.shopItemId);
            }
            case 3003:{
                //需要先有公会才能发红包
                r = master.guild.checkGuild();
                // When checkGuild fails, its result is returned as is, so the caller sees the
                // guild reason rather than an envelope one. getGuild is reached only after a
                // passing guild check.
                if (r.ok()) {
                    return master.guild.getGuild().envelope.sendRedEnveLopeCheck(itemTpl.shopItemId);
                }
                return r;
            }
            case 50400:{
                // From 50400 onward, every case is checked against a master.activity module rather
                // than master.res.
                return master.activity.merge.mall.buyItemCheck(itemTpl.shopItemId);
            }
            case 5101:{
                return  master.activity.cycle.mazeWarOrder.activeCheck(itemTpl.shopItemId);
            }
            case 13310:{
                return  master.activity.cycle.eliteCallMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 13400:{
                return  master.activity.cycle.warOrder.activeCheck(itemTpl.shopItemId);
            }
            case 13500:{
                return  master.activity.cycle.dailyLimit.buyItemCheck(itemTpl.shopItemId);
            }
            case 13700:{
                return  master.activity.cycle.zoneLimit.buyItemCheck(itemTpl.shopItemId);
            }
            case 13800:{
                return  master.activity.cycle.birthchartWeekCard.activeCheck(itemTpl.shopItemId);
            }
            case 14000:{
                return master.activity.cycle.totemWeekCard.activeCheck(itemTpl.shopItemId);
            }
            case 14202:{
                return master.activity.cycle.worldBoss.mall.buyItemCheck(itemTpl.shopItemId);
            }
            case 14301:{
                return master.activity.cycle.limitBack.buyItemCheck(itemTpl.shopItemId);
            }
            case 14500:{
                return master.activity.cycle.runeCard.activeCheck(itemTpl.shopItemId);
            }
            case 14700:{
                return master.activity.cycle.limitHeroCall.buyItemCheck(itemTpl.shopItemId);
            }
            case 14701:{
                return master.activity.cycle.limitHeroCallMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 14800:{
                return master.activity.cycle.skinMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 14900:{
                return master.activity.cycle.customGood.buyItemCheck(itemTpl.shopItemId);
            }
            case 15100:{
                return master.activity.cycle.sevenDayLogin.buyItemCheck(itemTpl.shopItemId);
            }
            case 15200:{
                return master.activity.cycle.weekLimit.buyItemCheck(itemTpl.shopItemId);
            }
            case 15301:{
                return master.activity.cycle.limitChangeMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 15401:{
                return master.activity.cycle.universeBoxMall.buyItemCheck(itemTpl.shopItemId);
            }
            // Seven ids, 15501 to 15507, share one cycle mall check. The funcId is not passed on,
            // so that check can tell them apart only by shopItemId.
            case 15501:
            case 15502:
            case 15503:
            case 15504:
            case 15505:
            case 15506:
            case 15507:{
                return master.activity.cycle.cycleMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 15800:{
                return master.activity.cycle.luckyBag.buyItemCheck(itemTpl.shopItemId);
            }
            case 16000:{
                return master.activity.cycle.sumHoliCarnival.buyExtraRewardCheck(itemTpl.shopItemId);
            }
            case 16001:{
                return master.activity.cycle.sumHoliCarnivalMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 17000:{
                return master.activity.cycle.sumHoliBattle.activeCheck(itemTpl.shopItemId);
            }
            case 17100:{
                return  master.activity.cycle.equipCard.activeCheck(itemTpl.shopItemId);
            }
            case 17300:{
                return  master.activity.cycle.cycleDateMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 17400:{
                return  master.activity.cycle.diligentNote.activeCheck(itemTpl.shopItemId);
            }
            case 18100:{
                return  master.activity.cycle.dreamBoss.buyItemCheck(itemTpl.shopItemId);
            }
            case 18200:{
                return  master.activity.cycle.nationalDayLogin.buyExtraRewardCheck(itemTpl.shopItemId);
            }
            case 18201:{
                return  master.activity.cycle.nationalDayMall.buyItemCheck(itemTpl.shopItemId);
            }
            case 18400:{
                return  master.activity.cycle.nationalBattle.activeCheck(itemTpl.shopItemId);
            }
            default:{
                // An unmatched id fails here. In PayDeliverExe, a normal order for such an id that
                // still has a callback would therefore take the currency fallback instead of its
                // callback.
                return r.fail("未找到对应的支付项检测逻辑");
            }
        }
    }

}
