/*
 * Fluent parameter object for FightAttrGroup.changeHp(ChangeHpCmd); each xxxSet method assigns one
 * field and returns this, so calls chain.
 */
package com.rennorex.tcg.play.fighter;

import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.AttrChangeResult;

public class ChangeHpCmd{
    //========================入参
    /** 行动上下文 */
    public ActionCtx action;
    public ChangeHpCmd actionSet(ActionCtx action){this.action=action;return this;}

    /** 本次修改的值 */
    public double changeVal=0;
    public ChangeHpCmd changeValSet(double changeVal){this.changeVal=changeVal;return this;}

    /** 是增加还是减少 1增加  -1减少 */
    public int sign;
    public ChangeHpCmd signSet(int sign){this.sign=sign;return this;}

    /** 结果属性数据 */
    public AttrChangeResult result;
    public ChangeHpCmd resultSet(AttrChangeResult result){this.result=result;return this;}
    /**
     * Discards any result set earlier and creates a fresh one carrying the reason; changeHp writes
     * into result, so this or resultSet must be called first.
     */
    public ChangeHpCmd reasonSet(int reason){
        this.result = new AttrChangeResult().reasonSet(reason);
        return this;
    }

    /** 是否忽略buff */
    public boolean buffIgnore = false;
    public ChangeHpCmd buffIgnoreSet(boolean buffIgnore){this.buffIgnore = buffIgnore;return this;}
}
