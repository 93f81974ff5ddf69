/*
 * Base for shops with three timed mechanisms. An auto cycle signals a full reroll, a free reroll
 * count refills by one per cycle up to a maximum, and a paid count resets to its maximum each
 * cycle. Subclasses supply the cycle strings and maximums, and decide in checkRefreshTime what a
 * passed auto cycle does.
 */
package com.rennorex.tcg.game.res.mall.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.time.h.RefreshTimeCheck;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "带有刷新机制的商店")
public abstract class RefreshMall extends MPO {

    @MongoMark
    @ApiField(note = "上次限购重置时间")
    public long lastAutoRefreshTime;

    @MongoMark
    @ApiField(note = "剩余有偿刷新次数")
    public int payTimes;

    @MongoMark
    @ApiField(note = "上次有偿刷新重置时间")
    public long lastPayRefreshTime;

    @MongoMark
    @ApiField(note = "剩余免费刷新次数")
    public int freeTimes;

    @MongoMark
    @ApiField(note = "上次免费刷新时间")
    public long lastFreeRefreshTime;

    abstract public void checkRefreshTime();

    @JsonIgnore
    public abstract String getAutoCycle();

    @JsonIgnore
    public abstract String getFreeCycle();

    @JsonIgnore
    public abstract int getFreeTimeMax();

    @JsonIgnore
    public abstract String getPayCycle();

    @JsonIgnore
    public abstract int getPayTimeMax();

    @JsonIgnore
    protected boolean checkAutoCycle(){
        String autoCycle = getAutoCycle();
        if(StringUtils.isBlank(autoCycle)) return false;
        if(RefreshTimeCheck.isRefresh(lastAutoRefreshTime, autoCycle)){
            lastAutoRefreshTime=System.currentTimeMillis();
            return true;
        }
        return false;
    }

    @JsonIgnore
    protected void checkFreeCycle(){
        String freeCycle = getFreeCycle();
        int freeTimeMax = getFreeTimeMax();
        if(StringUtils.isBlank(freeCycle) || freeTimeMax <= 0) return;
        if(freeTimes >= freeTimeMax)return;
        long nextTime = RefreshTimeCheck.nextRefreshTime(lastFreeRefreshTime,freeCycle);
        if(System.currentTimeMillis() > nextTime){
            freeTimes++;
            lastFreeRefreshTime = nextTime;
            checkFreeCycle();
        }
    }

    @JsonIgnore
    protected void checkPayCycle(){
        String payCycle = getPayCycle();
        int payTimeMax = getPayTimeMax();
        if(StringUtils.isBlank(payCycle) || payTimeMax <= 0) return;
        if(RefreshTimeCheck.isRefresh(lastPayRefreshTime, payCycle)){
            this.lastPayRefreshTime=System.currentTimeMillis();
            payTimes = payTimeMax;
        }
    }
}
