/*
 * Keeps the master's side of guild join applications, mirroring the records in each guild's
 * GuildApplyPO. checkApply decides whether a new application may be made. addApply and deleteApply
 * change the list and push it, and deleteAllApply also withdraws every application from the guilds
 * themselves. checkExpire runs on initialize and before each check, dropping entries the guild
 * side no longer holds.
 */
package com.rennorex.tcg.game.guild.po.apply;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.guild.msg.apply.MyGuildApplyResp;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "我申请的公会数据")
public class MyGuildApplyPO extends MPO {
    @MongoMark(elementClass = MyGuildApplyDetailPO.class)
    @ApiField(note = "申请公会详情", valueClass = MyGuildApplyDetailPO.class)
    public List<MyGuildApplyDetailPO> list;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.checkExpire();
    }


    @JsonIgnore
    public EcResult checkApply(String guildId) {
        this.checkExpire();

        EcResult r = new EcResult();

        if (this.list.size() >= GDGuild.basic.APPLY_GUILD_NUM_MAX) {
            return r.fail(LangUtil.tts(80608, "同一时间的仙盟申请数量超过上限"));
        }

        for (MyGuildApplyDetailPO applyPo : this.master.guild.apply.list) {
            if (StringUtils.equals(applyPo.guildIdHex, guildId)) {
                r.fail(LangUtil.tts(80610, "你已经申请过该仙盟"));
                return r;
            }
        }

        GuildPO guild = Game.guild.getGuild(guildId);
        if (guild == null) {
            r.fail(LangUtil.tts(80612, "仙盟不存在或者已经解散"));
            return r;
        }

        if (this.master.grow.level < guild.basic.levelRequired) {
            r.fail(LangUtil.tts(80614, "申请入盟等级不够"));
            return r;
        }

        return r.success();
    }

    @JsonIgnore
    public void checkExpire() {
        // An explicit Iterator is used because entries are removed during the walk.
        Iterator<MyGuildApplyDetailPO> it = list.iterator();
        while (it.hasNext()) {
            MyGuildApplyDetailPO apply = it.next();
            // Whole hours by integer division, as in GuildApplyPO.checkExpired; an entry within
            // the limit is still dropped when its guild is gone or no longer lists this master.
            long hour = (System.currentTimeMillis() - apply.applyTime) / (3600 * 1000);
            if (hour >= GDGuild.basic.APPLY_KEEP_HOUR) {
                it.remove();
            } else {
                GuildPO guild = Game.guild.getGuild(apply.guildIdHex);
                if (guild == null || !guild.apply.exist(this.master._idHex)) {
                    it.remove();
                }
            }
        }
    }

    public void addApply(MyGuildApplyDetailPO apply) {
        this.list.add(apply);
        this.noticeUpdate();
    }

    public void deleteApply(String guildIdHex) {
        this.list.removeIf(a -> StringUtils.equals(a.guildIdHex, guildIdHex));
        this.noticeUpdate();
    }

    /**
     * Removes this master from each still-existing guild's list before emptying its own; unlike
     * deleteApply, it sends no update.
     */
    public void deleteAllApply() {
        for (MyGuildApplyDetailPO apply : this.list) {
            GuildPO guildPO = Game.guild.getGuild(apply.guildIdHex);
            if (guildPO != null) {
                guildPO.apply.clearSingleApply(this.master._idHex);
            }
        }
        this.list.clear();
    }

    @JsonIgnore
    public void noticeUpdate() {
        new MyGuildApplyResp(this).sendNow(this.master);
    }
}
