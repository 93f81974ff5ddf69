/*
 * Server-to-client message that carries a player's whole seven-day login record. SevenDayLoginPO
 * sends one right away after each granted reward or purchase.
 */
package com.rennorex.tcg.game.res.login.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.login.po.SevenDayLoginPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

@ToString
@MsgDef(codec = 1, a = 23, b = 1, from = 2, to = 0, title = "七日登录数据 の 返回", hasContent = true)
public class SevenDayLoginDataResp extends GameMsgOutput {

    @ApiField(note = "七日登录数据")
    public SevenDayLoginPO sevenDayLogin;

    public SevenDayLoginDataResp(MasterPO master) {
        // Holds a reference to the live record, not a copy, so it serializes whatever the record
        // holds when sent.
        this.sevenDayLogin = master.res.sevenDayLogin;
    }

}
