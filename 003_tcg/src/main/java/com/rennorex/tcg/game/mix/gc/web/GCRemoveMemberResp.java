/*
 * Result of removing a member, returning the team's latest data alongside the EcResult outcome.
 * team stays null after the no-argument constructor.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;

@ApiClass(note = "组队冠军赛移除队员web返回")
public class GCRemoveMemberResp extends EcResult<String> {

    @ApiField(note = "队伍最新数据")
    public GCTeamPO team;

    public GCRemoveMemberResp() { }

    public GCRemoveMemberResp(GCTeamPO team) {
        this.team = team;
    }
}
