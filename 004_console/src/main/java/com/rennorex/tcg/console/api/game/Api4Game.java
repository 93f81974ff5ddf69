/*
 * Holds the real-time game info client, created once over the given console web API.
 */
package com.rennorex.tcg.console.api.game;

import com.rennorex.tcg.console.api.ConsoleWebApi;

/**
 * 微服务的游戏相关操作
 *
 */
public class Api4Game {

    public GameRtApi rt;

    public Api4Game(ConsoleWebApi parent) {
        rt = new GameRtApi(parent);
    }
}
