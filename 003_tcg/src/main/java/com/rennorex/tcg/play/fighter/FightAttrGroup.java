/*
 * Holds a fighter's attribute layers (self, temp, round, artifact, scene, camp) and sums a subset
 * of them into a fresh total on demand. HP changes pass through the owner's buff hooks, are
 * applied to self at index 0, and are clamped to [0, total hpTotal]. Each change is then recorded
 * as an AttrChangeResult on the action, and afterHpChange hooks run last. initialize(owner) must
 * be called first, and only owners of type 1 have their HP changed.
 */
package com.rennorex.tcg.play.fighter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.AttrChangeResult;
import com.rennorex.tcg.util.ref.DoubleRef;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "战斗属性组")
public class FightAttrGroup implements IMongoPO {
    private static Logger logger = LoggerFactory.getLogger(FightAttrGroup.class);

    /**
     * Back-reference set by initialize; copy() keeps pointing at the same fighter until the new
     * fighter calls initialize.
     */
    @JsonIgnore
    public Fighter owner;

    @ApiField(note = "自身属性")
    @MongoMark
    public FightAttr self = new FightAttr();

    @ApiField(note = "临时属性", description = "属性增强和减弱的buff导致的属性变更存放于此")
    @MongoMark
    public FightAttr temp = new FightAttr();

    @ApiField(note = "回合附加的属性", description = "回合结束时，会清除")
    @MongoMark
    public FightAttr round = new FightAttr();

    @ApiField(note = "因为法宝而附加的属性")
    @MongoMark
    public FightAttr artifact;

    /**
     * Null until initScene; restart sets it back to null.
     */
    @ApiField(note = "因为场景而附加的属性")
    @MongoMark
    public FightAttr scene;

    @ApiField(note = "因为阵营而附加的属性")
    @MongoMark
    public FightAttr camp = new FightAttr();

    /** 属性集合 */
    private FightAttr totalCache;

    public void initialize(Fighter owner){
        this.owner = owner;
    }

    /**
     * Clears the round and scene layers and the cache; self, temp, camp and artifact survive a
     * restart.
     */
    public void restart() {
        round = new FightAttr();
        scene = null;
        totalCache = null;
    }
    public FightAttr total() {
        return total(false);
    }

    public FightAttr total(boolean reCalc){
        // The argument is overwritten, so every call builds a new FightAttr and totalCache is
        // replaced; a total fetched earlier does not see later changes.
        reCalc=true;//始终重新计算
        if(reCalc || totalCache == null){
            totalCache = new FightAttr();
            totalCache.add(self);
            totalCache.add(temp);
            totalCache.add(round);
            totalCache.add(scene);
            totalCache.add(camp);
        }
        return totalCache;
    }

    /**
     * 改变HP值
     * @param action
     * @param changeVal 改变值
     * @param sign 1增加  -1减少
     * @param reason
     */
    public double changeHp(ActionCtx action, double changeVal, int sign, int reason){
        return changeHp(action, changeVal, sign, new AttrChangeResult().reasonSet(reason));
    }
    /**
     * Returns the buff-adjusted magnitude without sign; a null owner (logged) or a non-type-1
     * owner gets changeVal back unchanged, and no result is recorded.
     */
    public double changeHp(ActionCtx action, double changeVal, int sign, AttrChangeResult result){
        if(owner==null){
            logger.error("changeHp时owner==null,本次行动的模板ID="+action.po.tid);
            return changeVal;
        }
        if(owner.type!= 1){
            return changeVal;
        }
        //免疫单位的伤害计算
        if(sign<0 && owner.buff.containType(1)){
            changeVal=0;
        }
        // A holder is used because the lambdas cannot reassign a local; each handler receives the
        // previous handler's output, so their order matters.
        DoubleRef changeValRef = new DoubleRef(changeVal);
        //HP变更之前的效果
        owner.buff.handles(h->changeValRef.v=h.beforeAdjustHpChange(action, changeValRef.v, sign));
        //HP变更之中的效果
        owner.buff.handles(h->changeValRef.v=h.adjustHpChange(action, changeValRef.v, sign));
        // With hpCur 50, a decrease of 80 gives -30, which is clamped to 0, yet the result still
        // records -80.
        self.add(0, changeValRef.v*sign);
        // The ceiling comes from the summed layers, so temp or round HP bonuses raise the cap.
        double hpMax = total().hpTotal();
        if(self.hpCur()<0){
            self.hpCur(0);
        }else if(self.hpCur()>hpMax){
            self.hpCur(hpMax);
        }
        result.pidSet(owner.pid).valSet(changeValRef.v*sign).attrSet(0);
        action.addResult(result);
        //HP变更之后的buff
        owner.buff.handles(h->h.afterHpChange(action, changeValRef.v, sign));
        return changeValRef.v;
    }

    /**
     * 直接改变HP值，不经过buff调整
     * @param action
     * @param changeVal 改变值
     * @param sign 1增加  -1减少
     * @param reason
     */
    public void directChangeHp(ActionCtx action, double changeVal, int sign, int reason){
        // Skips immunity and both adjust hooks, but still fires afterHpChange with the unadjusted
        // value.
        if(owner==null){
            logger.error("changeHp时owner==null,本次行动的模板ID="+action.po.tid);
            return;
        }
        if(owner.type!= 1){
            return;
        }
        self.add(0, changeVal*sign);
        double hpMax = total().hpTotal();
        if(self.hpCur()<0){
            self.hpCur(0);
        }else if(self.hpCur()>hpMax){
            self.hpCur(hpMax);
        }
        AttrChangeResult result = new AttrChangeResult().reasonSet(reason);
        result.pidSet(owner.pid).valSet(changeVal*sign).attrSet(0);
        action.addResult(result);
        //HP变更之后的buff
        owner.buff.handles(h->h.afterHpChange(action, changeVal, sign));
    }

    /**
     * 改变HP值
     */
    public double changeHp(ChangeHpCmd cmd){
        // There is no null-owner guard here, so initialize must have run.
        if(owner.type!= 1){
            return cmd.changeVal;
        }
        //免疫单位的伤害计算
        if(cmd.sign<0 && owner.buff.containType(1)){
            cmd.changeVal=0;
        }
        DoubleRef changeValRef = new DoubleRef(cmd.changeVal);
        // When buffIgnore is set, a fighter carrying the tag "濒死" still gets adjustHpChange, but
        // not beforeAdjustHpChange.
        if(!cmd.buffIgnore){
            //HP变更之前的效果
            owner.buff.handles(h->changeValRef.v=h.beforeAdjustHpChange(cmd.action, changeValRef.v, cmd.sign));
            //HP变更之中的效果
            owner.buff.handles(h->changeValRef.v=h.adjustHpChange(cmd.action, changeValRef.v, cmd.sign));
        }else if(owner.buff.containTag("濒死")){
            owner.buff.handles(h->changeValRef.v=h.adjustHpChange(cmd.action, changeValRef.v, cmd.sign));
        }

        // Overkill is reported as the HP actually lost. For example, hpCur 50 with changeVal 80
        // records -50. The test uses the value after buff adjustment.
        if(cmd.sign<0 && changeValRef.v>self.hpCur()){
            cmd.result.valSet(cmd.sign*self.hpCur());
        }else{
            cmd.result.valSet(changeValRef.v*cmd.sign);
        }

        // Heals are not capped in the result: with hpCur 90, a cap of 100 and a heal of 30, the
        // result records +30 while HP ends at 100.
        self.add(0, changeValRef.v*cmd.sign);
        double hpMax = total().hpTotal();
        if(self.hpCur()<0){
            self.hpCur(0);
        }else if(self.hpCur()>hpMax){
            self.hpCur(hpMax);
        }
        cmd.result.pidSet(owner.pid).attrSet(0);
        cmd.action.addResult(cmd.result);
        //HP变更之后的buff
        owner.buff.handles(h->h.afterHpChange(cmd.action, changeValRef.v, cmd.sign));
        return changeValRef.v;
    }

    /**
     * Each layer goes through its own copy(), and null artifact or scene stays null; totalCache is
     * not carried over, since total() rebuilds it anyway.
     */
    public FightAttrGroup copy(){
        FightAttrGroup cp = new FightAttrGroup();
        cp.owner=this.owner;
        cp.self=this.self.copy();
        cp.temp=this.temp.copy();
        cp.round=this.round.copy();
        cp.artifact=this.artifact!=null?this.artifact.copy():null;
        cp.scene=this.scene!=null?this.scene.copy():null;
        cp.camp=this.camp.copy();
        return cp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Artifact and scene are printed only when present.
        sb.append("◆");
        sb.append(" self="+this.self);
        sb.append(" temp="+this.temp);
        sb.append(" round="+this.round);
        if(artifact!=null)sb.append(" artifact="+this.artifact);
        if(scene!=null)sb.append(" scene="+this.scene);
        sb.append(" camp="+this.camp);
        sb.append("◆");
        return sb.toString();
    }

    /**
     * 初始化场景加成
     */
    public void initScene(){
        // Gives a fresh empty scene layer so total() can include scene contributions until the
        // next restart.
        this.scene=new FightAttr();
    }
}
