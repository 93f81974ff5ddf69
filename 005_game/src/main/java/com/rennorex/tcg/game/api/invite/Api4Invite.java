/*
 * Invite sub-client with one method per event type; each posts its event to its own endpoint
 * through the parent GameWebApi with secret auth and decodes the JSON reply into an
 * EcResult<String>.
 */
package com.rennorex.tcg.game.api.invite;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.common.invite.daily.InviteDailyEvent;
import com.rennorex.tcg.common.invite.level.InviteLevelEvent;
import com.rennorex.tcg.common.invite.pay.InvitePayEvent;
import com.rennorex.tcg.game.api.GameWebApi;

public class Api4Invite {

	private GameWebApi parent;

	public Api4Invite(GameWebApi parent) {
		this.parent = parent;
	}
	
	public EcResult<String> recvDailyEvent(InviteDailyEvent event) {
		try {
			final String json = parent.POST(WebApiAuth.SECRET, "/invite/daily/event", event);
			return JsonTool.i().decodeEc(json, String.class);
		} catch (Exception e) {
			// A failed request or an undecodable reply comes back as a failed result with the
			// exception message, so callers check the result rather than catch.
			return new EcResult<String>().fail(e.getMessage());
		}
	}
	
	public EcResult<String> sendLevelEvent(InviteLevelEvent event) {
		try {
			// Same pattern as recvDailyEvent; only the path and the event type differ.
			final String json = parent.POST(WebApiAuth.SECRET, "invite/level/event", event);
			return JsonTool.i().decodeEc(json, String.class);
		} catch (Exception e) {
			return new EcResult<String>().fail(e.getMessage());
		}
	}
	
	public EcResult<String> sendFirstPayEvent(InvitePayEvent event) {
		try {
			final String json = parent.POST(WebApiAuth.SECRET, "invite/pay/first", event);
			return JsonTool.i().decodeEc(json, String.class);
		} catch (Exception e) {
			return new EcResult<String>().fail(e.getMessage());
		}
	}
}
