/*
 * Leaderboard entry for one member who issued envelopes: identity, avatar, how many envelopes they
 * issued and their total value. The constructor covers the first issue, and
 * GuildEnvelopePO.addIssuser raises num and value on later ones.
 */
package com.rennorex.tcg.game.guild.po.envelope;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "发红包的成员信息")
public class GuildEnvelopeIssuerPO {

    @MongoMark
    @ApiField(note = "发红包的成员ID")
    public String id;
    @MongoMark
    @ApiField(note = "发红包的成员姓名")
    public String name;
    @MongoMark
    @ApiField(note = "头像")
    public int headIcon;
    @MongoMark
    @ApiField(note = "红包发放个数")
    public int num;
    /**
     * A long, so it can grow past int while int values are added across many issues.
     */
    @MongoMark
    @ApiField(note = "红包总价值")
    public long value;

    public GuildEnvelopeIssuerPO() {
    }

    public GuildEnvelopeIssuerPO(MasterPO master, int value) {
        this.id = master._idHex;
        this.name = master.profile.name;
        this.headIcon = master.profile.headIcon;
        // Created on the first issue, so the count starts at 1.
        this.num = 1;
        this.value = value;
    }
}
