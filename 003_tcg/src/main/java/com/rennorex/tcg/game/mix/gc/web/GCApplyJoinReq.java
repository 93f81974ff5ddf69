/*
 * Web request that applies to join one or more teams at once and sends the player's line-up with
 * the application.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.List;

@ApiClass(note = "申请加入队伍的web请求")
public class GCApplyJoinReq {

    /**
     * Because this is a list, one request can target several teams.
     */
    @ApiField(note = "申请加入的队伍id", valueClass = String.class)
    public List<String> teamIds;

    @ApiField(note = "玩家的阵容信息")
    public PlaySide ps;

    public GCApplyJoinReq() { }

    public GCApplyJoinReq(List<String> teamIds, PlaySide ps) {
        this.teamIds = teamIds;
        this.ps = ps;
    }

    @Override
    public String toString() {
        // Prints the ids through List.toString and the line-up through PlaySide's own toString.
        return "GCApplyJoinReq{" +
                "teamIds=" + teamIds +
                ", ps=" + ps +
                '}';
    }
}
