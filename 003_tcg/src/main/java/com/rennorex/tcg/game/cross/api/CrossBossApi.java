/*
 * Client for the cross-boss endpoints. Each method posts its request with WebApiAuth.SECRET to a
 * fixed crossboss path through the parent CrossWebApi and decodes the JSON reply into an EcResult
 * of CrossBossCommonResp. Any exception from posting or decoding becomes a failed result through
 * parent.fail, so callers check ok() rather than catching.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.ApiClass;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.farm.crossBoss.CrossBossCommonReq;
import com.rennorex.tcg.game.farm.crossBoss.CrossBossCommonResp;

@ApiClass(note = "cross boss")
public class CrossBossApi {

    /**
     * The CrossWebApi whose POST sends every request here and whose fail wraps every error.
     */
    private CrossWebApi parent;

    public CrossBossApi(CrossWebApi parent) {
        this.parent = parent;
    }

    /**
     * All five calls share one request type and one response type; only the path string differs,
     * and that path picks the cross-server operation.
     */
    public EcResult<CrossBossCommonResp> challengeCheck(final CrossBossCommonReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "crossboss/challengecheck", req);
            return JsonTool.i().decodeEc(json, CrossBossCommonResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<CrossBossCommonResp> challengeResult(final CrossBossCommonReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "crossboss/challengeresult", req);
            return JsonTool.i().decodeEc(json, CrossBossCommonResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<CrossBossCommonResp> challengeRecord(final CrossBossCommonReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "crossboss/record", req);
            return JsonTool.i().decodeEc(json, CrossBossCommonResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<CrossBossCommonResp> crossBossRankList(final CrossBossCommonReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "crossboss/ranklist", req);
            return JsonTool.i().decodeEc(json, CrossBossCommonResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    /**
     * Same pattern as the calls above; the path crossboss/rankupdate selects the rank update.
     */
    public EcResult<CrossBossCommonResp> crossBossRankUpdate(final CrossBossCommonReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "crossboss/rankupdate", req);
            return JsonTool.i().decodeEc(json, CrossBossCommonResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }
}
