/*
 * Holds one public static string that labels the world API module's version.
 */
package com.rennorex.tcg.world;

public class TcgWorldApi {
    public static String VERSION = "TcgWorldApi: 1.4.1 @ 2021-01-12 15:59";
}
