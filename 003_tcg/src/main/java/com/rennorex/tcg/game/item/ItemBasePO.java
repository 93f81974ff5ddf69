/*
 * Abstract base for stored game items: it holds a template id and a count persisted through
 * MongoMark fields, plus an owner that is not serialized. initialize binds the owner and gives the
 * item an id if it has none. Subclasses supply the config row, uniqueness and description, and
 * extend copy with their own fields.
 */
package com.rennorex.tcg.game.item;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "游戏资源对象", description = "英雄、装备、道具、碎片、符文、命格等都继承它")
public abstract class ItemBasePO extends MongoPO
{
    @JsonIgnore
    public MasterPO            owner;
    
    @MongoMark
    @ApiField(note = "模板ID")
    public int                 tid;
    
    @MongoMark
    @ApiField(note = "数量")
    public int                 num;
    
    
    //---------------------------------------- api ----------------------------------------
    public void addNum(int amount)
    {
        // A negative amount lowers the count.
        this.num += amount;
    }
    
    public void initialize(MasterPO owner)
    {
        this.owner = owner;
        // Items loaded with an id keep it; only items without one get a new id from genId.
        if (this._id == null)
        {
            this.genId();
        }
    }
    
    public void update()
    {
        
    }
    
    public abstract boolean unique();
    
    public void copy(ItemBasePO cp)
    {
        // Copies identity and base fields into the target; owner is not copied, so the target
        // needs its own initialize.
        cp._id = this._id;
        cp._idHex = this._idHex;
        cp.tid = this.tid;
        cp.num = this.num;
    }
    
    // ---------------------------------------- 全子类方法 ----------------------------------------
    @JsonIgnore
    public abstract ERow getRow();
    
    public abstract String getDescription();
}
