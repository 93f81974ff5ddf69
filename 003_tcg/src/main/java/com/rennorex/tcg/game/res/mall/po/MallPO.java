/*
 * Holds one shop's persisted state: its config id, its current items and, through RefreshMall, the
 * reroll counters. Items come either from a fixed config list or from per-group draws in
 * refreshItems. initialize repairs the list to match current config. onDaySpan applies the shop's
 * own cycles first, then each item's purchase reset. The shop's config row is read from
 * Game.config on every call, while its item rows are cached lazily in itemsRows.
 */
package com.rennorex.tcg.game.res.mall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDMall;
import com.rennorex.tcg.game.config.res.mall.row.MallBaseRow;
import com.rennorex.tcg.game.config.res.mall.row.MallItemsRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.mall.msg.RefreshItemsResp;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "商店信息")
public class MallPO extends RefreshMall implements IMongoPO {

    @MongoMark
    @ApiField(note = "商店ID")
    public int id;

    @MongoMark(elementClass = MallItemPO.class)
    @ApiField(note = "商品列表",valueClass = MallItemPO.class)
    public List<MallItemPO> itemList;

    /**
     * Not serialized by Jackson. It is filled on the first getItemsRows call and kept for the
     * object's life, so later config changes are not seen by this instance.
     */
    @JsonIgnore
    private List<MallItemsRow> itemsRows;

    @JsonIgnore
    public MallBaseRow getRow(){
        return Game.config.mall.base.get(this.id);
    }

    private List<MallItemsRow> getItemsRows(){
        if(itemsRows == null){
            itemsRows = Game.config.mall.item.getMallItemList(this.id);
        }
        return itemsRows;
    }

    /**
     * Both reroll counters start at the config maximums. If the lookup with the byte argument
     * returns rows, each one becomes a fixed item. An empty result falls through to a draw in
     * refreshItems.
     */
    public MallPO(MasterPO master,int mallId){
        super.initialize(master);
        id = mallId;
        freeTimes = getRow().freeTimeMax;
        payTimes = getRow().payTimeMax;
        itemList = new ArrayList<>();
        List<MallItemsRow> rowList = Game.config.mall.item.getMallItemList(this.id,(byte) 1);
        if(rowList.size() > 0){
            for (MallItemsRow row : rowList) {
                itemList.add(new MallItemPO(row.id));
            }
        }else{
            refreshItems();
        }
    }

    public MallPO(){
    }

    @Override
    public void initialize(MasterPO master){
        super.initialize(master);
        if(itemList == null){
            itemList = new ArrayList<>();
        }
        checkItemList();
    }

    public void onDaySpan(){
        checkRefreshTime();
        for (MallItemPO item : itemList) {
            item.onDaySpan();
        }
    }

    /**
     * Rebuilds the list when its size no longer matches config. With itemNum 6, a saved list of 5
     * is redrawn. With itemNum 0 or less, the list must hold one item per configured row.
     * Otherwise, a single item whose row was removed from config triggers a full redraw. The
     * return then leaves the loop, since refreshItems has just replaced the list being walked.
     */
    private void checkItemList() {
        if(getRow().itemNum > 0 && getRow().itemNum != itemList.size()){
            refreshItems();
        }else if(getRow().itemNum <= 0 && itemList.size() != getItemsRows().size()){
            refreshItems();
        }else {
            for (MallItemPO item : itemList) {
                if(item.getRow() == null){
                    refreshItems();
                    return;
                }
                item.initialize();
            }
        }
    }

    /**
     * Discards every current item, so the bought counts of old items are lost. Each new MallItemPO
     * starts at zero bought, with its reset time set to now. With groups, each group adds
     * group.num picks from RWList over that group's rows. Without groups, every configured item
     * row for the shop is listed.
     */
    public void refreshItems(){
        itemList.clear();
        List<MallItemsRow> rowList = new ArrayList<>();
        if(getRow().groups != null && getRow().groups.size() > 0){
            for (MallBaseRow.itemGroup group : getRow().groups) {
                // groupRows is a new list, so addExtraItem can append to it without changing the cached
                // rows.
                List<MallItemsRow> groupRows = this.getItemsRows().stream().filter(a -> a.group == group.groupId).collect(Collectors.toList());
                addExtraItem(group.groupId, groupRows);
                RWList<MallItemsRow> rwList = new RWList<>();
                rwList.setup(groupRows);
                for (int i = 0; i < group.num; i++) {
                    rowList.add(rwList.get());
                }
            }
        }else{
            rowList.addAll(Game.config.mall.item.getMallItemList(id));
        }
        for (MallItemsRow row : rowList) {
            itemList.add(new MallItemPO(row.id));
        }
    }

    /**
     * For any other shop id, groupRows is left unchanged. Treasure ids with no item config row, or
     * whose row belongs to a different group, are skipped.
     */
    private void addExtraItem(int groupId, List<MallItemsRow> groupRows) {
        // mall 60 also offers the treasure items for the master's level
        if(this.id == GDMall.TREASHURE_SHOP_ID){
            for (Integer integer : Game.config.mall.treasure.getItemsByLevel(master.grow.level)) {
                int id = integer;
                MallItemsRow row = Game.config.mall.item.get(id);
                if(row != null && row.group == groupId){
                    groupRows.add(row);
                }
            }
        }
    }

    @JsonIgnore
    public MallItemPO getItem(String idHex){
        for (MallItemPO item : itemList) {
            if(StringUtils.equals(item._idHex,idHex)){
                return item;
            }
        }
        return null;
    }

    @Override
    @JsonIgnore
    public void checkRefreshTime() {
        if(super.checkAutoCycle()){
            refreshItems();
        }
        super.checkFreeCycle();
        super.checkPayCycle();
    }

    @Override
    public String getAutoCycle() {
        return getRow().autoCycle;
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
        return getRow().payCycle;
    }

    @Override
    public int getPayTimeMax() {
        return getRow().payTimeMax;
    }

    /**
     * Pushes this shop's state to the owning master as a RefreshItemsResp.
     */
    public void noticeUpdate(){
        new RefreshItemsResp(this).sendNow(master);
    }

    @Override
    public String toString() {
        return "MallPO{" +
                "id=" + id +
                ", itemList=" + itemList +
                '}';
    }
}
