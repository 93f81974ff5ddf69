/*
 * Runs the server heartbeat: the TickJob base is built with 1000 ms values and calls exe.
 * IntervalCounter instances built with 10, 8, 5 and 60 decide when exe reports to the console
 * server, reports to the login server, runs the account updater and prints monitor data. Game.tick
 * runs on every call.
 */
package com.rennorex.tcg.sa;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.basic.util.JvmInfo;
import com.rennorex.tcg.console.game.GameRtEntity;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.login.bo.LoginActiveGameStatus;
import com.rennorex.tcg.util.time.TickJob;
import com.rennorex.tcg.world.TcgWorldApi;

public class StandAloneTick extends TickJob {

    private IntervalCounter consoleTrigger = new IntervalCounter(10);
    private IntervalCounter loginTrigger = new IntervalCounter(8);
    private IntervalCounter accountUpdaterTrigger = new IntervalCounter(5);
    private IntervalCounter monitorTrigger = new IntervalCounter(60);

    public StandAloneTick() {
        super(1000L, 1000L);
    }

    @Override
    protected void exe() {
        if (consoleTrigger.trigger()) {
            try {
                activeToConsole();
            } catch (Exception e) {
                logger.error("向控制台激活失败", e);
            }
        }

        if (loginTrigger.trigger()) {
            try {
                activeToLogin();
            } catch (Exception e) {
                logger.error("向登录服激活失败", e);
            }
        }

        if (accountUpdaterTrigger.trigger()) {
            SA.accountUpdater.run();
        }

        try {
            Game.tick();
        } catch (Exception e) {
            logger.error("", e);
        }

        if (monitorTrigger.trigger()) {
            monitorPrint();
        }
    }

    /**
     * Skipped entirely when activeConsole is off. A null role total leaves roleNum unset, and the
     * long total is narrowed with intValue. A failed result is only logged as a warning.
     */
    private void activeToConsole() {
        if (!Game.env.activeConsole) {
            return;
        }
        GameRtEntity rt = new GameRtEntity();
        rt.setSrvCode(Game.env.srvCode);
        rt.setOnline(Game.master.holder.getOnlineNum());
        Long mn = Game.master.total.get();
        if (mn != null) {
            rt.setRoleNum(mn.intValue());
        }
        rt.setLevelMax(SA.stat.multiDim.getLevelMax());
        rt.setVipMax(SA.stat.multiDim.getVipMax());
        rt.setPowerMax(SA.stat.multiDim.getPowerMax());
        rt.setPowerAvg50(Game.rank.power.getTop50Power());
        rt.setWorldLevel(Game.common.data.getWorldLevel(false));
        rt.setVersion("GameServer 2021-01-18 16:03, TcgCommon: 1.4.1 @ 2021-01-18 15:56, TcgConsoleApi: 1.4.1 @ 2021-01-18 10:33, TcgPayApi: 1.4.1 @ 2021-01-18 15:12, TcgStatApi: 1.4.1 @ 2021-01-14 15:30, TcgLoginApi: 1.4.1 @ 2021-01-12 12:02, "
                + TcgWorldApi.VERSION);
        EcResult r = SA.api.console.game.rt.update(WebApiAuth.SECRET, rt);
        if (!r.ok()) {
            logger.warn("向ConsoleSrv更新实时信息失败:{}", r.getErrormsg());
        }
    }

    /**
     * Sends the server code, getGameLocalNP value and online count; a rejected call is logged, not
     * retried here.
     */
    private void activeToLogin() {
        LoginActiveGameStatus status = new LoginActiveGameStatus();
        status.srvCode = Game.env.srvCode;
        status.gameNP = SA.basis.srv.getGameLocalNP();
        status.onlineNum = Game.master.holder.getOnlineNum();
        EcResult r = SA.api.login.srv.game.active(status);
        if (!r.ok()) {
            logger.warn("向LoginSrv申请激活失败={}", r.getErrormsg());
        }
    }

    /**
     * Logs GameMonitor counts and costs, then JVM memory.
     */
    private void monitorPrint() {
        GameMonitor.count.log();
        GameMonitor.cost.log();
        JvmInfo jvmInfo = new JvmInfo();
        jvmInfo.printMemoryInfo();
    }
}
