package com.rennorex.tcg;

/**
 * The role ("game", ...) and zone code of this process, fixed once at the start before any
 * module reads them.
 */
public class ServerConfiguration {

    public static String role;

    public static String srvCode;

    private ServerConfiguration() {
    }

    public static void initialize(String role, String srvCode) {
        ServerConfiguration.role = role;
        ServerConfiguration.srvCode = srvCode;
    }
}
