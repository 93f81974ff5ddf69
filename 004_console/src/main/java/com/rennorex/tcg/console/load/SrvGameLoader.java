/*
 * Loads the game server list through the console web API with the auth constant and finds a server
 * in the cached list by code or by index. Both lookups go through all(), so they can queue a
 * reload. Each returns the first match in list order, or null when nothing matches or no list has
 * loaded yet.
 */
package com.rennorex.tcg.console.load;

import com.rennorex.api.WebApiAuth;
import com.rennorex.tcg.srv.SrvGame;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SrvGameLoader extends ConsoleSubLoader<SrvGame> {
    public SrvGameLoader(ConsoleLoader parent) {
        super(parent);
    }

    @Override
    protected List<SrvGame> reloadImpl() {
        return (List) parent.api.srv.game.list(WebApiAuth.SECRET, null).getData();
    }

    public synchronized SrvGame getByCode(String code) {
        List<SrvGame> l = all();
        if (l != null) {
            for (SrvGame item : l) {
                if (StringUtils.equals(code, item.getCode())) {
                    return item;
                }
            }
        }
        return null;
    }

    public synchronized SrvGame getByIndex(int index) {
        List<SrvGame> l = all();
        if (l != null) {
            for (SrvGame item : l) {
                if (item.getIndex() == index) {
                    return item;
                }
            }
        }
        return null;
    }
}
