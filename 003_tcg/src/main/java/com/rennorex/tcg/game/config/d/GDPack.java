/*
 * Holds one fixed id constant for the blind box.
 */
package com.rennorex.tcg.game.config.d;

public class GDPack {
    /**盲盒*/
    public static final int BLIND_BOX_ID = 560001;
}
