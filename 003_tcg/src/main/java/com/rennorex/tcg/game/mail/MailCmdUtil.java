/*
 * Helpers for GM mail delivery: they build a MailPO from a title, content, reward string and
 * operation code, test a master against a list of MailFilter rules, and add the built mail
 * straight to a master's mail.
 */
package com.rennorex.tcg.game.mail;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.gm.mail.GmMailEntity;
import com.rennorex.tcg.gm.mail.MailFilter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MailCmdUtil {

    public static MailPO createMail(String title, String content, String reward, int operation) {
        // A blank or null reward string gives a mail with no reward instead of being parsed into
        // MixRes.
        MixRes rw =  StringUtils.isBlank(reward) ? null : new MixRes(reward);
        MailBuilder mb = new MailBuilder().setTitle(title).setContent(content).setReward(rw).setOperation(operation);
        return mb.build();
    }

    /**
     * Every filter must pass; when XT.isBlank(filters) holds the master is accepted without
     * checks, and filter types outside the switch are skipped.
     */
    public static boolean accept(List<MailFilter> filters,MasterPO master) {
        if (XT.isBlank(filters)) return true;

        for (MailFilter f : filters) {
            switch (f.type) {
            case MailFilter.LEVEL_MIN: // 等级下限
                // Bounds are inclusive: with a LEVEL_MIN of 10, level 10 passes and level 9
                // returns false.
                if (master.grow.level<f.paramInt()) return false;
                break;
            case MailFilter.LEVEL_MAX: // 等级上限
                if (master.grow.level>f.paramInt()) return false;
                break;
            case MailFilter.CREATE_TIME_MIN: // 创建时长下限
                // Age is now minus createTime; for example, now 5000 and createTime 2000 give
                // 3000, which is rejected when the minimum is 4000.
                if ((Game.time.now(false)-master.status.createTime)<f.paramLong()) return false;
                break;
            case MailFilter.CREATE_TIME_MAX: // 创建时长上限
                if ((Game.time.now(false)-master.status.createTime)>f.paramLong()) return false;
                break;
            case MailFilter.VIP_MIN: // VIP等级下限
                if (master.vip.level<f.paramInt()) return false;
                break;
            case MailFilter.VIP_MAX: // VIP等级上限
                if (master.vip.level>f.paramInt()) return false;
                break;
            }
        }

        return true;
    }

    /**
     * No filter check is made here; the mail is added whatever the master's state.
     */
    public static void send(GmMailEntity mail, MasterPO master) {
        MailPO item = createMail(mail.getTitle(),mail.getContent(),mail.getReward(),mail.getOperation());
        master.mail.add(item);
    }
}
