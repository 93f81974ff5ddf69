/*
 * Keeps a thread-safe map from client-context id to ClientContext, with lookups for the account
 * uid and the master id. A null id is ignored by register and unregister and yields null on
 * lookup, because ConcurrentHashMap rejects null keys. Registering the same id twice replaces the
 * earlier context.
 */
package com.rennorex.tcg.net.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientContextHolder {
    private Map<String, ClientContext> ccid_cc_map = new ConcurrentHashMap<>();

    /** 注册玩家的客户端上下文 **/
    public void register(String ccid, ClientContext cc) {
        if(ccid == null) return;
        ccid_cc_map.put(ccid, cc);
    }

    /** 注销玩家的客户端上下文 **/
    public void unregister(String ccid) {
        if(ccid == null) return;
        ccid_cc_map.remove(ccid);
    }

    /** 通过ccid获取客户端上下文 **/
    public ClientContext get(String ccid) {
        if(ccid == null) return null;
        return ccid_cc_map.get(ccid);
    }

    /** 通过ccid获取账号uid **/
    public String getAccountUid(String ccid) {
        ClientContext cc = get(ccid);
        if(cc == null) {
            return null;
        }
        return cc.accountUid;
    }

    /** 通过ccid获取大师id **/
    public String getMasterIdHex(String ccid) {
        ClientContext cc = get(ccid);
        if(cc == null) {
            return null;
        }
        return cc.masterIdHex;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Writes one line per entry; the iteration does not block other threads that register at
        // the same time.
        ccid_cc_map.forEach((ccid,cc)->{
            sb.append("ccid:" + ccid + " =>" + cc + "\n");
        });
        return sb.toString();
    }

}
