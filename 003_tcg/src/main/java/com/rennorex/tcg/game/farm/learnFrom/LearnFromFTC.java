package com.rennorex.tcg.game.farm.learnFrom;

import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * A sparring fight against another server's player; it gives nothing but the fight itself.
 */
public class LearnFromFTC extends FightTaskContext {

    public LearnFromFTC() {
        this.funcId = GDFunc.LEARN_FROM;
    }

    @Override
    public void handleResult(MasterPO master, PlayPO play) {
        noticeFightOver(master);
    }
}
