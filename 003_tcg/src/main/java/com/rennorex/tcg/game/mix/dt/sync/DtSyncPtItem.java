/*
 * Carries one point's state between a DtCrossFdPt and a sync message. readFrom copies the point
 * into the item, and syncTo writes the item back onto a point. Object fields are copied as
 * references, so the item and the point share the same ps, psHpExtend and rwd objects.
 */
package com.rennorex.tcg.game.mix.dt.sync;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.dt.rwd.DtFdPtRwd;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "洞天福地阵容同步项")
public class DtSyncPtItem {
    @ApiField(note="据点ID")
    public int ptId;

    @ApiField(note="是否被占据")
    public boolean hold;

    @ApiField(note="被占据时间")
    public long holdBeginTime;

    @ApiField(note="奖励详情")
    public PlaySide ps;

    @ApiField(note="血量继承")
    public HpExtend psHpExtend;

    @ApiField(note="奖励")
    public DtFdPtRwd rwd;

    /**
     * ptId is taken from pt.id here, but syncTo never writes it back.
     */
    public void readFrom(DtCrossFdPt pt) {
        ptId = pt.id;
        hold = pt.hold;
        holdBeginTime = pt.holdBeginTime;
        ps = pt.ps;
        psHpExtend = pt.psHpExtend;
        rwd = pt.rwd;

    }

    /**
     * The caller must pick the target point by ptId. ps goes through setPs rather than a direct
     * field write, while the other fields are assigned directly.
     */
    public void syncTo(DtCrossFdPt pt) {
        pt.hold = hold;
        pt.holdBeginTime = holdBeginTime;
        pt.setPs(ps);
        pt.psHpExtend = psHpExtend;
        pt.rwd = rwd;
    }

    @Override
    public String toString() {
        return  "DtSyncPtItem{" +
                "ptId=" + ptId +
                ", hold=" + hold +
                ", holdBeginTime=" + holdBeginTime +
                ", ps=" + ps +
                ", psHpExtend=" + psHpExtend +
                ", rwd=" + rwd +
                '}';
    }
}
