/*
 * A stackable item whose lifetime comes from its config row. The owner constructor looks up the
 * row by tid, sets the expiry stamp either relative to now (validTime) or as a fixed time
 * (expiredTime), and then runs the base initialize with the owner. expired and expiredInOneDay
 * compare that stamp against the wall clock, and a stamp of 0 means the item never expires.
 */
package com.rennorex.tcg.game.item.prop;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.item.ItemBaseRow;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "道具")
public class PropPO extends ItemBasePO {
    public PropPO() {
    }

    public PropPO(MasterPO owner, int tid, int num) {
        this.tid = tid;
        this.num = num;
        ItemBaseRow row = getRow();
        if (row != null) {
            // validTime is in seconds, so a value of 3600 sets the stamp to now plus 3,600,000 ms.
            if (row.validTime > 0) {
                expireTime = System.currentTimeMillis() + row.validTime * 1000L;
            }

            // This check runs after the validTime check, so when both are set, a positive absolute
            // expiredTime overrides the relative one.
            if (row.expiredTime > 0) {
                expireTime = row.expiredTime;
            }
        }

        initialize(owner);
    }

    @MongoMark
    @ApiField(note = "过期时间")
    public long expireTime;

    @Override
    @JsonIgnore
    public ItemBaseRow getRow() {
        return Game.config.item.base.get(tid);
    }

    @Override
    public void initialize(MasterPO owner) {
        super.initialize(owner);
    }

    /**
     * 是否是唯一道具（不可叠加）
     */
    @Override
    public boolean unique() {
        return false;
    }

    /**
     * 道具是否到期
     */
    public boolean expired() {
        // The stamp must be strictly in the past; a stamp of 0 never counts as expired.
        if (expireTime > 0 && expireTime < System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    /**
     * 是否只有一天内过期了
     */
    public boolean expiredInOneDay() {
        // Once the item has expired the difference goes negative, so this also returns true; the
        // window is 86,400,000 ms.
        if (expireTime > 0 && expireTime - System.currentTimeMillis() < 24 * 3600 * 1000L) {
            return true;
        }
        return false;
    }

    @JsonIgnore
    @Override
    public String getDescription() {
        ItemBaseRow row = getRow();
        if (row != null) {
            return row.name;
        }
        // This fallback is used when tid has no config row.
        return "[道具]";
    }
}
