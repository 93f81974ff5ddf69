/*
 * Owns the shared client-context holder and forwards created masters to the batched account
 * updater.
 */
package com.rennorex.tcg.net.client;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.platform.account.AccountMasterEntity;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.sa.SATools;

public class ClientManager {

    /** 管理玩家的客户端上下文 **/
    public ClientContextHolder holder = new ClientContextHolder();

    public void initialize() {

    }

    public void addMasterToAccountDB(MasterPO master) throws EcResultException {
        // Only masters flagged as created are queued, and other masters are skipped without error.
        if(master.created) {
            AccountMasterEntity am = SATools.buildAccountMaster(master);
            SA.accountUpdater.addAccountMaster(am);
        }
    }

}
