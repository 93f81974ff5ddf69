/*
 * One row of the trial-round ranking. read fills it from a team as a snapshot of the team's id,
 * name, summed member power and member list.
 */
package com.rennorex.tcg.game.mix.gc.spo.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.mix.gc.spo.GCMemberPO;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "组队冠军赛选拔赛排行榜数据")
public class GCTrialRankItemPO {

    @MongoMark
    @ApiField(note = "战队唯一id")
    public String teamIdHex;

    @MongoMark
    @ApiField(note = "战队名称")
    public String name;

    @MongoMark
    @ApiField(note = "总战力")
    public long totalPower;

    @MongoMark(elementClass = GCMemberPO.class)
    @ApiField(note = "成员信息", valueClass = GCMemberPO.class)
    public List<GCMemberPO> members = new ArrayList<>();

    /**
     * Overwrites every field, so the team and its member list must be non-null. Power is
     * recomputed from zero: members with power 1200, 800 and 500 give a totalPower of 2500. A new
     * list is built, so later changes to the team's list don't alter this row, but the member
     * objects themselves are shared.
     */
    public void read(GCTeamPO team) {
        teamIdHex = team._idHex;
        name = team.name;
        totalPower = 0L;
        for (GCMemberPO member : team.members) {
            totalPower += member.power;
        }
        members = new ArrayList<>();
        members.addAll(team.members);
    }
}
