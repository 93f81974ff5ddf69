/*
 * Bundles the GM clients for mail, freeze and announcement operations, each constructed over the
 * same console web API parent so all three send their requests through it.
 */
package com.rennorex.tcg.console.api.gm;

import com.rennorex.tcg.console.api.ConsoleWebApi;

public class Api4Gm {

    /* 邮件相关操作 */
    public GmMailApi mail;
    /* 封禁相关操作 */
    public GmFreezeApi freeze;
    /* 公告相关操作 */
    public GmAnnounceApi announce;

    public Api4Gm(ConsoleWebApi parent) {
        mail = new GmMailApi(parent);
        freeze = new GmFreezeApi(parent);
        announce = new GmAnnounceApi(parent);
    }
}
