/*
 * Pairs a ticket number with its draw status, where status holds a StatusType code: 0 means not
 * yet drawn, 1 drawn without winning, 2 won.
 */
package com.rennorex.tcg.game.activity.cycle.luckybag;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

@ApiClass(note = "号码信息")
public class NumberInfo extends MongoPO {
    @ApiField(note = "号码")
    @MongoMark
    public int number;
    @ApiField(note = "是否中奖，0未开奖 1未中奖 2已中奖")
    @MongoMark
    public int status;



    /**
     * getStatus exposes the code to compare against the status field; desc has no getter.
     */
    public enum StatusType {
        NO_PRIZE(0, "未开奖"),
        NOT_WINNING(1, "未中奖"),
        WINNING(2, "已中奖");

        private int status;
        private String desc;
        StatusType(int status, String desc){
            this.status = status;
            this.desc = desc;
        }

        public int getStatus() {
            return status;
        }
    }
}
