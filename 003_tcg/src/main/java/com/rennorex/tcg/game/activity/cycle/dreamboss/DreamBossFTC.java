/*
 * Fight context for one dream-boss challenge: it points the shared farm fight logic at the
 * player's boss-dungeon record and reports the outcome once the fight ends. On a win it pushes
 * refreshed dungeon data, grants the kill reward chosen when the context was built, and puts that
 * reward into the result message. On a loss the message carries only win=false. The fight-over
 * notice is sent last, after the result message.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.DreamBossChallengeResultResp;
import com.rennorex.tcg.game.activity.cycle.dreamboss.msg.MyDreamBossFbDataResp;
import com.rennorex.tcg.game.activity.cycle.dreamboss.po.DreamBossFbPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossKillRwdRow;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.farm.FarmSubFTC;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.play.proce.play.PlayPO;

public class DreamBossFTC extends FarmSubFTC<DreamBossFbPO> {

    /**
     * Kill-reward config id passed in by the challenge that opened this fight; it is looked up
     * only when the fight is won.
     */
    @ApiField(note = "击杀BOSS奖励ID")
    private int killRwdTid;

    public DreamBossFTC(MasterPO master, int killRwdTid) {
        setup(master);
        this.killRwdTid = killRwdTid;
    }

    @Override
    protected DreamBossFbPO po(MasterPO master) {
        return master.activity.cycle.dreamBoss.fb;
    }

    @Override
    public void handleResult(MasterPO master, PlayPO play) {
        super.handleResult(master, play);

        // Only winner 1 counts as a win; any other value is handled as a loss.
        boolean win = play.winner == 1;

        // 战斗结果
        DreamBossChallengeResultResp resp = new DreamBossChallengeResultResp();
        resp.win = win;
        if (win) {
            new MyDreamBossFbDataResp(master).send(master);

            // 判定奖励
            MixRes reward = new MixRes();
            DreamBossKillRwdRow row = Game.config.dreamBoss.killRwd.get(killRwdTid);
            if (row != null) {
                reward = row.reward.copy();
            }

            // 发放奖励
            master.cur.op.setOperation(GDOperation.DREAM_BOSS_CHALLENGE);
            reward.add(master);
            master.cur.op.clearOperation();

            resp.reward = reward;
        }
        resp.sendNow(master);

        noticeFightOver(master);
    }
}
