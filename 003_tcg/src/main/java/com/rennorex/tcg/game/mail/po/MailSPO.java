/*
 * Holds the server-wide mass-mail list as a key-value record under the key mail.data. initialize
 * removes expired entries, getMassList hands out snapshots for per-player checks, and addMass
 * appends. All of these are synchronized on the instance.
 */
package com.rennorex.tcg.game.mail.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "邮件系统状态")
public class MailSPO extends KvMongo {

    /**
     * One day in milliseconds, used as the age limit for items that have no explicit invaildTime.
     */
    private static final long INVAILID_DURATION = 86400000L;

    @ApiField(note="用于群发的邮件", valueClass = MailMassItem.class)
    @MongoMark(elementClass = MailMassItem.class)
    public List<MailMassItem> massList;

    public MailSPO() {
        this.key = "mail.data";
    }

    /**
     * Must run before addMass, because massList is null until it is loaded or created here.
     */
    public synchronized void initialize() {
        if (massList == null) {
            massList = new ArrayList<>();
        }
        long now = System.currentTimeMillis();
        Iterator<MailMassItem> iterator = massList.iterator();
        while (iterator.hasNext()) {
            MailMassItem item = iterator.next();
            // When an item has an explicit expiry, it is removed once now passes that time.
            // Otherwise its age decides: a mail created 25 hours ago exceeds the 24-hour limit and
            // is dropped.
            if (item.invaildTime > 0) {
                if (now - item.invaildTime > 0) {
                    iterator.remove();
                }
            } else {
                if (now - item.mail.createTime > INVAILID_DURATION) {
                    iterator.remove();
                }
            }
        }
    }

    public synchronized void onDaySpan() {

    }

    /**
     * Returns a new list, so callers can iterate it outside the lock while addMass keeps running.
     */
    public synchronized List<MailMassItem> getMassList() {
        List<MailMassItem> l = new ArrayList<>();
        l.addAll(massList);
        return l;
    }

    public synchronized void addMass(MailMassItem item) {
        this.massList.add(item);
    }
}
