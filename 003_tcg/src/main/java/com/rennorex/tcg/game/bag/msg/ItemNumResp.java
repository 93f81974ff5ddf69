/*
 * Notice of new item counts for one item type. AddChange appends an id with its updated count.
 * Merge combines two pending notices of the same type so that each id keeps only its latest count.
 */
package com.rennorex.tcg.game.bag.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 背包物品 数量变更 の 通知
 */
@MsgDef(codec = 1, a = 3, b = 100, title = "背包物品 数量变更 の 通知", from = 0, to = 2, hasContent = true)
public class ItemNumResp extends GameMsgOutput<ItemNumResp> {

    @ApiField(note = "变更的物品们", valueClass = Change.class)
    public List<Change> changes = new ArrayList<>();

    @ApiField(note = "物品对象类型")
    public byte type;

    @ApiClass(note = "单物品的数量变更")
    public static class Change {
        @ApiField(note = "该物品的唯一ID")
        public String _idHex;

        @ApiField(note = "更新后的数量")
        public int num;
    }

    public ItemNumResp() {}

    public ItemNumResp(byte type) {
        this.type = type;
    }

    public ItemNumResp addChange(String _idHex, int num) {
        Change change = new Change();
        change._idHex = _idHex;
        change.num = num;
        changes.add(change);
        return this;
    }

    @Override
    public boolean merge(ItemNumResp another) {
        // Different types cannot share one notice, so returning false here leaves both notices
        // unchanged.
        if(another.type != this.type) return false;

        // Another's entries are put after this one's, so the later count wins for each id. For
        // example, this A=5, B=2 plus another A=3 gives A=3, B=2. Duplicates inside one list also
        // collapse to their last value.
        Map<String, Integer> latest = new HashMap<>();
        for(Change change : this.changes) {
            latest.put(change._idHex, change.num);
        }
        for(Change change : another.changes) {
            latest.put(change._idHex, change.num);
        }

        // The list is rebuilt from the HashMap, so the order of entries afterward follows the map
        // and not the order in which changes were added.
        this.changes = new ArrayList<>();
        latest.forEach((k, v) -> {
            Change c = new Change();
            c._idHex = k;
            c.num = v;
            this.changes.add(c);
        });

        return true;
    }

    @Override
    public String toString() {
        return "ItemNumResp(type=" + type + ", changes=" + changes + ")";
    }
}
