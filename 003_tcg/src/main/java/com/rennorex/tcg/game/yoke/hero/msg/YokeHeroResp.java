/*
 * Response message tagged 3/501 by its MsgDef annotation, whose only payload is a list of integer
 * ids; toString prints that list.
 */
package com.rennorex.tcg.game.yoke.hero.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 3 - 501
 * 羁绊 满足英雄羁绊 の 返回
 */
@MsgDef(codec = 1, a = 3, b = 501,
        from = 2, to = 0,
        title = "羁绊 满足英雄羁绊 の 返回", hasContent = true)
@ApiClass(note = "羁绊 英雄")
public class YokeHeroResp extends GameMsgOutput {

    /**
     * The annotation note allows null or a filled list, and the constructor stores the caller's
     * list reference as given.
     */
    @ApiField(note = "idsList, 为null或者有值", valueClass = Integer.class)
    public List<Integer> idsList;

    public YokeHeroResp(List<Integer> idsList) {
        this.idsList = idsList;
    }

    @Override
    public String toString() {
        return "YokeHeroResp(idsList=" + this.idsList + ")";
    }

}
