/*
 * Result of accepting or rejecting an application, carrying the team's latest data alongside the
 * EcResult outcome. team is null after the no-argument constructor.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;

@ApiClass(note = "组队冠军赛处理申请的web返回")
public class GCHandleApplyResp extends EcResult<String> {


    @ApiField(note = "队伍最新数据")
    public GCTeamPO team;

    public GCHandleApplyResp() { }

    public GCHandleApplyResp(GCTeamPO team) {
        this.team = team;
    }
}
