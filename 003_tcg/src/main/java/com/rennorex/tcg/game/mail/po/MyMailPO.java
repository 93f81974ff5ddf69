/*
 * Holds one player's mail list and keeps it in step with the server. checkMails, run on every
 * update, pulls in new mass mails and the personal mailbox queue, then drops mails older than
 * GDMail.MAX_TIME. add enforces GDMail.MAX_NUM and notifies the client. oper marks mails read or
 * claims their rewards and shows one combined reward dialog. delete removes mails by flag or by
 * id. Each of these methods is synchronized on the instance, and initialize must run first so that
 * list is non-null.
 */
package com.rennorex.tcg.game.mail.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDMail;
import com.rennorex.tcg.game.mail.MailCmdUtil;
import com.rennorex.tcg.game.mail.msg.MailAddResp;
import com.rennorex.tcg.game.mail.msg.MailDeleteResp;
import com.rennorex.tcg.game.mail.vo.MailDeleteOption;
import com.rennorex.tcg.game.mail.vo.MailOperOption;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "我的邮件数据")
public class MyMailPO extends MPO {
    /**
     * Set by checkMails to the time of the last check; mass mails created at or before it are not
     * pulled in again.
     */
    @ApiField(note = "上次查收邮件时间")
    @MongoMark
    public long lastCheckTime;

    @ApiField(note = "邮件列表", valueClass = MailPO.class)
    @MongoMark(elementClass = MailPO.class)
    public List<MailPO> list;

    @Override
    public synchronized void initialize(MasterPO master) {
        super.initialize(master);
        // Creates an empty list when none was loaded, so the other methods can use it without null
        // checks.
        if (list == null) {
            this.list = new ArrayList<>();
        }
    }

    @Override
    public synchronized void update() {
        checkMails();
    }

    /**
     * At MAX_NUM one mail is evicted before adding. An unclaimed reward is granted first so it is
     * not lost; if that grant fails the mail is kept instead. The client gets the delete message
     * before the add message.
     */
    public synchronized void add(MailPO mail) {
        if (list.size() >= GDMail.MAX_NUM) {
            // 查找一个可以删除的邮件
            int i = getDeleteMailIndex();
            MailPO deleteMail = list.get(i);
            // 如果有奖励并且没有领取，删除之前先给附加的奖励
            boolean granted = true;
            if (deleteMail.reward != null && !deleteMail.got) {
                granted = deleteMail.reward.add(master).ok();
            }
            // If the grant fails, nothing is removed and the new mail is still appended, so the
            // list then holds more than MAX_NUM mails.
            if (granted) {
                list.remove(i);
                MailDeleteResp resp = new MailDeleteResp();
                resp.deletedIdHexList = new ArrayList<String>();
                resp.deletedIdHexList.add(deleteMail._idHex);
                resp.send(master);
            }
        }
        list.add(mail);
        new MailAddResp(mail).sendNow(master);
    }

    @JsonIgnore
    private int getDeleteMailIndex() {
        for (int i = 0; i < this.list.size(); i++) {
            MailPO mail = this.list.get(i);
            if (mail.reward == null || mail.reward.isEmpty()) {
                return i;
            }
        }
        return 0;
    }

    public synchronized void checkMails() {
        long now = Game.time.now(true);

        // 检查通服邮件
        // 遍历群发邮件
        Game.mail.data.getMassList().forEach(item -> {
            // Only mass mails created after lastCheckTime qualify. lastCheckTime advances below,
            // so later checks skip mails that were already seen.
            if (item.mail.createTime > lastCheckTime) {
                // An invaildTime of 0 means the item never expires; a positive invaildTime must
                // still lie in the future.
                if (item.invaildTime == 0 || (item.invaildTime > 0 && now < item.invaildTime)) {
                    // Copied so that the read and got flags change on the player's instance and
                    // not on the shared mass item.
                    if (MailCmdUtil.accept(item.filters, master)) {
                        // 通过触发器筛选，合法的邮件
                        add(item.mail.copy());
                    }
                }                    
            }
        });

        this.lastCheckTime = now;

        // 检查个人邮箱中的邮件
        MailboxPO box = Game.mail.getBox(master._idHex, false);
        // Mails queued in the personal box go through the box's addToMaster, which also empties
        // the box.
        if (box != null) {
            box.addToMaster(master);
        }

        // 遍历列表，删除过期邮件
        list.removeIf(mail -> mail.createTime + GDMail.MAX_TIME < now);
    }

    /**
     * Makes one pass over the list. A mail whose id is in readList is marked read. A mail whose id
     * is in gotList has its reward claimed if it is unclaimed, which also marks it read. Error
     * messages from failed claims are joined with "-.-!". The result then fails with that text but
     * still carries the mails that did update. For example, two claims where one fails give one
     * updated mail and a failure.
     */
    public synchronized EcResult<List<MailPO>> oper(MailOperOption option) {
        EcResult<List<MailPO>> r = new EcResult<>();
        List<MailPO> updates = new ArrayList<>();

        Iterator<MailPO> iterator = list.iterator();
        String msg = null;
        MixRes rewardGotTotal = new MixRes();

        while (iterator.hasNext()) {
            MailPO old = iterator.next();
            // Puts the mail's operation and sub-operation on master.cur.op before any grant; it is
            // cleared once after the loop.
            master.cur.op.setOperation(old.operation, old.operationSub);

            // 标记需要更新的对象
            boolean updated = false;
            // 点击已读
            if ((option.readList != null) && option.readList.contains(old._idHex)) {
                old.read = true;
                updated = true;
            }
            // 点击领取
            if ((option.gotList != null) && option.gotList.contains(old._idHex)) {
                // A listed mail that is already claimed, or has no reward, is skipped without an
                // error.
                if (!old.got && old.reward != null) {
                    EcResult r0 = old.reward.add(master);
                    if (r0.ok()) {
                        old.got = true;
                        old.read = true;
                        updated = true;
                        rewardGotTotal.addList(old.reward);
                    } else {
                        if (msg == null) {
                            msg = r0.getErrormsg();
                        } else {
                            msg += ("-.-!" + r0.getErrormsg());
                        }
                    }
                }
            }
            // 添加到更新数组中
            if (updated) {
                updates.add(old);
            }
        }
        master.cur.op.clearOperation();

        // 以统一提示的方式返回资源变化弹窗
        if (rewardGotTotal.items != null && rewardGotTotal.items.size() > 0) {
            // Shows one dialog for all rewards claimed in this call, and none when nothing was
            // claimed.
            Game.common.notice.dialogReward(master, rewardGotTotal);
        }

        r.setData(updates);
        if (msg == null) {
            return r.success();
        } else {
            return r.fail(msg);
        }
    }

    /**
     * Always succeeds; the data holds the removed ids and may be empty.
     */
    public synchronized EcResult<List<String>> delete(MailDeleteOption option) {
        EcResult<List<String>> r = new EcResult<>();
        List<String> deletedIdHexList = new ArrayList<>();

        Iterator<MailPO> iterator = list.iterator();

        while (iterator.hasNext()) {
            MailPO old = iterator.next();

            boolean needDelete = false;
            
            // The branches are exclusive. A read mail under deleteRead that still has an unclaimed
            // reward is kept, even if its id is in _idHexList. A null deleteRead or deleteGot
            // counts as false.
            if (option.deleteRead != null && option.deleteRead && old.read) {
                if (old.reward == null || old.got) {
                    needDelete = true;
                }
            } else if (option.deleteGot != null && option.deleteGot && old.got) {
                needDelete = true;
            } else if (option._idHexList != null && option._idHexList.contains(old._idHex)) {
                needDelete = true;
            }

            if (needDelete) {
                // 记入删除列表
                deletedIdHexList.add(old._idHex);
                // 从列表中删除
                iterator.remove();
            }
        }

        r.setData(deletedIdHexList);
        return r.success();
    }

}
