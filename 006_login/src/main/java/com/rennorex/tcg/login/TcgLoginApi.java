/*
 * Carries a version label string for the login API module; main does nothing.
 */
package com.rennorex.tcg.login;

public class TcgLoginApi {
    public static final String VERSION = "TcgLoginApi: 1.4.1 @ 2021-01-12 12:02";

    public static void main (String[] args){
    }
}
