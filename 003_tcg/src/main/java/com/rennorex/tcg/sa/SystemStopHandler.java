/*
 * Stops statistics first, then the game, then the message queue.
 */
package com.rennorex.tcg.sa;

import com.rennorex.tcg.game.Game;

/**
 * 进程结束处理器
 */
public class SystemStopHandler {
    public void run() {
        SA.stat.onShutdown();
        Game.shutdown();
        SA.mq.onShutdown();
    }
}
