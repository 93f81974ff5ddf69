/*
 * Prints a sample line for each ANSI SGR code 30 to 47, resetting after each.
 */
package com.rennorex.tcg.game.util;

public class ColorConsole {

    public static void demo() {
        for (int i = 30; i <= 47; i++) {
            System.out.println("\033[" + i + "m中文@" + i + "!?Text\033[0m");
        }
    }


}
