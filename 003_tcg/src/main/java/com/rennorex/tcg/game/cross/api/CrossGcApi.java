/*
 * Client for the team championship calls from the game server to the cross server. It covers
 * creating and dismissing teams, applying to join or abandoning an application, handling
 * applications, removing members and quitting. Each method posts its request with
 * WebApiAuth.SECRET to a gc/team/ path through the parent CrossWebApi and decodes the JSON reply
 * into an EcResult of its own response type. Any thrown exception becomes a failed result through
 * parent.fail, so callers read ok() and the error message instead of catching.
 */
package com.rennorex.tcg.game.cross.api;

import com.rennorex.api.ApiClass;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.mix.gc.web.GCApplyAbandonReq;
import com.rennorex.tcg.game.mix.gc.web.GCApplyAbandonResp;
import com.rennorex.tcg.game.mix.gc.web.GCApplyJoinReq;
import com.rennorex.tcg.game.mix.gc.web.GCApplyJoinResp;
import com.rennorex.tcg.game.mix.gc.web.GCCreateTeamReq;
import com.rennorex.tcg.game.mix.gc.web.GCCreateTeamResp;
import com.rennorex.tcg.game.mix.gc.web.GCDisMissTeamReq;
import com.rennorex.tcg.game.mix.gc.web.GCDisMissTeamResp;
import com.rennorex.tcg.game.mix.gc.web.GCHandleApplyReq;
import com.rennorex.tcg.game.mix.gc.web.GCHandleApplyResp;
import com.rennorex.tcg.game.mix.gc.web.GCQuitTeamReq;
import com.rennorex.tcg.game.mix.gc.web.GCQuitTeamResp;
import com.rennorex.tcg.game.mix.gc.web.GCRemoveMemberReq;
import com.rennorex.tcg.game.mix.gc.web.GCRemoveMemberResp;

@ApiClass(note = "组队冠军赛跨服API", description = "game服->cross服")
public class CrossGcApi {

    /**
     * The shared CrossWebApi that performs the POST and builds the failure result for every call
     * here.
     */
    private CrossWebApi parent;

    public CrossGcApi(CrossWebApi parent) {
        this.parent = parent;
    }

    public EcResult<GCCreateTeamResp> create(final GCCreateTeamReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "gc/team/create", req);
            return JsonTool.i().decodeEc(json, GCCreateTeamResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<GCApplyJoinResp> applyJoin(final GCApplyJoinReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "gc/team/join", req);
            return JsonTool.i().decodeEc(json, GCApplyJoinResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    /**
     * The method name and the path differ: abandonJoin posts to gc/team/abandon, an endpoint
     * separate from gc/team/join.
     */
    public EcResult<GCApplyAbandonResp> abandonJoin(final GCApplyAbandonReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "gc/team/abandon", req);
            return JsonTool.i().decodeEc(json, GCApplyAbandonResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<GCRemoveMemberResp> removeMember(final GCRemoveMemberReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "gc/team/remove", req);
            return JsonTool.i().decodeEc(json, GCRemoveMemberResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    /**
     * The path string gc/team/dissmiss is what selects the endpoint; changing its spelling changes
     * which route is called, even if the method is renamed.
     */
    public EcResult<GCDisMissTeamResp> dissMiss(final GCDisMissTeamReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "gc/team/dissmiss", req);
            return JsonTool.i().decodeEc(json, GCDisMissTeamResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    public EcResult<GCQuitTeamResp> quit(final GCQuitTeamReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "gc/team/quit", req);
            return JsonTool.i().decodeEc(json, GCQuitTeamResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }

    /**
     * handleApply maps to gc/team/handle, and its reply decodes into GCHandleApplyResp, which is
     * separate from the join response.
     */
    public EcResult<GCHandleApplyResp> handleApply(final GCHandleApplyReq req) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "gc/team/handle", req);
            return JsonTool.i().decodeEc(json, GCHandleApplyResp.class);
        } catch (Exception e) {
            return parent.fail(e);
        }
    }
}
