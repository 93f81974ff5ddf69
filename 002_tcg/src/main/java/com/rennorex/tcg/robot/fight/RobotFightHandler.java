/*
 * Robot module for fight messages whose per-tick step and message receiver both do nothing, so it
 * neither sends nor reacts to anything.
 */
package com.rennorex.tcg.robot.fight;

import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.base.ModuleHandler;

/**
 * 机器人的战斗消息处理
 */
public class RobotFightHandler extends ModuleHandler {
    public RobotFightHandler(RobotPlayer player) {
        super(player);
    }

    @Override
    protected void tickDo() {
    }

    @Override
    public void recv(Msg msg) {
    }
}
