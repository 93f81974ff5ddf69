/*
 * Buffers account-master records and sends them to the login account API in batches.
 * addAccountMaster silently drops records once 1024 are queued. run removes up to 100 records
 * under the same lock and calls the API after releasing it, so producers are not blocked by the
 * remote call.
 */
package com.rennorex.tcg.net.client;

import com.rennorex.api.WebApiAuth;
import com.rennorex.platform.account.AccountMasterEntity;
import com.rennorex.tcg.sa.SA;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AccountUpdater {
    private LinkedList<AccountMasterEntity> amList = new LinkedList<>();

    public void addAccountMaster(AccountMasterEntity am) {
        synchronized (amList) {
            if(amList.size() < 1024) {
                amList.add(am);
            }
        }
    }

    public void run() {
        List<AccountMasterEntity> sending = new ArrayList<AccountMasterEntity>();
        synchronized (amList) {
            // With 250 queued, one run sends 100 and leaves 150 for later runs, and an empty queue
            // makes no API call.
            int batchNum = Math.min(amList.size(), 100);
            for(int i = 0; i < batchNum; i++) {
                sending.add(amList.remove());
            }
        }
        if(sending.size() > 0) {
            SA.api.login.account.update(WebApiAuth.SECRET, sending);
        }
    }
}
