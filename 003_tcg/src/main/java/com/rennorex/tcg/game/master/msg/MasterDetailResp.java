/*
 * Reply carrying the detail view of the player who was looked up.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.vo.MasterDetail;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 2002, from = 2, to = 0, title = "查看某个玩家的详细信息 の 返回",
        hasContent = true)
public class MasterDetailResp extends GameMsgOutput {
    @ApiField(note = "详情数据", description = "☺")
    public MasterDetail detail;
    /**
     * Takes a detail object that is already built, such as the one queryMasterDetail creates from
     * the target player.
     */
    public MasterDetailResp(MasterDetail detail) {
        this.detail = detail;
    }
}
