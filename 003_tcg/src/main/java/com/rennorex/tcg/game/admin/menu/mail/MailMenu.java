/*
 * Debug admin menu for mail. It can add a templated mail to the caller's mailbox, empty that
 * mailbox, or empty the mass-mail list. The send command turns its three string parameters into a
 * content id, an optional parameter list and an optional MixRes reward. MailBuilder then assembles
 * them into a MailPO that is added to master.mail.
 */
package com.rennorex.tcg.game.admin.menu.mail;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.MenuSetup;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.mail.msg.MailMyResp;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MailMenu extends MenuSetup {

    private static int counter = 0;

    public MailMenu() {
        super("邮件");

        reg("发送模板邮件", 3, "【参数1】邮件ID,【参数2】邮件参数（用#分隔）,【参数3】奖励", (master, params) -> {
            // With no first parameter the mail uses content id 20001.
            int contentId = toInt(params, 0, 20001);
            List<Object> paramList = null;
            String paramStr = toString(params, 1, null);
            // Parameters are split on '#', so "a#b" gives ["a","b"]; a blank or missing value
            // leaves the list null rather than empty.
            if (StringUtils.isNotBlank(paramStr)) {
                String[] split = paramStr.split("#");
                paramList = new ArrayList<>();
                for (String str : split) {
                    paramList.add(str);
                }
            }
            MixRes reward = null;
            String rewardStr = toString(params, 2, null);
            // The reward stays null unless text is given, and then MixRes.parse reads it.
            if (StringUtils.isNotBlank(rewardStr)) {
                reward = new MixRes();
                reward.parse(rewardStr);
            }
            MailPO m = new MailBuilder()
                    .setContentId(contentId)
                    .setParamList(paramList)
                    .setReward(reward)
                    .build();
            master.mail.add(m);
            Game.common.notice.message(master, "已添加了一封邮件!");
        });

        reg("清空邮件箱", 0, "删除我的所有的邮件", (master, params) -> {
            master.mail.list.clear();
            // Only the list is cleared, so the current mailbox is resent to refresh the client.
            new MailMyResp(master).send(master);
            Game.common.notice.message(master, "已清空了你的所有邮件!");
        });

        reg("清空群发邮件", 0, "删除所有群发邮件", (master, params) -> {
            // Clears the mass-mail list held in the global Game.mail data rather than anything on
            // master, and nothing is resent to the client.
            Game.mail.data.massList.clear();
            Game.common.notice.message(master, "已清空了所有群发邮件!");
        });
    }

}
