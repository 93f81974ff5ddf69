/*
 * Holds two int constants, M0_CENT as 0 and HERO_EXP_CENT as 4, with no behaviour.
 */
package com.rennorex.tcg.game.config.d;

public class GDResource {

    public static final int M0_CENT = 0;
    public static final int HERO_EXP_CENT = 4;
}
