/*
 * Outgoing reply that wraps one showcase play script, looked up by SkinMallReplayReq, for sending
 * to the client.
 */
package com.rennorex.tcg.game.activity.cycle.skinmall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.proce.play.PlayPO;

@MsgDef(
        codec = 1, a = 1018, b = 3,
        from = 2, to = 0,
        title = "皮肤商店展示剧本 の 返回 ", hasContent = true
)
public class SkinMallReplayResp extends GameMsgOutput {
    public SkinMallReplayResp(PlayPO play) {
        // The caller has already rejected a null script, so the play field is always set when this
        // reply is sent.
        this.play = play;
    }

    @ApiField(note = "皮肤商店展示剧本")
    public PlayPO play;

    @Override
    public String toString() {
        return "SkinMallReplayResp(play=" + this.play + ")";
    }
}
