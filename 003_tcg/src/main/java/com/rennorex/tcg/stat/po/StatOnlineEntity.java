/*
 * Snapshot of the server's online player count at one moment, stored through
 * StatOnlineMapper.insert.
 */
package com.rennorex.tcg.stat.po;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;

import java.util.Date;

@ApiClass(note = "服务器在线人数统计")
public class StatOnlineEntity {

    public String srvCode;

    public int onlineNum;

    public Date time;

    /**
     * Reads the server code from Game.env and the count from the player holder at call time, so
     * each call gives a fresh row stamped with the current time.
     */
    public static StatOnlineEntity build(){
        StatOnlineEntity item = new StatOnlineEntity();
        item.srvCode = Game.env.srvCode;
        item.onlineNum = Game.master.holder.getOnlineNum();
        item.time = new Date();
        return item;
    }

    @Override
    public String toString() {
        return "StatOnlineEntity{" +
                "srvCode='" + srvCode + '\'' +
                ", onlineNum=" + onlineNum +
                ", time=" + time +
                '}';
    }
}
