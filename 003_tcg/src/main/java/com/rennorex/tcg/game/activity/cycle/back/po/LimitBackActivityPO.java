/*
 * Holds one player's limit-back activity: purchase counters for the activity's mall and the hero
 * star rollback. checkItem keeps the counter list matched to the current base row's mall group, on
 * load and whenever updateActivity moves to a new id, which resets all counts. buyItemCheck gates
 * a purchase before payment and afterPay records it afterwards. backExe checks the request,
 * charges the cost, rolls the hero back and replies.
 */
package com.rennorex.tcg.game.activity.cycle.back.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.back.msg.LimitBackActivityResp;
import com.rennorex.tcg.game.activity.cycle.back.msg.LimitBackExeResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.activity.cycle.back.row.HeroLimitBackBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.back.row.HeroLimitBackMallRow;
import com.rennorex.tcg.game.config.activity.cycle.back.row.HeroLimitBackTypeRow;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "限时回退活动")
public class LimitBackActivityPO extends CycleActivityBase {

    @ApiField(note = "商品数据", valueClass = CommodityPO.class)
    @MongoMark(elementClass = CommodityPO.class)
    public List<CommodityPO> list;

    public LimitBackActivityPO() {
    }

    @JsonIgnore
    public HeroLimitBackBaseRow getRow() {
        return Game.config.limitBack.base.get(activityId);
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // The list must exist before checkItem can add to it.
        if (list == null) list = new ArrayList<>();

        checkItem();
    }

    /**
     * Adds a zero counter for each group tid not yet present, then drops entries whose tid has
     * left the group; kept entries keep their counts. Example: list {1,2} with group [2,3] gives
     * {2,3}, and 2 keeps its count. With no base row the list is left untouched.
     */
    private void checkItem() {
        HeroLimitBackBaseRow row = Game.config.limitBack.base.get(activityId);
        if (row != null) {
            List<Integer> tids = Game.config.limitBack.mall.getTidByGroup(row.mallGroup);
            for (Integer tid : tids) {
                CommodityPO item = getItem(tid);
                if (item == null) {
                    item = new CommodityPO();
                    item.tid = tid;
                    list.add(item);
                }
            }
            //删除不包含的item
            list.removeIf(item -> !tids.contains(item.tid));
        }
    }

    /**
     * Only reads state; the count is raised later in afterPay. Returns at the first failing check,
     * so with limit 3 a purchaseNum of 3 means sold out.
     */
    public EcResult buyItemCheck(int tid) {
        EcResult r = new EcResult();

        //1.活动ID=0，提示活动已结束
        if (activityId == 0)
            return r.fail(LangUtil.tts(80048, "活动已结束"));

        //2.没有这个商品，提示商品不存在
        CommodityPO item = getItem(tid);
        if (item == null)
            return r.fail(LangUtil.tts(80039, "商品不存在"));

        //3.没有这个Mall，提示商品不存在
        HeroLimitBackMallRow row = Game.config.limitBack.mall.get(tid);
        if (row == null)
            return r.fail(LangUtil.tts(80039, "商品不存在"));

        //4.超过购买次数限制，提示已售罄
        if (item.purchaseNum >= row.limit)
            return r.fail(LangUtil.tts(80519, "已售罄"));

        return r.success();
    }

    /**
     * The reward and the count are independent. A missing mall row skips the reward but still
     * counts the purchase, and a missing item still grants the reward. The state is pushed only
     * when a count changed.
     */
    public void afterPay(int tid) {
        HeroLimitBackMallRow row = Game.config.limitBack.mall.get(tid);
        if (row != null) {
            row.reward.add(master, true, 0);
            Game.common.notice.dialogReward(master, row.reward);
        }

        //自增购买次数
        CommodityPO item = getItem(tid);
        if (item != null) {
            item.purchaseNum++;
            noticeUpdate();
        }
    }

    @JsonIgnore
    private CommodityPO getItem(int tid) {
        for (CommodityPO item : list) {
            if (item.tid == tid) return item;
        }
        return null;
    }

    @Override
    public void update() {
        // Follows the global limit-back manager's id without sending a message.
        updateActivity(Game.activity.limitBack.getActivityId(), false);
    }

    /**
     * An unchanged id keeps the existing counts. On a change the list is cleared before checkItem,
     * so every counter starts at zero for the new group.
     */
    public void updateActivity(int newActivityId, boolean send) {
        if (activityId == newActivityId) return;
        activityId = newActivityId;
        list.clear();
        checkItem();
        if (send) noticeUpdate();
    }

    /**
     * All checks run before the cost is taken, and the rollback runs only after consume succeeds,
     * so a failed check charges nothing. The reply is sent here, before the caller refreshes other
     * state.
     */
    public EcResult backExe(String _idHex, int backStar) {
        //1.判断活动是否开启
        EcResult r = isEnable();
        if (!r.ok()) return r;

        //2.获取英雄实例
        HeroPO hero = master.heros.getItem(_idHex);
        if (hero == null)
            return r.fail(LangUtil.tts(80192, "英雄不存在"));

        //3.判断英雄是否被锁定
        if (hero.lock.locked()) {
            return r.fail(LangUtil.tts(80558, "英雄已被锁定"));
        }

        //4.英雄模版数据
        HeroBaseRow heroRow = hero.getTpl();
        // The target template is the same proto at backStar. A missing row, or a star above
        // the hero's, is reported as a missing hero.
        HeroBaseRow backHeroRow = Game.config.hero.base.getRow(heroRow.protoId, backStar);
        if (backHeroRow == null || backStar > heroRow.star)
            return r.fail(LangUtil.tts(80192, "英雄不存在"));

        //5.回退规则
        HeroLimitBackTypeRow backTypeRow = Game.config.limitBack.type.getRow(getRow().backGroup, heroRow.star, backStar);
        if (backTypeRow == null)
            return r.fail(LangUtil.tts(80583, "回退方式不存在"));

        //6.扣除回退消耗
        EcResult<MixResItem> consume_r = backTypeRow.consume.consume(master, null);
        if (!consume_r.ok()) {
            // Shows the lacking resource returned as data and passes its error text back.
            Game.common.notice.tipResItem(master, consume_r.getData());
            return r.fail(consume_r.getErrormsg());
        }

        //7.回退动作
        RewardShow show = master.heros.action.backExe(hero, backStar);

        //8.贴脸返回
        new LimitBackExeResp(_idHex, show).sendNow(master);

        return r.success();
    }

    @Override
    public int getFuncId() {
        return 14300;
    }

    @Override
    public long getStartTime() {
        HeroLimitBackBaseRow row = getRow();
        if (row == null) return 0;
        return row.startTime;
    }

    public void noticeUpdate() {
        new LimitBackActivityResp(master).sendNow(master);
    }

}
