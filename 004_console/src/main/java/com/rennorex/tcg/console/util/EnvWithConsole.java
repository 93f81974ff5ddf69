/*
 * Extends the inherited environment with a console connection. initialize sets up the console web
 * API with the inherited secret and the console network process. It then asks that API for the
 * global configuration and keeps the result in global.
 */
package com.rennorex.tcg.console.util;

import com.rennorex.api.ApiField;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.console.api.ConsoleWebApi;
import com.rennorex.tcg.console.bo.GlobalConf;
import com.rennorex.tcg.sys.EnvBase;
import com.rennorex.tcg.sys.NetProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EnvWithConsole extends EnvBase {
    private Logger logger = LoggerFactory.getLogger(EnvWithConsole.class);
    @ApiField(note = "控制台网络进程")
    public NetProcess consoleNP;
    public ConsoleWebApi consoleApi = new ConsoleWebApi();
    @ApiField(note = "全局配置")
    public GlobalConf global;

    public void initialize() {
        // consoleNP and the inherited secret must already be set here. The API is initialized
        // before the global_get call below depends on it.
        consoleApi.initialize(secret, consoleNP);
        EcResult<GlobalConf> rgc = consoleApi.core.conf.global_get(WebApiAuth.SECRET);
        if (!rgc.ok()) {
            logger.error("获取console的全局配置失败，原因是:{}", rgc.getErrormsg());
            // A failed fetch ends the whole JVM with status 1, so the assignment below is reached
            // only after a successful request.
            System.exit(1);
        }
        global = rgc.getData();
    }

    @Override
    public String toString() {
        return "EnvWithConsole{" +
                "consoleNP=" + consoleNP +
                ", consoleApi=" + consoleApi +
                ", global=" + global +
                ", note='" + note + '\'' +
                ", secret='" + secret + '\'' +
                '}';
    }
}
