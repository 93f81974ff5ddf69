/*
 * Content-free request in group 2, sub-id 1, for master init data, sent from the master handler's
 * prepare step.
 */
package com.rennorex.tcg.robot.master.msg;

import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

@MsgDef(
        codec = 1,
        a = 2,
        b = 1,
        title = "获取主角初始化信息の请求",
        from = 0,
        to = 2,
        hasContent = false
)
public class RobotInitReq extends MsgOutput {
}
