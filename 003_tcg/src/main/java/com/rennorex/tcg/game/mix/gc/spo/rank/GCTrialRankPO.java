/*
 * Trial-round ranking board, kept as an ordered list of team rows. A team's position in the list
 * is its rank index. initialize must run before getIndex so that the list exists.
 */
package com.rennorex.tcg.game.mix.gc.spo.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "选拔赛排行榜")
public class GCTrialRankPO {

    public GCTrialRankPO() { }

    @MongoMark(elementClass = GCTrialRankItemPO.class)
    @ApiField(note = "排行榜列表", valueClass = GCTrialRankItemPO.class)
    public List<GCTrialRankItemPO> list;


    public void initialize() {
        if (list == null)
            list = new ArrayList<>();
    }

    /**
     * 查询战队的排名
     *
     * @param teamIdHex 战队id
     * @return 排名下标，未上榜返回-1
     */
    public int getIndex(String teamIdHex) {
        // Scans linearly from the top. For a list of teams A, B and C, looking up B returns 1, and
        // an absent team returns -1. StringUtils.equals treats two nulls as equal, so a null id
        // matches the first row whose id is null.
        for (int i = 0; i < list.size(); i++) {
            GCTrialRankItemPO item = list.get(i);
            if (StringUtils.equals(item.teamIdHex, teamIdHex))
                return i;
        }
        return -1;
    }

    public void record() {
    }

    public synchronized void handleReward() {
    }
}
