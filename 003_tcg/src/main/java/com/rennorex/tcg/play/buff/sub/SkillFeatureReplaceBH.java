/*
 * When the buff is added, it swaps each of the owner's active skills whose id is listed for a copy
 * with the physical and/or magic feature flag turned on. parse splits the skillId value on '#' to
 * get the ids. Flags are only ever raised here and never cleared, so a false setting leaves the
 * copy's flag as it was.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "技能特性修改")
public class SkillFeatureReplaceBH extends BuffHandler {

    private List<Integer> skillIdList;

    private boolean supportPhy;

    private boolean supportMagic;

    @Override
    public void parse(String code) {

        LocationSearch ls = new LocationSearch(code);

        String listStr = ls.get("skillId");
        if (null != listStr) {
            skillIdList = StrTools.strArr2intList(listStr.split("#"));
        }

        supportPhy = ls.getBoolean("物理技能特性", false);
        supportMagic = ls.getBoolean("法术技能特性", false);
    }

    @Override
    public void onAdd(ActionCtx action) {

        // Without an id list, the handler returns before super.onAdd is even called.
        if (null == skillIdList) {
            return;
        }

        super.onAdd(action);

        List<HeroSkillRow> needAddList = new ArrayList<>();

        Iterator<HeroSkillRow> iter = buff.owner.skill.active.iterator();
        while (iter.hasNext()) {

            HeroSkillRow r = iter.next();

            if (skillIdList.contains(r.id)) {

                // The flags are set on the copy, so the row object r itself is not modified.
                HeroSkillRow replaceR = r.copy();

                if (supportPhy) {
                    replaceR.featurePhy = supportPhy;
                }

                if (supportMagic) {
                    replaceR.featureMagic = supportMagic;
                }

                // Matches are removed through the iterator and collected, then appended after the
                // loop, so the list is not grown while it is being iterated. As a result, replaced
                // skills end up at the end of the active list.
                iter.remove();

                needAddList.add(replaceR);
            }
        }

        buff.owner.skill.active.addAll(needAddList);
    }
}
