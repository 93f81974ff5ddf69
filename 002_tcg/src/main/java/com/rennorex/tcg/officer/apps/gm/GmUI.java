/*
 * Creates the gift code frame once and exposes it through the public gift_code field.
 */
package com.rennorex.tcg.officer.apps.gm;

import com.rennorex.tcg.officer.apps.gm.gift.GiftCodeFrame;

public class GmUI {

    public GiftCodeFrame gift_code;

    public GmUI() {
        gift_code = new GiftCodeFrame();
    }
}
