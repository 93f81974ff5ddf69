package com.rennorex.tcg.game.farm.learnFrom.po;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.farm.learnFrom.LearnFromCrossCmd;
import com.rennorex.tcg.mq.cross.MqCrossContentType;
import com.rennorex.tcg.sa.SA;

/**
 * The player's side of cross-server sparring. It keeps nothing, so it is not stored.
 */
public class MyLearnFromPO extends MPO {

    /**
     * Asks the target's server for the target's lineup; the fight starts when it answers.
     */
    public void challengeCross(String srvCode, String masterIdHex) {
        LearnFromCrossCmd cmd = new LearnFromCrossCmd();
        cmd.srvCodeA = Game.env.srvCode;
        cmd.masterIdHexA = master._idHex;
        cmd.srvCodeB = srvCode;
        cmd.masterIdHexB = masterIdHex;
        SA.mq.cross.send(srvCode, MqCrossContentType.FARM_LEARN_FROM_TARGET_REQ, cmd);
    }
}
