/*
 * Names a player by hex id and the city the game server holds as wrong for them.
 */
package com.rennorex.tcg.game.mix.cw.mq;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 国战修正玩家位置
 */
@ApiClass(note = "国战修正玩家位置", description = "game服->cross服")
public class CWResetMasterMsg {

    @ApiField(note = "玩家所在城池", description = "错误的城池")
    public int city;
    @ApiField(note = "玩家ID")
    public String masterIdHex;
}
