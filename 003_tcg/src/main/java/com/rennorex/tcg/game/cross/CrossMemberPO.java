/*
 * A Mongo-stored member record for one game server in the cross group, identified by its srvCode.
 * buildLocal fills it from this server's local info, the current time and the world level, then
 * returns itself so the call can be chained after construction. toString formats the same fields
 * for CrossDebug.
 */
package com.rennorex.tcg.game.cross;

import com.rennorex.api.ApiClass;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.srv.cross.SrvCrossMember;

@ApiClass(note = "跨服成员数据")
public class CrossMemberPO extends SrvCrossMember implements IMongoPO {

    public static final String ID_FIELD_NAME = "srvCode";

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
