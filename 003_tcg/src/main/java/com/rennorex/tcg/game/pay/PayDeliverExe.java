/*
 * Delivers a confirmed payment record to the player it belongs to. exe validates the record,
 * resolves the pay item template and the master, and uses a per-order MyPayItemPO kept on the
 * master as a guard. Its status is 1 while running, 2 once done and 0 after a failed run, so one
 * platform order is neither run twice at once nor granted twice. It then builds a PayDetail and
 * hands it to exeFunc. exeFunc picks the feature callback and operation code by funcId, runs
 * PayAvailable for normal orders and, after a grant, calls afterPay to feed VIP, history, resource
 * and activity totals.
 */
package com.rennorex.tcg.game.pay;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.back.HeroLimitBackPayCallBack;
import com.rennorex.tcg.game.activity.cycle.call.EliteCallMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.custom.CustomGoodPayCallBack;
import com.rennorex.tcg.game.activity.cycle.datemall.CycleDateMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.daylimit.DailyLimitPayCallBack;
import com.rennorex.tcg.game.activity.cycle.diligentnote.DiligentNotePayCallBack;
import com.rennorex.tcg.game.activity.cycle.dreamboss.DreamBossPayCallBack;
import com.rennorex.tcg.game.activity.cycle.limitcall.LimitHeroCallMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.limitcall.LimitHeroCallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.limitchange.LimitChangeMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.luckybag.LuckyBagPayCallBack;
import com.rennorex.tcg.game.activity.cycle.mall.CycleMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.maze.MazeWarOrderPayCallBack;
import com.rennorex.tcg.game.activity.cycle.nationalbattle.NationalBattlePayCallBack;
import com.rennorex.tcg.game.activity.cycle.nationalday.NationalDayLoginPayCallBack;
import com.rennorex.tcg.game.activity.cycle.nationalday.NationalDayMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.sevenday.CycleSevenDayLoginPayCallBack;
import com.rennorex.tcg.game.activity.cycle.skinmall.SkinMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.SumHoliBattlePayCallBack;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.SumHoliCarnivalLoginPayCallBack;
import com.rennorex.tcg.game.activity.cycle.sumholicarnival.SumHoliCarnivalMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.universebox.UniverseBoxMallPayCallBack;
import com.rennorex.tcg.game.activity.cycle.war.WarOrderPayCallBack;
import com.rennorex.tcg.game.activity.cycle.weekcard.birthchart.BirthChartWeekCardPayCallBack;
import com.rennorex.tcg.game.activity.cycle.weekcard.equip.CycEquipCardPayCallBack;
import com.rennorex.tcg.game.activity.cycle.weekcard.rune.CycRuneCardPayCallBack;
import com.rennorex.tcg.game.activity.cycle.weekcard.totem.TotemWeekCardPayCallBack;
import com.rennorex.tcg.game.activity.cycle.weeklimit.CycleWeekLimitPayCallBack;
import com.rennorex.tcg.game.activity.cycle.worldboss.WorldBossPayCallBack;
import com.rennorex.tcg.game.activity.cycle.zonelimit.CycleZoneLimitPayCallBack;
import com.rennorex.tcg.game.activity.merge.MergeMallPayCallBack;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.payItem.row.PayItemRow;
import com.rennorex.tcg.game.guild.h.GuildPayCallBack;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pay.po.MyPayItemPO;
import com.rennorex.tcg.game.res.login.SevenDayLoginPayCallBack;
import com.rennorex.tcg.game.res.logintwo.SevenDayLoginTwoPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.CampTowerFundPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.DailyGiftPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.GrowFundPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.HugeCheapGiftPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.MonthFundPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.MonthMallPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.PayChargePayCallBack;
import com.rennorex.tcg.game.res.pay.handler.PrivilegePayCallBack;
import com.rennorex.tcg.game.res.pay.handler.QuickFightFundPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.SuperPrivilegePayCallBack;
import com.rennorex.tcg.game.res.pay.handler.TowerFundPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.WeekMallPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.WeekendMallPayCallBack;
import com.rennorex.tcg.game.res.pay.handler.ZoneLimitPayCallBack;
import com.rennorex.tcg.pay.bo.PayRecord;
import com.rennorex.tcg.pay.def.PayOrderType;
import com.rennorex.tcg.sa.SA;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayDeliverExe {

    /**
     * Holds only static entry points, so it is never instantiated.
     */
    private PayDeliverExe() {}

    private static Logger logger = LoggerFactory.getLogger(PayDeliverExe.class);

    /**
     * Returns success both for a fresh delivery and for an order already marked done, so a caller
     * retrying the same record gets success without a second grant. A failure means the order is
     * not marked done.
     */
    public static EcResult exe(PayRecord record) {
        EcResult r = new EcResult();
        // These checks run in order and stop at the first failure. None of them writes anything to
        // the master.
        if (record == null) {
            return r.fail(LangUtil.tts(80218, "支付记录为空"));
        }
        if (record.getItemCount() <= 0) {
            return r.fail(LangUtil.tts(80219, "支付数量={}，不合常理！", record.getItemCount()));
        }
        // The template is keyed by the record's item tid. It supplies funcId, shopItemId and name
        // here, and vipPoints later in afterPay.
        PayItemRow itemTpl = Game.config.payItem.item.get(record.getItemTid());
        if (itemTpl == null) {
            return r.fail(LangUtil.tts(80220, "找不到支付项ID={}！", record.getItemTid()));
        }
        if (StringUtils.isBlank(record.getMasterIdHex())) {
            return r.fail(LangUtil.tts(80221, "主角唯一ID不存在"));
        }
        // A missing master fails before any order state is written on it.
        MasterPO master = Game.master.holder.find(record.getMasterIdHex(), false);
        if (master == null) {
            return r.fail(LangUtil.tts(80222, "系统异常，找不到主角，masterIdHex={}", record.getMasterIdHex()));
        }
        // Orders are keyed on the master by platform order id, which is what makes repeated
        // deliveries of one order detectable.
        MyPayItemPO mpi = master.pay.findItem(record.getPlatformOrderId());//先查看有没有支付中
        if (mpi != null) {
            // Status 1 means another call is mid-delivery, and refusing here keeps two grants for
            // one order from overlapping.
            if (mpi.status == 1) {
                return r.fail(LangUtil.tts(80223, "该订单已经在执行中了！"));
            } else if (mpi.status == 2) {
                return r.success(LangUtil.tts(80224, "该订单已经执行完毕了！请勿重复兑现！"));
            }
            // Any other status, such as 0 after a failed run, is reclaimed and retried. The stat
            // entry and addItem are not repeated on this path.
            mpi.status = 1;
        } else {
            //记录支付信息到主角身上
            mpi = new MyPayItemPO().read(record);
            mpi.status = 1;
            // The order is stored on the master before delivery starts, so a second call for the
            // same id arriving during delivery already finds status 1. Stats are recorded only on
            // this first sighting, so a retry after a failure does not count the payment twice.
            master.pay.addItem(mpi);
            //记录支付数据到统计系统
            SA.stat.addPay(record);
        }
        //以下开始执行支付业务
        PayDetail detail = new PayDetail();
        // orderType decides in exeFunc whether the availability check runs.
        detail.orderType = PayOrderType.vof(record.getOrderType());
        detail.funcId = itemTpl.funcId;
        detail.shopItemId = itemTpl.shopItemId;
        detail.des = itemTpl.name;
        // rmb is the amount paid on the record, not a template price. It drives the currency
        // fallback and, unless the VIP stat switch is on, the totals in afterPay.
        detail.rmb = record.getPayAmount();
        detail.master = master;
        // A record without a creation time yields 0 rather than failing.
        detail.createTime = record.getCreateTime() != null ? record.getCreateTime().getTime() : 0;
        detail.payItemId = record.getItemTid();
        return exeFunc(itemTpl, detail, master, mpi);
    }

    /**
     * 以下开始执行对应的功能
     */
    public static EcResult exeFunc(PayItemRow itemTpl, PayDetail detail, MasterPO master, MyPayItemPO mpi) {
        // Can be called directly with a prepared PayDetail and MyPayItemPO. It leaves mpi.status
        // at 2 on every success and 0 on every failure, and it never touches the stats that exe
        // records. A null orderType throws inside the try, so it ends as a failed run with status
        // 0.
        EcResult r = new EcResult();
        PayCallback cb = null;
        // operationEnum stays 0 only when no case matches, and that path returns before the value
        // is used.
        int operationEnum = 0;
        // Each case picks a callback and the operation code later passed to setOperation. The
        // funcIds here are the same set that PayAvailable checks.
        switch (itemTpl.funcId) {
            case 710: {
                operationEnum = 11801;
                cb = new PayChargePayCallBack();
                break;
            }
            case 720: {
                operationEnum = 10102;
                cb = new DailyGiftPayCallBack();
                break;
            }
            case 721: {
                operationEnum = 10201;
                cb = new PrivilegePayCallBack();
                break;
            }
            case 722: {
                operationEnum = 12301;
                cb = new SuperPrivilegePayCallBack();
                break;
            }
            case 730: {
                operationEnum = 10110;
                cb = new GrowFundPayCallBack();
                break;
            }
            case 732: {
                operationEnum = 10312;
                cb = new TowerFundPayCallBack();
                break;
            }
            case 733: {
                operationEnum = 10211;
                cb = new QuickFightFundPayCallBack();
                break;
            }
            case 734: {
                operationEnum = 12002;
                cb = new CampTowerFundPayCallBack();
                break;
            }
            case 750: {
                operationEnum = 11601;
                cb = new MonthFundPayCallBack();
                break;
            }
            case 760: {
                operationEnum = 10302;
                cb = new SevenDayLoginPayCallBack();
                break;
            }
            case 761: {
                operationEnum = 13101;
                cb = new SevenDayLoginTwoPayCallBack();
                break;
            }
            case 770: {
                operationEnum = 11001;
                cb = new WeekMallPayCallBack();
                break;
            }
            case 771: {
                operationEnum = 11101;
                cb = new MonthMallPayCallBack();
                break;
            }
            case 772: {
                operationEnum = 11011;
                cb = new WeekendMallPayCallBack();
                break;
            }
            case 780: {
                operationEnum = 11501;
                cb = new HugeCheapGiftPayCallBack();
                break;
            }
            case 820: {
                operationEnum = 12201;
                cb = new ZoneLimitPayCallBack();
                break;
            }
            case 50400: {
                operationEnum = 24100;
                cb = new MergeMallPayCallBack();
                break;
            }
            case 3003: {
                operationEnum = 10120;
                cb = new GuildPayCallBack();
                break;
            }
            case 5101: {
                operationEnum = 12401;
                cb = new MazeWarOrderPayCallBack();
                break;
            }
            case 13310: {
                operationEnum = 12501;
                cb = new EliteCallMallPayCallBack();
                break;
            }
            case 13400: {
                operationEnum = 12101;
                cb = new WarOrderPayCallBack();
                break;
            }
            case 13500: {
                operationEnum = 12601;
                cb = new DailyLimitPayCallBack();
                break;
            }
            case 13700: {
                operationEnum = 12801;
                cb = new CycleZoneLimitPayCallBack();
                break;
            }
            case 13800: {
                operationEnum = 12901;
                cb = new BirthChartWeekCardPayCallBack();
                break;
            }
            case 14000: {
                operationEnum = 13001;
                cb = new TotemWeekCardPayCallBack();
                break;
            }
            case 14202: {
                operationEnum = 13201;
                cb = new WorldBossPayCallBack();
                break;
            }
            case 14301: {
                operationEnum = 13401;
                cb = new HeroLimitBackPayCallBack();
                break;
            }
            case 14500: {
                operationEnum = 13301;
                cb = new CycRuneCardPayCallBack();
                break;
            }
            case 14700: {
                operationEnum = 21501;
                cb = new LimitHeroCallPayCallBack();
                break;
            }
            case 14701: {
                operationEnum = 21500;
                cb = new LimitHeroCallMallPayCallBack();
                break;
            }
            case 14800: {
                operationEnum = 21400;
                cb = new SkinMallPayCallBack();
                break;
            }
            case 14900: {
                operationEnum = 21600;
                cb = new CustomGoodPayCallBack();
                break;
            }
            case 15100:{
                operationEnum = 21800;
                cb = new CycleSevenDayLoginPayCallBack();
                break;
            }
            case 15200:{
                operationEnum = 21900;
                cb = new CycleWeekLimitPayCallBack();
                break;
            }
            case 15301:{
                operationEnum = 22100;
                cb = new LimitChangeMallPayCallBack();
                break;
            }
            case 15501:
            case 15502:
            case 15503:
            case 15504:
            case 15505:
            case 15506:
            // All seven cycle-mall ids share one callback and one code, so the callback can tell
            // them apart only through the PayDetail it receives.
            case 15507:{
                operationEnum = 22500;
                cb = new CycleMallPayCallBack();
                break;
            }
            case 15800:{
                operationEnum = 22900;
                cb = new LuckyBagPayCallBack();
                break;
            }
            case 15401:{
                operationEnum = 22400;
                cb = new UniverseBoxMallPayCallBack();
                break;
            }
            case 16000:{
                operationEnum = 23210;
                cb = new SumHoliCarnivalLoginPayCallBack();
                break;
            }
            case 16001:{
                operationEnum = 23230;
                cb = new SumHoliCarnivalMallPayCallBack();
                break;
            }

            case 17000:{
                operationEnum = 23300;
                cb = new SumHoliBattlePayCallBack();
                break;
            }
            case 17100:{
                operationEnum = 13501;
                cb = new CycEquipCardPayCallBack();
                break;
            }
            case 17300:{
                operationEnum = 24500;
                cb = new CycleDateMallPayCallBack();
                break;
            }
            case 17400:{
                operationEnum = 24620;
                cb = new DiligentNotePayCallBack();
                break;
            }
            case 18200:{
                operationEnum = 25210;
                cb = new NationalDayLoginPayCallBack();
                break;
            }
            case 18201:{
                operationEnum = 25220;
                cb = new NationalDayMallPayCallBack();
                break;
            }
            case 18400:{
                operationEnum = 25420;
                cb = new NationalBattlePayCallBack();
                break;
            }
            // Case order has no effect: 18100 sits last but matches like any other id.
            case 18100:{
                operationEnum = 1921;
                cb = new DreamBossPayCallBack();
                break;
            }
        }
        // A null callback means the funcId has no delivery here. The else branch then resets the
        // order to 0 and grants nothing.
        if (cb != null) {
            try {
                // Only normal orders are re-checked. Other order types go straight to the callback
                // whatever the availability check would say.
                if (detail.orderType.value == PayOrderType.NORMAL.value) {
                    // The check asks about a single unit, whatever the record's item count.
                    EcResult r_ck = PayAvailable.check(master, itemTpl, 1);
                    if (!r_ck.ok()) {
                        // In the fallback, the operation is tagged with code 14 and the item tid
                        // instead of the feature's own code.
                        detail.master.cur.op.setOperation(14, itemTpl.tid);
                        //转换成元宝
                        MixRes reward = new MixRes();
                        // Worked example: an order with rmb 6.0 credits 60 of the resource given
                        // by type 0 and id 1. Since the product is cast to long, rmb 6.05 still
                        // gives 60.
                        reward.addItem(new MixResItem((byte) 0, 1, (long) (detail.rmb * 10)));
                        reward.add(master);
                        detail.master.cur.op.clearOperation();
                        // The fallback still counts as a payment: afterPay runs and the order is
                        // marked done. Returning from inside the try still passes through the
                        // finally block.
                        afterPay(master, itemTpl, detail);
                        mpi.status = 2;
                        return r.success();
                    }
                }
                // The operation tag stays set for the whole callback and is cleared by the finally
                // block, whether the callback returns or throws.
                detail.master.cur.op.setOperation(operationEnum, itemTpl.tid);
                cb.onSuccess(detail);
            } catch (Exception e) {
                // An exception from the check, the fallback or the callback lands here, and
                // afterPay is skipped. Status 0 lets a later delivery of the same order retry, and
                // this method does nothing to undo work the callback finished before throwing.
                logger.error("pay callback error, funcId={}", itemTpl.funcId, e);
                mpi.status = 0;
                return r.fail("执行支付业务callback的时候发送异常funcId=" + itemTpl.funcId);
            } finally {
                detail.master.cur.op.clearOperation();
            }
            // Reached only after the callback returns normally; the order is marked done only
            // after afterPay.
            afterPay(master, itemTpl, detail);
            mpi.status = 2;
            return r.success();
        } else {
            mpi.status = 0;
            return r.fail("找不到对应的功能业务处理！funcId=" + itemTpl.funcId);
        }
    }

    /**
     * Feeds the payment into the VIP, payment history, resource and activity hooks. Errors are
     * logged and swallowed, so a failing hook neither fails nor reverts an order already
     * delivered.
     */
    private static void afterPay(MasterPO master, PayItemRow itemTpl, PayDetail detail) {
        try {

            double statNum = 0;
            // With statVip on, the totals count the template's vipPoints instead of money: an item
            // with vipPoints 300 bought for rmb 30 adds 300 rather than 30.
            if(Game.status.statVip){
                statNum = itemTpl.vipPoints;
            }else{
                statNum = detail.rmb;
            }
            // VIP gain takes the template itself, so it does not follow the statVip switch.
            master.vip.onPay(itemTpl); //增加vip经验
            // The history total is cast to long, which drops fractions: rmb 6.5 adds 6 here, while
            // the next two hooks receive 6.5.
            master.history.action.payNum((long) statNum);//累计充值数量
            master.res.onPay((double) statNum);
            master.activity.onPay((double) statNum);//触发活动
        } catch (Exception e) {
            logger.error("", e);
        }
    }
}
