/*
 * Holds the application's shared state in static fields and loads it at start-up.
 */
package com.rennorex.tcg.officer.apps;

import com.rennorex.basic.file.ConfigLoader;
import com.rennorex.tcg.officer.Env;
import com.rennorex.tcg.officer.admin.config.ConfigData;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.gm.GmData;
import com.rennorex.tcg.officer.apps.srv.SrvData;

import java.io.File;

public class MyData {
    public static Env env;
    public static ConfigData config = new ConfigData();
    public static SrvData srv = new SrvData();
    public static GmData gm = new GmData();

    /**
     * Reads config/env.yml relative to the working directory and hands it to ApiCall first, so the
     * console client has its endpoint before the config data loads.
     */
    public static void initialize() {
        File envFile = new File("config" + File.separator + "env.yml");
        env = new ConfigLoader<Env>(envFile, Env.class).load();
        ApiCall.updateEnv(env);

        config.load();
    }
}
