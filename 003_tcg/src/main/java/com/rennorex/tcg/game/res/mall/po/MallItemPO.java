/*
 * Extends the base item record with a last-reset time, so the bought count can be cleared once the
 * item's configured auto cycle has passed. Both initialize and onDaySpan run the same check. That
 * check looks up the item's config row by tid on each call.
 */
package com.rennorex.tcg.game.res.mall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.res.mall.row.MallItemsRow;
import com.rennorex.tcg.game.time.h.RefreshTimeCheck;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "带有刷新机制的商品")
public class MallItemPO extends CommodityPO {


    @MongoMark
    @ApiField(note = "上次刷新时间")
    public long lastRefreshTime;

    @JsonIgnore
    public MallItemsRow getRow(){
        return Game.config.mall.item.get(tid);
    }

    public MallItemPO(int tid){
        genId();
        this.tid = tid;
        this.lastRefreshTime = System.currentTimeMillis();
    }

    public MallItemPO(){
    }

    public void initialize(){
        genId();
        checkRefresh();
    }

    public void onDaySpan(){
        checkRefresh();
    }

    private void checkRefresh(){
        MallItemsRow row = getRow();
        // An item whose row is gone, or whose autoCycle is blank, keeps its count. Otherwise a
        // passed cycle sets purchaseNum to zero and restarts the timing from now.
        if(row == null) return;
        if(StringUtils.isBlank(row.autoCycle))return;
        if(RefreshTimeCheck.isRefresh(lastRefreshTime,row.autoCycle)){
            purchaseNum = 0;
            lastRefreshTime = System.currentTimeMillis();
        }
    }
}
