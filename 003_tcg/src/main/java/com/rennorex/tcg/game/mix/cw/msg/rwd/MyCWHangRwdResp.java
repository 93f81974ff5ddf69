/*
 * Response that sends the master's hang-reward record to the client. The constructor stores a
 * reference to the master's own object, not a copy.
 */
package com.rennorex.tcg.game.mix.cw.msg.rwd;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.po.CWHangRwdPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * @模块: 国战
 * @机能: 当前累积的奖励
 */
@MsgDef(
        codec = 1, a = 50000, b = 42,
        from = 2, to = 0,
        title = "领取阵营挂机奖励 の 返回",
        hasContent = true)
public class MyCWHangRwdResp extends GameMsgOutput {

    @ApiField(note = "当前累积的奖励")
    public CWHangRwdPO hangRwd;

    public MyCWHangRwdResp(MasterPO master) {
        this.hangRwd = master.mix.cw.hangRwd;
    }
}
