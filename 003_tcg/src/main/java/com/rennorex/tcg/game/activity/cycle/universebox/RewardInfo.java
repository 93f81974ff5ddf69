/*
 * One card on the box board: tid and type carry MongoMark, while the reward bundle does not and is
 * kept out of JSON output; randomReward fills it when the card is drawn.
 */
package com.rennorex.tcg.game.activity.cycle.universebox;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note = "奖励信息")
public class RewardInfo extends MongoPO {
    @ApiField(note = "奖励tid")
    @MongoMark
    public int tid;
    @ApiField(note = "奖励类型 1普通 2终极大奖")
    @MongoMark
    public int type;
    @JsonIgnore
    public MixRes reward;

    /**
     * Type codes stored in the type field, 1 for an ordinary reward and 2 for the grand prize,
     * read through getType().
     */
    enum RewardType {

        COMMON(1),
        PRIZE(2),
        ;
        private int type;

        public int getType() {
            return type;
        }

        RewardType(int type) {
            this.type = type;
        }
    }

}
