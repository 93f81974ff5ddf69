/*
 * Result of creating a team, carrying the new team record alongside the EcResult outcome. The
 * no-argument constructor leaves team null.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;

@ApiClass(note = "组队冠军赛创建队伍的web返回")
public class GCCreateTeamResp extends EcResult<String> {

    @ApiField(note = "创建的队伍")
    public GCTeamPO team;

    public GCCreateTeamResp() { }

    public GCCreateTeamResp(GCTeamPO team) {
        this.team = team;
    }
}
