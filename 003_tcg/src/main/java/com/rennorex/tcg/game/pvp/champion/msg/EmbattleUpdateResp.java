/*
 * Update pushed to the client with a round number and a PlaySide taken from a champion player's
 * fight side; its title labels it as the update to the opponent's lineup.
 */
package com.rennorex.tcg.game.pvp.champion.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionPlayerSPO;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.part.PlaySide;

@MsgDef(
        codec = 1,
        a = 31,
        b = 13,
        from = 2,
        to = 0,
        title = "我的冠军赛对手布阵信息 の 更新",
        hasContent = true)
public class EmbattleUpdateResp extends GameMsgOutput {
    @ApiField(
            note = "第几轮"
    )
    public int round;
    @ApiField(
            note = "剧本一方"
    )
    public PlaySide playSide;

    /**
     * Reads player.fightSide.ps, so both player and its fightSide must be non-null; only that
     * PlaySide is kept, not the player object.
     */
    public EmbattleUpdateResp(int round, ChampionPlayerSPO player) {
        this.round = round;
        this.playSide = player.fightSide.ps;
    }
}
