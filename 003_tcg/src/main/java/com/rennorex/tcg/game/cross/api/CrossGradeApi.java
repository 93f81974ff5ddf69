/*
 * Client for the cross-server ranked match, used to find an opponent, report a fight result and
 * fetch the six-god data. The first two calls post typed requests and fall back to parent.fail
 * when an exception is thrown. getSixGod posts with no request object and builds its own failed
 * result from the exception message.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.mix.grade.spo.CrossGradeSixGodData;
import com.rennorex.tcg.game.mix.grade.web.CrossGradeFightOverReq;
import com.rennorex.tcg.game.mix.grade.web.CrossGradeFightOverResp;
import com.rennorex.tcg.game.mix.grade.web.CrossGradeFindOpponentReq;
import com.rennorex.tcg.game.mix.grade.web.CrossGradeFindOpponentResp;

//跨服排位赛 api
public class CrossGradeApi {
    private CrossWebApi parent;

    public CrossGradeApi(CrossWebApi parent) {
        this.parent = parent;
    }

    public EcResult<CrossGradeFindOpponentResp> findOpponent(final CrossGradeFindOpponentReq req){
        try {
            String json = parent.POST(WebApiAuth.SECRET, "crossGrade/findOpponent", req);
            return JsonTool.i().decodeEc(json, CrossGradeFindOpponentResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<CrossGradeFightOverResp> fightOver(final CrossGradeFightOverReq req){
        try {
            String json = parent.POST(WebApiAuth.SECRET, "crossGrade/fightOver", req);
            return JsonTool.i().decodeEc(json, CrossGradeFightOverResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<CrossGradeSixGodData> getSixGod(){
        try{
            // Sends null as the request object, so the six-god query carries no input from this
            // side.
            String json = parent.POST(WebApiAuth.SECRET, "crossGrade/sixGod", null);
            return JsonTool.i().decodeEc(json, CrossGradeSixGodData.class);
        }catch (Exception e){
            // Fails with only e.getMessage(), so the error text is null for an exception that has
            // no message.
            return new EcResult<CrossGradeSixGodData>().fail(e.getMessage());
        }
    }

}
