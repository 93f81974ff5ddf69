/*
 * Routes robot log messages, optionally tagged with the player, through a level filter to both an
 * SLF4J logger and the on-screen monitor panel. Messages at or above logLevel go to the main
 * console, and WARN and ERROR messages also reach the monitor's important pane. initialize must
 * run before any message passes the filter, because log calls the monitor directly.
 */
package com.rennorex.tcg.officer.apps.robot;

import com.rennorex.tcg.robot.RobotPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RobotLog {

    private static Logger logger = LoggerFactory.getLogger(RobotLog.class);

    public static final int ALL = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;

    private static RobotMonitorPanel monitor;

    public static void initialize(RobotMonitorPanel m) {
        monitor = m;
    }

    /**
     * Shared threshold with a default of 2 (INFO), so DEBUG calls are dropped until it is lowered,
     * and ALL (0) lets everything through.
     */
    public static int logLevel = 2;

    public static void debug(String msg, RobotPlayer player) {
        log(DEBUG, msg + "@" + player);
    }

    public static void info(String msg, RobotPlayer player) {
        log(INFO, msg + "@" + player);
    }

    public static void warn(String msg, RobotPlayer player) {
        log(WARN, msg + "@" + player);
    }

    public static void error(String msg, RobotPlayer player) {
        log(ERROR, msg + "@" + player);
    }

    public static void debug(String msg) {
        log(DEBUG, msg);
    }

    public static void info(String msg) {
        log(INFO, msg);
    }

    public static void warn(String msg) {
        log(WARN, msg);
    }

    public static void error(String msg) {
        log(ERROR, msg);
    }

    /**
     * Synchronized so that concurrent robot threads append whole lines one at a time. SLF4J always
     * receives the message at debug level, whatever its robot level.
     */
    public synchronized static void log(int level, String msg) {
        if (level >= logLevel) {
            logger.debug("{}, {}", levelDescription(level), msg);
            monitor.echo(msg);
            if (level >= WARN) {
                monitor.echoImportant(msg);
            }
        }
    }

    private static String levelDescription(int level) {
        switch (level) {
            case ALL:
                return "全部";
            case DEBUG:
                return "调试";
            case INFO:
                return "信息";
            case WARN:
                return "警告";
            case ERROR:
                return "错误";
            default:
                return "未知级别";
        }
    }
}
