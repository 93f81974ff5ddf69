/*
 * Holds one player's persisted summon state: free-use status per summon type, counters per summon
 * mode, and summon points. initialize creates the two maps when they are absent. The getters then
 * create missing entries on demand, so handler code always receives a usable status object.
 * callModeMap is stored through MongoMark but excluded from Jackson output by JsonIgnore.
 */
package com.rennorex.tcg.game.res.hero.call;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Map;

@ApiClass(
    note = "英雄召唤相关数据持久化对象"
)
public class HeroCallPO extends MPO implements IMongoPO {
    /** 招募状态 Map<招募类型ID, CallTypeStatus> */
    @MongoMark(
        keyClass = Integer.class,
        elementClass = HeroCallPO.CallTypeStatus.class
    )
    @ApiField(
        note = "Map<召唤类型, 召唤状态>",
        keyClass = Integer.class,
        valueClass = HeroCallPO.CallTypeStatus.class
    )
    public Map<Integer, CallTypeStatus> statusMap;

    /** 召唤模式状态(注意，后端用) Map<招募模式ID, CallModeStatus> */
    @MongoMark(
        keyClass = Integer.class,
        elementClass = HeroCallPO.CallModeStatus.class
    )
    @ApiField(
        note = "Map<召唤模式, 召唤状态>",
        keyClass = Integer.class,
        valueClass = HeroCallPO.CallModeStatus.class
    )
    @JsonIgnore
    public Map<Integer, CallModeStatus> callModeMap;

    /** 召唤积分 */
    @MongoMark
    @ApiField(
        note = "召唤积分"
    )
    public int points;

    public HeroCallPO() {
    }

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // The maps can be null on a fresh instance or a stored record that lacks them. The getters
        // below depend on initialize having run first.
        if (null == statusMap) {
            this.statusMap = new HashMap<>();
        }
        if (null == callModeMap) {
            this.callModeMap = new HashMap<>();
        }
    }

    /**
     * 获取对应类型招募状态对象(没有即新建)
     */
    public CallTypeStatus getCallTypeStatus(int id) {
        CallTypeStatus status = this.statusMap.get(id);
        // A new status starts with freeTimes 0 and lastRefreshTime 0. The next updateData
        // therefore sees the whole time since the epoch as elapsed and grants one free use right
        // away if freeMax is above 0.
        if (null == status) {
            status = new CallTypeStatus();
            status.id = id;
            this.statusMap.put(id, status);
        }
        return status;
    }

    /**
     * 获取对应类型招募模式状态对象(没有即新建)
     */
    public HeroCallPO.CallModeStatus getCallMode(int callMode) {
        CallModeStatus status = this.callModeMap.get(callMode);
        // Entries are created on first use and stored immediately, so their counters build up from
        // 0 across later summons.
        if (null == status) {
            status = new CallModeStatus();
            status.callMode = callMode;
            this.callModeMap.put(callMode, status);
        }
        return status;
    }

    @ApiClass(
        note = "召唤类型状态"
    )
    public static class CallTypeStatus {
        /** 英雄招募类型 */
        @MongoMark
        @ApiField(
            note = "召唤类型"
        )
        public int id;

        /** 上次免费刷新时间(毫秒) */
        @MongoMark
        @ApiField(
            note = "上次免费刷新时间"
        )
        public long lastRefreshTime;

        /** 剩余免费次数 */
        @MongoMark
        @ApiField(
            note = "剩余免费次数"
        )
        public int freeTimes;

        public CallTypeStatus() {

        }
    }

    @ApiClass(
        note = "召唤模式状态"
    )
    public static class CallModeStatus {
        /**
         * 英雄招募模式id
         * @see GDHero.CallMode
         *
         * 0普通召唤    1友情召唤    2高级召唤    3积分召唤
         */
        @MongoMark
        @ApiField(
            note = "召唤模式",
            description = "0普通召唤 1友情召唤 2高级召唤 3积分召唤"
        )
        public int callMode;

        /** 累计召唤次数 */
        @MongoMark
        @ApiField(
            note = "累计召唤次数"
        )
        public int callTimes;

        /** 不幸次数(没抽中理想星级的卡，就算作一次不幸次数) */
        @MongoMark
        @ApiField(
            note = "不幸次数",
            description = "没抽中理想星级的卡，就算作一次不幸次数"
        )
        public int unluckyTimes;

        public CallModeStatus() {

        }

    }
}
