/*
 * Serves as the abstract base for player ranking entries. It holds the owner snapshot and
 * recordTime and derives the entry id from the owner. Subclasses fill both fields in their read
 * methods. punish strips the player's identity from an entry. toStringBase builds text from bit
 * flags for subclasses' toString.
 */
package com.rennorex.tcg.game.rank.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.util.date.DateTools;

@ApiClass(note = "排行榜数据")
public abstract class RankPO implements IMongoPO, IRankItem {

	@ApiField(note = "该条记录所归属的主角de快照")
	@MongoMark
	public MasterSnapshotPO owner;

	@Override
	public String getIdHex() {
		// A null owner yields a null id instead of an exception.
		if (owner == null) {
			return null;
		}
		return owner._idHex;
	}

	@ApiField(note = "记录上榜时间")
	@MongoMark
	public long recordTime;

	public long getRecordTime() {
		return recordTime;
	}

	// Extra
	// 排行榜惩罚
	public void punish() {
		// Blanks the owner id, zeroes power and swaps the name for a localized text, so the entry
		// no longer names the player. A null owner is left as is.
		if (owner != null) {
			// 将玩家数据清空，以示惩罚
			owner._idHex = "";
			owner.power = 0;
			owner.profile.name = LangUtil.tts(80200, "被处罚的玩家");
		}
	}

	// 帮助函数
	protected static int STR_RECORD_TIME = 0x01;
	protected static int STR_LEVEL = 0x02;
	protected static int STR_POWER = 0x04;

	/**
	 * Example: opt = STR_POWER | STR_LEVEL = 0x06 gives "name, lv=…, power=…" with no time, since
	 * bit 0x01 is clear.
	 */
	protected String toStringBase(int opt) {
		String str = "";
		if (owner != null) {
			if (owner.profile != null) {
				str += owner.profile.name;
			} else {
				// A missing profile is printed as text so logging never throws here.
				str += "owner.profile=null";
			}
			if ((opt & STR_LEVEL) > 0) {
				str += ", lv=" + owner.level;
			}
			if ((opt & STR_POWER) > 0) {
				str += ", power=" + owner.power;
			}
		} else {
			str += "owner=null";
		}
		if ((opt & STR_RECORD_TIME) > 0) {
			str += ", @ " + DateTools.format(recordTime);
		}
		return str;
	}

}
