package com.rennorex.tcg.robot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.stubs.Stubs;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.TcgApplication;
import com.rennorex.tcg.officer.Env;
import com.rennorex.tcg.officer.apps.MyData;
import com.rennorex.tcg.officer.apps.robot.RobotLog;
import com.rennorex.tcg.officer.apps.robot.RobotMonitorPanel;
import com.rennorex.tcg.robot.base.ZoneTarget;
import com.rennorex.tcg.sa.GameMonitor;
import com.rennorex.tcg.sa.SA;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Robots started as the officer's robot app starts them, the form's parameters handed to
 * RobotManager, against the stand-ins and the game server (run in 003_tcg): each registers and
 * logs in its account on the login stand-in that the meta service names, enters the zone that
 * srv/game/connect/target gives, creates and inits its master and plays: heartbeats, echoes, a
 * friend search.
 */
class RobotManagerTest {

    /**
     * Must be even: two groups of ROBOTS/2 give ROBOTS robots, here two groups of two.
     */
    private static final int ROBOTS = 4;

    @Test
    void robotsEnterTheGameAndPlay() throws Exception {
        Stubs stubs = Stubs.start(new File("../stubs/config/stubs.yml"));
        ConfigurableApplicationContext context = null;
        RobotManager robots = new RobotManager();
        try {
            context = TcgApplication.run();
            MyData.env = new Env();
            MyData.env.metaUrl = "http://127.0.0.1:" + stubs.settings.metaPort + "/";
            MyData.config.platformCode = CommonDef.platforms.develop.code;
            MyData.config.apply();
            RobotLog.initialize(new RobotMonitorPanel());
            // The counters are static, so resetting them keeps counts from earlier robots out of
            // this run.
            RobotMonitor.reset();

            RobotParam param = new RobotParam().setDefault();
            // The robots target the game server that TcgApplication started in this JVM.
            param.zt = new ZoneTarget(SA.basis.srv.getGameLocal());
            param.groupTotal = 2;
            param.groupNum = 2;
            param.groupSize = ROBOTS / 2;
            param.groupWaiting = 0;
            // Two echoes per robot, so the wait looks for eight echo answers.
            param.task.echo.tar = 2;
            param.task.friendSearch.tar = 1;
            robots.start(param);

            // The wait ends as soon as every counter reaches its goal, or after 60 s. On timeout
            // the assertions below report which count fell short.
            long end = System.currentTimeMillis() + 60_000;
            while (System.currentTimeMillis() < end && (RobotMonitor.initDoneResp.num() < ROBOTS
                    || RobotMonitor.heartbeatResp.num() < ROBOTS || RobotMonitor.friendSearchResp.num() < ROBOTS
                    || RobotMonitor.echoResp.num() < 2 * ROBOTS)) {
                Thread.sleep(200);
            }
            assertEquals(ROBOTS, RobotMonitor.accountRegister.num());
            assertEquals(ROBOTS, RobotMonitor.loginResp.num());
            assertEquals(ROBOTS, RobotMonitor.createResp.num());
            assertEquals(ROBOTS, RobotMonitor.initDoneResp.num());
            // Echoes are an exact count, while heartbeats and searches may keep arriving, so those
            // are checked only as lower bounds.
            assertEquals(2 * ROBOTS, RobotMonitor.echoResp.num());
            assertTrue(RobotMonitor.heartbeatResp.num() >= ROBOTS, "heartbeats " + RobotMonitor.heartbeatResp);
            assertTrue(RobotMonitor.friendSearchResp.num() >= ROBOTS, "searches " + RobotMonitor.friendSearchResp);
            assertEquals(0, RobotMonitor.exception.num());
            // On the server side, each robot sent exactly one login and created exactly one
            // master.
            assertEquals(ROBOTS, GameMonitor.count.loginReq.num());
            assertEquals(ROBOTS, GameMonitor.count.createSuccess.num());
            // Each robot's login, create and init count as at least three handled messages.
            assertTrue(GameMonitor.count.msgHandle.num() >= 3 * ROBOTS, "handled " + GameMonitor.count.msgHandle);
        } finally {
            robots.stop();
            if (context != null) {
                context.close();
            }
            // The stubs started before the try block, so their MongoDB is shut down here in every
            // case.
            stubs.mongo.shutdown();
        }
    }
}
