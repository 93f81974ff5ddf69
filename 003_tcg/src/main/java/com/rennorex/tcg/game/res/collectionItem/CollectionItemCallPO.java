/*
 * Stores one player's persistent draw state: points, free uses per draw type and counters per draw
 * mode. initialize must run before either getter, because the getters read the maps without
 * checking for null. Entries are created lazily on first lookup. onDaySpan tops up free uses and
 * pushes the new state to the client.
 */
package com.rennorex.tcg.game.res.collectionItem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.CollectionItem.CollectionCallTypeRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note="藏品抽奖相关持久化数据")
@SuppressWarnings("all")
public class CollectionItemCallPO extends MPO implements IMongoPO {

    /**
     * Keyed by draw type id, and it holds free uses only.
     */
    @MongoMark(keyClass = Integer.class, elementClass = CallTypeStatus.class)
    @ApiField(note="Map<召唤类型, 召唤状态>", keyClass = Integer.class, valueClass = CallTypeStatus.class)
    public Map<Integer,CallTypeStatus> statusMap;
    /**
     * Keyed by draw mode and excluded from Jackson serialization, but still stored through
     * MongoMark.
     */
    @MongoMark(keyClass = Integer.class, elementClass = CallModeStatus.class)
    @ApiField(note="Map<召唤模式, 召唤状态>", keyClass = Integer.class, valueClass = CallModeStatus.class)
    @JsonIgnore
    public Map<Integer,CallModeStatus> callModeMap;
    /**
     * Raised by cangetJf on each paid draw and lowered by costjf.
     */
    @MongoMark
    @ApiField(note = "召唤积分")
    public int points;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Covers both new players and stored documents that lack these fields.
        if(this.statusMap == null) {
            this.statusMap = new HashMap<>();
        }
        if(this.callModeMap == null) {
            this.callModeMap = new HashMap<>();
        }
    }

    /**
     * Get-or-create: a new entry starts with zero free uses and is put into the map, so later
     * changes to it are kept.
     */
    public CallTypeStatus getCallTypeStatus(int id) {
        CallTypeStatus status = statusMap.get(id);
        if(status == null) {
            status = new CallTypeStatus();
            status.id = id;
            statusMap.put(id,status);
        }
        return status;
    }

    public CollectionItemCallPO.CallModeStatus getCallMode(int callMode) {
        CallModeStatus status = callModeMap.get(callMode);
        if(status == null) {
            status = new CallModeStatus();
            status.callMode = callMode;
            callModeMap.put(callMode,status);
        }
        return status;
    }
    /**
     * 跨天刷新免费次数
     */
    @JsonIgnore
    public void onDaySpan() {
        
        // Each configured type gains at most one free use per call, capped at freeMax; with
        // freeMax 3, freeTimes 2 becomes 3, and 3 stays 3.
        for(CollectionCallTypeRow tpl: Game.config.collectionItem.collectionCallType.list) {
            CallTypeStatus status = this.getCallTypeStatus(tpl.id);
            if(status.freeTimes < tpl.freeMax) {
                status.freeTimes++;
            }
        }
        // Goes through the handler, so the push is skipped when the feature is off.
        Game.res.colltCall.updateDate2Client(master);
    }

    @ApiClass(note="召唤类型状态")
    public static class CallTypeStatus {

        @MongoMark
        @ApiField(note="召唤类型")
        public int id;
        @MongoMark
        @ApiField(note="上次免费刷新时间")
        public long lastRefreshTime;
        @MongoMark
        @ApiField(note="剩余免费次数")
        public int freeTimes;

    }


    @ApiClass(note="召唤模式状态")
    public static class CallModeStatus {

        @MongoMark
        @ApiField(note="召唤模式",description="0普通召唤 1积分召唤")
        public int callMode;
        /**
         * Counts draws that had a base row, and it sets the next scripted draw number.
         */
        @MongoMark
        @ApiField(note="累积召唤次数")
        public int callTimes;
        /**
         * Compared with unluckyMax to send a draw into the lucky group.
         */
        @MongoMark
        @ApiField(note="不幸次数",description="没抽中理想星级的卡，就算作一次不幸次数")
        public int unluckyTimes;

    }

}
