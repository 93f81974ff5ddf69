/*
 * Builds a name by joining a random pick from Game.config.name.xing with a gender-dependent pick
 * from ming.
 */
package com.rennorex.tcg.game.util.random;

import com.rennorex.tcg.game.Game;

public class RandomName {

    public static String buildName(byte gender) {
        String x = Game.config.name.xing.random();
        String m = Game.config.name.ming.random(gender);
        return "" + x+ m;
    }

}
