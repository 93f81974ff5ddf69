/*
 * One server's sign-up: its code, power total and initial slots. buildCamp places servers in
 * descending power order and moves each initial slot into the chosen camp's base-camp city.
 */
package com.rennorex.tcg.game.mix.cw.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "单个区服国战报名信息")
public class CWSrvSignPO implements IMongoPO {
    /** 区服code */
    @ApiField(note = "区服code")
    @MongoMark
    public String srvCode;
    /** 报名时的累计战力前100 */
    @ApiField(note = "前100名总战力")
    @MongoMark
    public long power;
    /** 报名时排行榜上的前100名的大佬 */
    @ApiField(note = "初始坑位信息" , description = "报名国战时排行榜上前100名的大佬" , valueClass = CWPtPO.class)
    @MongoMark(elementClass = CWPtPO.class)
    public List<CWPtPO> initPts;

    @Override
    public void initialize() {
        // Ensures initPts is non-null, since buildCamp iterates it.
        if(null == initPts) {
            initPts = new ArrayList<>();
        }
    }
}
