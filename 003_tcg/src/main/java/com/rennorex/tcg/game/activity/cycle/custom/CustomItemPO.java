/*
 * Persisted per-player entry for one custom good: its goods id, how many times it has been bought,
 * and the custom reward ids the player picked.
 */
package com.rennorex.tcg.game.activity.cycle.custom;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.activity.cycle.custom.row.CustomGoodItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "私人定制商品")
public class CustomItemPO extends MongoPO {
    @MongoMark
    @ApiField(note = "商品id")
    public int tid;

    @MongoMark
    @ApiField(note = "购买数量")
    public int purchaseNum;

    @MongoMark(elementClass = Integer.class)
    @ApiField(note = "定制奖励id", valueClass = Integer.class)
    public List<Integer> customTids;

    /**
     * Makes sure the list exists, and discards a selection that has fewer picks than the config
     * requires. A complete or larger selection is kept.
     */
    public void initialize() {
        if (this.customTids == null) {
            this.customTids = new ArrayList<Integer>();
        }
        CustomGoodItemRow row = getRow();
        if (row != null && (row.customNum > this.customTids.size())) {
            this.customTids.clear();
        }
    }

    @JsonIgnore
    public CustomGoodItemRow getRow() {
        // Returns null when the goods id is not in the config, and callers check for that.
        return Game.config.customGood.item.get(this.tid);
    }

}
