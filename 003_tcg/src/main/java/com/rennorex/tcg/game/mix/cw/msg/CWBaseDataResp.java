/*
 * Builds the map snapshot for the client by turning each camp and each city of the given map into
 * its view object, kept in the map's order, and by looking up the city the player now holds.
 */
package com.rennorex.tcg.game.mix.cw.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.spo.CWCampPO;
import com.rennorex.tcg.game.mix.cw.spo.CWCityPO;
import com.rennorex.tcg.game.mix.cw.spo.CWMapPO;
import com.rennorex.tcg.game.mix.cw.vo.CWCampVO;
import com.rennorex.tcg.game.mix.cw.vo.CWCityProfileVO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 国战基础数据 の 返回
 */
@MsgDef(
        codec = 1, a = 50000, b = 4,
        from = 2, to = 0,
        title = "国战基础信息 の 返回", hasContent = true
)
public class CWBaseDataResp extends GameMsgOutput {

    @ApiField(note = "阵营信息VO", valueClass = CWCampVO.class)
    public List<CWCampVO> camps = new ArrayList<>();

    @ApiField(note = "城池数据VO", valueClass = CWCityProfileVO.class)
    public List<CWCityProfileVO> citys = new ArrayList<>();

    @ApiField(note = "我所在的城市")
    public int myCity;

    /**
     * The lists start empty and are only appended to, so a map with no camps or cities gives empty
     * lists, not null.
     */
    public CWBaseDataResp(CWMapPO map, MasterPO master) {
        for (CWCampPO camp : map.camps) {
            CWCampVO campVO = new CWCampVO(camp);
            camps.add(campVO);
        }
        for (CWCityPO city : map.citys) {
            citys.add(new CWCityProfileVO(city));
        }
        //我所在的城市
        myCity = Game.mix.cw.findCity(master);
    }
}
