/*
 * Settles a finished fight in the savage wild activity for one stored activity record. After the
 * shared farm handling, it finds the master's entry for the same activity id. On a win it grants
 * the reward for the next level up and advances the record through onPass. It also records
 * participation and pass statistics. It then pushes the updated record and the win/loss result,
 * and finally signals that the fight is over.
 */
package com.rennorex.tcg.game.activity.cycle.savagewild;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.savagewild.msg.SavageWildChallengeResp;
import com.rennorex.tcg.game.activity.cycle.savagewild.po.MySavageWildPO;
import com.rennorex.tcg.game.activity.cycle.savagewild.po.SavageWildPO;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildBaseRow;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.config.d.GDSavageWild;
import com.rennorex.tcg.game.farm.FarmSubFTC;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.sa.SA;

public class SavageWildFTC extends FarmSubFTC<SavageWildPO> {

    /**
     * Fixed by the constructor. It is returned by po(master) for every master, so the stored
     * instance is used rather than a lookup.
     */
    private SavageWildPO po;

    public SavageWildFTC(MasterPO master, SavageWildPO po) {
        this.po = po;
        // Called after po is assigned, because setup may reach for po(master).
        setup(master);
    }

    @Override
    protected SavageWildPO po(MasterPO master) {
        return po;
    }

    @Override
    public void handleResult(MasterPO master, PlayPO play) {
        super.handleResult(master, play);

        MySavageWildPO savageWild = master.activity.cycle.savageWild;
        // The entry is looked up again by activity id in the master's own map, and that entry is
        // the one that gets updated.
        SavageWildPO savageWildPO = savageWild.activitys.get(po.activityId);
        if (savageWildPO == null) {
            return;
        }
        // Winner 1 counts as a win. Any other value is a loss and skips every reward step.
        boolean win = play.winner == 1;
        SavageWildChallengeResp resultResp = new SavageWildChallengeResp();
        resultResp.win = win;
        resultResp.funcId = this.funcId;
        if (win) {
            SavageWildBaseRow base = Game.config.savageWild.base.get(po.activityId);
            if (base == null) {
                return;
            }
            // The reward is keyed by the activity group, the stored level plus one, the saint and
            // the buff index. A record at level 2 is paid from the level 3 row.
            resultResp.reward = Game.config.savageWild.level.getRewardByGroupIdAndLevelAndSaintIdAndBuffId(base.activityGroupId, savageWildPO.level + 1, savageWildPO.saintId, savageWildPO.buffIdx);
            if (resultResp.reward == null) {
                return;
            }
            // The operation is set around the reward grant so the added items are tagged with
            // SAVAGE_WILD_REWARD. It is cleared straight afterwards.
            master.cur.op.setOperation(GDOperation.SAVAGE_WILD_REWARD);
            resultResp.reward.add(master, true, 0);
            master.cur.op.clearOperation();
            // Called after the reward lookup, so the lookup uses the level from before the pass.
            savageWildPO.onPass();

            SA.stat.participate.record(master, base.funcId);
            Game.activity.savageWild.status.getRecord(po.activityId, savageWildPO.saintId, savageWildPO.level).handle(master, play, base.funcId);
            // overall stage index: three levels per saint
            master.history.action.savagePass(((savageWildPO.saintId - 1) * GDSavageWild.LEVEL_NUM) + savageWildPO.level);
        }
        // Record update and result both go out after a loss too, with win false and no reward.
        savageWildPO.noticeUpdate();
        resultResp.sendNow(master);

        noticeFightOver(master);
    }
}
