/*
 * Holds one public string constant that labels this stat API build.
 */
package com.rennorex.tcg.stat;

public class TcgStatApi {

    public static final String VERSION = "TcgStatApi: 1.4.1 @ 2021-01-14 15:30";

}
