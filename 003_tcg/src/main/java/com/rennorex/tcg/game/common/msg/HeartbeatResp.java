/*
 * Heartbeat reply (10000/10). Its only field is the server clock in epoch milliseconds, taken when
 * the object is constructed.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 10000, b = 10, from = 2,  to = 0,
        title = "心跳 の 返回", hasContent = true)
public class HeartbeatResp extends GameMsgOutput{

    @ApiField(note = "当前服务器时间")
    public long time = System.currentTimeMillis();

}
