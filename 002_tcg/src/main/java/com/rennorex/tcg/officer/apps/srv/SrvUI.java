/*
 * Holder that creates one SrvGameFrame for the game server window when it is built.
 */
package com.rennorex.tcg.officer.apps.srv;

import com.rennorex.tcg.officer.apps.srv.game.SrvGameFrame;

public class SrvUI {

    public SrvGameFrame game = new SrvGameFrame();

    public SrvUI() {

    }

}
