/*
 * Groups the web-API clients for console, login, pay, world and stat, and initializes them in a
 * fixed order. Console is set up first from the local env. The method then blocks until the global
 * configuration has been fetched from console, and EnvRewrite is applied to the env. Last, the
 * other four clients are set up from the network processes in that global configuration.
 */
package com.rennorex.tcg.sa;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.console.api.ConsoleWebApi;
import com.rennorex.tcg.console.bo.GlobalConf;
import com.rennorex.tcg.debug.EnvRewrite;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.login.api.LoginWebApi;
import com.rennorex.tcg.pay.api.PayWebApi;
import com.rennorex.tcg.stat.api.StatWebApi;
import com.rennorex.tcg.world.api.WorldWebApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SrvApi {
    private Logger logger = LoggerFactory.getLogger(getClass());
    public ConsoleWebApi console = new ConsoleWebApi();
    public LoginWebApi login = new LoginWebApi();
    public PayWebApi pay = new PayWebApi();
    public WorldWebApi world = new WorldWebApi();
    public StatWebApi stat = new StatWebApi();

    public void initialize(SrvEnv env) {
        console.initialize(env.secret, env.consoleNP);

        // 获取global配置
        while (env.global == null) {
            EcResult<GlobalConf> r = console.core.conf.global_get(WebApiAuth.SECRET);
            if (r.ok()) {
                env.global = r.getData();
                // continue re-tests the condition; if getData() returned null, another fetch is
                // made.
                continue;
            }
            logger.warn("{}, 5秒后再次尝试console.conf.global_get", r.getErrormsg());
            ThreadUtils.sleep(5000L);
            // The interrupt flag is checked after each sleep, so interrupting the thread ends the
            // retry loop with an IllegalStateException.
            if (Thread.currentThread().isInterrupted()) {
                throw new IllegalStateException("等待console.conf.global_get时被中断");
            }
        }

        // 按SrvEnv配置重写
        EnvRewrite.handle(env);

        login.initialize(env.secret, env.global.loginNP);
        pay.initialize(env.secret, env.global.payNP);
        world.initialize(env.secret, env.global.worldNP);
        stat.initialize(env.secret, env.global.statNP);
    }

    public void useless() {

    }
}
