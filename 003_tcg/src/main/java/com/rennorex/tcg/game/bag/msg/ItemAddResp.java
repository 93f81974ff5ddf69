/*
 * Base for item-added notices; each subclass decides how an added item is collected.
 */
package com.rennorex.tcg.game.bag.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.ItemBasePO;

public abstract class ItemAddResp<T> extends GameMsgOutput<T> {

    public abstract void add(ItemBasePO itemBasePO);
}
