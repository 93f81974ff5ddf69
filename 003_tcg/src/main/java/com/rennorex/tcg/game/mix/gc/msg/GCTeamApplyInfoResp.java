/*
 * Server reply that lists the play-side line-ups of the players applying to a team. The list
 * starts empty, so when nothing is added the reply carries an empty list, not null.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
    codec = 1,
    a = 51000,
    b = 232,
    from = 2,
    to = 0,
    title = "队伍申请信息 の 返回",
    hasContent = true
)
public class GCTeamApplyInfoResp extends GameMsgOutput
{
    @ApiField(note = "申请玩家的阵容信息", valueClass = PlaySide.class)
    public List<PlaySide> playSides;

    public GCTeamApplyInfoResp()
    {
        this.playSides = new ArrayList<>();
    }
}
