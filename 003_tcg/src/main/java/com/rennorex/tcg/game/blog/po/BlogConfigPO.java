/*
 * Holds a player's three audio switches (music, sound effects, voice) as persisted fields.
 * setDefault turns all three on, and read copies the three flags from another instance.
 * noticeUpdate builds a BlogConfigResp from the owning master and sends it to that master at once.
 */
package com.rennorex.tcg.game.blog.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.blog.msg.BlogConfigResp;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "个人空间的系统设置")
public class BlogConfigPO extends MPO {

    @ApiField(note = "音乐")
    @MongoMark
    public boolean music;
    @ApiField(note = "音效")
    @MongoMark
    public boolean soundEffects;
    @ApiField(note = "语音")
    @MongoMark
    public boolean voice;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    public void setDefault() {
        music = true;
        soundEffects = true;
        voice = true;
    }

    /**
     * Copies only the three flags; the master reference on this instance is kept.
     */
    public void read(BlogConfigPO tar) {
        this.music = tar.music;
        this.soundEffects = tar.soundEffects;
        this.voice = tar.voice;
    }

    public void noticeUpdate() {
        new BlogConfigResp(master).sendNow(master);
    }
}
