/*
 * Web API client that bundles the gift and invite sub-clients; each keeps this instance as its
 * parent and sends requests through its inherited POST.
 */
package com.rennorex.tcg.game.api;

import com.rennorex.api.WebApi;
import com.rennorex.tcg.game.api.invite.Api4Gift;
import com.rennorex.tcg.game.api.invite.Api4Invite;
import com.rennorex.tcg.sys.NetProcess;

public class GameWebApi extends WebApi{

	public Api4Gift gift = new Api4Gift(this);
	public Api4Invite invite = new Api4Invite(this);
	public GameWebApi() {
		
	}
	public void initialize(String secret, NetProcess gameNp) {
		setSecret(secret);
		setNP(gameNp);
	}


}
