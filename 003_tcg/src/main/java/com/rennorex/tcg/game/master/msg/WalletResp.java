/*
 * Carries the master's wallet data to the client.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.WalletPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角钱包数据的返回
 */
@MsgDef(title = "主角钱包数据の返回",
        codec = 1,
        a = 2,
        b = 41,
        from = 2,
        to = 0,
        hasContent = true,
        description = "钱包数据是主角数据的一个组成部分。[PS：该消息既可以由前端发起对应的请求消息，也存在后端主动通知的情形]")
public class WalletResp extends GameMsgOutput {

    @ApiField(note = "钱包数据",
            description = "钱包里包含金币、元宝等各种游戏货币")
    public WalletPO data;

    /**
     * Holds the same WalletPO object the master holds, not a copy, so the amounts sent are those
     * present when the response is serialized.
     */
    public WalletResp(MasterPO master) {
        this.data = master.wallet;
    }

}
