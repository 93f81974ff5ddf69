/*
 * Reply to AuthReq; it carries only the success or failure result set by the handler, with no
 * further content.
 */
package com.rennorex.tcg.game.admin.msg;

import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

@MsgDef(
        codec = 1,
        a = 99999,
        b = AdminMsg.auth_resp,
        from = 2,
        to = 0,
        title = "玩家提升GM权限的返回",
        hasContent = false
)
public class AuthResp extends MsgOutput {
}
