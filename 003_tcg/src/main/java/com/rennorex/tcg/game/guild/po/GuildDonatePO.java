/*
 * Tracks the experience the guild earned from donations today, pushes each change to all online
 * members, and is zeroed by the guild's daily rollover.
 */
package com.rennorex.tcg.game.guild.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.guild.msg.donate.GuildDonateResp;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * <pre>
 * 公会捐献数据
 * 每日重置
 * </pre>
 */
@ApiClass(note = "公会捐献数据")
public class GuildDonatePO extends StdPO<GuildPO> {

    @MongoMark
    @ApiField(note = "当日捐献获得的经验")
    public int exp;

    @Override
    public void initialize(GuildPO guild) {
        super.initialize(guild);
    }

    public void addExp(int exp) {
        this.exp += exp;
        this.parent.member.getOnlineMaster().forEach(this::noticeUpdate);
    }

    public void onDaySpan() {
        // No notice is sent here; GuildPO.onDaySpan sends the full guild detail to online members
        // after all daily resets.
        this.exp = 0;
    }

    public void noticeUpdate(MasterPO master) {
        new GuildDonateResp(this).sendNow(master);
    }
}
