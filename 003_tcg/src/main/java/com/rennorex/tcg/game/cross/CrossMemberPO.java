package com.rennorex.tcg.game.cross;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.sa.SA;

@ApiClass(note = "跨服成员数据")
public class CrossMemberPO implements IMongoPO {

    /**
     * Must equal the srvCode field name, since it is the match field for the member upsert.
     */
    public static final String ID_FIELD_NAME = "srvCode";

    @ApiField(note = "区服编码")
    @MongoMark
    public String srvCode;

    @ApiField(note = "区服名称")
    @MongoMark
    public String srvName;

    @ApiField(note = "区服序号")
    @MongoMark
    public int srvIndex;

    @ApiField(note = "最新激活时间")
    @MongoMark
    public long activeTime;

    @ApiField(note = "世界等级")
    @MongoMark
    public int worldLevel;

    /**
     * Fills every field from the local server config, the current time and the world level. It
     * returns this so it can be chained after construction.
     */
    public CrossMemberPO buildLocal() {
        srvCode = SA.basis.srv.getGameLocal().getCode();
        srvName = SA.basis.srv.getGameLocal().getName();
        srvIndex = SA.basis.srv.getGameLocal().getIndex();
        activeTime = Game.time.now(false);
        worldLevel = Game.common.data.getWorldLevel(true);
        return this;
    }

    @Override
    public String toString() {
        return "CrossMemberPO{" +
                "srvCode='" + srvCode + '\'' +
                ", srvName='" + srvName + '\'' +
                ", srvIndex=" + srvIndex +
                ", activeTime=" + activeTime +
                ", worldLevel=" + worldLevel +
                '}';
    }
}
