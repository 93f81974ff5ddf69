/*
 * Keeps a guild's pending join applications and carries out accepting or rejecting them.
 * Applications arrive through addApply and are removed one at a time by clearSingleApply.
 * checkExpired drops stale entries on initialize, on each add and before each push. handleJoin
 * validates the handler and the applicant, then handleJoinExe changes membership, mails the
 * applicant and keeps the applicant's MyGuildApplyPO list in step with this one. List changes are
 * pushed to online members at positions 2 and 1.
 */
package com.rennorex.tcg.game.guild.po.apply;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.chat.ChatFacade;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.guild.msg.apply.GuildApplyResp;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.po.log.GuildLogDetailPO;
import com.rennorex.tcg.game.guild.po.member.GuildMemberDetailPO;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "公会申请")
public class GuildApplyPO extends StdPO<GuildPO> {
    @ApiField(note = "公会申请列表", valueClass = GuildApplyDetailPO.class)
    @MongoMark(elementClass = GuildApplyDetailPO.class)
    public List<GuildApplyDetailPO> list; // 公会申请列表

    @Override
    public void initialize(GuildPO guild) {
        super.initialize(guild);
        if (this.list == null) {
            this.list = new CopyOnWriteArrayList<>();//申请列表, 线程安全的List
        }
        this.checkExpired();
    }

    /**
     * Linear scan on the snapshot's _idHex; StringUtils.equals treats two nulls as equal and null
     * against non-null as different.
     */
    public boolean exist(String _idHex) {
        for (GuildApplyDetailPO apply : this.list) {
            if (StringUtils.equals(apply.it._idHex, _idHex)) {
                return true;
            }
        }
        return false;
    }

    public void handleJoin(MasterPO master, String idHex, boolean confirm) {
        byte pos = master.guild.getPos();
        // Only a handler whose guild position is 1 or 2 may proceed; anyone else gets a notice and
        // nothing changes.
        if (pos != 2 && pos != 1) {
            Game.common.notice.message(master, LangUtil.tts(80600, "只有掌门和副掌门可以处理仙盟申请"));
            return;
        }

        if (this.parent.member.getMember(idHex) != null) {
            Game.common.notice.message(master, LangUtil.tts(80601, "该成员已经加入仙盟"));
            return;
        }

        boolean exist = this.exist(idHex);
        if (!exist) {
            Game.common.notice.message(master, LangUtil.tts(80602, "仙盟申请列表中不存在该成员"));
            return;
        }

        MasterPO applicant = Game.master.holder.find(idHex);
        // A missing applicant, or one who already belongs to a guild, makes the application void,
        // so it is removed from the list before returning.
        if (applicant == null || applicant.guild.checkGuild().ok()) {
            Game.common.notice.message(master, LangUtil.tts(80601, "该玩家已加入其他仙盟"));
            this.clearSingleApply(idHex);
            return;
        }

        this.handleJoinExe(master, applicant, confirm);
    }

    /**
     * Public and without checks of its own: callers must already have done what handleJoin checks,
     * because this goes straight to adding or rejecting.
     */
    public void handleJoinExe(MasterPO master, MasterPO applicant, boolean confirm) {
        List<Object> params = new ArrayList<>();
        params.add(this.parent.basic.guildName);

        MailPO m;
        if (confirm) {
            EcResult add_r = this.parent.member.addMember(applicant);
            if (!add_r.ok()) {
                Game.common.notice.message(master, add_r.getErrormsg());
                return;
            }
            // Reference comparison: when the handler and the applicant are the same master, the
            // member-list push is skipped.
            if (master != applicant) {
                this.parent.member.noticeUpdate(master);
            }

            // 清空自己所有的申请
            applicant.guild.apply.deleteAllApply();
            // The deleteAllApply call above also removes the applicant from this guild's list
            // through clearSingleApply, so acceptance needs no separate removal; mail content
            // 50004 carries the guild name as its only parameter.
            m = new MailBuilder().setContentId(50004).setParamList(params).setOperation(0).build();

            //添加日志,此处不管是否是其他成员同意的，都加到申请者身上
            this.parent.log.addLog(new GuildLogDetailPO(43004, applicant.profile.name));
            List<Object> paramList = new ArrayList<>();
            paramList.add(applicant.profile.name);
            ChatFacade.sendGuildAsSystemMember(this.parent._idHex, 20004, paramList);

            // After the join, a missing or robot president triggers autoChangePresidentCheck.
            GuildMemberDetailPO president = this.parent.member.getMember(this.parent.basic.presidentId);
            if (president == null || president.it.profile.isRobot) { // 剔除机器人
                this.parent.member.autoChangePresidentCheck();
            }
        } else {
            // 拒绝，则把对应的申请记录删除
            this.clearSingleApply(applicant._idHex);
            // Rejection removes the record on both sides: from this list above, and from the
            // applicant's own list below.
            m = new MailBuilder().setContentId(50005).setParamList(params).setOperation(0).build();
            applicant.guild.apply.deleteApply(this.parent._idHex);
        }
        applicant.mail.add(m);
    }

    @JsonIgnore
    private void checkExpired() {
        // Age is counted in whole hours by integer division, so an application 90 minutes old
        // counts as 1 hour; it is dropped once that count reaches APPLY_KEEP_HOUR.
        this.list.removeIf(a -> (System.currentTimeMillis() - a.applyTime) / (3600 * 1000) >= GDGuild.basic.APPLY_KEEP_HOUR);
    }

    /**
     * Expired entries are pruned first, so a stale application from the same master does not block
     * a new one; a live duplicate is refused.
     */
    public EcResult addApply(GuildApplyDetailPO apply) {
        this.checkExpired();
        EcResult r = new EcResult();

        for (GuildApplyDetailPO po : this.list) {
            if (StringUtils.equals(po.it._idHex, apply.it._idHex)) {
                return r.fail(LangUtil.tts(80604, "加入仙盟申请列表中存在相同的申请信息"));
            }
        }

        this.list.add(apply);
        // Only online masters at positions 2 and 1 receive the updated list.
        this.parent.member.getOnlineMasterByPos((byte) 2, (byte) 1).forEach(this::noticeUpdate);
        return r.success();
    }

    @JsonIgnore
    public void clearSingleApply(String idHex) {
        this.list.removeIf(a -> StringUtils.equals(a.it._idHex, idHex));
        this.parent.member.getOnlineMasterByPos((byte) 2, (byte) 1).forEach(this::noticeUpdate);
    }

    @JsonIgnore
    public void noticeUpdate(MasterPO master){
        this.checkExpired();
        new GuildApplyResp(this).sendNow(master);
    }
}
