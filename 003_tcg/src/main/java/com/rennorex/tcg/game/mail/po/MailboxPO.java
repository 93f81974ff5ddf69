/*
 * Queues mails for one player, whose box shares the master's _id, until they are moved into that
 * player's own mail list. add appends a mail and refreshes updateDate, which AUTO_DELETE_FIELD
 * names as the field used for auto-deletion. addToMaster drains the whole queue into master.mail.
 */
package com.rennorex.tcg.game.mail.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.ListTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ApiClass(note = "邮箱",description = "_id同master._id")
public class MailboxPO extends MongoPO {

    public static final String AUTO_DELETE_FIELD = "updateDate";

    @ApiField(note="邮箱版本号", description = "开发调试用，非业务需要")
    @MongoMark
    public String version = "1.0";

    @ApiField(note="邮箱数据更新日期")
    @MongoMark
    public Date updateDate; // 用作自动删除判断

    @ApiField(note="未领取的邮件列表")
    @MongoMark(elementClass = MailPO.class)
    private List<MailPO> list;

    /**
     * Must run before add or addToMaster, since both assume list is non-null.
     */
    public void initialize() {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        // Caps the queue at 60 entries using ListTools.trimMaxKeepTail.
        this.list = ListTools.trimMaxKeepTail(this.list, 60);

        // 初始化updateDate
        if (updateDate == null) {
            updateDate = new Date();
        }
    }

    public synchronized void add(MailPO item) {
        list.add(item);
        // 刷新updateDate
        updateDate = new Date();
    }

    /**
     * Hands each queued mail to master.mail.add in order, then empties the queue, so a mail is
     * moved out only once.
     */
    public synchronized void addToMaster(MasterPO master) {
        for (MailPO item : list) {
            master.mail.add(item);
        }
        list.clear();
    }

    /**
     * Also returns true before initialize runs, while list is still null.
     */
    public synchronized boolean isEmpty() {
        return list == null || list.size() == 0;
    }
}
