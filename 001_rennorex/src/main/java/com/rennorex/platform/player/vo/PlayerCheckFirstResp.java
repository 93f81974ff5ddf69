/*
 * Plain response object that pairs a new-IP flag and IP record with a new-IMEI flag and IMEI
 * record.
 */
package com.rennorex.platform.player.vo;

import com.rennorex.platform.player.PlayerIMEIRecord;
import com.rennorex.platform.player.PlayerIpRecord;

public class PlayerCheckFirstResp {
    public boolean newIp;
    public PlayerIpRecord recordIp;

    public boolean newIMEI;
    public PlayerIMEIRecord recordIMEI;
}
