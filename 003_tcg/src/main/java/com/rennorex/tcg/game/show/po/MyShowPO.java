/*
 * Groups the persisted display data of a player: hero introduction, head frames, titles, skins,
 * elite head frames and chat labels. initialize makes sure every part exists and is bound to the
 * master, copy builds a parallel object from each part's own copy, and update drives the expiry
 * ticks of the time-limited parts.
 */
package com.rennorex.tcg.game.show.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "玩家展示需要用持久化的对象", description = "英雄图鉴、激活的头像框、称号等装饰品")
public class MyShowPO extends MPO {
    
    @ApiField(note = "英雄图鉴")
    @MongoMark
    public HeroIntroduction heroIntroduction;
    
    @ApiField(note = "我的头像框")
    @MongoMark
    public MyHeadFramePO headFrame;
    
    @ApiField(note = "我的称号")
    @MongoMark
    public MyTitlePO title;
    
    @ApiField(note = "我的皮肤")
    @MongoMark
    public MySkinPO skin;
    
    @ApiField(note = "我的精英头像框")
    @MongoMark
    public MyEliteHeadFramePO eliteHeadFrame;
    
    @ApiField(note = "我的聊天标签")
    @MongoMark
    public MyChatLabelPO chatLabel;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        
        // Each missing part is created before initialize is called, so data loaded without a given
        // part still gets a working default, and tick can dereference the parts without null
        // checks.
        if (this.heroIntroduction == null) {
            this.heroIntroduction = new HeroIntroduction();
        }
        this.heroIntroduction.initialize(master);

        if (this.headFrame == null) {
            this.headFrame = new MyHeadFramePO();
        }
        this.headFrame.initialize(master);
        
        if (this.title == null) {
            this.title = new MyTitlePO();
        }
        this.title.initialize(master);
        
        if (this.skin == null) {
            this.skin = new MySkinPO();
        }
        this.skin.initialize(master);

        if (this.eliteHeadFrame == null) {
            this.eliteHeadFrame = new MyEliteHeadFramePO();
        }
        this.eliteHeadFrame.initialize(master);
        if (this.chatLabel == null) {
            this.chatLabel = new MyChatLabelPO();
        }
        this.chatLabel.initialize(master);
    }
    
    public MyShowPO copy() {
        MyShowPO cp = new MyShowPO();
        // Each part is copied through its own copy(), which decides how much state is carried
        // over; null parts stay null in the result.
        cp.heroIntroduction = this.heroIntroduction != null ? this.heroIntroduction.copy() : null;
        cp.headFrame = this.headFrame != null ? this.headFrame.copy() : null;
        cp.title = this.title != null ? this.title.copy() : null;
        cp.skin = this.skin != null ? this.skin.copy() : null;
        cp.eliteHeadFrame = this.eliteHeadFrame != null ? this.eliteHeadFrame.copy() : null;
        cp.chatLabel = this.chatLabel != null ? this.chatLabel.copy() : null;
        return cp;
    }

    @Override
    public void update() {
        // Regular updates force the expiry check but send no client notices.
        this.tick(true, false);
    }

    /**
     * Ticks, in order, head frames, titles, skins and chat labels, with the same force and notice
     * flags; the elite head frame is not ticked here.
     */
    public void tick(boolean force, boolean notice) {
        this.headFrame.tick(force, notice);
        this.title.tick(force, notice);
        this.skin.tick(force, notice);
        this.chatLabel.tick(force, notice);
    }
}
