/*
 * Validates and carries out guild actions for a player. These cover the checks before creating a
 * guild, applying to join one, disbanding one, and checking guild names and declarations. Each
 * check method returns an EcResult and stops at the first failed rule, so callers test ok() before
 * going on. Creating and joining share a cooldown after the player last withdrew from a guild;
 * getPunishSecond picks its length. The join and disband paths send their outcome to players
 * through Game.common.notice, mail and noticeUpdate instead of returning a result.
 */
package com.rennorex.tcg.game.guild.h;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.common.ForbiddenWordRow;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.guild.msg.basic.CreateGuildReq;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.apply.GuildApplyDetailPO;
import com.rennorex.tcg.game.guild.po.apply.MyGuildApplyDetailPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GuildManageAction {

    /**
     * Runs the checks in a fixed order: cooldown, VIP level, name, declaration, then payment. The
     * currency is deducted only after every text check has passed. It does not build the guild
     * itself.
     */
    public EcResult checkCreateGuild(MasterPO creator, CreateGuildReq.Req input) {
        EcResult r = new EcResult();

        // withdrawalTime is in milliseconds, so the elapsed time is turned into seconds to compare
        // with the punish length.
        long pastSecond = (System.currentTimeMillis() - creator.guild.withdrawalTime) / 1000;
        long punishSecond = getPunishSecond();
        if (pastSecond < punishSecond) {
            // Splits the remaining seconds into hours and leftover minutes, dropping any leftover
            // seconds. For example, a gap of 5000 seconds gives 1 hour and (5000 - 3600) / 60 = 23
            // minutes.
            long dif = punishSecond - pastSecond;
            long hour = dif / 3600;
            int min = (int) (dif - 3600 * hour) / 60;
            r.fail(LangUtil.tts(80580, "{}小时{}分后才能创建新的仙盟", hour, min));
            return r;
        }
        if (creator.vip.level < GDGuild.basic.VIP_LEVEL_REQUIRED) {
            r.fail(LangUtil.tts(80581, "VIP{}级后可以创建仙盟", GDGuild.basic.VIP_LEVEL_REQUIRED));
            return r;
        }

        // A null guildId means any guild that already has this name counts as "taken", never as
        // "unchanged".
        r = checkGuildName(input.guildName, null);
        if (!r.ok()) {
            return r;
        }
        // A blank declaration is replaced in the request itself, so the default text is what gets
        // checked and later used.
        if (StringUtils.isBlank(input.declaration)) {
            input.declaration = GDGuild.basic.DEFAULT_DECLARATION;
        }
        r = checkDeclaration(input.declaration);
        if (!r.ok()) {
            return r;
        }


        // This charges the creation cost as a negative add; a failed charge returns the wallet's
        // own error.
        r = creator.wallet.add_m1(-GDGuild.basic.CREATE_COST_M1, true);
        if (!r.ok()) {
            return r;
        }

        return r.success();
    }

    public void applyJoinGuild(MasterPO master, String guildId) {
        // A withdrawalTime of 0 skips the cooldown check entirely.
        if (master.guild.withdrawalTime > 0) {
            long pastSecond = (System.currentTimeMillis() - master.guild.withdrawalTime) / 1000;
            long punishSecond = getPunishSecond();
            if (pastSecond < punishSecond) {
                long dif = punishSecond - pastSecond;
                long hour = dif / 3600;
                int min = (int) (dif - 3600 * hour) / 60;
                Game.common.notice.message(master, LangUtil.tts(80582, "{}小时{}分后才能申请加入新的仙盟", hour, min));
                return;
            }
        }

        // The player-side apply check runs before the guild is looked up.
        EcResult r = master.guild.apply.checkApply(guildId);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }


        GuildPO guild = Game.guild.getGuild(guildId);
        // Guilds that need approval record the application twice, in the guild's list and in the
        // player's own list. Other guilds let the player join at once through handleJoinExe.
        if (guild.basic.authentication) {
            r = guild.apply.addApply(new GuildApplyDetailPO(master));
            if (!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }

            master.guild.apply.addApply(new MyGuildApplyDetailPO(guildId));

            Game.common.notice.message(master, LangUtil.tts(80584, "已发送申请"));
        } else {
            guild.apply.handleJoinExe(master, master, true);
        }
    }

    public EcResult disbandGuild(MasterPO master) {
        EcResult r = new EcResult();
        byte pos = master.guild.getPos();
        // position 2 is the guild leader
        if (pos != 2) {
            return r.fail(LangUtil.tts(80585, "仅有掌门可以解散仙盟"));
        }

        // One mail is built and each member gets a copy of it, so no two recipients share the same
        // MailPO.
        GuildPO guild = master.guild.getGuild();
        List<Object> params = new ArrayList<>();
        params.add(master.profile.name);
        params.add(guild.basic.guildName);
        MailPO mail = new MailBuilder()
                .setContentId(50009)
                .setParamList(params)
                .build();
        // Every listed member is mailed, whether online or not.
        for (GuildMemberDetailPO detailPO : guild.member.list) {
            Game.mail.send(detailPO.it._idHex, mail.copy());
        }
        // Only online members have their guild state cleared and an update pushed here.
        for (MasterPO masterPO : guild.member.getOnlineMaster()) {
            masterPO.guild.clear();
            masterPO.guild.noticeUpdate();
        }
        return r.success();
    }


    /**
     * @param name    名字
     * @param guildId 已经存在的，更改名称时用到
     */
    public EcResult checkGuildName(String name, String guildId) {
        // Checks run in order: blank, length range from config, forbidden words, then uniqueness
        // against every existing guild.
        EcResult r = new EcResult();
        if (StringUtils.isBlank(name)) {
            r.fail(LangUtil.tts(80586, "仙盟名称不能为空"));
            return r;
        }
        if (name.length() < GDGuild.basic.NAME_LENGTH_MIN
                || name.length() > GDGuild.basic.NAME_LENGTH_MAX) {
            r.fail(LangUtil.tts(80587, "仙盟名字必须在2-6个字之间"));
            return r;
        }

        // A name fails if any forbidden word appears anywhere inside it, not only as a whole word.
        for (ForbiddenWordRow row : Game.config.common.forbiddenWord.getList()) {
            if (name.contains(row.config)) {
                r.fail(LangUtil.tts(80588, "您输入的文字中存在敏感字符"));
                return r;
            }
        }


        for (GuildPO guild : Game.guild.getGuildList()) {
            if (StringUtils.equals(name, guild.basic.guildName)) {
                // A match with the guild's own id means the rename left the name as it was.
                if (StringUtils.equals(guild._idHex, guildId)) {
                    r.fail(LangUtil.tts(80589, "仙盟名称未修改"));
                } else {
                    r.fail(LangUtil.tts(80590, "仙盟名称已被占用"));
                }
                return r;
            }
        }

        return r.success();
    }


    public EcResult checkDeclaration(String declaration) {
        EcResult r = new EcResult();

        // This tests for empty, not blank, so a declaration of only spaces passes this step.
        if (StringUtils.isEmpty(declaration)) {
            r.fail(LangUtil.tts(80591, "宣言不能为空"));
            return r;
        }
        if (declaration.length() > GDGuild.basic.DECLARATION_LENGTH_MAX) {
            r.fail(LangUtil.tts(80592, "字数超过上限"));
            return r;
        }

        for (ForbiddenWordRow row : Game.config.common.forbiddenWord.list) {
            if (declaration.contains(row.config)) {
                r.fail(LangUtil.tts(80588, "您输入的文字中存在敏感字符"));
                return r;
            }
        }

        return r.success();
    }


    /**
     * 处罚时间
     */
    private long getPunishSecond() {
        // On server open day 1 the separate first-day punish length is used.
        if (Game.status.getOpenDay() == 1) {
            return GDGuild.basic.FIRST_DAY_PUNISH_SECOND;
        }
        return GDGuild.basic.PUNISH_SECOND;
    }

}
