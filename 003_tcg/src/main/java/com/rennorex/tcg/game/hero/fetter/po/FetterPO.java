/*
 * One occupied slot entry: the seated hero's hex id, used to find it again, and its tid, from
 * which FetterOnPAP reads the star.
 */
package com.rennorex.tcg.game.hero.fetter.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.ICopiable;
import com.rennorex.tcg.game.item.hero.HeroPO;

@ApiClass(note = "羁绊信息")
public class FetterPO implements IMongoPO, ICopiable<FetterPO> {
    @ApiField(note = "英雄唯一di")
    @MongoMark
    public String heroIdHex;

    @ApiField(note = "英雄tid", description = "")
    @MongoMark
    public int tid;



    @Override
    public FetterPO copy() {
        FetterPO cp = new FetterPO();
        cp.heroIdHex = heroIdHex;
        cp.tid = tid;
        return cp;
    }

    /**
     * Captures the hero's id and tid at placement time; copy duplicates both fields.
     */
    public FetterPO(HeroPO heroPO) {
        this.heroIdHex = heroPO._idHex;
        tid = heroPO.tid;
    }

    public FetterPO() {
    }
}
