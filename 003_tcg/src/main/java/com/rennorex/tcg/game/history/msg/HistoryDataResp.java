/*
 * Response message that carries the master's whole personal history, taken from the given MasterPO
 * when it is constructed.
 */
package com.rennorex.tcg.game.history.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.history.po.MyHistoryPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a=99, b=1, from=2, to=0, title="主角个人历史数据 の 返回", hasContent=true, codec = 1)
public class HistoryDataResp extends GameMsgOutput {

    @ApiField(note = "个人历史数据", description = "☺")
    public MyHistoryPO data;

    public HistoryDataResp(MasterPO master) {
        // Holds the master's own MyHistoryPO object, so changes made before the message is encoded
        // show up in it.
        this.data = master.history;
    }
}
