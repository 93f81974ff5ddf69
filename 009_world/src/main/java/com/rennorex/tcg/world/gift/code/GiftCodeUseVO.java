/*
 * Carries one redemption attempt: the code entered, the kinds the player already holds, and the
 * platform, channel, game id and VIP level that correspond to a source's limit fields.
 */
package com.rennorex.tcg.world.gift.code;

import java.util.List;

public class GiftCodeUseVO {

    public String code;
    /**
     * The list is stored as given, not copied, so later changes by the caller show through here.
     */
    public List<String> kindGot;
    public String platformCode;
    public String gameId;
    public String channelCode;
    public int masterVip;

    public GiftCodeUseVO(){

    }

    /**
     * This overload leaves masterVip at its default 0.
     */
    public GiftCodeUseVO(String code, List<String> kindGot, String platformCode, String channelCode, String gameId){
        this.code = code;
        this.kindGot = kindGot;
        this.platformCode = platformCode;
        this.channelCode = channelCode;
        this.gameId = gameId;
    }

    public GiftCodeUseVO(String code, List<String> kindGot, String platformCode, String channelCode, String gameId, int masterVip){
        this.code = code;
        this.kindGot = kindGot;
        this.platformCode = platformCode;
        this.channelCode = channelCode;
        this.gameId = gameId;
        this.masterVip = masterVip;
    }
}
