/*
 * Prepares the standalone runtime from the constructor, so StandAlone.setup() runs as soon as
 * Spring instantiates this bean, before any lifecycle start callback. It also stores the
 * ApplicationContext in SA.spring for static access and exposes the WebSocket port from the basis
 * service's local game settings.
 */
package com.rennorex.tcg.sa;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.SmartLifecycle;
import org.springframework.stereotype.Component;

@Component
public class EnvBootstrap implements SmartLifecycle, ApplicationContextAware {
    private Logger logger = LoggerFactory.getLogger(EnvBootstrap.class);

    /**
     * Written only by start and stop; Spring reads it through isRunning when deciding whether stop
     * is needed.
     */
    private boolean isRunning = false;

    /** 构造时初始化运行环境 */
    public EnvBootstrap() {
        StandAlone.setup();
    }

    @Override
    public void start() {
        logger.info("环境配置开始");
        isRunning = true;
    }

    @Override
    public void stop() {
        logger.info("环境配置停止");
        isRunning = false;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Reads SA.basis.srv and its local game settings on every call, so it throws
     * NullPointerException if either is not set yet.
     */
    public int getSpringWebPort() {
        return SA.basis.srv.getGameLocal().getWsPort();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        SA.spring = applicationContext;
    }
}
