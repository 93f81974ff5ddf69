/*
 * Empty reply marking a successful second-grade level up; the bag itself follows in
 * HeroShareDataResp.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 14,
        from = 2,
        to = 0,
        title = " 英雄共享 の 返回",
        hasContent = true)
public class HeroShareSecondGradeLvlUpResp extends GameMsgOutput {

}
