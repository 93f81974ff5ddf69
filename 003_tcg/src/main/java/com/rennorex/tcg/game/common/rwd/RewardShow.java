/*
 * Collects rewards for display in two forms: template rewards merged into one MixRes, and instance
 * rewards grouped by a byte type into lists of hex ids. Callers add pieces one at a time or merge
 * another show in, and isEmpty is true only when both parts are empty.
 */
package com.rennorex.tcg.game.common.rwd;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "奖励展示", description = "用于那些需要同时展示模板数据 实例数据奖励的功能，比如献祭、英雄回退")
public class RewardShow {
    @ApiField(note = "模板奖励")
    public MixRes tplRwd = new MixRes();
    @ApiField(note = "实例奖励")
    public Map<Byte/*type*/, List<String>/*_idHexs*/> insRwd = new HashMap<>();//key - type/value - _idHex

    public void addTplRwd(MixRes add) {
        // Null or empty input is skipped, so tplRwd takes no no-op entries.
        if (add == null || add.isEmpty()) return;
        this.tplRwd.addList(add.copy());
    }

    public void addTplItem(MixResItem item) {
        // Items with zero or negative num are dropped, as is null.
        if (item == null || item.num <= 0) return;
        this.tplRwd.addItem(item.copy());
    }

    public void addInsRwd(byte type, String idHex) {
        // Duplicates are kept: adding the same id twice lists it twice under its type.
        insRwd.computeIfAbsent(type, k -> new ArrayList<>()).add(idHex);
    }

    public void merge(RewardShow show) {
        if(show == null) return;
        this.tplRwd.addList(show.tplRwd);
        for (Map.Entry<Byte, List<String>> entry : show.insRwd.entrySet()) {
            // Lists for the same type are appended. For example, {1:[a]} merged with {1:[b],
            // 2:[c]} gives {1:[a,b], 2:[c]}.
            this.insRwd.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(entry.getValue());
        }
    }

    public boolean isEmpty() {
        return this.tplRwd.isEmpty() && insRwd.isEmpty();
    }
}
