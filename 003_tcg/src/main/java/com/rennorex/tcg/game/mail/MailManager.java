/*
 * Routes mail to masters: mass mails go into the shared MailSPO loaded from kv key "mail.data",
 * and single mails go to an online master's mail or else to a cached MailboxPO. save, run when
 * storeTrigger fires and at shutdown, writes each cached box and data, then empties the cache.
 */
package com.rennorex.tcg.game.mail;

import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.mail.po.MailMassItem;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.po.MailSPO;
import com.rennorex.tcg.game.mail.po.MailboxPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MailManager extends StdModule {

    /**
     * Mailboxes keyed by master id hex, touched only inside synchronized methods and cleared by
     * each save.
     */
    private Map<String,MailboxPO> boxCache = new HashMap<>();
    public MailSPO data;

	@Override
	protected void initializeSelf() {
		data = Game.db.kv.find("mail.data",MailSPO.class);
		if (data==null) data = new MailSPO();
		data.initialize();
	}

	private IntervalCounter storeTrigger = new IntervalCounter(1*60*5);

	@Override
	protected void tickSelf() {
		if (storeTrigger.trigger()) {
			save();
		}
	}

	@Override
	protected void onShutdownSelf() {
		save();
	}

	public void sendToAll(MailMassItem item) {
		data.addMass(item);
		// After the mass item is recorded, checkMails is run on the mail of each master that
		// activeForOnline visits.
		Game.master.holder.activeForOnline(master->{
			master.mail.checkMails();
		});
	}

	public void send(MasterPO master,MailPO mail) {
		if (master.status.isOnline()) master.mail.add(mail);
		else sendToBox(master._idHex,mail);
	}

	public void send(String masterIdHex,MailPO mail) {
	    MasterPO master = Game.master.holder.findOnline(masterIdHex);
	    if (master!=null) master.mail.add(mail);
	    else sendToBox(masterIdHex,mail);
    }

	public synchronized void sendToBox(String masterIdHex,MailPO mail) {
		MailboxPO box = getBox(masterIdHex,true);
		box.add(mail);
	}

	/**
	 * Checks the cache, then the database, initializing and caching what it finds; if the box is
	 * still missing, required true makes and caches a new empty box, while false returns null.
	 */
	public synchronized MailboxPO getBox(String masterIdHex,boolean required) {
		MailboxPO box = boxCache.get(masterIdHex);
		if (box==null) {
			box = Game.db.mailbox.find(masterIdHex);
			if (box!=null) {
				box.initialize();
				boxCache.put(masterIdHex,box);
			}
		}
		if (required&&box==null) {
			box = new MailboxPO();
			box.initialize();
			box.set_idHex(masterIdHex);
			boxCache.put(masterIdHex,box);
		}
		return box;
	}

	private synchronized void save() {
		Iterator<MailboxPO> iter = boxCache.values().iterator();
		while (iter.hasNext()) {
			MailboxPO box = iter.next();
			// An empty box is deleted from the database instead of being stored.
			if (box.isEmpty()) {
				Game.db.mailbox.delete(box._idHex);
			}else {
				Game.db.mailbox.upsert(box);
			}
		}
		boxCache.clear();
		Game.db.kv.save(data);
	}

}
