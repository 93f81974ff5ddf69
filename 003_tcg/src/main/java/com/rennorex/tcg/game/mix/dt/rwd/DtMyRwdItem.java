/*
 * Flattens a cross-server stronghold into one entry of the player's held strongholds: its ID, when
 * holding began, the accumulated reward, the lineup, and the HP carried over between fights.
 */
package com.rennorex.tcg.game.mix.dt.rwd;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "我的洞天福地跨服收益项目")
public class DtMyRwdItem {

    @ApiField(note= "据点ID")
    public int ptId;

    @ApiField(note = "占据开始时间")
    public long holdBeginTime;

    @ApiField(note = "奖励详情")
    public DtFdPtRwd rwd;

    @ApiField(note = "阵容")
    public PlaySide ps;

    @ApiField(note = "血量继承", description = "如果是null，表示满血")
    public HpExtend psHpExtend;


    /**
     * Copies references rather than values, so rwd, ps and psHpExtend stay shared with the
     * stronghold, and later changes on either side show through.
     */
    public void readFrom(DtCrossFdPt pt) {
        this.ptId = pt.id;
        this.holdBeginTime = pt.holdBeginTime;
        this.rwd = pt.rwd;
        this.ps = pt.ps;
        this.psHpExtend = pt.psHpExtend;
    }
}
