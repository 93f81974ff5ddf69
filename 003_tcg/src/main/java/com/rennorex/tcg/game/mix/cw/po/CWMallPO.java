/*
 * Keeps per-player purchase counts for the country-war mall, one CommodityPO per config row, and
 * matches them to the config on every initialize. A purchase needs the camp map check to pass, a
 * known item, a positive count within the row's limit, and a successful payment. After that it
 * grants the row's reward times the count, raises the count, refreshes the client and records task
 * progress. onDaySpan sets all counts back to zero.
 */
package com.rennorex.tcg.game.mix.cw.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.cw.row.CwMallRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.mall.MyCWMallResp;
import com.rennorex.tcg.game.res.mall.po.CommodityPO;

import java.util.ArrayList;
import java.util.List;

/**
 * @模块: 国战商店
 * @机能: 国战随机商店商品信息
 */
@ApiClass(note = "国战随机商店")
public class CWMallPO extends MPO {

    @MongoMark(elementClass = CommodityPO.class)
    @ApiField(note = "商品数据", valueClass = CommodityPO.class)
    public List<CommodityPO> items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null)
            items = new ArrayList<>();

        // Adds an entry for each new config row and drops entries for rows that no longer exist.
        checkItem();
    }

    private void checkItem() {
        List<Integer> tids = new ArrayList<>();

        Game.config.countryWar.mall.getList().forEach(row->tids.add(row.tid));

        //新增道具
        for (Integer tid : tids) {
            CommodityPO item = getItem(tid);
            if (item == null) {
                item = new CommodityPO();
                item.tid = tid;
                items.add(item);
            }
        }

        //删除配置表中不存在的道具
        items.removeIf(entry -> !tids.contains(entry.tid));
    }

    @JsonIgnore
    private CommodityPO getItem(int tid) {
        for (CommodityPO item : items) {
            if (item.tid == tid)
                return item;
        }
        return null;
    }

    public EcResult buyItem(int tid, int num) {
        // Whether the mall can be used is decided first, through the map check for the local camp
        // Game.mix.cw.holder.camp.
        EcResult r = Game.mix.cw.holder.map.buyRandomItemCheck(Game.mix.cw.holder.camp);
        if (!r.ok()) return r;

        CommodityPO item = getItem(tid);
        if (item == null)
            return r.fail(LangUtil.tts(80742,"道具不存在"));
        if (num <= 0)
            return r.fail(LangUtil.tts( 80033,"购买数量有误"));


        CwMallRow row = Game.config.countryWar.mall.get(tid);
        if (row == null)
            return r.fail(LangUtil.tts( 80742,"道具不存在"));


        //检测限购
        if (item.purchaseNum + num > row.limit)
            return r.fail(LangUtil.tts(80519,"已售罄"));

        //检测消耗
        EcResult<MixResItem> consume = row.consume.copy().multiply(num).consume(master, null);
        if (!consume.ok()) return consume;

        //发放奖励
        MixRes reward = row.reward.copy().multiply(num);
        reward.add(master);

        Game.common.notice.dialogReward(master,reward);

        //变更数据
        item.purchaseNum += num;

        noticeUpdate();
        //任务记录
        master.mix.cw.task.record(7, 1L);
        return r.success();
    }

    /**
     * Sets every purchase count back to zero, so the row limits start over each time this runs.
     */
    public void onDaySpan(){
        for (CommodityPO item : items) {
            item.purchaseNum = 0;
        }
        noticeUpdate();
    }


    public void noticeUpdate() {
        new MyCWMallResp(master).sendNow(master);
    }

}
