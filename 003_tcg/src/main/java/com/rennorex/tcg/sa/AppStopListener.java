/*
 * When the Spring context closes, this logs the stop and runs a SystemStopHandler on the closing
 * thread, so the completion message is logged only after run() returns.
 */
package com.rennorex.tcg.sa;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.stereotype.Component;

/**
 * <p>application关闭监听器</p>
 */
@Component
public class AppStopListener implements ApplicationListener<ContextClosedEvent> {
    private Logger logger = LoggerFactory.getLogger(AppStopListener.class);

    public AppStopListener() { }

    @Override
    public void onApplicationEvent(ContextClosedEvent event) {
        logger.info("app-stop开始");

        // 关闭游戏
        new SystemStopHandler().run();

        logger.info("app-stop完成");
    }
}
