/*
 * Carries the opponent list from getOpponentList to the client, stored exactly as it was given.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.rank.po.RankArenaPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 获取挑战对手 の 返回
 */
@MsgDef(codec = 1, a = 90, b = 4, from = 2, to = 0, title = "获取挑战对手 の 返回", hasContent = true)
public class ArenaOpponentListResp extends GameMsgOutput {

    @ApiField(note = "对手列表", valueClass = RankArenaPO.class)
    public List<RankArenaPO> list;

    public ArenaOpponentListResp(List<RankArenaPO> list) {
        this.list = list;
    }

}
