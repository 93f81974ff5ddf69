/*
 * Describes one mail sent to many players: the mail template, the recipient filters and an expiry
 * time, all persisted. The constructor that takes a GM entity builds the mail through MailCmdUtil,
 * sets filters to null and leaves invaildTime at 0.
 */
package com.rennorex.tcg.game.mail.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.mail.MailCmdUtil;
import com.rennorex.tcg.gm.mail.GmMailEntity;
import com.rennorex.tcg.gm.mail.MailFilter;

import java.util.List;

@ApiClass(note="群发de邮件")
public class MailMassItem implements IMongoPO {
    @ApiField(note="邮件本身")
    @MongoMark
    public MailPO mail;

    @ApiField(note="邮件过滤条件", valueClass = MailFilter.class)
    @MongoMark(elementClass = MailFilter.class)
    public List<MailFilter> filters;

    @ApiField(note="失效时间")
    @MongoMark
    public long invaildTime;

    public MailMassItem() {}
    
    public MailMassItem(GmMailEntity entity) {
        this.mail = MailCmdUtil.createMail(entity.getTitle(), entity.getContent(), entity.getReward(), entity.getOperation());
        // TODO filter 未实现
        this.filters = null;
    }
}
