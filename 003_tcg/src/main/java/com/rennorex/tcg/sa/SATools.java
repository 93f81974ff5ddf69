/*
 * Copies a master record's account, profile, level and registration data into a new
 * AccountMasterEntity, together with the current server code taken from Game.env.
 */
package com.rennorex.tcg.sa;

import com.rennorex.platform.account.AccountMasterEntity;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.Date;

public class SATools {
    private SATools() {}

    public static AccountMasterEntity buildAccountMaster(MasterPO master) {
        AccountMasterEntity entity = new AccountMasterEntity();
        // master.account, profile, grow and archive must all be non-null, or this throws
        // NullPointerException.
        entity.setAccountUid(master.account.uid);
        entity.setSrvCode(Game.env.srvCode);
        entity.setMasterIdHex(master._idHex);
        entity.setMasterName(master.profile.name);
        entity.setMasterLevel(master.grow.level);
        // Uses the moment of building, not a time stored on the master.
        entity.setLastActiveTime(new Date());
        entity.setIMEI(master.archive.regIMEI);
        entity.setIp(master.archive.regIP);
        entity.setPlatformCode(master.account.platformCode);
        entity.setChannelCode(master.account.channelCode);
        return entity;
    }
}
