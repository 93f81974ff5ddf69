/*
 * One player's entry in the guild boss ranking. read refreshes the owner snapshot and record time
 * and adds the new damage to a running total, so repeated hits accumulate; getDamage is the sort
 * key.
 */
package com.rennorex.tcg.game.guild.boss;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.rank.po.RankPO;

@ApiClass(note = "排行榜[公会BOSS]数据")
public class GuildBossRankItemPO extends RankPO {

    @ApiField(note = "造成的伤害数")
    @MongoMark
    public double damage;
    @ApiField(note = "点赞数")
    @MongoMark
    public int like;

    public double getDamage() {
        return damage;
    }

    public GuildBossRankItemPO() {
    }

    public GuildBossRankItemPO(MasterPO master, double damage) {
        super();
        read(master, damage);
    }

    public void read(MasterPO master, double damage) {
        owner = new MasterSnapshotPO(master);
        this.damage += damage;
        recordTime = System.currentTimeMillis();
    }
}
