/*
 * Detailed view of a team for the client. The team constructor copies the id and name, sums the
 * member powers and copies the member list. The line-up list starts empty and that constructor
 * does not fill it.
 */
package com.rennorex.tcg.game.mix.gc.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.gc.spo.GCMemberPO;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "组队pvp队伍详细信息VO")
public class GCTeamDetailVO {

    @ApiField(note = "战队唯一id")
    public String teamIdHex;

    @ApiField(note = "战队名称")
    public String name;

    @ApiField(note = "总战力")
    public long totalPower;

    @ApiField(note = "成员信息", valueClass = GCMemberPO.class)
    public List<GCMemberPO> members = new ArrayList<>();

    public GCTeamDetailVO() { }


    @ApiField(note = "阵容数据", valueClass = PlaySide.class)
    public List<PlaySide> playSides = new ArrayList<>();


    /**
     * Needs a team with a non-null member list. totalPower is the sum of member powers, so powers
     * 900 and 600 give 1500. Members are appended to the list created by the field initializer.
     */
    public GCTeamDetailVO(GCTeamPO team) {
        teamIdHex = team._idHex;
        name = team.name;
        totalPower = 0L;
        for (GCMemberPO member : team.members) {
            totalPower += member.power;
        }
        members.addAll(team.members);
    }
}
