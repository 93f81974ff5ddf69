/*
 * Sends invite records and invite events to the remote service through the parent WebApi. All four
 * methods POST with WebApiAuth.SECRET to a fixed path and decode the JSON reply into an EcResult.
 * Each one catches any exception and returns a failed EcResult holding its message. The record
 * call decodes an Integer reply; the three event calls decode a String reply.
 */
package com.rennorex.tcg.world.api;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.common.invite.InviteRecordEntity;
import com.rennorex.tcg.common.invite.daily.InviteDailyEvent;
import com.rennorex.tcg.common.invite.level.InviteLevelEvent;
import com.rennorex.tcg.common.invite.pay.InvitePayEvent;

/**
 * 推广
 */
public class WorldInviteApi extends WebApiSub {
    public WorldInviteApi(WebApi parent) {
        super(parent);
    }

    public EcResult<Integer> buildRecord(InviteRecordEntity record) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "invite/build/record", record);
            return JsonTool.i().decodeEc(json, Integer.class);
        } catch (Exception e) {
            return new EcResult<Integer>().fail(e.getMessage());
        }
    }

    /**
     * The daily, level and first-pay senders differ only in event type and path, so another event
     * kind would follow the same shape with its own path.
     */
    public EcResult<String> sendDailyEvent(InviteDailyEvent event) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "invite/daily/event", event);
            return JsonTool.i().decodeEc(json, String.class);
        } catch (Exception e) {
            return new EcResult<String>().fail(e.getMessage());
        }
    }

    public EcResult<String> sendLevelEvent(InviteLevelEvent event) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "invite/level/event", event);
            return JsonTool.i().decodeEc(json, String.class);
        } catch (Exception e) {
            return new EcResult<String>().fail(e.getMessage());
        }
    }

    public EcResult<String> sendFirstPayEvent(InvitePayEvent event) {
        try {
            // The path ends in first rather than event, matching the method's first-pay name
            // instead of the pattern of the daily and level paths.
            String json = parent.POST(WebApiAuth.SECRET, "invite/pay/first", event);
            return JsonTool.i().decodeEc(json, String.class);
        } catch (Exception e) {
            return new EcResult<String>().fail(e.getMessage());
        }
    }
}
