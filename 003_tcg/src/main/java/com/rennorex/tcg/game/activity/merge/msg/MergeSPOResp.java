/*
 * Reply carrying the server-wide merge status. The status is read from the merge manager in
 * Game.activity, so every player receives that same shared object.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.merge.spo.MergeSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 合服活动全局数据
 */
@MsgDef(codec = 1, a = 1102, b = 3, from = 2, to = 0, title = "合服活动全局数据 の 返回", hasContent = true, description = "")
public class MergeSPOResp extends GameMsgOutput {

    @ApiField(note = "合服活动全局数据")
    public MergeSPO status;

    public MergeSPOResp() {
        this.status = Game.activity.merge.status;
    }
}
