/*
 * Wraps the player's country-war view, built once in the constructor from the player record. It
 * reflects the state at the moment the reply is created.
 */
package com.rennorex.tcg.game.mix.cw.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.vo.MyCWDataVO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的国战数据 の 返回
 */
@MsgDef(
        codec = 1, a = 50000, b = 2,
        from = 2, to = 0,
        title = "我的国战数据 の 返回 ", hasContent = true
)
public class MyCWDataResp extends GameMsgOutput {

    @ApiField(note = "我的国战数据")
    public MyCWDataVO cw;

    public MyCWDataResp(MasterPO master) {
        cw = new MyCWDataVO(master);
    }
}
