/*
 * Groups the core configuration client, built once over the console web API parent passed in.
 */
package com.rennorex.tcg.console.api.core;

import com.rennorex.tcg.console.api.ConsoleWebApi;

public class Api4Core {

    public CoreConfApi conf;

    public Api4Core(ConsoleWebApi parent) {
        conf = new CoreConfApi(parent);
    }
}
