/*
 * Keeps a master's list of history items and records values into it. initialize must run first so
 * that the list is not null. record then looks up an item by event and parameter, and creates one
 * only if the task history config has a matching row. update is handed to a HistoryAction bound to
 * this object.
 */
package com.rennorex.tcg.game.history.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.task.HistoryRow;
import com.rennorex.tcg.game.history.h.HistoryAction;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "主角的历史")
public class MyHistoryPO extends MPO {

    /**
     * Left out of JSON output; it is built with a back reference to this object.
     */
    @JsonIgnore
    public HistoryAction action = new HistoryAction(this);

    @ApiField(note = "永久的历史记录", valueClass = HistoryItemPO.class)
    @MongoMark(elementClass = HistoryItemPO.class)
    public List<HistoryItemPO> items;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    @Override
    public void update() {
        action.update();
    }

    /**
     * Scans the list in order and returns the first item whose key matches, or null.
     */
    public HistoryItemPO getItem(int event, int param) {
        for (HistoryItemPO item : items) {
            if (item.key.eq(event, param)) {
                return item;
            }
        }
        return null;
    }

    public void record(int event, int param, long value, boolean add) {
        HistoryItemPO old = getItem(event, param);
        HistoryItemPO latest = null;
        if (old == null) {
            HistoryRow hisTpl = Game.config.task.history.find(event, param);
            // When there is no config row, nothing is stored for this event and parameter.
            if (hisTpl != null) {
                // The new item's key takes its parameter from the config row.
                latest = new HistoryItemPO(event, hisTpl.param, value);
                items.add(latest);
            }
        } else {
            if (add) {
                latest = old;
                latest.setValue(value, true);
            } else {
                // Setting an equal value changes nothing, so updateTime keeps its earlier time.
                if (value != old.cur) {
                    latest = old;
                    latest.setValue(value, false);
                }
            }
        }
    }


}
