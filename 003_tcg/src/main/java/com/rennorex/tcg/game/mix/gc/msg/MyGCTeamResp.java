/*
 * Outbound message whose only payload is the team object passed to the constructor, stored by
 * reference and sent as this master's team data.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.gc.spo.GCTeamPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 51000, b = 6, from = 2, to = 0, title = "我的队伍数据 の 返回 ", hasContent = true)
public class MyGCTeamResp extends GameMsgOutput {

    @ApiField(note = "我的队伍数据")
    public GCTeamPO team;

    public MyGCTeamResp(GCTeamPO team) {
        super();
        this.team = team;
    }

}
