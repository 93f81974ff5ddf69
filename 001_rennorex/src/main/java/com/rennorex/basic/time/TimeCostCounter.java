package com.rennorex.basic.time;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Measures the milliseconds since it was made or last reset and echoes them with a label. The
 * echo mode is a bit set: ECHO_LOG writes to the log (the default), ECHO_STDOUT to standard out.
 */
public class TimeCostCounter {
    private static final Logger logger = LoggerFactory.getLogger(TimeCostCounter.class);

    public static final byte ECHO_LOG = 0x01;
    public static final byte ECHO_STDOUT = 0x02;

    private byte echoMode = ECHO_LOG;

    private long beginTime = System.currentTimeMillis();

    public void setEchoMode(byte echoMode) {
        this.echoMode = echoMode;
    }

    /** Echoes the cost so far and returns it in milliseconds. */
    public long echoCost(String label) {
        long cost = System.currentTimeMillis() - beginTime;
        String text = label + " 耗时 " + cost + " ms";
        if ((echoMode & ECHO_LOG) != 0) {
            logger.info(text);
        }
        if ((echoMode & ECHO_STDOUT) != 0) {
            System.out.println(text);
        }
        return cost;
    }

    /** Echoes the cost so far, then starts counting again from now. */
    public long echoCostReset(String label) {
        long cost = echoCost(label);
        beginTime = System.currentTimeMillis();
        return cost;
    }
}
