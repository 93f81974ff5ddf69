/*
 * Holds the team championship rankings, currently only the trial-round board. initialize creates
 * any missing part, and always initializes the board even when it already exists, so its list is
 * never null afterwards.
 */
package com.rennorex.tcg.game.mix.gc.spo.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

/**
 * 组队冠军赛排行榜
 */
@ApiClass(note = "组队冠军赛排行榜")
public class GCRankPO implements IMongoPO {

    @ApiField(note = "选拔赛排行榜")
    @MongoMark
    public GCTrialRankPO trial;

    @Override
    public void initialize() {
        if (trial == null)
            trial = new GCTrialRankPO();

        trial.initialize();
    }
}
