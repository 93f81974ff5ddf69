/*
 * Outbound message carrying one team's detail value object, which the field note says includes
 * heroes; the constructor stores the passed reference as the only payload field.
 */
package com.rennorex.tcg.game.mix.gc.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.gc.vo.GCTeamDetailVO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 51000, b = 104, from = 2, to = 0, title = "单个队伍详细数据 の 返回 ", hasContent = true)
public class GCTeamDetailResp extends GameMsgOutput {

    @ApiField(note = "单个队伍详细数据(包括英雄))")
    public GCTeamDetailVO detail;

    public GCTeamDetailResp(GCTeamDetailVO detail) {
        super();
        this.detail = detail;
    }

}
