/*
 * Reply that carries the master's rune bag. The constructor assigns the master.runes reference
 * itself rather than building a separate bag object.
 */
package com.rennorex.tcg.game.bag.msg.rune;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.po.BagRunePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 3, b = 51, from = 2, to = 0, title = "符文 初始化数据 の 返回", hasContent = true)
public class RuneInitResp extends GameMsgOutput {
    @ApiField(note = "主角 [ 符文 ] 背包数据")
    public BagRunePO data;

    public RuneInitResp(MasterPO master) {
        this.data = master.runes;
    }
}
