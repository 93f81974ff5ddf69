/*
 * One stored lineup per player for the team championship, identified by the player's id for batch
 * Mongo writes.
 */
package com.rennorex.tcg.game.mix.gc.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.part.PlaySide;

/**
 * 组队冠军赛玩家阵容
 */
@ApiClass(note = "组队冠军赛玩家阵容", description = "")
public class GCPlaySidePO implements IBatchMongoPO {

    @ApiField(note = "玩家唯一id")
    @MongoMark
    public String masterIdHex;

    @ApiField(note = "玩家的阵容")
    @MongoMark
    public PlaySide ps;

    @Override
    public Object getIdValue(){
        return this.masterIdHex;
    }

    @Override
    public String getIdFieldName() {
        // Must match the masterIdHex field name exactly, because it is returned as a plain string;
        // renaming the field requires changing this string too.
        return "masterIdHex";
    }


    public GCPlaySidePO(String masterIdHex,PlaySide ps){
        this.masterIdHex = masterIdHex;
        this.ps = ps;
    }

    public GCPlaySidePO(){

    }

}
