/*
 * Applies data pushed from the cross-server arena to this server. Each public handler decodes its
 * JSON into CrossPvpCrossSyncData, logs an error and stops if that yields null, then writes one
 * kind of update: rank and score for an online player, a video into the global video store, or a
 * record onto a player's cross PvP data. The handlers keep no shared state and need no call order.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.crosspvp.msg.CrossPvpResp;

/**
 *
 * 跨服de各种数据同步
 */
@ApiClass(note = "跨服演武场数据同步")
public class CrossPvpSyncManager extends StdModule {

    @Override
    protected void initializeSelf() {

    }


    /**
     * 当跨服的de排名变化，同步数据
     * @param json 数据
     */
    public void handleScoreChange(String json) {
        CrossPvpCrossSyncData data = JsonTool.i().q.decode(json, CrossPvpCrossSyncData.class, null);
        if (data == null) {
            logger.error("跨服演武场，处理来自跨服de积分排名变化, 但是json解析之后为null");
            return;
        }
        // Only online players are updated; an offline player is skipped without any log, so no
        // response is sent to them either.
        MasterPO master = Game.master.holder.findOnline(data.idHex);
        if (null == master) {
            return;
        }
        master.pvp.crossPvp.setRank(data.rank);
        master.pvp.crossPvp.setScore(data.score);
        new CrossPvpResp(master).sendNow(master);
    }

    /**
     * 放到全局录像中
     * @param json 录像json
     */
    public void handleVideo(String json) {
        CrossPvpCrossSyncData data = JsonTool.i().q.decode(json, CrossPvpCrossSyncData.class, null);
        if (data == null) {
            logger.error("跨服演武场，处理来自跨服video同步, 但是json解析之后为null");
            return;
        }
        Game.video.addVideo(7, data.video);
    }

    /**
     * 对方记录内添加录像
     * @param json 录像json
     */
    public void handleRecord(String json) {
        CrossPvpCrossSyncData data = JsonTool.i().q.decode(json, CrossPvpCrossSyncData.class, null);
        if (data == null) {
            logger.error("跨服演武场，处理来自跨服record同步, 但是json解析之后为null");
            return;
        }
        // Looked up with find rather than the findOnline used for score changes; a null result
        // drops the record silently.
        MasterPO master = Game.master.holder.find(data.idHex);
        if (null == master) {
            return;
        }
        master.pvp.crossPvp.addRecord(data.record);
    }
}
