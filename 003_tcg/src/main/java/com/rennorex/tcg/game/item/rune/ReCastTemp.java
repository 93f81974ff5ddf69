/*
 * Holds the results of a recast until the player keeps them: three id lists that match RunePO's
 * attrIds, skillIds and levelAttrIds. RunePO.saveTemp copies a non-empty list into the live rune
 * and empties it, and RunePO.onLevelUp discards all pending lists. initialize must run before
 * clear, because clear calls methods on the lists.
 */
package com.rennorex.tcg.game.item.rune;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.util.base.ListTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 符文重铸获得的属性、技能的缓存
 */
@ApiClass(note = "符文重铸属性技能的缓存", description = "")
public class ReCastTemp {
    @ApiField(note = "属性Id们", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> attrIds;

    @ApiField(note = "技能id们", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> skillIds;


    @ApiField(note = "等级属性id", valueClass = Integer.class)
    @MongoMark(elementClass = Integer.class)
    public List<Integer> levelAttrIds;

    /**
     * Only null lists are replaced, so lists loaded from storage keep their contents, and a second
     * call changes nothing.
     */
    public void initialize() {
        if (attrIds == null) {
            attrIds = new ArrayList<>();
        }
        if (skillIds == null) {
            skillIds = new ArrayList<>();
        }
        if (levelAttrIds == null) {
            levelAttrIds = new ArrayList<>();
        }
    }

    public void clear() {
        attrIds.clear();
        skillIds.clear();
        levelAttrIds.clear();
    }

    /**
     * Each list goes through ListTools.cloneList with an intValue mapper; the copy skips
     * initialize, so its lists are whatever cloneList returns.
     */
    public ReCastTemp copy() {
        ReCastTemp cp = new ReCastTemp();
        cp.attrIds = ListTools.cloneList(attrIds, Integer::intValue);
        cp.skillIds = ListTools.cloneList(skillIds, Integer::intValue);
        cp.levelAttrIds = ListTools.cloneList(levelAttrIds, Integer::intValue);
        return cp;
    }
}
