/*
 * Holds a guild's persisted headline data: identity, president, level and experience, power, join
 * rules and declaration. It is built once from the creation request. It levels itself up as
 * experience is added, looking up each level in the level table and mailing online members for
 * every level gained. It then pushes the basic info to every online member.
 */
package com.rennorex.tcg.game.guild.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.guild.row.GuildLevelRow;
import com.rennorex.tcg.game.guild.msg.GuildBasicResp;
import com.rennorex.tcg.game.guild.msg.basic.CreateGuildReq;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 公会基本信息
 * </pre>
 */
@ApiClass(note = "公会基本信息")
public class GuildBasicPO extends StdPO<GuildPO> {

    @ApiField(note = "公会ID")
    @MongoMark
    public String guildIdHex;

    @ApiField(note = "公会等级")
    @MongoMark
    public int level;

    @ApiField(note = "公会经验")
    @MongoMark
    public long exp;

    @ApiField(note = "公会总战力", description = "当前战力")
    @MongoMark
    public long power;

    @ApiField(note = "公会名")
    @MongoMark
    public String guildName;

    @ApiField(note = "会长名")
    @MongoMark
    public String presidentName;

    @ApiField(note = "会长ID")
    @MongoMark
    public String presidentId;

    @ApiField(note = "成员数量")
    @MongoMark
    public int memberNum;

    @ApiField(note = "验证设置", description = "开启后才需要进行入会验证")
    @MongoMark
    public boolean authentication;

    @ApiField(note = "入会等级要求")
    @MongoMark
    public int levelRequired;

    @ApiField(note = "公会宣言")
    @MongoMark
    public String declaration;

    @ApiField(note = "公会创建时间", description = "")
    @MongoMark
    public long createTime;

    @Override
    public void initialize(GuildPO parent) {
        super.initialize(parent);
    }

    public GuildBasicPO() {
    }

    /**
     * Binds the parent first so guildIdHex can be copied from it; memberNum and power stay zero
     * here, and memberNum is filled by the guild's initialize.
     */
    public GuildBasicPO(GuildPO po, MasterPO creator, CreateGuildReq.Req req) {
        super.initialize(po);
        this.guildIdHex = po._idHex;
        this.presidentId = creator._idHex;
        this.presidentName = creator.profile.name;
        this.guildName = req.guildName;
        this.authentication = req.authentication;
        this.levelRequired = req.levelRequired;
        this.declaration = req.declaration;
        this.createTime = System.currentTimeMillis();
        this.level = GDGuild.basic.INITIALIZE_GUILD_LEVEL;
    }

    @JsonIgnore
    public GuildLevelRow getRow() {
        // Looks up the level table by the current level, so the row changes as level rises inside
        // addExp.
        return Game.config.guild.level.get(this.level);
    }

    /**
     * 增加公会经验
     *
     * @param exp 经验
     */
    public void addExp(long exp) {
        // exp is a running total that level-ups never subtract from, so each row's expRequired is
        // compared against the whole total.
        this.exp += exp;
        // 以下为公会升级的代码
        while (getRow().expRequired != -1 && this.exp >= getRow().expRequired) {
            this.level++;
            List<Object> params = new ArrayList<>();
            params.add(this.guildName);
            params.add(this.level);
            // 发送邮件
            MailPO m = new MailBuilder().setContentId(50003)
                    .setParamList(params).setOperation(0).build();
            this.parent.member.getOnlineMaster().forEach(a -> {
                a.mail.add(m);
            });
        }
        // Runs even when no level is gained, so the new exp reaches online members.
        this.noticeUpdateAll();
    }

    public void noticeUpdateAll() {
        this.parent.member.getOnlineMaster().forEach(this::noticeUpdate);
    }

    public void noticeUpdate(MasterPO master) {
        new GuildBasicResp(this).sendNow(master);
    }
}
