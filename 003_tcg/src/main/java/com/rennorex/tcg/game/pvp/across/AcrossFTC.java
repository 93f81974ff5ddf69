/*
 * Fight context for cross-server fights; its result handling only sends the server's fight-over
 * notice for the master.
 */
package com.rennorex.tcg.game.pvp.across;

import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

public class AcrossFTC extends FightTaskContext {

    private static int count = 1;

    @Override
    public void handleResult(MasterPO master, PlayPO play) {
        // 发送服务器战斗结束通知
        noticeFightOver(master);
    }

}
