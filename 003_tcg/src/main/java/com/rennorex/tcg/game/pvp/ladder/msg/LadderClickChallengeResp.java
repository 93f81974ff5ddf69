/*
 * Wraps a play-times record for the client; the one-click challenge handler builds it from the
 * challenge result.
 */
package com.rennorex.tcg.game.pvp.ladder.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 跨服天梯赛一键挑战 の 返回
 *
 */
@MsgDef(codec = 1, a = 30000, b = 7, from = 2, to = 0, title = "跨服天梯赛一键挑战 の 返回"
        , hasContent = true
        , description = "客户端可以主动请求，服务器也会主动通知"
)
public class LadderClickChallengeResp extends GameMsgOutput {

    /**
     * Stores the given record by reference; a null argument leaves data null.
     */
    public LadderClickChallengeResp(PlayTimesPO po) {
        data = po;
    }

    @ApiField(note = "跨服天梯赛挑战次数")
    public PlayTimesPO data;
}
