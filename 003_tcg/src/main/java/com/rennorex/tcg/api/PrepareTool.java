/*
 * Readies a standalone run: it switches on unit-test mode, loads env.yml into Game.env and
 * initialises the SA services from it. It then selects the release Excel mode and initialises the
 * game config.
 */
package com.rennorex.tcg.api;

import com.rennorex.basic.file.ConfigLoader;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.sa.SrvEnv;

import java.io.File;

public class PrepareTool {
    public void start() {
        GD.UNIT_TEST_MODE = true;
        // 加载配置
        File envFile = new File("config" + File.separator + "env.yml");
        Game.env = (SrvEnv) new ConfigLoader(envFile, SrvEnv.class).load();
        File envLocalFile = new File("config" + File.separator + "env.local.yml");
        if (envLocalFile.exists()) {
            SrvEnv localEnv = (SrvEnv) new ConfigLoader(envLocalFile, SrvEnv.class).load();
            // Only when env.local.yml exists are its values merged into the already-loaded base
            // environment through readLocal.
            Game.env.readLocal(localEnv);
        }
        // 初始化SA
        SA.api.initialize(Game.env);
        // SA.api is initialised first because basis is handed that instance during its own setup.
        SA.basis.initialize(Game.env, SA.api);
        SA.basis.srv.getGameLocal().setExcelMode("release");
        // 初始化游戏业务
        Game.config.initialize();
    }
}
