/*
 * Records a fighter brought back to life, with its current HP, what triggered the revival, and a
 * skin ID.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.PlayEnum;

/**
 * 复活结果<br/>
 * - 复活目标ID
 * - 复活后生命值
 */
@ApiClass(note = "复活结果")
public class ResurrectResult extends ActionResult<ResurrectResult> {

    public ResurrectResult() {
        super();
        this.type = PlayEnum.ResultType.RESURRECT;
    }

    /**
     * triggerType takes one of these two values; being static, they are not stored with the
     * result.
     */
    @ApiField(note = "复活触发-技能")
    public static byte RESURRECT_SKILL = 1;
    @ApiField(note = "复活触发-BUFF")
    public static byte RESURRECT_BUFF = 2;

    @ApiField(note = "当前生命值")
    @MongoMark
    public double hpCur;

    @ApiField(note = "复活触发类型")
    @MongoMark
    public byte triggerType;

    @ApiField(note = "复活触发tid")
    @MongoMark
    public int triggerId;

    @ApiField(note = "英雄皮肤ID")
    @MongoMark
    public int skinId;


    /**
     * All four setters return this, so a result can be built in one chained expression after
     * construction.
     */
    public ResurrectResult hpCurSet(double hpCur) {
        this.hpCur = hpCur;
        return this;
    }

    public ResurrectResult triggerTypeSet(byte t) {
        this.triggerType = t;
        return this;
    }

    public ResurrectResult triggerIdSet(int id) {
        this.triggerId = id;
        return this;
    }

    public ResurrectResult skinIdSet(int id) {
        this.skinId = id;
        return this;
    }

    @Override
    public String toString() {
        // Only hpCur is added to the base text; the trigger and skin fields are left out of the
        // log line.
        return super.toString() + " hpCur=" + hpCur;
    }

}
