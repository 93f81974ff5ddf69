/*
 * Caches a list built by a subclass's reloadImpl and serves it from all(). The first call loads on
 * the caller's thread. After the cache time, calls return the current list and queue a reload on
 * the parent's executor, which swaps the list in only on success.
 */
package com.rennorex.tcg.console.load;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ConsoleSubLoader<T> {

    private static final Logger log = LoggerFactory.getLogger(ConsoleSubLoader.class);

    protected ConsoleLoader parent;

    protected long lastReloadTime;

    protected volatile List<T> list;

    public ConsoleSubLoader(ConsoleLoader parent) {
        this.parent = parent;
    }

    //多少毫秒重载一次
    protected long getCacheTime() {
        return 60000;
    }

    /**
     * lastReloadTime moves only after a successful load, so every call between expiry and that
     * load queues another reload. If the first load fails, list stays null and the next call
     * retries synchronously.
     */
    public synchronized List<T> all() {
        if (list == null) {
            list = reload();
        } else if (System.currentTimeMillis() - lastReloadTime > getCacheTime()) {
            parent.submit(() -> {
                // A failed background reload keeps the old list here. A later all() call submits
                // another reload.
                List<T> data = reload();
                if (data != null) {
                    list = data;
                }
            });
        }
        return list;
    }

    protected List<T> reload() {
        try {
            List<T> data = reloadImpl();
            this.lastReloadTime = System.currentTimeMillis();
            return data;
        } catch (Exception e) {
            log.error("", e);
        }
        return null;
    }

    protected abstract List<T> reloadImpl();


}
