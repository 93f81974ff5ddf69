/*
 * Carries the master's status data, taken by reference from MasterPO.status when the response is
 * constructed, for sending to the client.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.StatusPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角状态数据的返回
 */
@MsgDef(title = "主角状态数据の返回",
        codec = 1,
        a = 2,
        b = 70,
        from = 2,
        to = 0,
        hasContent = true)
public class StatusResp extends GameMsgOutput {

    @ApiField(note = "主角状态数据")
    public StatusPO status;

    public StatusResp(MasterPO master) {
        this.status = master.status;
    }
}
