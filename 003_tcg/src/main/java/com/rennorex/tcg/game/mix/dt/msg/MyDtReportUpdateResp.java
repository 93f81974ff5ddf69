/*
 * Server-pushed update under MY_REPORT_UPDATE, a code with no matching request, carrying one
 * DtReportPO given by the caller; the constructor keeps that reference without copying or checking
 * it.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.dt.po.DtReportPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-通知用户 洞天福地战报更新 回复
 */
@MsgDef(a = 40000, b = DtMsg.MY_REPORT_UPDATE, from = 2, to = 0, title = "我的洞天福地战报 数据 の 更新 ", hasContent = true, codec = 1)
public class MyDtReportUpdateResp extends GameMsgOutput {

    @ApiField(note = "我的洞天福地战" + "报")
    public DtReportPO report;

    public MyDtReportUpdateResp(final DtReportPO report) {
        this.report = report;
    }
}
