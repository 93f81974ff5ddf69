/*
 * Keeps a player's stock of country-war special items, one Item per row of the item config. Stock
 * also grows on its own. checkRefresh adds one unit for each refreshms that has passed since
 * lastRefreshTime, up to maxNum. useItemDirect restarts that clock when it takes an item from a
 * full stack. Items can be bought up to a daily limit that onDaySpan resets, and onWeekSpan
 * rebuilds every item from config. Each change is pushed to the client through MyCWItemDataResp.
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
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.cw.row.CwSpecialItemRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.item.MyCWItemDataResp;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.ArrayList;
import java.util.List;

/**
 * @模块: 国战
 * @机能: 国战特殊道具
 */
@ApiClass(note = "国战特殊道具")
public class CWItemPO extends MPO {

    @ApiField(note = "道具信息",valueClass = Item.class)
    @MongoMark(elementClass = Item.class)
    public List<Item> items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null)
            items = new ArrayList<>();

        // Runs on every initialize, so config additions and removals, and stock earned since
        // lastRefreshTime, are applied as soon as the data is loaded.
        checkRefresh();
    }


    /**
     * Rebuilds the list from config. Each item restarts at initNum with buyNum at zero, and its
     * refresh clock starts at TimeTools.getTimeThisWeek().
     */
    public void reset() {
        items.clear();
        for (CwSpecialItemRow row : Game.config.countryWar.item.getList()) {
            Item item = new Item();
            item.tid = row.tid;
            item.num = row.initNum;
            item.lastRefreshTime = TimeTools.getTimeThisWeek();
            items.add(item);
        }
    }


    /**
     * Only buyNum is reset; the owned quantity carries over.
     */
    public void onDaySpan() {
        for (Item item : items) {
            item.buyNum = 0;
        }
        noticeUpdate();
    }

    public void onWeekSpan() {
        reset();
        noticeUpdate();
    }

    @JsonIgnore
    private Item getItem(int tid) {
        for (Item item : items) {
            if (tid == item.tid)
                return item;
        }
        return null;
    }

    public EcResult buyItem(int tid, int num) {
        EcResult r = Game.mix.cw.enable();
        if (!r.ok()) return r;

        Item item = getItem(tid);
        if (item == null)
            return r.fail(LangUtil.tts(80742,"道具不存在"));
        if (num <= 0)
            return r.fail(LangUtil.tts( 80033,"购买数量有误"));

        CwSpecialItemRow row = Game.config.countryWar.item.get(tid);
        if (row == null)
            return r.fail(LangUtil.tts(80743,"道具配置不存在"));

        //检测限购
        if (item.buyNum + num > row.dailyBuyLimit)
            return r.fail(LangUtil.tts(80519,"已售罄"));

        //检测消耗
        EcResult<MixResItem> consume = row.consume.copy().multiply(num).consume(master, null);
        if (!consume.ok()) return consume;

        //变更数据
        item.num += num;
        item.buyNum += num;

        //通知
        Game.common.notice.message(master,LangUtil.tts(80008,"购买成功"));
        noticeUpdate();
        return r.success();
    }

    //此方法标记为道具检测
    public EcResult useItemCheck(int tid) {
        // Only checks the stock; nothing is taken here.
        EcResult r = new EcResult();
        Item item = getItem(tid);
        if (item == null)
            return r.fail(LangUtil.tts(80742,"道具不存在"));

        if (item.num <= 0)
            return r.fail(LangUtil.tts(80031,"道具数量不足"));

        return r.success();
    }

    //直接消费一个道具
    public EcResult useItemDirect(int tid) {
        EcResult r = new EcResult();
        Item item = getItem(tid);
        if (item == null)
            return r.fail(LangUtil.tts(80742,"道具不存在"));

        CwSpecialItemRow row = Game.config.countryWar.item.get(tid);
        if (row == null)
            return r.fail(LangUtil.tts(80742,"道具不存在"));

        if (item.num <= 0)
            return r.fail(LangUtil.tts(80031,"道具数量不足"));

        //更新刷新的起始时间
        if (item.num == row.maxNum){
            item.lastRefreshTime = System.currentTimeMillis();
        }

        item.num--;
        noticeUpdate();
        return r.success();
    }

    public void checkRefresh() {
        //先检测新增道具
        checkItem();

        for (Item item : items) {
            CwSpecialItemRow row = Game.config.countryWar.item.get(item.tid);
            if (row != null) {
                long now = System.currentTimeMillis();
                // Adds one unit per whole refresh period and moves lastRefreshTime forward by
                // exactly refreshms each time, so a partial period carries over. With refreshms
                // 3600000, lastRefreshTime T and now at T plus 2.5 hours, num rises by 2 (while
                // under maxNum) and lastRefreshTime becomes T plus 2 hours.
                while (item.num < row.maxNum && now >= item.lastRefreshTime + row.refreshms) {
                    item.num++;
                    item.lastRefreshTime += row.refreshms;
                }
            }
        }
    }


    //检测配置表中是否新增道具
    private void checkItem() {
        List<Integer> tids = new ArrayList<>();

        // Collects every configured tid. This list drives both the additions and the removals
        // below.
        Game.config.countryWar.item.getList().forEach(row->tids.add(row.tid));

        //新增道具
        for (Integer tid : tids) {
            Item item = getItem(tid);
            if (item == null) {
                item = new Item();
                item.tid = tid;
                // New items start at initNum with a clock from the start of this week; existing
                // items keep their counts and clocks.
                item.num = Game.config.countryWar.item.get(tid).initNum;
                item.lastRefreshTime = TimeTools.getTimeThisWeek();
                items.add(item);
            }
        }

        //删除配置表中不存在的道具
        items.removeIf(entry -> !tids.contains(entry.tid));
    }

    @ApiClass(note = "特殊道具")
    public static class Item {
        @ApiField(note = "道具ID")
        @MongoMark
        public int tid;

        @ApiField(note = "道具数量")
        @MongoMark
        public int num;

        @ApiField(note = "今日购买数量")
        @MongoMark
        public int buyNum;

        @ApiField(note = "上次刷新时间")
        @MongoMark
        public long lastRefreshTime;
    }

    /**
     * Sends the full item data to the client at once.
     */
    public void noticeUpdate() {
        new MyCWItemDataResp(master).sendNow(master);
    }
}
