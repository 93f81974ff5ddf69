/*
 * One talent placed on a hero: a talent config template id and the slot it occupies. It is
 * persisted to Mongo with its own generated id.
 */
package com.rennorex.tcg.game.hero.talent.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.hero.HeroTalentRow;

@ApiClass(note = "天赋")
public class TalentItemPO extends MongoPO {

    @ApiField(note = "模板ID")
    @MongoMark
    public int tid;

    @ApiField(note = "位置")
    @MongoMark
    public int pos;

    public TalentItemPO(){}

    public TalentItemPO(int tid){
        this.tid = tid;
        // genId gives the new item the _idHex that upgrade and forget look it up by; the
        // no-argument constructor leaves the id to deserialization.
        genId();
    }

    @JsonIgnore
    public HeroTalentRow getTpl(){
        return Game.config.hero.talent.get(tid);
    }
}
