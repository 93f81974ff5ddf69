/*
 * Server-to-client notice carrying one talent's current data for a hero. The learn and upgrade
 * handlers both send it with the new or upgraded item, so the client can replace its copy of that
 * talent.
 */
package com.rennorex.tcg.game.hero.talent.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.hero.talent.po.TalentItemPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 19, b = 8, from = 2, to = 0, title = "单个天赋数据更新 の 通知", hasContent = true)
public class TalentItemUpdateResp extends GameMsgOutput {

    @ApiField(note = "英雄唯一ID")
    public String heroIdHex;

    @ApiField(note = "单个天赋数据", description = "囧")
    public TalentItemPO item;

    public TalentItemUpdateResp(String heroIdHex, TalentItemPO item) {
        this.heroIdHex = heroIdHex;
        this.item = item;
    }
}
