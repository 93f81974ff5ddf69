/*
 * Carries the outcome of one raid on a stronghold: the stronghold ID, the attacker and the target
 * (each given by server code and ID hex), what was taken, what was left for the target, and the
 * battle report. It holds data only and has no behaviour.
 */
package com.rennorex.tcg.game.mix.dt.rwd;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.mix.dt.po.DtReportPO;

@ApiClass(note = "掠夺结果", description = "跨服广播给所有服的消息")
public class DtRobResult {

    @ApiField(note = "掠夺的据点ID")
    public int ptId;

    @ApiField(note = "掠夺者的区服编码")
    public String attackerSrvCode;

    @ApiField(note = "掠夺者唯一ID")
    public String attackerIdHex;

    @ApiField(note = "被掠夺者的区服编码")
    public String targetSrvCode;

    @ApiField(note = "被掠夺者唯一ID")
    public String targetIdHex;

    @ApiField(note = "掠夺获得")
    public MixRes rob;

    @ApiField(note = "剩余的奖励")
    public MixRes remain;

    @ApiField(note = "战报")
    public DtReportPO report;
}
