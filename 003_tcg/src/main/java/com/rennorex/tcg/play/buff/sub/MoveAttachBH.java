/*
 * Adds a configured buff to the buff's owner after the owner finishes a move that passes its
 * filters. parse fills the fields from a keyed config string, and onOtherMoveDone reads them on
 * every move. The move's skill must be of type 0 or 1, and must match the optional skill id list
 * and tag list. A chance roll then decides whether the buff is added.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.List;

/**
 * 出手附加buff
 */
@ApiClass(note = "出手附加Buff")
public class MoveAttachBH extends BuffHandler {
	
	/** 出手的基准，0普攻，1技能 */
	public byte base;
	/** 附带的BUFFID */
	public int buffId;
	/** 触发机率 */
	public int chance;
	/** 需要是特定技能id */
	public List<Integer> skillIdList;
	/** 需要是特定几种标签的 */
	public List<String> skillTags;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		base = ls.getByte("基准", (byte)0);
		buffId = ls.getInt("附加BuffID", -1);
		// A missing key gives buffId -1 and chance 10000, the same default chance that
		// ResurrectAttachBH prints as 100%.
		chance = ls.getInt("概率", 10000);
		skillIdList = StrTools.strList2intList(ls.getList("技能"));
		skillTags = ls.getList("技能标签");
	}
	
	/**
	 * 检测到有出手，并且是指定的出手就会触发
	 * 
	 * @param move 出手上下文
	 */
	@Override
	public void onOtherMoveDone(MoveCtx move, Fighter moveFighter) {
		// Moves made by any fighter other than this buff's owner are ignored, since the pids must
		// match.
		if (buff.owner.getPid() != moveFighter.getPid()) {
			return;
		}
		// 只处理类型0和类型1的出手
		if (move.skr.type != 1 && move.skr.type != 0) {
			return;
		}
		// A null id list means there is no id filter.
		if (skillIdList != null && !skillIdList.contains(move.skr.id)) {
			return;
		}
		// When tags are configured, the skill needs at least one tag in common with them, so a
		// skill with no tags is rejected.
		if (skillTags != null) {
			if (move.skr.tags == null) {
				return;
			}
			boolean ct = false;
			for (String tag : move.skr.tags) {
				if (skillTags.contains(tag)) {
					ct = true;
					break;
				}
			}
			if (!ct) {
				return;
			}
		}
		// The BUFF action is built and added to the round whatever the roll gives; only the tryAdd
		// depends on chance.
		ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.pid, buff.tid, null);
		if (XT.chance(chance)) {
			buff.owner.buff.tryAdd(action, buff.owner, this.buffId);
		}
		move.round.addAction(action);
	}
	
}
