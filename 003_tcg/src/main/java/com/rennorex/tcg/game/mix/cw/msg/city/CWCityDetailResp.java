/*
 * Holds the detail view of one city. The constructor does the conversion, so callers pass the raw
 * city record.
 */
package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.cw.spo.CWCityPO;
import com.rennorex.tcg.game.mix.cw.vo.CWCityDetailVO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 单个城池详情 の 返回
 */
@MsgDef(
        codec = 1, a = 50000, b = 52,
        from = 2, to = 0,
        title = "单个城池详情 の 返回", hasContent = true
)
public class CWCityDetailResp extends GameMsgOutput {
    @ApiField(note = "城池详情")
    public CWCityDetailVO city;

    public CWCityDetailResp(CWCityPO cityPO) {
        city = new CWCityDetailVO(cityPO);
    }
}
