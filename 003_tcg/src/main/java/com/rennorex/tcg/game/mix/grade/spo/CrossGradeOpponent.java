/*
 * A persisted opponent entry that holds the opponent's star count, a map of lineups keyed by
 * integer and a robot flag. For batch persistence it identifies itself by its _id field.
 */
package com.rennorex.tcg.game.mix.grade.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IBatchMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.Map;

@ApiClass(note = "对手信息")
public class CrossGradeOpponent extends MongoPO implements IBatchMongoPO {

    @ApiField(note = "星数")
    @MongoMark
    public int star;

    @ApiField(note = "阵容列表", keyClass = Integer.class, valueClass = PlaySide.class)
    @MongoMark(keyClass = Integer.class, elementClass = PlaySide.class)
    public Map<Integer, PlaySide> sides;

    @ApiField(note = "是否机器人")
    @MongoMark
    public boolean isRobot;

    @Override
    public Object getIdValue() {
        // Returns the inherited _id. Its field name, given below, has to match it.
        return this._id;
    }

    @Override
    public String getIdFieldName() {
        return "_id";
    }

    public int getStar() {
        return this.star;
    }
}
