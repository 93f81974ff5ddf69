/*
 * Watches the robot player's incoming messages for challenge results: each adventure or expedition
 * result reply adds to its monitor counter and marks the matching task challenge done.
 */
package com.rennorex.tcg.robot.farm;

import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.robot.RobotMonitor;
import com.rennorex.tcg.robot.RobotPlayer;
import com.rennorex.tcg.robot.base.ModuleHandler;

/**
 * The robot's dungeon messages: it counts the adventure (7) and expedition (89) challenge results
 * towards its task.
 */
public class RobotFarmHandler extends ModuleHandler {

    public RobotFarmHandler(RobotPlayer player) {
        super(player);
    }

    @Override
    public void recv(Msg msg) {
        // A reply is matched only by both ids, so any other message changes nothing.
        if (msg.msgIdA == 7 && msg.msgIdB == 6) {
            RobotMonitor.adventureResultResp.add();
            player.task.adventureChallenge.did();
        } else if (msg.msgIdA == 89 && msg.msgIdB == 8) {
            RobotMonitor.expeditionResultResp.add();
            player.task.expeditionChallenge.did();
        }
    }

    /**
     * Has no timed work, since this handler acts only when a message arrives.
     */
    @Override
    protected void tickDo() {
    }
}
