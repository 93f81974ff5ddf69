package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.spo.CWCityPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 单个城池详情
 */
@MsgDef(
        codec = 1, a = 50000, b = 51,
        from = 2, to = 0,
        title = "单个城池详情 の 请求", hasContent = true
)
@MsgInputData(type = CWCityDetailReq.Req.class)
public class CWCityDetailReq extends GameMsgInput {

    /**
     * The city comes from the shared map holder, so the reply shows live map state, not config.
     */
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // Finds the requested city in the live map held by the country-war module.
        CWCityPO cityPO = Game.mix.cw.holder.map.getCity(req.city);
        // An id with no city in the map gets no reply and no notice, so the request ends silently.
        if (cityPO != null) {
            new CWCityDetailResp(cityPO).sendNow(master);
        }
    }

    public static @ApiClass(note = "单个城池详情 の 请求参数")
    class Req {
        @ApiField(note = "城池id")
        public int city;
    }
}
