/*
 * Applies the outcome of one fight in the cross-server grade challenge to the player's state, then
 * hands control back to the challenge flow. handleResult records the win or loss, refreshes hero
 * state from the surviving team, and advances one of two position counters. It then calls
 * beginChallenge with the type fixed at construction and both counters.
 */
package com.rennorex.tcg.game.mix.grade;

import com.rennorex.tcg.game.fight.FightTaskContext;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 跨服段位赛战斗结束后的结果处理
 *
 */
public class CrossGradeFTC extends FightTaskContext {
    private static Logger logger = LoggerFactory.getLogger(CrossGradeFTC.class);

    private int type;
    public CrossGradeFTC(int type) {
        this.type = type;
    }


    @Override
    public void handleResult(MasterPO master, PlayPO play) {
        noticeFightOver(master);

        // Only winner value 1 counts as a win; any other value is a loss.
        boolean win = play.winner == 1;
        master.mix.crossGrade.heroState.wins.add(win);
        if (win) {
            // A win refreshes the player's heroes from side a's end-of-fight team and advances the
            // opponent-side counter; a loss refreshes the opponent's heroes from side b and
            // advances the player's own counter.
            master.mix.crossGrade.heroState.updateHeroState(play.teamEnd.a.heros);
            master.mix.crossGrade.heroState.oppoPositionApply++;
        } else {
            master.mix.crossGrade.heroState.updateOppoHeroState(play.teamEnd.b.heros);
            master.mix.crossGrade.heroState.positionApply++;
        }

        master.mix.crossGrade.beginChallenge(type, master.mix.crossGrade.heroState.positionApply, master.mix.crossGrade.heroState.oppoPositionApply, play);
    }
}
