/*
 * Creates the game-server MySQL batch frame once and exposes it through the public mysql field.
 */
package com.rennorex.tcg.officer.apps.game;

import com.rennorex.tcg.officer.apps.game.mysql.GameMysqlFrame;

public class GameUI {

    public GameMysqlFrame mysql;

    public GameUI() {
        this.mysql = new GameMysqlFrame();
    }
}
