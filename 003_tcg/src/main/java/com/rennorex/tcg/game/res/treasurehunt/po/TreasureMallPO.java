/*
 * One player's treasure mall: a wheel of prize slots keyed by position, a lucky value, box-claim
 * flags, and free-refresh bookkeeping inherited from RefreshMall. Config rows for the mall and its
 * slot groups are fetched lazily and cached in fields kept out of JSON. A new mall sets its free
 * count, initializes and fills the wheel. A loaded mall must be initialized with its player before
 * drawItems or noticeUpdate.
 */
package com.rennorex.tcg.game.res.treasurehunt.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntBaseRow;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntGroupRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.po.RefreshMall;
import com.rennorex.tcg.game.res.treasurehunt.msg.TreasureMallResp;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "寻宝商店")
public class TreasureMallPO extends RefreshMall {

    @MongoMark
    @ApiField(note = "商店ID")
    public int mallId;

    @MongoMark(keyClass = Integer.class, elementClass = TreasureItemsPO.class)
    @ApiField(note = "轮盘上的奖品", description = "Map<位置，奖品>", keyClass = Integer.class, valueClass = TreasureItemsPO.class)
    public Map<Integer, TreasureItemsPO> rewardMap;

    @MongoMark
    @ApiField(note = "幸运值")
    public int lucky;

    @MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
    @ApiField(note = "幸运值奖励宝箱", description = "Map<宝箱ID，是否被领取>", keyClass = Integer.class, valueClass = Boolean.class)
    public Map<Integer, Boolean> boxMap;

    @JsonIgnore
    public TreasureHuntBaseRow row;

    /**
     * Cached group rows, fetched once by mallId in getRowList and then reused for the life of this
     * object.
     */
    @JsonIgnore
    private List<TreasureHuntGroupRow> rowList;

    @JsonIgnore
    public TreasureHuntBaseRow getRow() {
        if (row == null) {
            row = Game.config.treasure.mall.get(mallId);
        }
        return row;
    }

    public List<TreasureHuntGroupRow> getRowList() {
        if (rowList == null) {
            rowList = Game.config.treasure.group.getRowList(mallId);
        }
        return rowList;
    }

    /**
     * Order matters here. mallId must be set before getRow reads config, and initialize must
     * create rewardMap before refreshItems clears it.
     */
    public TreasureMallPO(MasterPO master, int mallId) {
        this.mallId = mallId;
        this.freeTimes = getRow().freeTimeMax;
        initialize(master);
        refreshItems();
    }

    public TreasureMallPO() {
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (rewardMap == null) {
            rewardMap = new HashMap<>();
        }
        if (boxMap == null) {
            boxMap = new HashMap<>();
        }
        checkRefreshTime();
    }

    public void onDaySpan() {
        refreshItems();
    }

    public void refreshItems() {
        // Clearing first drops slots whose position no longer appears among the groups. Each group
        // then gets a newly rolled item at its pos, so two groups sharing a pos leave only the
        // later one.
        rewardMap.clear();
        getRowList().forEach(group -> {
            TreasureItemsPO po = rewardMap.put(group.pos, new TreasureItemsPO(group.id));
        });
    }

    public TreasureItemsPO drawItems() {
        // Unique slots that were already drawn are excluded from the weighted pick
        RWList<TreasureHuntGroupRow> rwl = new RWList<>();
        // The hasDraw lookup needs a slot at every unique group's pos, which refreshItems
        // provides. For example, with groups A, B and C where B is unique and already drawn, only
        // A or C can be picked.
        getRowList().stream().filter(group -> !(group.isUnique && rewardMap.get(group.pos).hasDraw))
                .forEach(rwl::add);
        // setup runs after all adds and before get. The group that get returns is used only for
        // its pos, which locates the slot in rewardMap.
        rwl.setup();
        TreasureItemsPO item = rewardMap.get(rwl.get().pos);
        // Setting this flag is what removes a unique slot from later draws. Non-unique slots stay
        // eligible even after being drawn.
        item.hasDraw = true;
        return item;
    }

    @Override
    public void checkRefreshTime() {
        // Only the free cycle is checked. getAutoCycle and getPayCycle return null and
        // getPayTimeMax returns -1, so these are the values RefreshMall receives for automatic and
        // paid refresh.
        super.checkFreeCycle();
    }

    @Override
    public String getAutoCycle() {
        return null;
    }

    @Override
    public String getFreeCycle() {
        return getRow().freeCycle;
    }

    @Override
    public int getFreeTimeMax() {
        return getRow().freeTimeMax;
    }

    @Override
    public String getPayCycle() {
        return null;
    }

    @Override
    public int getPayTimeMax() {
        return -1;
    }

    public void noticeUpdate() {
        new TreasureMallResp(this, false).sendNow(master);
    }

    public void noticeUpdate(boolean isRefresh) {
        new TreasureMallResp(this, isRefresh).sendNow(master);
    }

}
