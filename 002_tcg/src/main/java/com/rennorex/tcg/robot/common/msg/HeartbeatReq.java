/*
 * Heartbeat request with no body, ids 10000/0, which the robot sends each tick.
 */
package com.rennorex.tcg.robot.common.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec=1, a=10000, b=0, from=0, to=2, title = "心跳 の 请求", hasContent = false)
public class HeartbeatReq extends GameMsgOutput{
}
