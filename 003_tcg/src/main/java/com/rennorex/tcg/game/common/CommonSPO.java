/*
 * Persistent record of the world level, stored under the key "common.data".
 */
package com.rennorex.tcg.game.common;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;

@ApiClass(note = "通用系统状态")
public class CommonSPO extends KvMongo {

    @ApiField(note = "世界等级")
    @MongoMark
    private int worldLevel;

    private long lastCountWorldLevelTime;

    public void forceSetWorldLevel(int value) {
        this.worldLevel = value;
    }

    /**
     * Recounts from the rank module at most once per ten seconds unless forced, and keeps the
     * larger of the count and the stored value, so a recount never lowers it; e.g. stored 40 and
     * counted 35 stays 40. Only forceSetWorldLevel can lower it.
     */
    public int getWorldLevel(boolean forceCount) {

        long now = System.currentTimeMillis();
        if (forceCount || now - this.lastCountWorldLevelTime > 10 * 1000L) {
            int countVal = Game.rank.level.countWorldLevel();
            worldLevel = countVal > worldLevel ? countVal : worldLevel;
            this.lastCountWorldLevelTime = now;
        }
        return worldLevel;
    }

    public CommonSPO() {
        this.key = "common.data";
    }

    public void initialize() {

    }

}
