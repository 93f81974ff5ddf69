/*
 * Handles a supervision report by writing it at warn level to the class logger.
 */
package com.rennorex.tcg.game.common.supc;

import com.rennorex.tcg.console.game.SuperviseReportEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SuperviseHandler {
    private static final Logger log = LoggerFactory.getLogger(SuperviseHandler.class);

    public void report(SuperviseReportEntity data) {
        log.warn("监控报警={}", data);
    }
}
