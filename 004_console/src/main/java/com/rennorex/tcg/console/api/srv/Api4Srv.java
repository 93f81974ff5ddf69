/*
 * Aggregates the clients for game servers, access rules, cross servers, payment, statistics and
 * merges. The constructor creates all six over one console web API parent.
 */
package com.rennorex.tcg.console.api.srv;

import com.rennorex.tcg.console.api.ConsoleWebApi;

/**
 * 微服务的游戏相关操作
 *
 */
public class Api4Srv {

    public SrvGameApi game;
    public SrvGameAccessApi game_access;
    public SrvCrossApi cross;
    public SrvPayApi pay;
    public SrvStatApi stat;
    public SrvMergeApi merge;

    public Api4Srv(ConsoleWebApi parent) {
        game = new SrvGameApi(parent);
        game_access = new SrvGameAccessApi(parent);
        cross = new SrvCrossApi(parent);
        pay = new SrvPayApi(parent);
        stat = new SrvStatApi(parent);
        merge = new SrvMergeApi(parent);
    }
}
