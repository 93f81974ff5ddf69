/*
 * Keeps a player's gold shop state, which is a list of boxes with purchase counts and the time of
 * the last refresh. initialize and GoldMallDataReq call checkRefresh, which rebuilds the list with
 * one zero-count box per config row when the refresh cycle has passed. buyBox finds the box,
 * checks its limit, charges and rewards through Game.res.mall.basicBuy, then counts the purchase
 * and sends GoldMallDataResp.
 */
package com.rennorex.tcg.game.res.goldmall.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDMall;
import com.rennorex.tcg.game.config.res.gold.row.GoldMallBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.goldmall.msg.GoldMallDataResp;
import com.rennorex.tcg.game.time.h.RefreshTimeCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币商店需要持久化的数据
 */
@ApiClass(note = "金币商店需要持久化的数据")
public class GoldMallPO extends MPO {

    @MongoMark
    @ApiField(note = "上次刷新时间")
    public long lastRefreshTime;

    @MongoMark(elementClass = GoldBoxPO.class)
    @ApiField(note = "宝箱信息", valueClass = GoldBoxPO.class)
    public List<GoldBoxPO> boxList;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);

        // A stored record may have no list; creating one here keeps getBox and refreshGoldMall
        // from hitting null.
        if (this.boxList == null) {
            this.boxList = new ArrayList<>();
        }

        this.checkRefresh();
    }

    public void buyBox(int boxId) {
        GoldBoxPO boxPO = getBox(boxId);
        // 是否有这种宝箱
        if (boxPO == null) {
            Game.common.notice.message(master, LangUtil.tts(80126,"没有这种宝箱"));
            return;
        }

        GoldMallBaseRow row = boxPO.getRow();
        if (row == null) {
            Game.common.notice.message(master, LangUtil.tts(80126,"没有这种宝箱"));
            return;
        }
        int limtNum = row.limitNum;

        // 活动宝箱在开启对应功能时增加购买次数
        if (GDMall.GoldenMall.ACTIVITY_BOX_TIDS.contains(boxId)
                && master.activity.cycle.taskCompetition.funcIds.contains(12010))
        {
            // For example, a limit of 3 and an extra of 2 allow 5 purchases in the cycle.
            limtNum += GDMall.GoldenMall.GOLDEN_TOUCH_EXTRA_TIME;
        }

        // 购买次数是否超出
        if (boxPO.num >= limtNum) {
            Game.common.notice.message(master, LangUtil.tts(80157,"没有可用的购买次数"));
            return;
        }

        MixRes consume = boxPO.getRow().consume;
        MixRes reward = calReward(boxId);

        EcResult r = Game.res.mall.basicBuy(master, consume, reward);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }

        // The count is raised only after basicBuy succeeds, so a failed charge does not use up the
        // box's limit.
        boxPO.num++;
        Game.common.notice.dialogReward(master, reward);

        // 活动——历史成就
        master.history.action.goldenTouch();

        this.noticeUpdate();
    }

    public MixRes calReward(int boxId) {
        MixRes reward = new MixRes();
        // The gold paid is m0 from the config for the player's level and box, scaled by the VIP
        // fortuneTreeRatio and rounded; for example, m0 of 1000 with a ratio of 1.5 gives 1500.
        long m0 = Game.config.goldMall.reward.getM0(master.grow.level, boxId);
        double coefficient = master.vip.getRow().fortuneTreeRatio;
        reward.addItem(new MixResItem((byte) 0, 0, Math.round(m0 * coefficient)));

        return reward;
    }

    public void checkRefresh() {
        if (RefreshTimeCheck.isRefresh(this.lastRefreshTime, GDMall.GoldenMall.GOLD_MALL_CYCLE)) {
            refreshGoldMall();
        }
    }

    private void refreshGoldMall() {
        // Every purchase count is dropped here, and boxes are created only for rows present in the
        // config at refresh time, so a box id missing from the list cannot be bought until the
        // next refresh.
        boxList.clear();
        List<GoldMallBaseRow> baseList = Game.config.goldMall.base.list;
        for (GoldMallBaseRow row : baseList) {
            GoldBoxPO po = new GoldBoxPO(row.id);
            boxList.add(po);
        }

        this.lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * A linear search by id that returns null when no box has that id, which buyBox reports as no
     * such box.
     */
    private GoldBoxPO getBox(int boxId) {
        for (GoldBoxPO box : boxList) {
            if (box.id == boxId) {
                return box;
            }
        }
        return null;
    }

    public void noticeUpdate() {
        new GoldMallDataResp(this).sendNow(master);
    }
}
