/*
 * Persisted history entry keyed by event and parameter. It holds a current value, the lowest and
 * highest values that value has reached, and the time of its last change.
 */
package com.rennorex.tcg.game.history.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "主角历史记录项")
public class HistoryItemPO implements IMongoPO {

    @MongoMark @ApiField(note = "历史记录的联合主键")
    public HistoryKey key;
    @MongoMark @ApiField(note = "当前值") public long cur;
    @MongoMark @ApiField(note = "最小值") public long min;
    @MongoMark @ApiField(note = "最大值") public long max;
    @MongoMark @ApiField(note = "最近一次的记录更新时间") public long updateTime;

    public HistoryItemPO() {
    }

    /**
     * cur, min and max all start at the same value, and updateTime stays 0 until the first
     * setValue call.
     */
    public HistoryItemPO(int event, int tid, long value) {
        this.key = new HistoryKey(event, tid);
        this.cur = value;
        this.max = value;
        this.min = value;
    }

    /**
     * With add true the value is added to cur (cur 5 and value 3 give 8); otherwise it replaces
     * cur. min and max then widen to take in the new cur, and updateTime is set to the current
     * wall-clock milliseconds.
     */
    public void setValue(long value, boolean add) {
        this.cur = add ? cur + value : value;
        if (cur < min) {
            min = cur;
        }
        if (cur > max) {
            max = cur;
        }
        this.updateTime = System.currentTimeMillis();
    }
}
