/*
 * Serves as the base for cross-server rank handlers: subclasses fill list, and these synchronized
 * lookups find a player by idHex. getIndex returns -1 when list is null, while findByMaster needs
 * list to be loaded already.
 */
package com.rennorex.tcg.game.rank.cross;

import com.rennorex.tcg.game.cross.CrossHandler;
import com.rennorex.tcg.game.rank.po.IRankItem;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class RankCrossHandler<E extends IRankItem> extends CrossHandler {
    public List<E> list;

    public List<E> getList() {
        return list;
    }

    public synchronized int getIndex(String _idHex) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            E item = list.get(i);
            if (StringUtils.equals(item.getIdHex(), _idHex)) {
                return i;
            }
        }
        return -1;
    }

    public synchronized E findByMaster(String masterIdHex) {
        for (E item : list) {
            if (StringUtils.equals(masterIdHex, item.getIdHex())) {
                return item;
            }
        }
        return null;
    }
}
