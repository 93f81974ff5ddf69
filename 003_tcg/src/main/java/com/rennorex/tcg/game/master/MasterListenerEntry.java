/*
 * Implements the listener for one master by fanning each change out to statistics, rankings,
 * feature checks and client messages. A power change pushes a power response immediately, records
 * history and ranking, and syncs the master cross-server. A level change re-runs open and enable
 * checks across many subsystems and then refreshes the account record. A VIP change updates
 * statistics and re-checks one gift condition.
 */
package com.rennorex.tcg.game.master;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.msg.MasterPowerResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

public class MasterListenerEntry implements MasterListener {

    private MasterPO master;

    public MasterListenerEntry(MasterPO master) {
        this.master = master;
    }

    @Override
    public void onPowerChange(long power) {
        //记录最高战力
        SA.stat.multiDim.setPowerMax(power);

        MasterPowerResp resp = new MasterPowerResp(master);
        // Sent immediately rather than queued, so the client sees the new power right away.
        resp.sendNow(master);

        //历史记录
        master.history.action.powerChange();
        Game.rank.power.record(master);

        master.farm.dailyFb.onPowerChange(power);

        Game.cross.syncMaster(master);
    }

    @Override
    public void onLevelChange(int level) {
        //记录最高等级
        SA.stat.multiDim.setLevelMax(level);

        Game.rank.level.record(master);
        Game.res.colltCall.lvlUp(master);
        master.totem.checkEnable(true);
        master.farm.dailyFb.onLevelChange(level);
        master.farm.saintFb.checkEnable(true);
        master.res.pay.hugeCheapGift.checkCondition();

        master.activity.cycle.savageWild.onLevelChange(level);

        master.mix.dtSingle.chekcOpen();
        master.mix.lingXiao.checkOpen();

        master.invite.level.onLevelChange(level);

        master.yoke.updateAndNotify();

        master.activity.cycle.specialPay.onLevelChange(level);
        // The account record is refreshed after all level-driven checks have run.
        SA.clients.addMasterToAccountDB(master);
    }

    @Override
    public void onVipChange(int level) {
        //记录最高vip等级
        SA.stat.multiDim.setVipMax(level);

        master.res.pay.hugeCheapGift.checkCondition();
    }

}
