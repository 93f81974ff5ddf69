/*
 * Holds the platform app client, built once over the supplied console web API.
 */
package com.rennorex.tcg.console.api.platform;

import com.rennorex.tcg.console.api.ConsoleWebApi;

public class Api4Platform {

    public PlatformAppApi app;

    public Api4Platform(ConsoleWebApi parent) {
        app = new PlatformAppApi(parent);
    }
}
