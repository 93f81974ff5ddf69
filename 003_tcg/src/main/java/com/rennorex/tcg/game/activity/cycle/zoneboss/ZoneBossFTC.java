/*
 * Settles a player's fight against the server-wide boss and reports the outcome. After the base
 * class handles the result, it measures damage as the boss's HP drop during the fight. It looks up
 * a reward for that damage in the row's reward group and grants it under the challenge operation
 * tag. It then sends the result and signals that the fight is over.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.ZoneBossChallengeResultResp;
import com.rennorex.tcg.game.activity.cycle.zoneboss.po.ZoneBossFbPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossCombatRow;
import com.rennorex.tcg.game.farm.FarmSubFTC;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.play.PlayPO;

/**
 * Fight controller for one challenge; row supplies the damage reward group used when settling.
 */
public class ZoneBossFTC extends FarmSubFTC<ZoneBossFbPO> {
    private ZoneBossCombatRow row;

    public ZoneBossFTC(MasterPO master, ZoneBossCombatRow row) {
        setup(master);
        this.row = row;
    }

    @Override
    protected ZoneBossFbPO po(MasterPO master) {
        // The player record this controller works on is the fb entry inside the player's zone boss
        // activity data.
        return master.activity.cycle.zoneBoss.fb;
    }

    @Override
    public void handleResult(MasterPO master, PlayPO play) {
        // Base handling runs before the reward is granted and the result message is sent.
        super.handleResult(master, play);

        //返回
        ZoneBossChallengeResultResp resp = new ZoneBossChallengeResultResp();

        //查看对boss造成的伤害
        HeroFighter bossBeg = play.teamBegin.b.heros.get(0);
        // The boss is the first hero of side b, compared between the begin and end snapshots of
        // the same play.
        HeroFighter bossEnd = play.teamEnd.b.heros.get(0);
        // For example, 1000 HP at the start and 250 at the end gives 750 damage.
        double totalDamage = bossBeg.attr.self.hpCur() - bossEnd.attr.self.hpCur();

        MixRes reward = Game.config.zoneBoss.damage.getReward(row.damageRewardGroup, totalDamage);
        if (reward != null) {
            // The grant is wrapped in the challenge operation tag so the resources added are
            // attributed to this activity; the tag is cleared straight after.
            master.cur.op.setOperation(GDOperation.ZONE_BOSS_CHALLENGE);
            reward.add(master);
            master.cur.op.clearOperation();
            resp.reward = reward;
        }

        // Win is set true on every settlement here, whether or not a reward was found.
        resp.win = true;

        //发送
        resp.sendNow(master);
        this.noticeFightOver(master);
    }
}
