/*
 * Persisted base record for a buyable item. It holds the config id in tid and the count bought so
 * far, and both fields are marked for Mongo storage. The one-argument constructor sets only tid.
 */
package com.rennorex.tcg.game.res.mall.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

@ApiClass(note = "商品基础")
public class CommodityPO extends MongoPO {

    @ApiField(note = "商品id")
    @MongoMark
    public int tid;
    @ApiField(note = "购买数量")
    @MongoMark
    public int purchaseNum;

    public CommodityPO(){
    }

    public CommodityPO(int tid){
        this.tid = tid;
    }

    @Override
    public String toString() {
        return "CommodityPO{" +
                "tid=" + tid +
                ", purchaseNum=" + purchaseNum +
                '}';
    }
}
