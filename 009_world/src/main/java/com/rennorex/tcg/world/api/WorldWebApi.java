/*
 * Groups the beta, gift-code and invite sub-APIs under one WebApi; each is built with this
 * instance as its parent, so all three send through it.
 */
package com.rennorex.tcg.world.api;

import com.rennorex.api.WebApi;
import com.rennorex.tcg.sys.NetProcess;

public class WorldWebApi extends WebApi {
    public WorldBetaApi beta = new WorldBetaApi(this);
    public WorldGiftCodeApi giftCode = new WorldGiftCodeApi(this);
    public WorldInviteApi invite = new WorldInviteApi(this);

    public WorldWebApi() {
        super();
    }

    /**
     * Stores the secret and network process on this shared parent; because the sub-APIs send
     * through this same instance, settings made here after construction still reach them.
     */
    public void initialize(String secret, NetProcess worldNP) {
        setSecret(secret);
        setNP(worldNP);
    }
}
