/*
 * Lets a guild leader publish recruitment announcements. It checks, in order, the caller's role,
 * the minimum interval since the last announcement and the daily cap, then charges currency once
 * the daily free uses are spent. Each failed check sends a notice to the caller and stops with no
 * state change. Success broadcasts through the lamp handler, records the time and count, and
 * updates the caller. The daily count is zeroed on rollover.
 */
package com.rennorex.tcg.game.guild.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.guild.msg.GuildRecruitmentResp;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * <pre>
 * 公会招募
 * 每日重置
 * </pre>
 */
@ApiClass(note = "公会招募")
public class GuildRecruitmentPO extends StdPO<GuildPO> {

    @ApiField(note = "当日发布招募次数")
    @MongoMark
    public int recruitmentNum;

    @ApiField(note = "上次招募时间")
    @MongoMark
    public long lastRecruitmentTime;

    public void onDaySpan() {
        this.recruitmentNum = 0;
    }

    @Override
    public void initialize(GuildPO parent) {
        super.initialize(parent);
    }

    public void publish(MasterPO master) {
        byte pos = master.guild.getPos();
        // 仅会长和副会长
        if (pos != 2 && pos != 1) {
            Game.common.notice.message(master, LangUtil.tts(80635, "只有会长和副会长可以发布招募消息"));
            return;
        }
        // Whole seconds since the last publish; while lastRecruitmentTime is still 0 this is very
        // large, so the first publish passes. Example: with a minimum of 60 and 45 seconds
        // elapsed, the notice shows a wait of 15 seconds.
        long inverter = (System.currentTimeMillis() - lastRecruitmentTime) / 1000;
        if (inverter < GDGuild.recruit.RECRUIT_INTERVAL_SECEND_MIN) {
            Game.common.notice.message(master, LangUtil.tts(80636, "请{}秒后再次操作", GDGuild.recruit.RECRUIT_INTERVAL_SECEND_MIN - inverter));
            return;
        }
        // Checked before charging, so a capped attempt never costs currency.
        if (this.recruitmentNum >= GDGuild.recruit.DAILY_RECRUIT_NUM_MAX) {
            Game.common.notice.message(master, LangUtil.tts(80638, "招募次数不足"));
            return;
        }
        if (this.recruitmentNum >= GDGuild.recruit.DAILY_FREE_RECRUIT_TIME) {
            // The negative amount deducts; if the deduction fails, its error message is shown and
            // nothing is published.
            EcResult r = master.wallet.add_m1(-GDGuild.recruit.RECRUIT_COST_M1, true);
            if (!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }
        }
        Game.common.notice.lampHandler.guildRecruit(this.parent.basic);
        this.lastRecruitmentTime = System.currentTimeMillis();
        this.recruitmentNum++;
        noticeUpdate(master);
        Game.common.notice.message(master, LangUtil.tts(80639, "成功发布招募消息"));
    }

    public void noticeUpdate(MasterPO master) {
        new GuildRecruitmentResp(this).sendNow(master);
    }
}
