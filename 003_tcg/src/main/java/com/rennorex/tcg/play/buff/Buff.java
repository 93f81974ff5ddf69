/*
 * Models one buff applied to a fighter: persisted fields (pid, tid, round window, hp, validity,
 * caster pid) sit beside runtime links to the owner, the caster and the template row, and the
 * behaviour lives in attached BuffHandler objects to which most events are forwarded. Handlers are
 * added first, then initialize sets owner, caster, template and rounds before notifying them. Each
 * round tryUse runs the handlers in the phases the template allows, usage and hit counters can end
 * the buff, and updateCurRoundIndex expires it by round. Ending a buff goes through
 * validSet(false), which notifies its own handlers, then the handlers of all buffs on the owner's
 * team heroes, then queues a BuffRemoveResult.
 */
package com.rennorex.tcg.play.buff;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.BuffRemoveResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note="buff对象")
public class Buff implements IMongoPO{
    
    @JsonIgnore
    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 拥有者, 只做索引, 不在数据库中存储
     */
    @JsonIgnore
    public Fighter owner;

    /**
     * 释放者的引用
     * 此字段是对数据库中casterPid整数的一个引用
     */
    @JsonIgnore
    public Fighter caster;

    /**
     * buff释放者的pid
     */
    @ApiField(note="buff释放者的pid")
    @MongoMark
    public int casterPid;

    /**
     * buff是一个容器，具体的功能由这里的handler实现
     */
    @JsonIgnore
    public List<BuffHandler> handlerList = new ArrayList<>();
    /**
     * Sets the handler's back-reference to this buff before adding it, and ignores null handlers;
     * handlers added after initialize never receive afterInitialize.
     */
    public void addHandler(BuffHandler handler) {
        if(handler!=null) {
            handler.buff = this;
            handlerList.add(handler);
        }
    }

    /**
     * 标志不将此buff对象同步到客户端
     */
    @JsonIgnore
    public boolean cliIgn = false;

    /**
     * buff的pid
     */
    @ApiField(note="临时ID")
    @MongoMark
    public int pid;

    /**
     * buff是否有效的标志
     */
    @ApiField(note="是否有效")
    @MongoMark
    public boolean valid = true;

    /**
     * buff模板的tid
     */
    @ApiField(note="buff的模板ID")
    @MongoMark
    public int tid;

    /**
     * roundAdd
     * roundMerge
     * roundRemove
     * roundRemove是在roundAdd的基础上, 加上buff的持续回合数(tpl.duration)
     * 
     * 回合从1开始数数
     */

    /**
     * roundAdd
     * 在哪一个回合被加上的, 回合从1开始计算
     */
    @ApiField(note="roundAdd", description="在哪一个回合被加上的, 回合从1开始计算")
    @JsonProperty("ra")
    @MongoMark
    public int roundAdd;

    /**
     * roundMerge
     * 在哪一个回合被合并的, 回合从1开始计算
     * null代表还没有被合并过
     */
    @ApiField(note="roundMerge", description="在哪一个回合被合并的, 回合从1开始计算, null代表还没有被合并过")
    @JsonProperty("rm")
    @MongoMark
    public Integer roundMerge;

    /**
     * roundRemove
     * 在哪一个回合要被移除, 回合从1开始计算
     * null代表不会因为回合数而移除
     */
    @ApiField(note="roundRemove",  description="在哪一个回合要被移除, 回合从1开始计算, null代表不会因为回合数而移除")
    @JsonProperty("rr")
    @MongoMark
    public Integer roundRemove;

    /**
     * hp
     * buff的hp值, 并不是所有的buff都有, 比如护盾类才需要
     */
    @ApiField(note="buff的hp", description="只有部分buff需要这个值，比如护盾类")
    @MongoMark
    public Integer hp;

    /** buff模板 */
    @JsonIgnore
    public BuffRow tpl;

    /**
     * buff间的变量交换区
     */
    @JsonIgnore
    public BuffExchange exchange = new BuffExchange();

    /**
     * 本回合是否已经使用过
     */
    @JsonIgnore
    public boolean usedCurRound = false;

    /**
     * 本buff是否是反射buff
     */
    @JsonIgnore
    public boolean isReflect = false;

    /**
     * isHigherDispel
     * 不可被驱散的标志
     */
    @ApiField(note="不可被驱散的标志")
    @JsonProperty("hd")
    @MongoMark
    public boolean isHigherDispel = false;

    // ///////////////////////////////////////////////////////////////////////////
    // property getter and setter
    // ///////////////////////////////////////////////////////////////////////////
    /** 设置OWNER */
    public Buff ownerSet(Fighter owner){
        this.owner = owner;
        return this;
    }
    /** 设置CASTER */
    public Buff casterSet(Fighter caster){
        this.caster = caster;
        // A null caster leaves casterPid at its previous value.
        if(null!=caster){
            this.casterPid = caster.getPid();
        }
        return this;
    }
    /** 生效回合 */
    public Buff setRoundAdd(int roundAdd){
        this.roundAdd = roundAdd;
        // Recomputed here and in setTid because either value may be set last; in initialize
        // setRoundAdd runs after setTid, so the final roundRemove uses both.
        calcRoundRemove();
        return this;
    }
    /** buff模板 */
    public Buff setTid(int tid){
        this.tid = tid;
        // Loads the template row from the global fight config; if no row is found tpl stays null
        // and calcRoundRemove changes nothing.
        this.tpl = Game.config.fight.buff.get(this.tid);
        calcRoundRemove();
        return this;
    }
    /** 设置valid */
    public void validSet(ActionCtx action, boolean valid, byte invalidReason){
        
        // An unchanged value returns at once, so the invalid events and the remove result are
        // produced only on the first change from true to false; setting true fires nothing.
        if(this.valid==valid) return;

        //设置新值
        this.valid = valid;
        if(!this.valid) {
            // 失效事件
            onInvalid(action, invalidReason);
            
            // Teammates' buff handlers are told only after this buff's own handlers have seen
            // onInvalid.
            onOtherInvalid(action, this);

            //添加到result
            if(null!=action && false==this.cliIgn) {
                action.addResult(new BuffRemoveResult()
                        .pidSet(this.owner)
                        .buffPidSet(this.pid)
                        .buffTidSet(this.tid));
            }
        }
    }

    /**
     * Buff可以通过这个对buff失效操作进行干扰
     */
    public void onOtherInvalid(ActionCtx action, Buff otherBuff) {
        List<HeroFighter> team = null;
        try {
            // Reaches the owner's team through the action's move, round and play chain; any
            // exception there, a null action included, is printed, and the finally block then
            // finds team null and notifies nobody.
            team = action.move.round.play.teamVS.getTeam(this.owner.team).heros;
        } catch(Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if(null!=team) {
                for(HeroFighter hf : team) {
                    // Every handler of every buff on every hero of that team is called, with
                    // otherBuff being the buff that just became invalid.
                    hf.buff.buffs(buff -> {
                        for(BuffHandler h : buff.handlerList) {
                            h.onOtherInvalid(action, otherBuff);
                        }
                    });
                }
            }
        }
        return;
    }

    /**
     * Buff可以通过这个方法对buff添加操作进行干扰
     */
    public void onOtherAdd(ActionCtx action, Buff otherBuff) {
        List<HeroFighter> team = null;
        try {
            // Same team walk and exception handling as onOtherInvalid, but each handler receives
            // onOtherAdd for the buff being added.
            team = action.move.round.play.teamVS.getTeam(this.owner.team).heros;
        } catch(Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if(null!=team) {
                for(HeroFighter hf : team) {
                    hf.buff.buffs(buff -> {
                        for(BuffHandler h : buff.handlerList) {
                            h.onOtherAdd(action, otherBuff);
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置buff的roundRemove字段
     */
    private void calcRoundRemove(){
        // Only a template with a non-negative duration sets roundRemove; otherwise it keeps its
        // value, null by default, meaning no round-based expiry. Example: roundAdd 2 and duration
        // 3 give roundRemove 5.
        if (null != tpl) {
            if (null != tpl.duration) {
                if (tpl.duration >= 0) {
                    roundRemove = tpl.duration + roundAdd;
                }
            }
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 对象初始化
    // ///////////////////////////////////////////////////////////////////////////
    /** base初始化 */
    public void initialize(Fighter owner, Fighter caster, int tid, int roundAdd){
        // Order matters: setTid must load tpl before setRoundAdd computes roundRemove, and
        // handlers run afterInitialize only once owner, caster, template and rounds are all set.
        ownerSet(owner).casterSet(caster).setTid(tid).setRoundAdd(roundAdd);
        for(BuffHandler h : handlerList) {
            h.afterInitialize();
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    // public
    // ///////////////////////////////////////////////////////////////////////////
    /** add时检查 */
    public boolean addable(){
        //hero死亡不能被加BUFF
        if(false==tpl.deadAddable){
            // Needs tpl and owner set, so call it after initialize; a dead owner rejects the buff
            // only when the template disallows adding to the dead.
            if(this.owner.dead){
                return false;
            }
        }
        return true;
    }

    /** 行动前检查 */
    public boolean actionable(){
        return true;
    }

    /** 挑选时检查 */
    public boolean selectable() {
        return true;
    }

    /** useReduce, 使用减少 */
    protected int useTimes = 0;
    /**　使用后操作 */
    public void afterUse(ActionCtx action){
        // Counts successful uses; with useReduce 2 the second use invalidates the buff, passing
        // reason 2.
        useTimes++;
        if(null!=tpl.useReduce){
            if(useTimes>=tpl.useReduce){
                this.validSet(action, false, (byte) 2);
            }
        }
    }

    /** HurtReduce */
    protected int hurtNum = 0;
    /** 受伤后操作 */
    public void afterHurt(ActionCtx action, SkillEffect effect, double hurtValue, boolean isStrike){
        // Every hit counts; invalidation at hurtReduce happens before the handlers get afterHurt,
        // so handlers are still called on that final hit.
        hurtNum++;
        if(null!=tpl.hurtReduce){
            if(hurtNum>=tpl.hurtReduce){
                this.validSet(action, false, (byte) 2);
            }
        }
        for(BuffHandler h : handlerList) {
            h.afterHurt(action, effect, hurtValue, isStrike);
        }
    }

    /** 回合重置 */
    public void onRoundReset(){
        // Clears the once-per-round lock that tryUse checks.
        usedCurRound = false;
        for(BuffHandler h : handlerList) {
            h.onRoundReset();
        }
    }

    /** 强化时触发 */
    public void strengthenBuff(int addNum){
        for(BuffHandler h : handlerList) {
            h.strengthenBuff(addNum);
        }
    }

    /** 尝试使用BUFF */
    public final void tryUse(ActionCtx action, byte phase){

        //本回合已经使用
        if(usedCurRound) return;

        //使用回合达到限制
        if(null!=tpl.useReduce){
            if(useTimes>=tpl.useReduce) return;
        }

        //行动阶段检测: 0回合开始, 1回合中, 2回合结束
        boolean canUse = false;
        // Phases 0, 1 and 2 each need their matching template flag; any other phase value leaves
        // canUse false and nothing runs.
        if(0==phase && tpl.checkRoundBegin){
            canUse = true;
        }else if(1==phase && tpl.checkRoundIn){
            canUse = true;
        }else if(2==phase && tpl.checkRoundEnd){
            canUse = true;
        }

        //检查
        if(canUse){
            // usedCurRound is set only when use reports work done, so a buff that did nothing may
            // try again in a later phase of the same round; owner.checkDead runs after every
            // attempt that passed the phase check, used or not.
            usedCurRound = use(action, phase);
            if(usedCurRound){
                afterUse(action);
            }
            owner.checkDead(action);
        }

    }

    // ///////////////////////////////////////////////////////////////////////////
    // protected
    // ///////////////////////////////////////////////////////////////////////////
    /** 使用 */
    protected boolean use(ActionCtx action, byte phase){
        int useCount = 0;
        // 任一handler不允许使用, 则整个buff不使用
        for(BuffHandler h : handlerList) {
            // Every handler is asked before any acts, so a single veto stops all of them.
            if(!h.allowBuffUse(action, phase)) return false;
        }

        //执行use, 任一方式执行成功即计数
        for(BuffHandler h : handlerList) {
            // The || short-circuits: useWithRetValue is called only when use returned false; the
            // buff counts as used if any handler acted.
            if( h.use(action, phase)
                ||
                h.useWithRetValue(action, phase) > 0) {
                useCount++;
            }
        }

        //如果子类执行过逻辑，所有返回true
        return useCount>0;
    }

    /** 更新当前round */
    public void updateCurRoundIndex(ActionCtx action, byte phase){
        // Buffs without roundRemove never expire by round.
        if(null==roundRemove){
            return;
        }
        if(0 == phase || 1 == phase){
            if(action.round.index>=roundRemove) {
                this.validSet(action, false, (byte) 0);
            }
        }else if(2 == phase){
            // At round end the next round's index is compared, so with roundRemove 5 the buff is
            // invalidated at the end of round 4, leaving it active for rounds 2 to 4 when added in
            // round 2.
            if(action.round.index+1>=roundRemove) {
                this.validSet(action, false, (byte) 0);
            }
        }
    }

    /** 是否可移除 */
    public boolean allowRemove(){
        //不可被驱散的buff不可移除
        if(this.isHigherDispel) {
            // The higher-dispel flag overrides the template's allowRemove.
            return false;
        }

        return tpl.allowRemove;
    }

    /** 合并 */
    public void merge(Buff newBuff){
        //合并吸收伤害值
        if(null!=hp && null!=newBuff.hp){
            // Only the absorb hp is combined, e.g. 30 plus 20 gives 50; if either side has no hp
            // nothing changes, and rounds and counters are left as they are.
            hp += newBuff.hp;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    // 处理和BUFF生命周期有关的事件
    // ///////////////////////////////////////////////////////////////////////////
    public void onAdd(ActionCtx action) {
        for(BuffHandler h : handlerList) {
            h.onAdd(action);
        }
    }

    public void onInvalid(ActionCtx action, byte invalidReason) {
        for(BuffHandler h : handlerList){
            h.onInvalid(action, invalidReason);
        }
    }

    public void onDead(ActionCtx action) {
        for(BuffHandler h : handlerList){
            h.onDead(action);
        }
    }

    public void onDeadBeforeInvalidBuff(ActionCtx action) {
        for(BuffHandler h : handlerList){
            h.onDeadBeforeInvalidBuff(action);
        }
    }

    /**
     * 模板的tags中是否包含指定tag
     */
    public boolean containTag(String tag) {
        // A missing template or tag list yields false; StringUtils.equals also treats two nulls as
        // equal.
        if(tpl!=null) {
            if(tpl.tags!=null) {
                for(String exist : tpl.tags) {
                    if(StringUtils.equals(tag, exist)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies state from tar, optionally keeping this owner; handlers, exchange, valid, roundMerge,
     * cliIgn and isReflect are not copied, and casterPid changes only when tar has a caster.
     */
    public void readFrom(Buff tar, boolean ownerIgnore){
        if(!ownerIgnore) {
            this.owner = tar.owner;
        }
        this.caster = tar.caster;
        if(null!=this.caster){
            this.casterPid = this.caster.getPid();
        }
        this.tpl = tar.tpl;
        this.usedCurRound = tar.usedCurRound;
        this.useTimes = tar.useTimes;
        this.hurtNum = tar.hurtNum;
        this.tid = tar.tid;
        this.pid = tar.pid;
        this.roundAdd = tar.roundAdd;
        this.roundRemove = tar.roundRemove;
        this.hp = tar.hp;
        this.isHigherDispel = tar.isHigherDispel;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("◆");
        sb.append("pid=" + pid + " ");
        if (tpl == null) {
            // Fills in tpl from config when it is missing, so printing a buff can set its
            // template.
            tpl = Game.config.fight.buff.get(tid);
        }
        if(tpl!=null) {
            sb.append(tpl.name);
        } else {
            sb.append("{tid=" + tid + "}");
        }
        if(tpl!=null&&tpl.x_effect!=null) {
            sb.append("->" + tpl.x_effect);
        }
        if(hp != null) {
            sb.append(" hp=" + hp);
        }
        // Prints the round window as half-open, e.g. [2-5), or [2-∞) when there is no roundRemove.
        sb.append("[" + roundAdd + "-" + (roundRemove!=null?roundRemove:"∞") + ")");
        sb.append("◆");
        return sb.toString();
    }

}
