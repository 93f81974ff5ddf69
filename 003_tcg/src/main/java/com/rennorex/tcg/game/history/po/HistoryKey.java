/*
 * Composite key made of an event type and a parameter, used to find history items.
 */
package com.rennorex.tcg.game.history.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "历史记录的联合主键")
public class HistoryKey implements IMongoPO {
    @MongoMark @ApiField(note = "事件类型") public int event;
    @MongoMark @ApiField(note = "参数") public int param;

    public HistoryKey() {
    }

    public HistoryKey(int event, int param) {
        this.event = event;
        this.param = param;
    }

    /**
     * Returns true only when both event and param match; MyHistoryPO.getItem uses this instead of
     * equals.
     */
    public boolean eq(int event, int param) {
        return this.event == event && this.param == param;
    }
}
