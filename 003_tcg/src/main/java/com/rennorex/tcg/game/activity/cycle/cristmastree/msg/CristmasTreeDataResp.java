/*
 * Server-to-client reply holding the player's Christmas-tree record; CristmasTreeDataReq sends it
 * on request.
 */
package com.rennorex.tcg.game.activity.cycle.cristmastree.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.cristmastree.po.MyCristmasTreePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@MsgDef(codec = 1, a = 1053, b = 2, from = 2, to = 0, title = "圣诞树数据 の 返回 ", hasContent = true)
@ToString
public class CristmasTreeDataResp extends GameMsgOutput {

    @ApiField(note = "我的圣诞树数据")
    public MyCristmasTreePO data;


    /**
     * The payload refers to the player's record object itself, not a copy.
     */
    public CristmasTreeDataResp(MasterPO masterPO) {
        data = masterPO.activity.cycle.cristmasTree;
    }
}
