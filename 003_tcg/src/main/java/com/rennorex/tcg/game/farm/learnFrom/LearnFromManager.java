package com.rennorex.tcg.game.farm.learnFrom;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.mq.cross.MqCrossContentType;
import com.rennorex.tcg.play.part.FightSideBuilder;
import com.rennorex.tcg.play.part.PlaySideBuilder;
import com.rennorex.tcg.play.proce.play.PlayPO;
import com.rennorex.tcg.sa.SA;

/**
 * Cross-server sparring. The challenger's server sends farm-learn-from-tar-req to the target's;
 * that one answers farm-learn-from-exe with the target's lineup, and the challenger's server runs
 * the fight.
 */
public class LearnFromManager extends StdModule {

    /**
     * On the target's server: attach the target's lineup and send the command back.
     */
    public void handleCrossTargetReq(String json) {
        LearnFromCrossCmd cmd = JsonTool.i().q.decode(json, LearnFromCrossCmd.class, null);
        logger.info("收到跨服切磋的目标请求{}", cmd);
        if (cmd == null) {
            return;
        }
        MasterPO target = Game.master.holder.find(cmd.masterIdHexB);
        if (target == null) {
            logger.error("跨服切磋的目标不存在{}", cmd.masterIdHexB);
            return;
        }
        cmd.ps = PlaySideBuilder.createByMaster(target, 1001);
        SA.mq.cross.send(cmd.srvCodeA, MqCrossContentType.FARM_LEARN_FROM_EXE, cmd);
    }

    /**
     * On the challenger's server: fight the target's lineup, if the challenger is still online.
     */
    public void handleCrossExe(String json) {
        LearnFromCrossCmd cmd = JsonTool.i().q.decode(json, LearnFromCrossCmd.class, null);
        logger.info("收到跨服切磋的执行{}", cmd);
        if (cmd == null || cmd.ps == null) {
            return;
        }
        MasterPO master = Game.master.holder.findOnline(cmd.masterIdHexA);
        if (master == null) {
            return;
        }
        EcResult<PlayPO> r = Game.fight.start(new LearnFromFTC(), master, FightSideBuilder.createByPS((byte) 2, cmd.ps), null);
        if (!r.ok()) {
            Game.common.notice.message(master, r, true);
        }
    }
}
