/*
 * Holds the stored state of one city: its owning camp, its current special event with that event's
 * reward id, fight and capture timestamps, and the list of occupied pits. Capacity comes from the
 * city's config row, which getRow looks up on every call. addPt, removePt and randomPt are
 * synchronized on the city, so changes to ptList go through one lock. getPt and isFull read the
 * list without that lock. updatePart replaces everything except the city id with another
 * instance's values.
 */
package com.rennorex.tcg.game.mix.cw.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.cw.row.CwCityRow;
import com.rennorex.tcg.game.config.d.GDCountryWar;
import com.rennorex.tcg.game.config.ins.InstanceMsRow;
import com.rennorex.tcg.game.config.ins.InstanceSideRow;
import com.rennorex.tcg.game.util.XT;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.bson.types.ObjectId;

@ApiClass(note = "城池状态PO")
public class CWCityPO implements IMongoPO {
    @ApiField(note = "城池ID")
    @MongoMark
    public int city;

    @ApiField(note = "所属阵营",description = "0代表中立")
    @MongoMark
    public int camp;

    @ApiField(note = "特殊事件",description = "1、随机商店 2、随机奖励")
    @MongoMark
    public int event;

    @ApiField(note = "上次进行战斗的时间",description = "用于判断是否交战中")
    @MongoMark
    public long lastFightTime;

    @ApiField(note = "上次占领时间",description = "")
    @MongoMark
    public long lastHoldTime;

    @ApiField(note = "随机奖励id",description = "如果没有就是0")
    @MongoMark
    public int rewardTid;

    @ApiField(note = "坑位信息", valueClass = CWPtPO.class)
    @MongoMark(elementClass = CWPtPO.class)
    public List<CWPtPO> ptList;

    /**
     * A stored nonzero lastHoldTime is kept. Only a zero value is set to the current time.
     */
    public void initialize(){
        if(ptList == null){
            ptList = new ArrayList<>();
        }
        if(lastHoldTime == 0){
            lastHoldTime = System.currentTimeMillis();
        }
    }

    /**
     * Adds at most one neutral pit, named after the monster group of the city's configured
     * instance. A fresh ObjectId hex is used as its id, so it cannot clash with an existing pit.
     * The addPt result is ignored, so a full city silently gets no robot. Nothing is added when
     * instanceId is 0 or no monster row exists.
     */
    public void buildRobotPt(){
        CwCityRow row = getRow();
        //按城池配置的副本增加机器人坑位
        if(row.instanceId > 0){
            InstanceSideRow insRow = Game.config.instance.side.get(row.instanceId);
            InstanceMsRow msRow = Game.config.instance.ms.get(insRow.msInsId);
            if(msRow != null){
                CWPtPO ptPO = new CWPtPO();
                ptPO.masterIdHex = new ObjectId().toHexString();
                ptPO.name = msRow.name;
                ptPO.camp = GDCountryWar.Camp.NEUTRAL;
                addPt(ptPO);
            }
        }
    }

    /**
     * Removes every pit whose id matches, and returns whether any was removed. StringUtils.equals
     * counts two nulls as equal.
     */
    public synchronized boolean removePt(String masterIdHex){
        return ptList.removeIf(pt -> StringUtils.equals(pt.masterIdHex,masterIdHex));
    }

    /**
     * Capacity is checked before duplicates. With maxNum 3 and 3 pits, a player who is already
     * present gets the full-city failure, not the duplicate one.
     */
    public synchronized EcResult addPt(CWPtPO pt){
        EcResult r = new EcResult();
        if(ptList.size() >= getRow().maxNum){
            return r.fail(LangUtil.tts(80770,"坑位已满"));
        }
        if(getPt(pt.masterIdHex) != null){
            return r.fail(LangUtil.tts(80771,"玩家已存在"));
        }
        ptList.add(pt);
        return r.success();
    }

    /**
     * Returns the live pit object held in the list, not a copy. An empty city fails without
     * touching XT.
     */
    public synchronized EcResult<CWPtPO> randomPt(){
        EcResult<CWPtPO> r = new EcResult<>();
        if(ptList.isEmpty()){
            return r.fail(LangUtil.tts(80772,"城池已空"));
        }
        int index = XT.randomIndex(ptList.size());
        CWPtPO pt = ptList.get(index);
        r.setData(pt);
        return r.success();
    }

    @JsonIgnore
    public CWPtPO getPt(String masterIdHex){
        // Linear scan that returns the first match, or null. Callers such as addPt hold the lock;
        // outside callers do not.
        for(CWPtPO pt : ptList){
            if(StringUtils.equals(pt.masterIdHex,masterIdHex)){
                return pt;
            }
        }
        return null;
    }

    @JsonIgnore
    public boolean isEmpty(){
        return ptList.isEmpty();
    }

    @JsonIgnore
    public boolean isFull(){
        CwCityRow row = getRow();
        return row.maxNum <= ptList.size();
    }

    @JsonIgnore
    public boolean isOnFire(){
        // With CHAOS_MS at 60000 and the last fight 30 seconds ago, dur is 30000 and the city
        // counts as under attack. A lastFightTime of 0 gives a dur as large as the current epoch
        // time.
        long dur = System.currentTimeMillis() - lastFightTime;
        return dur <= GDCountryWar.CHAOS_MS;
    }

    /**
     * Clears the event and its reward id together, so rewardTid is never left set for a cleared
     * event.
     */
    public void resetEvent(){
        event = 0;
        rewardTid = 0;
    }

    @JsonIgnore
    public CwCityRow getRow() {
        return Game.config.countryWar.city.get(city);
    }

    /**
     * Takes over cityPO's ptList object itself rather than its contents.
     */
    public void updatePart(CWCityPO cityPO) {
        this.camp = cityPO.camp;
        this.event = cityPO.event;
        this.lastFightTime = cityPO.lastFightTime;
        this.lastHoldTime = cityPO.lastHoldTime;
        this.rewardTid = cityPO.rewardTid;
        this.ptList = cityPO.ptList;
    }
}
