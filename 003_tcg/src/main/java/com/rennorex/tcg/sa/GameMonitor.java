/*
 * Keeps process-wide statistics in a static Count whose SpeedCount fields are grouped by area:
 * message receive, intercept and handling, login requests, and character creation with its
 * outcomes. Count.log() writes them as three log lines.
 */
package com.rennorex.tcg.sa;

import com.rennorex.tcg.util.SpeedCount;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameMonitor {
    private static Logger logger = LoggerFactory.getLogger(GameMonitor.class);

    private GameMonitor() { }

    // <editor-fold desc="计数">
    public static Count count = new Count();

    public static class Count {
        // 消息
        public SpeedCount msgRecv = new SpeedCount("消息接收");
        public SpeedCount antiMsg = new SpeedCount("拦截消息");
        public SpeedCount msgHandle = new SpeedCount("消息处理");

        // 玩家
        public SpeedCount loginReq = new SpeedCount("角色登录请求");

        // 角色
        public SpeedCount createReq = new SpeedCount("角色创建请求");
        /**
         * The short labels 成功 and 失败 make sense only because log() prints them right after
         * createReq on the same line.
         */
        public SpeedCount createSuccess = new SpeedCount("成功");
        public SpeedCount createFail = new SpeedCount("失败");

        /**
         * Prints one line each for the message pipeline, for login, and for creation requests
         * followed by their success and failure counts.
         */
        public void log() {
            logger.info("{}, {}, {}", msgRecv.print(), antiMsg.print(), msgHandle.print());
            logger.info("{}", loginReq.print());
            logger.info("{}, {}, {}", createReq.print(), createSuccess.print(), createFail.print());
        }
    }
    // </editor-fold>

    // <editor-fold desc="耗时">
    public static Cost cost = new Cost();

    public static class Cost {

        public void log() {

        }
    }
    // </editor-fold>

}
