/*
 * Holds one player's koi-fish activity progress: cumulative m1 spending, the recharge amount, and
 * the tickets earned from them. Each time a total crosses another multiple of its threshold in the
 * current config row, the player gains one ticket. Each ticket is registered with the server-wide
 * status, which assigns its season. A change of activity resets the totals and tickets, and
 * old-season tickets are dropped. After changes the player is sent either the full data or a
 * single ticket.
 */
package com.rennorex.tcg.game.activity.cycle.koi.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.koi.msg.MyKoiFishDataResp;
import com.rennorex.tcg.game.activity.cycle.koi.msg.SingleLotteryUpdate;
import com.rennorex.tcg.game.activity.cycle.koi.spo.LotterySPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.two.row.KoiFishBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "锦鲤活动")
public class KoiFishActivityPO extends CycleActivityBase {
    @ApiField(note = "活动期间累积消耗的元宝")
    @MongoMark
    public long m1;

    @ApiField(note = "活动期间充值金额")
    @MongoMark
    public double amount;

    @ApiField(note = "我今日的号码", valueClass = LotteryPO.class)
    @MongoMark(elementClass = LotteryPO.class)
    public List<LotteryPO> lotterys;

    @JsonIgnore
    public KoiFishBaseRow getRow() {
        return Game.config.cycleActivityTwo.koiFishBase.get(activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (lotterys == null) {
            lotterys = new ArrayList<>();
        }
    }

    @Override
    public void update() {
        // Uses no-send mode, so this path sends no message to the player.
        updateActivity(Game.activity.koiFish.getActivityId(), false);
        //处理老期号
        lotterys.removeIf(lottery -> lottery.season != Game.activity.koiFish.status.season);
    }

    public void updateActivity(int newActivityId, boolean send) {
        // Repeated calls with the same id keep the totals and tickets. Any other id, including 0,
        // zeroes both totals and clears all tickets.
        if (activityId == newActivityId) {
            return;
        }
        //更新活动数据
        activityId = newActivityId;
        //首先是累积充值金额和元宝
        m1 = 0;
        amount = 0;

        //然后清掉原有彩票
        lotterys.clear();
        if (send) {
            noticeUpdate();
        }
    }

    public void onPay(double add) {
        // Recharges made while the activity is disabled are not counted at all, so they never add
        // to the total.
        if (!isEnable().ok()) {
            return;
        }
        //充值，累积金额需要变化
        KoiFishBaseRow row = getRow();

        //充值前可以兑换的次数
        int oldTime = (int) (amount / row.rmb);
        //累积充值
        amount += add;
        //充值后可以兑换的次数
        int newTime = (int) (amount / row.rmb);
        // Tickets granted equal the number of new thresholds crossed. For example, with
        // row.rmb=30, an amount of 50 plus an add of 20 gives 70; oldTime=1 and newTime=2, so one
        // ticket. The remainder carries toward the next ticket.
        int addLotteryNum = newTime - oldTime;
        //有多少次可以兑换，直接增加n张彩票
        if (addLotteryNum > 0) {
            for (int i = 1; i <= addLotteryNum; i++) {
                addLottery();
            }
        }

        noticeUpdate();
    }

    public void onConsumeM1(long add) {
        if (!isEnable().ok()) {
            return;
        }
        //消耗元宝，累积数量需要变化
        KoiFishBaseRow row = getRow();

        //消耗前可以兑换的次数
        int oldTime = (int) (m1 / row.m1);
        //累积消耗
        m1 += add;
        //消耗后可以兑换的次数
        int newTime = (int) (m1 / row.m1);
        // Uses the same crossing rule with row.m1 as the threshold. For example, a total of 250
        // with threshold 100 plus an add of 180 gives 430; 4 minus 2 grants two tickets.
        int addLotteryNum = newTime - oldTime;
        //有多少次可以兑换，直接增加n张彩票
        if (addLotteryNum > 0) {
            for (int i = 1; i <= addLotteryNum; i++) {
                addLottery();
            }
        }

        noticeUpdate();
    }

    /**
     * Creates a ticket with a new id and a random number, then wraps it with its owner in a
     * LotterySPO for the server-wide status to register. The player keeps the ticket only if
     * registration succeeds, taking the season the status returns; on failure it is dropped
     * without notice.
     */
    public void addLottery() {
        LotteryPO po = new LotteryPO();
        po.genId();
        po.genNum();
        LotterySPO spo = new LotterySPO();
        spo.read(po, master);

        //我们需要找到彩票的期号
        EcResult<Integer> r = Game.activity.koiFish.status.addLottery(spo);

        if (r.ok()) {
            //期号
            po.season = r.getData();
            //加入我的彩票中
            this.lotterys.add(po);
        }
    }

    /**
     * Checks in order that the ticket exists, that its own change rules pass, and that the
     * server-wide status accepts the new number. Only after all three does the player's copy get
     * the new number and a change count incremented by one. The updated ticket and a success
     * notice are then sent.
     */
    public EcResult modifyNum(String _idHex, int num) {
        EcResult r = new EcResult<>();
        LotteryPO lottery = getLottery(_idHex);
        if (lottery == null) {
            return r.fail(LangUtil.tts(80687, "彩票不存在"));
        }
        r = lottery.modifyCheck(num);
        if (!r.ok()) {
            return r;
        }
        r = Game.activity.koiFish.status.modifyNum(_idHex, num);
        if (!r.ok()) {
            return r;
        }
        lottery.num = num;
        lottery.modifyNum += 1;

        new SingleLotteryUpdate(lottery).sendNow(master);
        Game.common.notice.message(master, LangUtil.tts(80689, "修改成功"));

        return r.success();
    }

    /**
     * Drops tickets from earlier seasons and always resends the full data, even when nothing was
     * removed.
     */
    public void checkLottery() {
        //处理老期号
        lotterys.removeIf(lottery -> lottery.season != Game.activity.koiFish.status.season);

        noticeUpdate();
    }

    @JsonIgnore
    private LotteryPO getLottery(String _idHex) {
        for (LotteryPO po : lotterys) {
            if (StringUtils.equals(_idHex, po._idHex)) {
                return po;
            }
        }
        return null;
    }

    @Override
    public int getFuncId() {
        return 14100;
    }

    @Override
    public long getStartTime() {
        KoiFishBaseRow row = getRow();
        // Returns 0 when the activity id has no config row.
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void noticeUpdate() {
        new MyKoiFishDataResp(master).sendNow(master);
    }
}
