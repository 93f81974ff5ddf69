/*
 * Groups the holder and the recent list as child modules and answers master queries, including a
 * two-step cross-server detail lookup. The request handler decodes the JSON, finds the target
 * locally and sends its detail back to the asking server under the master-detail-notice topic.
 * That server's notice handler then forwards the detail to the requesting master if that master is
 * still online.
 */
package com.rennorex.tcg.game.master;

import com.rennorex.basic.pattern.TimeCache;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.game.common.Readonly;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.cmd.MasterDetailCrossCmd;
import com.rennorex.tcg.game.master.msg.MasterDetailResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.vo.MasterDetail;
import com.rennorex.tcg.sa.SA;

public class MasterManager extends StdModule {

    public MasterHolder holder = new MasterHolder();

    public RecentList recent = new RecentList();

    @Override
    protected StdModule[] getModules() {
        return new StdModule[] {holder, recent};
    }

    /**
     * The database total is cached for one minute, so the count can lag by up to 60000 ms.
     */
    public TimeCache<Long> total = new TimeCache<>(1*60*1000, () -> {
        return Game.db.master.total();
    });

    @LongRunning(min=1, max=100000)
    @Readonly
    public MasterPO query(String _idHex) {
        // An active master comes from the map; otherwise it is loaded without being cached.
        // initialize is called here because a readonly findDB skips it.
        MasterPO master = holder.find(_idHex, true);
        if(master != null) {
            master.initialize();
        }
        return master;
    }

    /**
     * 处理跨服详情查询请求
     */
    public void handleCrossMasterDetailReq(String json) {
        MasterDetailCrossCmd cmd = JsonTool.i().q.decode(json, MasterDetailCrossCmd.class, null);
        logger.info("收到的跨服玩家详情查询的请求{}", cmd);
        if(cmd == null) {
            logger.error("收到跨服观察指令为空");
            return;
        }

        // Uses a non-readonly find, so a target that is not in memory is loaded and added to the
        // active map.
        MasterPO target = Game.master.holder.find(cmd.masterIdHexB);
        if(target == null) {
            logger.error("跨服观察玩家信息为空{}", cmd.masterIdHexB);
            return;
        }

        cmd.detail = new MasterDetail(target, cmd.funcId);
        // The reply goes back to the server that sent the request, identified by srvCodeA.
        SA.mq.cross.send(cmd.srvCodeA, "master-detail-notice", cmd);

    }

    /**
     * 跨服观察玩家信息执行
     */
    public void handleCrossMasterDetelNotice(String json) {
        MasterDetailCrossCmd cmd = JsonTool.i().q.decode(json, MasterDetailCrossCmd.class, null);
        logger.info("收到的跨服玩家观察执行 {}", cmd);
        if(cmd == null) {
            return;
        }
        // If the requester has gone offline, the reply is dropped without a log.
        MasterPO mA = Game.master.holder.findOnline(cmd.masterIdHexA);
        if(mA == null) {
            return;
        }

        MasterDetailResp resp = new MasterDetailResp(cmd.detail);
        resp.sendNow(mA);
    }

}
