/*
 * Reply for a robot slot. It holds the city id and the robot side data, both set once by the
 * constructor from the values the handler passes in.
 */
package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.part.PlaySide;

/**
 * 机器人坑位 の 返回
 */
@MsgDef(
        codec = 1, a = 50000, b = 62,
        from = 2, to = 0,
        title = "机器人坑位 の 返回", hasContent = true
)
public class CWRobotPtResp extends GameMsgOutput {

    @ApiField(note = "城池")
    public int city;

    @ApiField(note = "机器人一方数据")
    public PlaySide playSide;

    public CWRobotPtResp(int city, PlaySide playSide) {
        this.city = city;
        this.playSide = playSide;
    }
}
