/*
 * Builds the effective attributes for one effect landing on one target. The caster side starts
 * from the caster's total and adds the parent effect's caster extras, the move's caster extras and
 * any extra the effect aims at this target's idHex. The target side starts from the target's total
 * and adds the matching target extras.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.effect.base.SE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.Map;

public class AttrPair {
	
	public FightAttr caster;
	public FightAttr target;

	public static AttrPair calc(SE se, ActionCtx action, Fighter target) {
		AttrPair pair = new AttrPair();
		pair.caster = action.situation.caster.attr.total().copy();
		pair.caster.add(se.parent.casterAttrExt);
		pair.caster.add(action.move.casterAttrExt);
		Map<String, FightAttr> aimAttr = se.getAimAttr();
		// A target with no aimed entry gets the caster attributes without that extra.
		FightAttr aimTargetAttr = aimAttr.get(target.idHex);
		if (aimTargetAttr != null) {
			pair.caster.add(aimTargetAttr);
		}
		pair.target = target.attr.total().copy();
		pair.target.add(se.parent.targetAttrExt);
		pair.target.add(action.move.targetAttrExt);
		return pair;
	}
	
}
