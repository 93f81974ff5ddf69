/*
 * Pairs a game zone with a gate connection obtained by the zone's code; if that call fails, gateNP
 * stays null and nothing is alerted, so users must check it.
 */
package com.rennorex.tcg.robot.base;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.sys.NetProcess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZoneTarget {
    private static Logger logger= LoggerFactory.getLogger(ZoneTarget.class);

    public SrvGame zone;
    public NetProcess gateNP;

    public ZoneTarget(SrvGame zone) {
        this.zone=zone;

        EcResult<NetProcess> r_np= ApiCall.login.srv.game.connectTarget(zone.getCode());
        if(r_np.ok()){
            gateNP=r_np.getData();
        }

        logger.debug("目标区服:{}",zone);
    }
}
