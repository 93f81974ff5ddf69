/*
 * Abstract base for per-master activities, each tied to one function id, that keeps a persisted
 * `isOpen` flag in step with the subclass's `isEnable` result. `checkTime` calls `onOpen` or
 * `onClose` only on a transition, so repeated calls with an unchanged result have no effect.
 * `currentDay` counts 1-based days from the subclass's `getStartTime`.
 */
package com.rennorex.tcg.game.activity.open;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.util.TimeUtil;

/**
 * 普通活动基础
 */
@ApiClass(note = "普通活动基础", description = "一个活动对应一个功能id")
public abstract class SimpleActivityBase extends MPO {
    /**
     * This public field is separate from the abstract `getFuncId`, and nothing here assigns it.
     */
    @ApiField(note = "功能id", description = "不入库")
    public int funcId;

    @ApiField(note = "是否开启", description = "玩家身上记录的活动状态")
    @MongoMark
    public boolean isOpen;


    @Override
    public void initialize(final MasterPO master) {
        super.initialize(master);
    }

    public void checkTime() {
        if (!isEnable().ok()) {
            // The flag is updated before the hook runs.
            if (isOpen) {
                isOpen = false;
                onClose();
            }
        } else {
            if (!isOpen) {
                isOpen = true;
                onOpen();
            }
        }
    }

    /**
     * 获取模块id
     *
     * @return 模块id
     */
    public abstract int getFuncId();


    /**
     * 是否开启
     *
     * @return 是否开启
     */
    public abstract EcResult isEnable();

    /**
     * 开启活动时的操作
     */
    public abstract void onOpen();

    /**
     * 关闭活动时的操作
     */
    public abstract void onClose();

    /**
     * 开始时间
     *
     * @return 开始时间
     */
    @JsonIgnore
    public abstract long getStartTime();

    /**
     * 获取当前天数
     *
     * @return 当前天数
     */
    public int currentDay() {
        long todayStartTime = System.currentTimeMillis();
        int distanceDays = TimeUtil.getDistanceDays(todayStartTime, getStartTime());
        // Day numbering is 1-based: a distance of 0 days from `getStartTime` gives day 1.
        return distanceDays + 1;
    }
}
