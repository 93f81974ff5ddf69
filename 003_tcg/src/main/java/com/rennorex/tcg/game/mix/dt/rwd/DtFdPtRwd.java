/*
 * Holds the reward a stronghold has built up since it was last collected, split into a time-based
 * base part and a special part, and stamped with the last collection time. addPerMin merges one
 * DtRwdCalc result into both parts and creates them on first use. allowAdd checks whether the time
 * since the last collection is still under a cap. clear empties both parts and restarts the timer,
 * and total merges the two parts for payout.
 */
package com.rennorex.tcg.game.mix.dt.rwd;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note = "洞天福地据点奖励处理", description = "跨服会持久化它，游戏服不会持久化它")
public class DtFdPtRwd  implements IMongoPO {

    @ApiField(note = "上次领取时间")
    @MongoMark
    public long lastGotTime = System.currentTimeMillis();

    @ApiField(note = "基础奖励", description = "基于时间的无概览奖励")
    @MongoMark
    public MixRes base;

    @ApiField(note = "特殊奖励", description = "有概览奖励")
    @MongoMark
    public MixRes special;

    public DtFdPtRwd() {

    }

    /**
     * When only one part exists, that same object is returned rather than a copy, so changing the
     * result changes this reward too; a new merged MixRes is built only when both parts exist, and
     * null is returned when both are null.
     */
    public MixRes total() {
        if(base == null && special == null) return null;
        if(base == null) return special;
        if(special == null) return base;
        MixRes t = new MixRes();
        t.addList(base).addList(special);
        return t;
    }

    /**
     * 是否不长于累计领取时间
     */
    public boolean allowAdd(long maxMs) {
        long now = System.currentTimeMillis();
        // A non-positive timestamp is stored as now, so past becomes 0 and the check passes for
        // any positive maxMs; this call therefore changes state.
        if(this.lastGotTime <= 0) {
            this.lastGotTime = now;
        }
        // 已经等待的时间
        long past = now - this.lastGotTime;
        // Example: with the last collection 50 minutes ago and maxMs of 60 minutes, past is
        // 3,000,000 and less than 3,600,000, so the result is true; at exactly 60 minutes it is
        // false.
        return past < maxMs;
    }

    /**
     * 根据一分钟的奖励，累计
     */
    public void addPerMin(DtRwdCalc calc) {
        if(this.base == null) this.base = new MixRes();
        if(this.special == null) this.special = new MixRes();
        base.addList(calc.base);
        special.addList(calc.special);
    }

    /**
     * 清空奖励
     */
    public void clear() {
        if(this.base != null) {
            this.base.clear();
        }
        if(this.special != null) {
            this.special.clear();
        }
        // Restarting the timer here makes allowAdd measure from this clear.
        this.lastGotTime = System.currentTimeMillis();
    }
}
