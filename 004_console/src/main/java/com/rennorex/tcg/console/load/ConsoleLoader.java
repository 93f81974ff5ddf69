/*
 * Holds the web API handle set by init and a single-thread executor. Sub-loaders such as srvGame
 * run their background reloads on that executor one at a time.
 */
package com.rennorex.tcg.console.load;

import com.rennorex.tcg.console.api.ConsoleWebApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConsoleLoader {
    private ExecutorService es = Executors.newFixedThreadPool(1);

    protected ConsoleWebApi api;

    public SrvGameLoader srvGame = new SrvGameLoader(this);

    public ConsoleLoader init(ConsoleWebApi api) {
        this.api = api;
        return this;
    }

    public void submit(Runnable runnable) {
        es.submit(runnable);
    }


}
