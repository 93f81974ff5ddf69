/*
 * Sends SQL text to the log at a level chosen by an int, through one shared, lazily created
 * instance.
 */
package com.rennorex.mysql.debug;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 简单的sql输出
 */
public class SimpleSqlDump implements SqlDump {
    public static volatile SimpleSqlDump instance;

    /**
     * synchronized makes concurrent first calls create only one instance.
     */
    public static synchronized SimpleSqlDump getInstance() {
        if (instance == null) {
            instance = new SimpleSqlDump();
        }
        return instance;
    }

    private Logger logger = LoggerFactory.getLogger(SimpleSqlDump.class);
    public static final int LOG_LEVEL_DEBUG = 0;
    public static final int LOG_LEVEL_INFO = 1;
    public static final int LOG_LEVEL_WARN = 2;
    public static final int LOG_LEVEL_ERROR = 3;

    // 输出等级
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void dump(String sql) {
        // logLevel defaults to 0, so an instance whose level was never set logs at debug.
        switch (logLevel) {
            case LOG_LEVEL_DEBUG:
                logger.debug(sql);
                break;
            case LOG_LEVEL_INFO:
                logger.info(sql);
                break;
            case LOG_LEVEL_WARN:
                logger.warn(sql);
                break;
            case LOG_LEVEL_ERROR:
                logger.error(sql);
                break;
            // Any level outside 0 to 3, such as -1 or 4, bypasses the logger and prints to
            // standard output.
            default:
                System.out.println(sql);
        }
    }
}
