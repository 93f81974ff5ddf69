/*
 * Holds one slot of a shared hero bag: its position, the hex id of the hero in it, and a cooldown
 * deadline. The slot is empty when hid is blank. addCD empties it and sets the deadline, and
 * cleanBox resets both fields.
 */
package com.rennorex.tcg.game.hero.share.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄背包格子PO")
public class HeroShareBagBoxPO{

    @ApiField(note = "格子位置")
    @MongoMark
    public int pos;

    @ApiField(note = "格子中英雄的唯一id")
    @MongoMark
    public String hid;

    @ApiField(note = "格子的倒计时")
    @MongoMark
    public long leftTime;

    public HeroShareBagBoxPO(){}

    public HeroShareBagBoxPO(int pos){
        this.pos = pos;
    }

    @JsonIgnore
    public boolean isBoxEmpty(){
        return StringUtils.isBlank(this.hid);
    }

    @JsonIgnore
    public boolean isBoxColding(){
        final long now = System.currentTimeMillis();
        // leftTime is compared directly with System.currentTimeMillis, so addCD expects an
        // absolute deadline in epoch milliseconds; a value of 0 never counts as cooling.
        return now < this.leftTime;
    }

    public void addHero(String hexid){
        this.hid = hexid;
    }

    public void addCD(long cd){
        this.hid = "";
        this.leftTime = cd;
    }

    public void cleanBox(){
        this.hid = "";
        this.leftTime = 0;
    }
}
