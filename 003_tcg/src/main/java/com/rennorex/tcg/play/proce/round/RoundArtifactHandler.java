/*
 * At the start of a round, lets each team's artifact act, starting with the team of the first hero
 * in teamVS.heroList and then the other team. An artifact acts only if it is actionable in the
 * current round index. Its skill is then run as an active skill. onEnd does nothing.
 */
package com.rennorex.tcg.play.proce.round;

import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.fighter.ArtifactFighter;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.part.FightTeam;
import com.rennorex.tcg.play.part.TeamVS;
import com.rennorex.tcg.play.proce.action.SkillDirect;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoundArtifactHandler {

    private static Logger logger = LoggerFactory.getLogger(RoundArtifactHandler.class);

    private RoundCtx round;

    public RoundArtifactHandler(RoundCtx round) {
        this.round = round;
    }

    public void onBegin(TeamVS teamVS) {

        // With no heroes there is no way to pick a first team, so neither artifact acts.
        if (teamVS.heroList.size() == 0) {
            logger.error("法宝导演时，回合开始时，teamVS.heroList.size() == 0");
            return;
        }

        Fighter fast = teamVS.heroList.get(0);

        // Team 1 maps to side a; any other team value maps to side b.
        FightTeam fastTeam = fast.team == 1 ? teamVS.a : teamVS.b;
        FightTeam slowTeam = fast.team == 1 ? teamVS.b : teamVS.a;

        if (fastTeam.artifact != null) {
            useSkill(fastTeam.artifact, teamVS);
        }
        if (slowTeam.artifact != null) {
            useSkill(slowTeam.artifact, teamVS);
        }
    }


    private void useSkill(ArtifactFighter artifact, TeamVS teamVS) {
        // Its skill is decoded on first use if pluginHandler is still null, before SkillDirect
        // runs it.
        if (artifact.actionable(round.index)) {

            MoveCtx move = new MoveCtx(round, artifact.getPid());
            move.situation = FightSituation.build(artifact, teamVS);
            move.skr = artifact.getActSkill();

            if (null == move.skr.pluginHandler) {
                move.skr.decode();
            }

            SkillDirect.some(move, PlayEnum.ActionType.SKILL_ACTIVE, artifact.getActSkill(), null);
        }
    }

    public void onEnd(TeamVS teamVS) {

    }

}
