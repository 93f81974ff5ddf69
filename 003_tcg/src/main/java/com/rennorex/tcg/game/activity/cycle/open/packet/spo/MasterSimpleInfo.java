/*
 * Copies the player profile fields shown in the shared chat channel into a standalone record.
 * Stored chat and draw entries therefore keep the values from the moment they were made.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.EliteHeadFramePO;

@ApiClass(note = "聊天频道玩家的简单信息", description = "本服聊天频道中需要展示的玩家信息")
public class MasterSimpleInfo {

    @ApiField(note = "玩家唯一ID")
    public String masterIdHex;
    @ApiField(note = "名字")
    public String name;
    @ApiField(note = "头像")
    public int headIcon;
    @ApiField(note = "头像框")
    public int headFrame;
    @ApiField(note = "精英头像框")
    public EliteHeadFramePO eliteHeadFrame;
    @ApiField(note = "聊天标签")
    public int chatLabel;

    public MasterSimpleInfo() {
    }

    public MasterSimpleInfo(MasterPO master) {
        this.masterIdHex = master._idHex;
        this.name = master.profile.name;
        this.headIcon = master.profile.headIcon;
        this.headFrame = master.profile.headFrame;
        // The elite frame is copied when present and left null otherwise, so a player without one
        // does not fail the constructor.
        this.eliteHeadFrame = (master.profile.eliteHeadFrame != null ? master.profile.eliteHeadFrame.copy() : null);
        chatLabel = master.profile.chatLabel;
    }

}
