/*
 * Base for a player's decoration inventory. Subclasses supply the list, a type code, a check time
 * and profile cleanup. On load this class drops invalid entries. On tick it removes expired items,
 * clears them from the profile, reschedules the next check and can notify the client.
 */
package com.rennorex.tcg.game.show.po;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.blog.msg.ExpiredDecorationResp;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.time.IntervalCheck;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "饰品背包对象", description = "头像框、称号、皮肤的背包")
public abstract class DecorationTabPO<E extends DecorationBase> extends MPO implements IntervalCheck {

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (getList() == null) {
			setList(new ArrayList<>());
		}
		// Null entries and entries with tid 0 are dropped on load, so later loops never meet a
		// null element.
		getList().removeIf(e -> null == e || e.tid == 0);
		this.resetCheckTime();
	}

	public abstract List<E> getList();

	public abstract void setList(List<E> value);

	public abstract byte getType();

	public E getItem(int tid) {
		for (E e : getList()) {
			if (e.tid == tid) {
				return e;
			}
		}
		return null;
	}

	@Override
	public void tick(boolean force, boolean notice) {
		// Without force, tick runs only when a check time is set and already reached. A checkTime
		// of 0 means no item is timed.
		if (!force && (getCheckTime() <= 0 || getCheckTime() > System.currentTimeMillis())) {
			return;
		}
		List<Integer> expireTids = new ArrayList<>();
		for (Iterator<E> it = getList().iterator(); it.hasNext();) {
			E e = it.next();
			if (e.expired()) {
				expireTids.add(e.tid);
				it.remove();
			}
		}
		if (!expireTids.isEmpty()) {
			updateProfile(expireTids, notice);
			this.resetCheckTime();
			if (notice) {
				new ExpiredDecorationResp(getType(), expireTids).sendNow(master);
			}
		}
	}

	public abstract void updateProfile(List<Integer> expireTids, boolean notice);
}
