/*
 * Builds the script directory from Game.env.scriptDir on every call.
 */
package com.rennorex.tcg.script;

import com.rennorex.tcg.game.Game;

import java.io.File;

public class ScriptPathHandler {
    public File getDir() {
        return new File(Game.env.scriptDir);
    }
}
