/*
 * One box in the gold shop: its config id and how many times it has been bought in the current
 * cycle, both marked for Mongo storage. getRow looks the id up in Game.config.goldMall.base, and
 * JsonIgnore keeps it out of JSON.
 */
package com.rennorex.tcg.game.res.goldmall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.res.gold.row.GoldMallBaseRow;

@ApiClass(note = "宝箱")
public class GoldBoxPO implements IMongoPO {

    @MongoMark
    @ApiField(note = "宝箱ID")
    public int id;

    @MongoMark
    @ApiField(note = "已购买次数")
    public int num;


    // config
    @JsonIgnore
    public GoldMallBaseRow getRow() {
        return Game.config.goldMall.base.get(this.id);
    }

    public GoldBoxPO(int id) {
        this.id = id;
    }

    public GoldBoxPO() {
    }
}
