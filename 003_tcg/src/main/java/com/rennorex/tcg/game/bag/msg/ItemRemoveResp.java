/*
 * Notice listing the unique ids of removed items of one type. Ids are gathered by add and by
 * merging other notices of the same type, and sending is skipped while no ids are present.
 */
package com.rennorex.tcg.game.bag.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 背包物品 移除 の 通知
 */
@MsgDef(codec = 1, a = 3, b = 101, title = "背包物品 移除 の 通知", from = 2, to = 0, hasContent = true)
public class ItemRemoveResp extends GameMsgOutput<ItemRemoveResp> {

    @ApiField(note = "移除物品的唯一ID们")
    public List<String> _idHexList;

    @ApiField(note = "物品对象类型")
    public byte type;

    public ItemRemoveResp(String _idHex, byte type) {
        add(_idHex);
        this.type = type;
    }

    public ItemRemoveResp(byte type) {
        this.type = type;
    }

    /**
     * Returns true once any id has been added, since the list stays null until then.
     */
    public boolean maningful() {
        return _idHexList != null;
    }

    public void add(String _idHex) {
        if(_idHexList == null) {
            _idHexList = new ArrayList<>();
        }
        _idHexList.add(_idHex);
    }

    @Override
    public void sendNow(MasterPO master) {
        if(_idHexList != null && _idHexList.size() > 0) {
            super.sendNow(master);
        }
    }

    @Override
    public boolean merge(ItemRemoveResp another) {
        if(another.type != this.type) return false;
        // Ids are appended as they come, with no duplicates removed. A notice with no ids merges
        // as a no-op but still returns true.
        if(another._idHexList != null) {
            for(String _idHex : another._idHexList) {
                add(_idHex);
            }
        }
        return true;
    }
}
