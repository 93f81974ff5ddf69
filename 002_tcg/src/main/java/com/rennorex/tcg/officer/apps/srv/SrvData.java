/*
 * Holder that creates one SrvGameData for game server data when it is built.
 */
package com.rennorex.tcg.officer.apps.srv;

import com.rennorex.tcg.officer.apps.srv.game.SrvGameData;

public class SrvData {

	public SrvGameData game = new SrvGameData();

	public SrvData() {

	}

}
