/*
 * Cross-server record holding the team championship's phase timetable and every registered team,
 * stored under one fixed key. initialize must run after loading or creation: it fills in missing
 * parts and passes this record to the team store, whose operations read the current phase through
 * it.
 */
package com.rennorex.tcg.game.mix.gc.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;

/**
 * 组队冠军赛 保存状态 跨服保存
 */
@ApiClass(note = "组队冠军赛保存状态", description = "跨服会保存这份数据")
public class GCCrossSPO extends KvMongo {

    @ApiField(note = "阶段时间表")
    @MongoMark
    @JsonIgnore
    public GCPeriodTimetable timeTable;

    @ApiField(note = "组队信息")
    @MongoMark
    public GCCrossTeamSPO team; //所有的组队信息

    public GCCrossSPO(){
        this.key = "group.champion.cross";
    }

    /**
     * 初始化数据 兼容更新
     */
    public void initialize(){
        if(this.timeTable == null) this.timeTable = new GCPeriodTimetable();
        this.timeTable.initialize();

        if(this.team == null) this.team = new GCCrossTeamSPO();
        this.team.initialize(this);
    }

}
