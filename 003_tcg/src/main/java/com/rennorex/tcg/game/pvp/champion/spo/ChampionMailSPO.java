/*
 * Schedules a one-time announcement before a champion event starts. onStart sets sendTime a fixed
 * advance before the start and resets notice to false. tick is called repeatedly; once sendTime
 * has passed, it broadcasts the lamp notice and a mail to all players. It then sets notice, so it
 * does not fire again until the next onStart.
 */
package com.rennorex.tcg.game.pvp.champion.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.StdPO;
import com.rennorex.tcg.game.config.d.GDChampion;
import com.rennorex.tcg.game.mail.po.MailMassItem;
import com.rennorex.tcg.game.mail.vo.MailBuilder;

@ApiClass(note = "冠军赛邮件状态")
public class ChampionMailSPO extends StdPO<ChampionSPO>
{
    @ApiField(note = "是否发过通知邮件")
    @MongoMark
    public boolean notice;

    @ApiField(note = "发送时间")
    @MongoMark
    public long sendTime;

    @Override
    public void initialize(ChampionSPO parent)
    {
        super.initialize(parent);
    }

    public void onStart(long startTime)
    {
        notice = false;
        sendTime = startTime - GDChampion.SEND_MAIL_TIME_ADVANCED;
    }

    public void tick()
    {
        if (notice) {
            return;
        }

        // A sendTime of 0 means nothing has been scheduled. The mail expires at sendTime plus the
        // advance, which equals the start time passed to onStart.
        if (sendTime != 0&&System.currentTimeMillis() >= sendTime) {
            Game.common.notice.lampHandler.championNotice();

            MailMassItem item = new MailMassItem();
            item.mail = new MailBuilder()
                                  .setContentId(60003).setOperation(0).build();
            item.invaildTime = sendTime + GDChampion.SEND_MAIL_TIME_ADVANCED;

            Game.mail.sendToAll(item);
            notice = true;
            return;
        }

    }
}
