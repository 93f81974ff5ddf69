/*
 * Base for cross-server rival entries. Each holds a master snapshot, whose hex id is its uid, and
 * a points value; both are marked for Mongo storage.
 */
package com.rennorex.tcg.game.pvp.across.ops;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDAcross;
import com.rennorex.tcg.game.fight.opponent.Opponent;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import org.apache.commons.lang3.StringUtils;

/**
 * 竞争对手（抽象）
 */
@ApiClass(note = "竞争对手")
public abstract class AcrossOpponent implements Opponent {

    /**
     * 对应的主角 数据快照
     */
    @ApiField(note = "对应的主角快照")
    @MongoMark
    public MasterSnapshotPO ms;

    /**
     * 积分
     */
    @ApiField(note = "积分")
    @MongoMark
    protected int points;

    @Override
    public int getPoints() {
        return 0;
    }

    /**
     * Points below GDAcross.POINTS_MIN are raised to it, so POINTS_MIN minus 5 is stored as
     * POINTS_MIN.
     */
    public void setPoints(int points) {
        if (points < GDAcross.POINTS_MIN) {
            this.points = GDAcross.POINTS_MIN;
        } else {
            this.points = points;
        }
    }

    @Override
    public long getPower() {
        return 0;
    }

    @Override
    public String uid() {
        return ms._idHex;
    }

    /**
     * Rivals match by snapshot hex id, so both sides need ms set.
     */
    public boolean eq(AcrossOpponent tar) {
        return StringUtils.equals(tar.uid(), uid());
    }

    /**
     * Copies only points and leaves this entry's snapshot in place.
     */
    public void readFrom(AcrossOpponent tar) {
        this.points = tar.points;
    }

    @Override
    public String toString() {
        return "" + ms + ", 积分=" + points;
    }

}
