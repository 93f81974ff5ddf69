/*
 * Result of applying to join teams. Alongside the EcResult outcome it carries the details of the
 * successful applications, which are null after the no-argument constructor.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.mix.gc.po.GCApplyDetail;

import java.util.List;

@ApiClass(note = "申请加入队伍的web返回")
public class GCApplyJoinResp extends EcResult<String> {

    @ApiField(note = "申请成功的队伍", valueClass = GCApplyDetail.class)
    public List<GCApplyDetail> applys;

    public GCApplyJoinResp() { }

    public GCApplyJoinResp(List<GCApplyDetail> applys) {
        this.applys = applys;
    }
}
