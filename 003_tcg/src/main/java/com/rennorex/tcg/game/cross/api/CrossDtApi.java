/*
 * Cross-server client for the dt feature, with challenge, fight-over, drop and reward-fetch calls.
 * Each method posts its typed request with WebApiAuth.SECRET to a dt/ path through the parent
 * CrossWebApi and decodes the JSON reply into an EcResult of the matching response type. If
 * posting or decoding throws, it returns parent.fail(e), so callers only need to check the result.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.mix.dt.web.DtChallengeWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtChallengeWebResp;
import com.rennorex.tcg.game.mix.dt.web.DtDropWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtDropWebResp;
import com.rennorex.tcg.game.mix.dt.web.DtFightOverWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtFightOverWebResp;
import com.rennorex.tcg.game.mix.dt.web.DtGetMyRwdWebReq;
import com.rennorex.tcg.game.mix.dt.web.DtGetMyRwdWebResp;

/**
 * dt玩法：跨服API
 */
public class CrossDtApi {

    /**
     * The shared CrossWebApi that performs the POST and builds the failure result for every call
     * here.
     */
    private CrossWebApi parent;

    public CrossDtApi(CrossWebApi parent) {
        this.parent = parent;
    }

    public EcResult<DtChallengeWebResp> challenge(final DtChallengeWebReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "dt/challenge", req);
            return JsonTool.i().decodeEc(json, DtChallengeWebResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<DtFightOverWebResp> fightOver(final DtFightOverWebReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "dt/fight/over", req);
            return JsonTool.i().decodeEc(json, DtFightOverWebResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<DtDropWebResp> drop(final DtDropWebReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "dt/drop", req);
            return JsonTool.i().decodeEc(json, DtDropWebResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<DtGetMyRwdWebResp> getMyRwd(final DtGetMyRwdWebReq req) {
        try {
            // Each word of the method name becomes a path segment here: dt/get/my/rwd.
            String json = parent.POST(WebApiAuth.SECRET, "dt/get/my/rwd", req);
            return JsonTool.i().decodeEc(json, DtGetMyRwdWebResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }
}
