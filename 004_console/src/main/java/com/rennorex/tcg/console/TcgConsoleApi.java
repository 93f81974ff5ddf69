/*
 * Entry point that only logs the VERSION string at info level through the class's SLF4J logger,
 * then returns.
 */
package com.rennorex.tcg.console;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TcgConsoleApi {
    public static final String VERSION = "TcgConsoleApi: 1.4.1 @ 2021-01-18 10:33";

    //日志记录
    private static Logger logger = LoggerFactory.getLogger(TcgConsoleApi.class);

    public static void main(String[] args) {
        logger.info(VERSION);
    }

}
