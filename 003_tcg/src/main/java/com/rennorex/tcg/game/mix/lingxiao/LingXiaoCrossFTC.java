/*
 * Fight context for a Ling Xiao cross-server challenge. When the fight ends, it clears the
 * master's fighting flag, assigns the play an id and sets the win flag or a failure penalty. It
 * then notifies fight-over and sends the result to the client.
 */
package com.rennorex.tcg.game.mix.lingxiao;

import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDLingXiao;
import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.lingxiao.msg.LingXiaoChallengeResultResp;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LingXiaoCrossFTC extends FightTaskContext {
    private  static Logger logger = LoggerFactory.getLogger(LingXiaoCrossFTC.class);
    private int tid ;

    /**
     * The target id is kept for the result message and also used as the combat value.
     */
    public LingXiaoCrossFTC(int tid) {
        this.funcId = GDFunc.LING_XIAO;
        this.tid = tid;
        this.combat = tid;
    }

    @Override
    public void handleResult(MasterPO master, PlayPO play) {
        // Cleared first, so the flag set by LingXiaoManager.challenge is released on both win and
        // loss.
        master.mix.lingXiao.fighting = false;
        play.genId();
        LingXiaoChallengeResultResp resultResp = new LingXiaoChallengeResultResp();
        resultResp.tid = this.tid;
        // Side 1 is the challenging master, because the manager builds the opponent as side 2.
        if(play.winner == 1){
            resultResp.win = true;
            master.power.updatePower(1001);
        }else{
            resultResp.win = false;
            // The penalty ends FAIL_PUNISH_TIME milliseconds from now; for example, a loss at time
            // T blocks until T plus that constant.
            master.mix.lingXiao.punishTime = System.currentTimeMillis() + GDLingXiao.FAIL_PUNISH_TIME;
        }
        noticeFightOver(master);
        resultResp.sendNow(master);
    }

}
