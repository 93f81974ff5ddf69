/*
 * Client for the cw feature, sent from the game server to the cross server, covering sign,
 * challenge, fight-over and move calls. Each method posts its typed request with WebApiAuth.SECRET
 * to a cw/ path through the parent CrossWebApi and decodes the JSON reply into an EcResult of the
 * matching response type. If posting or decoding throws, it returns parent.fail(e), so no
 * exception leaves these methods.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.ApiClass;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.mix.cw.web.CwChallengeWebReq;
import com.rennorex.tcg.game.mix.cw.web.CwChallengeWebResp;
import com.rennorex.tcg.game.mix.cw.web.CwFightOverWebReq;
import com.rennorex.tcg.game.mix.cw.web.CwFightOverWebResp;
import com.rennorex.tcg.game.mix.cw.web.CwMoveWebReq;
import com.rennorex.tcg.game.mix.cw.web.CwMoveWebResp;
import com.rennorex.tcg.game.mix.cw.web.CwSignWebReq;
import com.rennorex.tcg.game.mix.cw.web.CwSignWebResp;

@ApiClass(note = "国战跨服API", description = "game服->cross服")
public class CrossCwApi {

    /**
     * The shared CrossWebApi that performs the POST and builds the failure result for every call
     * here.
     */
    private CrossWebApi parent;

    public CrossCwApi(CrossWebApi parent) {
        this.parent = parent;
    }

    public EcResult<CwSignWebResp> sign(final CwSignWebReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "cw/sign", req);
            return JsonTool.i().decodeEc(json, CwSignWebResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<CwChallengeWebResp> challenge(final CwChallengeWebReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "cw/challenge", req);
            return JsonTool.i().decodeEc(json, CwChallengeWebResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }


    /**
     * This path has an extra segment, cw/fight/over, unlike the single-word paths of the other cw
     * calls.
     */
    public EcResult<CwFightOverWebResp> fightOver(final CwFightOverWebReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "cw/fight/over", req);
            return JsonTool.i().decodeEc(json, CwFightOverWebResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<CwMoveWebResp> move(final CwMoveWebReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "cw/move", req);
            return JsonTool.i().decodeEc(json, CwMoveWebResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }
}
