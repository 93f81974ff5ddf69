/*
 * Each time Spring refreshes the context, this logs the start, prints JVM runtime information and
 * then starts the game through StandAlone.start(), after the container has wired its beans.
 */
package com.rennorex.tcg.sa;

import com.rennorex.basic.util.JvmInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

/**
 * <p>application启动监听器</p>
 */
@Component
public class AppStartListener implements ApplicationListener<ContextRefreshedEvent> {
    private Logger logger = LoggerFactory.getLogger(AppStartListener.class);

    public AppStartListener() { }

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        logger.info("app-start开始");
        new JvmInfo().printRuntimeInfo();

        // 启动游戏
        StandAlone.start();

        logger.info("app-start完成");
    }
}
