/*
 * Response that carries the master's whole country-war task record, taken by reference from
 * master.mix.cw.task when the message is built.
 */
package com.rennorex.tcg.game.mix.cw.msg.task;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.po.MyCWTaskPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * @模块: 国战
 * @机能: 国战名望任务数据
 */
@MsgDef(
        codec = 1, a = 50000, b = 80,
        from = 2, to = 0,
        title = "国战名望任务数据 の 返回",
        hasContent = true)
public class MyCWTaskResp extends GameMsgOutput{
    public MyCWTaskResp(MasterPO master) {
        this.task = master.mix.cw.task;
    }

    @ApiField(note = "国战名望任务数据")
    public MyCWTaskPO task;

}
