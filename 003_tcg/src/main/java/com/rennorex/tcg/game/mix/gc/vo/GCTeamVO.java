/*
 * Client view of a team with the same id, name, summed power and member copy as the detail view,
 * but without line-ups.
 */
package com.rennorex.tcg.game.mix.gc.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.gc.spo.GCMemberPO;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "组队pvp队伍信息VO")
public class GCTeamVO {

    @ApiField(note = "战队唯一id")
    public String teamIdHex;

    @ApiField(note = "战队名称")
    public String name;

    @ApiField(note = "总战力")
    public long totalPower;

    /**
     * Stays null after the no-argument constructor; only the team constructor creates it.
     */
    @ApiField(note = "成员信息", valueClass = GCMemberPO.class)
    public List<GCMemberPO> members ;     

    public GCTeamVO() { }

    public GCTeamVO(GCTeamPO team) {
        teamIdHex = team._idHex;
        name = team.name;
        totalPower = 0L;
        // Sums the powers from zero, so members with 700 and 300 give 1000.
        for (GCMemberPO member : team.members) {
            totalPower += member.power;
        }
        members = new ArrayList<>();
        members.addAll(team.members);
    }
}
