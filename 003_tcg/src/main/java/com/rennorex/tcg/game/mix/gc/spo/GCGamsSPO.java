/*
 * Game-server copy of the championship timetable, stored under its own key. initialize prepares
 * the timetable, and tick advances it. Whenever the phase changes, tick pushes the new activity
 * state to every online player. onWeekSpan rebuilds the timetable and resets the phase.
 */
package com.rennorex.tcg.game.mix.gc.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.mix.gc.msg.GCBaseInfoResp;

/**
 * 组队冠军赛 保存状态 游戏服保存
 */
@ApiClass(note = "组队冠军赛游戏服保存状态", description = "")
public class GCGamsSPO extends KvMongo {

    @ApiField(note = "阶段时间表")
    @MongoMark
    public GCPeriodTimetable timeTable;


    public GCGamsSPO(){
        this.key = "group.champion.game";
    }

    /**
     * 初始化数据 兼容更新
     */
    public void initialize(){
        if(this.timeTable == null) this.timeTable = new GCPeriodTimetable();
        this.timeTable.initialize();
    }

    /**
     * 心跳
     */
    public void tick(){
        boolean change = this.timeTable.tick();
        if(change){
            // The switch has only a default branch, so every phase change triggers the same
            // broadcast.
            switch (this.timeTable.period){
                default: {
                    // Readiness is read once and shared by all the messages pushed in this round.
                    boolean isReady = Game.mix.gc.holder.isReady();
                    Game.master.holder.activeForOnline(master ->
                            new GCBaseInfoResp(this.timeTable,isReady).sendNow(master) ); //推送前台 活动状态
                }
            }

        }
    }

    public void onWeekSpan() {
        this.timeTable.onWeekSpan();
    }
}
