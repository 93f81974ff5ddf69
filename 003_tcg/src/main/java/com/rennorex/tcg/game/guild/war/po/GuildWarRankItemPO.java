/*
 * One player's guild war ranking entry, which extends RankPO with accumulated stars and
 * performance.
 */
package com.rennorex.tcg.game.guild.war.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.rank.po.RankPO;

@ApiClass(note = "排行榜[公会战]数据")
public class GuildWarRankItemPO extends RankPO {

    @ApiField(note = "星数")
    @MongoMark
    public int star;

    @ApiField(note = "战绩")
    @MongoMark
    public int performance;

    public GuildWarRankItemPO() {
    }

    public GuildWarRankItemPO(MasterPO master, int star, int performance) {
        this.read(master, star, performance);
    }

    /**
     * Adds to the running totals instead of replacing them: with star 2, read(master, 1, 5) leaves
     * star at 3 and raises performance by 5. The owner snapshot and recordTime are replaced on
     * every call.
     */
    public void read(MasterPO master, int star, int performance) {
        this.owner = new MasterSnapshotPO(master);
        this.star += star;
        this.performance += performance;
        this.recordTime = System.currentTimeMillis();
    }
}
