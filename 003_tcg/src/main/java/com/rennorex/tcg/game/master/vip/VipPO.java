/*
 * Tracks a master's VIP state: the level, the cumulative points, the per-level gift purchases, the
 * daily reward claim and the points gained today. Points come in through onPay or addPoint.
 * addPoint raises the level as far as the configured thresholds allow and runs the level-up side
 * effects once for each level gained. It then pushes the new state to the client and records a
 * stat entry. onDaySpan clears the daily fields, and most actions end in noticeUpdate so the
 * client stays in step.
 */
package com.rennorex.tcg.game.master.vip;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.bag.msg.BagCapacityResp;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.master.MasterVipRow;
import com.rennorex.tcg.game.config.payItem.row.PayItemRow;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.msg.VipResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.stat.po.StatItemIOEntity;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note="主角VIP数据")
public
class VipPO  extends  MPO {


    @MongoMark
    @ApiField(note="VIP等级")
    public int level;

    @MongoMark
    @ApiField(note="VIP积分",description = "升级后不重置,海外版在获取累积充值金额时需要读这个字段")
    public long point;

    @ApiField(note="特权礼包购买情况",description ="<vip等级，是否购买>" , keyClass = Integer.class , valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    public Map<Integer,Boolean> giftMap;
    
    @MongoMark
    @ApiField(note = "今日是否领取过每日福利")
    public boolean getDailyReward;

    @MongoMark
    @ApiField(note = "今日获取的vip积分",description = "海外版在获取今日充值金额时需要读这个字段")
    public long pointToday;

    /**
     * Looks up the config row for the current level. The result can be null, and getDailyReward
     * checks for that.
     */
    @JsonIgnore
    public MasterVipRow getRow() {
        return Game.config.master.vip.get(level);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Clamps a negative stored level to zero.
        if (level <= 0) {
            level = 0;
        }
        if(giftMap == null){
            giftMap = new HashMap<>();
        }
    }

    /**
     * Sets the level directly. It does not check points and does not run the level-up mail,
     * capacity or listener steps that addPoint runs.
     */
    public void setLevel(int value, boolean notice) {
        this.level = value;
        if (notice) {
            noticeUpdate();
        }
    }

    /**
     * Compares the cumulative point total, which is never reset, against each next level's
     * levelUpExp. For example, at level 2 with 90 points, where level 3 needs 100 and level 4
     * needs 200, adding 150 gives 240 and two passes through the loop, reaching level 4.
     */
    public void addPoint(long point){
        this.point += point;
        this.pointToday += point;
        var row = Game.config.master.vip.get(level + 1);
        while (row != null && this.point >= row.levelUpExp) {
            this.level++;
            // Each level gained refreshes hero capacity and sends the bag capacity before the
            // reward mail and the listener call.
            master.heros.updateCapacity();
            new BagCapacityResp(master).send(master);
            //升级奖励
            if (row.mailId > 0) {
                // The mail carries the new level as its sub-operation, along with that row's
                // levelReward.
                MailPO mail = new MailBuilder().setOperation(11902).setOperationSub(level).setContentId(row.mailId).setReward(row.levelReward).build();
                master.mail.add(mail);
            }
            afterVipLevelUp();
            //继续尝试升下一级
            row=Game.config.master.vip.get(this.level + 1);
        }
        //包括升级变化,也包括积分变化
        noticeUpdate();
        // Records only the amount added in this call, not the level change.
        doStat(point);
    }
    //购买一个VIP点商品时累积积分
    public void onPay(PayItemRow itemTpl) {
        addPoint(itemTpl.vipPoints);
    }

    /**
     * Writes one item-flow stat row that holds the added amount and the resulting point total.
     */
    private void doStat(long add){
        var op = master.cur.op.getOperation();
        var po = new StatItemIOEntity();
        po.itemType = 0;
        po.itemTid = 16;
        po.itemName = GDObj.Num.name((byte) 16);
        //本次vip
        po.itemNum  = add;
        //vip总量
        po.itemNumEnd = this.point;
        po.read(master);
        SA.stat.addItemIO(po);
    }

    /**
     * Checks in this order: required level, already bought, config row present, and then payment.
     * A rejection at any step sends a message and changes nothing.
     */
    public void bugGift(int vipLevel){
        //		80303 = 未达到VIP{}
        if (vipLevel > level) {
            Game.common.notice.message(master ,  LangUtil.tts(80303,"未达到VIP{}" ,vipLevel));
            return;
        }
        //		80304 = 已售完
        if (giftMap.get(vipLevel) != null) {
            Game.common.notice.message(master ,  LangUtil.tts(80304 ,"已售完"));
            return;
        }
        //		80305 = 礼包不存在！
        MasterVipRow row = Game.config.master.vip.get(vipLevel);
        if (row == null) {
            Game.common.notice.message(master ,  LangUtil.tts(80305 ,"礼包不存在！"));
            return;
        }
        // The gift is marked as bought only after basicBuy succeeds, so a failed payment leaves it
        // buyable.
        EcResult r = Game.res.mall.basicBuy(master, row.giftConsume, row.giftReward);
        if (!r.ok()) {
            Game.common.notice.message(master , r.getErrormsg());
            return;
        }
        Game.common.notice.dialogReward(master , row.giftReward);
        this.giftMap.put(vipLevel,true);
        noticeUpdate();
    }

    /**
     * Allows one claim per day at the current level's reward. The flag is set only after the
     * reward is granted, and onDaySpan clears it.
     */
    public void getDailyReward() {
        MasterVipRow row = getRow();
        if (row == null) {
            //		80306 = 每日福利不存在！
            Game.common.notice.message(master , LangUtil.tts(80306 , "每日福利不存在！"));
            return;
        }
        if (getDailyReward) {
            //		80307 = 今天已领取过每日福利！
            Game.common.notice.message(master , LangUtil.tts(80307 , "今天已领取过每日福利！"));
            return;
        }
        row.dailyReward.add(master, true ,0);
        Game.common.notice.dialogReward(master ,row.dailyReward);
        getDailyReward = true;
        noticeUpdate();
    }
    
	private void afterVipLevelUp() {
		master.listener.onVipChange(level);
	}
	
    /**
     * Clears the daily claim flag and today's points, then pushes the change.
     */
    public void onDaySpan() {
        getDailyReward = false;
        pointToday = 0;
        noticeUpdate();
    }
    
    /**
     * Sends through sendNow, whereas the level-up path in addPoint sends the bag capacity with
     * send.
     */
    public void noticeUpdate() {
        new VipResp(master).sendNow(master);
    }

}
