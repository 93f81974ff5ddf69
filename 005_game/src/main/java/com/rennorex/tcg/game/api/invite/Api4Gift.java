/*
 * Gift sub-client that posts a QQ gift command through the parent GameWebApi with secret auth and
 * decodes the JSON reply.
 */
package com.rennorex.tcg.game.api.invite;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.common.gift.GiftQqCmd;
import com.rennorex.tcg.game.api.GameWebApi;

public class Api4Gift {

	private GameWebApi parent;

	public Api4Gift(GameWebApi parent) {
		this.parent = parent;
	}


	public EcResult<String> send4qq(GiftQqCmd cmd) {
		try {
			final String json = parent.POST(WebApiAuth.SECRET, "gift/qq/send", cmd);
			return JsonTool.i().decodeEc(json, String.class);
		} catch (Exception e) {
			// Any exception becomes a failed result with its message instead of propagating.
			return new EcResult<String>().fail(e.getMessage());
		}
	}
}
