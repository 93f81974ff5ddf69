/*
 * Holds a fighter's buffs and runs them. tryAdd looks up a buff row, checks immunity and
 * resistance, and builds the buff through BuffFactory. It then stacks, overrides by level, or
 * merges the new buff with a matching one; any buff that is kept goes through addBuff, which
 * registers it, emits a client result and fires the add hooks. Most queries and event fan-outs
 * skip buffs whose valid flag is false, so invalidated buffs stay in list until removeInvalid or
 * removeBuff drops them. Because owner is not serialized, initialize or readFrom must bind it
 * before any buff is added.
 */
package com.rennorex.tcg.play.fighter;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffFactory;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.buff.BuffParam;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.effect.BuffAddSE;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.result.BuffAddResult;
import com.rennorex.tcg.play.result.BuffRemoveResult;
import com.rennorex.tcg.play.result.BuffUpdateResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄当前BUFF状态")
public class FighterBuffs implements IMongoPO {
    @JsonIgnore
    public Fighter owner;

    @JsonIgnore
    public boolean isIgnAbsorb = false;

    /**
     * Holds valid and invalidated buffs alike in insertion order, and that order decides which
     * match tryAdd, getOneByType and getOneByTag find first.
     */
    @ApiField(note = "当前拥有的buff们", valueClass = Buff.class)
    @MongoMark(elementClass = Buff.class)
    public List<Buff> list = new ArrayList<>();


    // 对每个有效buff执行传入的lambda操作
    public void buffs(Consumer<Buff> h) {
        // Valid buffs are copied first, so a consumer that adds or removes buffs does not disturb
        // this loop, and a buff added during a callback is not visited.
        List<Buff> l = new ArrayList<>();
        for (Buff buff : list) {
            if (buff.valid) {
                l.add(buff);
            }
        }
        l.forEach(h);
    }

    @JsonIgnore
    public List<BuffHandler> getHandlerList() {
        // Builds a new list on each call, so callers can sort it, as handleEachIO does, without
        // reordering any buff's own handlerList.
        List<BuffHandler> l = new ArrayList<>();
        for (Buff buff : list) {
            if (buff.valid) {
                l.addAll(buff.handlerList);
            }
        }
        return l;
    }

    public void handles(Consumer<BuffHandler> h) {
        getHandlerList().forEach(h);
    }

    /**
     * Pushes the owner into every buff, including invalid ones, so buffs loaded without an owner
     * point back at this fighter.
     */
    public void initialize(Fighter owner) {
        this.owner = owner;
        list.stream().forEach(buff -> buff.ownerSet(this.owner));
    }

    /**
     * Replaces the list instead of clearing it, so a reference held to the old list keeps its
     * contents.
     */
    public void restart() {
        this.list = new ArrayList<>();
    }

    // 按优先级遍历每个BUFF监听器执行出入操作
    public void handleEachIO(boolean output, ActionCtx action, SkillEffect effect, Fighter target) {
        if (!XT.isBlank(list)) {
            List<BuffHandler> handlerList = getHandlerList();
            if (output) {
                // Sorting is ascending, so lower priority values run first; only output handlers
                // also receive the target.
                handlerList.sort(Comparator.comparing(BuffHandler::priorityOutput));
            } else {
                handlerList.sort(Comparator.comparing(BuffHandler::priorityInput));
            }

            for (BuffHandler buffHandler : handlerList) {
                BuffNext n;
                if (output) {
                    n = buffHandler.handleOutput(action, effect, target);
                } else {
                    n = buffHandler.handleInput(action, effect);
                }
                // 有监听器中止了BUFF遍历则终止执行
                if (n == BuffNext.stop) {
                    break;
                }
            }
        }
    }

    // BUFF是否包含可行动性
    public boolean actionable() {
        // One valid buff that forbids action is enough for false; an empty list or only invalid
        // buffs gives true.
        for (Buff buff : list) {
            if (buff.valid && !buff.actionable()) {
                return false;
            }
        }
        return true;
    }
    // 是否可以被选为目标
    public boolean selectable() {
        for (Buff buff : list) {
            if (buff.valid && !buff.selectable()) {
                return false;
            }
        }
        return true;
    }

    // 尝试使某个BUFF挂在某个角色身上
    public void tryAdd(ActionCtx action, Fighter caster, int buffId) {
        // Delegates with a null param, which is passed on to BuffFactory.build.
        tryAdd(action, caster, buffId, null);
    }

    public void tryAdd(ActionCtx action, Fighter caster, List<Integer> buffList) {
        // Each id is tried on its own, so a rejected id does not stop the rest.
        for (Integer buffId : buffList) {
            tryAdd(action, caster, buffId);
        }
    }

    // 尝试使某个BUFF挂在某个角色身上
    public void tryAdd(ActionCtx action, Fighter caster, int buffId, BuffParam param) {
        // Only owners whose type is 1 take buffs; for others the call returns silently.
        if (owner.type != 1) {
            return;
        }
        // The round index is read once, so building, merge stamps and new end rounds all use the
        // same round.
        int curRoundIndex = action.round.index;

        // An id missing from the config is ignored.
        BuffRow tpl = Game.config.fight.buff.get(buffId);
        if (null == tpl) {
            return;
        }
        // 检测免疫
        if (BuffAddSE.checkImmunity(tpl, owner)) {
            return;
        }

        // 检测抗性
        if (!tpl.good && owner.buff.containType(1)) {
            return;
        }

        // 尝试建立BUFF对象
        Buff buffToAdd = BuffFactory.build(this.owner, caster, buffId, curRoundIndex, param);
        if (null == buffToAdd || !buffToAdd.addable()) {
            return;
        }

        // Level override matches by protoId rather than exact id: with level 2 on the owner, an
        // incoming level 3 or an equal level 2 replaces it, while level 1 returns early and also
        // skips the add handlers at the end.
        if (tpl.levelOverride) {// 检查等级覆写
            boolean needAddNewBuff = false;
            boolean sameProtoExist = false;
            for (Iterator<Buff> iterator = list.iterator(); iterator.hasNext(); ) {
                Buff buff = iterator.next();
                if (buff.valid && buff.tpl.protoId == tpl.protoId) {
                    sameProtoExist = true;
                    if (tpl.level < buff.tpl.level) {// 本BUFF等级小于身上等级
                        return;
                    } else {// 干掉低级
                        // The lower buff is invalidated with reason 1 and dropped through the
                        // iterator, not through removeBuff.
                        buff.validSet(action, false, (byte) 1);
                        // 从BUFF列表中移除
                        iterator.remove();
                        needAddNewBuff = true;
                        // Only the first valid buff of the same proto is looked at.
                        break;
                    }
                }
            }
            if (!sameProtoExist) {
                needAddNewBuff = true;
            }

            // 添加BUFF
            if (needAddNewBuff) {
                addBuff(action, buffToAdd);
            }
        } else {
            // 当前角色需要添加 id一致的BUFF
            boolean isSameBuff = false;
            int sameIndex = -1;
            Buff sameBuff = null;
            // Otherwise the match is by exact id, and only the first valid buff with that id is
            // taken.
            for (int i = 0; i < list.size(); i++) {
                Buff buff = list.get(i);
                if (buff.valid && buff.tid == buffId) {// 与要添加的ID一致 无效BUFF不算
                    sameIndex = i;
                    isSameBuff = true;
                    sameBuff = buff;
                    break;
                }
            }
            if (isSameBuff) {
                // Repeated buffs stack as separate instances up to pileMax; with pileMax 3, two
                // copies give num 2 and a third is added, while three copies log and return before
                // the end handlers.
                if (tpl.repeated) {
                    // 不合并
                    // 检测叠加数量
                    int num = countBuff(buffId);
                    if (num >= tpl.pileMax) {
                        FLog.log(80, caster.name() + " 身上的 " + tpl.name + " 已达到最大叠加数量 " + tpl.pileMax);
                        return;
                    }

                    // 直接添加
                    addBuff(action, buffToAdd);
                } else {
                    // Mode 0 replaces the old buff; modes 1 and 2 change only the old buff's end
                    // round; mode 3 merges; mode 4 keeps the larger shield; any other value
                    // neither adds nor changes anything. In modes 1 to 4 the new buff is never
                    // added beside the old one.
                    if (0 == tpl.mergeMode) {
                        // 无合并 新BUFF覆盖旧BUFF
                        sameBuff.onInvalid(action, (byte) 7);// 强制清除BUFF触发事件
                        removeBuff(action, sameBuff.pid);
                        // 直接添加
                        addBuff(action, buffToAdd);
                    } else if (1 == tpl.mergeMode) {
                        // 刷新回合数
                        if (null == sameBuff.roundRemove || null == tpl.duration) {
                        } else {
                            // 移除回合+
                            sameBuff.roundRemove += tpl.duration;
                            // 记录合并回合
                            sameBuff.roundMerge = curRoundIndex;
                            // 传动画数据
                            action.addResult(new BuffUpdateResult().pidSet(owner.pid).buffSet(sameBuff));
                        }
                    } else if (2 == tpl.mergeMode) {
                        // 回合数持续  刷新为本回合数
                        if (null == sameBuff.roundRemove || null == tpl.duration) {
                        } else {
                            // 移除回合+
                            sameBuff.roundRemove = curRoundIndex + tpl.duration;
                            // Mode 2 resets the end to the current round plus duration (round 4
                            // with duration 3 gives 7, whatever was left), while mode 1 above adds
                            // the duration (end 5 plus 2 gives 7). When either value is null, both
                            // modes change nothing and emit no update.
                            sameBuff.roundMerge = curRoundIndex;
                            action.addResult(new BuffUpdateResult().pidSet(owner.pid).buffSet(sameBuff));
                        }
                    } else if (3 == tpl.mergeMode) {
                        // Mode 3 merges the new buff's state into the old one and always emits an
                        // update, even when the end round cannot be extended.
                        sameBuff.merge(buffToAdd);
                        sameBuff.roundMerge = curRoundIndex;
                        // 合并相同BUFF 延长周期
                        if (null == sameBuff.roundRemove || null == tpl.duration) {
                        } else {
                            // For example, end round 6 plus duration 2 gives 8.
                            sameBuff.roundRemove += tpl.duration;
                        }
                        action.addResult(new BuffUpdateResult().pidSet(owner.pid).buffSet(sameBuff));
                    } else if (4 == tpl.mergeMode) {
                        // 只保留HP更大的护盾
                        if (null != buffToAdd.hp &&//
                                null != sameBuff.hp &&// 新旧都是护盾
                                buffToAdd.hp > sameBuff.hp) {// 新的比旧的大
                            // Replacement needs both hp values to be non-null and the new one to
                            // be strictly larger: old 300 and new 500 replaces, but 500 against
                            // 500 keeps the old buff and discards the new one.
                            sameBuff.onInvalid(action, (byte) 5);// 强制清除BUFF触发事件
                            removeBuff(action, sameBuff.pid);
                            addBuff(action, buffToAdd);
                        }
                    }
                }
            } else {
                addBuff(action, buffToAdd);
            }
        }

        // These handlers also run when a merge discarded the new buff, but not after any of the
        // early returns above.
        if (null != tpl.addEraseBuffHandler) {
            tpl.addEraseBuffHandler.handle(action, this);
        }
        // 身上加buff时 会随着数量变化生成新buff
        if (null != tpl.pileGenBuffHandler) {
            // Counting after the add means pile handlers see the count after the add; for merge
            // modes it stays 1.
            int num = countBuff(buffId);
            tpl.pileGenBuffHandler.handle(action, this, num);
        }
        if (null != tpl.jobPileGenBuffHandler) {
            int num = countBuff(buffId);
            tpl.jobPileGenBuffHandler.handle(action, this, num);
        }
    }

    // 当前角色目标身上特定buffId的buff数量
    public int countBuff(int buffId) {
        int num = 0;
        for (Buff buff : list) {
            if (buff.valid && buff.tid == buffId) {
                num++;
            }
        }
        return num;
    }

    /**
     * Matches through Buff.containTag, unlike containTag(String) below, which reads the row's tags
     * directly.
     */
    public int countBuff(String tagStr) {
        int num = 0;
        for (Buff buff : list) {
            if (buff.valid && buff.containTag(tagStr)) {
                num++;
            }
        }
        return num;
    }

    // 负面BUFF数量
    public int countDebuff() {
        int num = 0;
        for (Buff buff : list) {
            if (buff.valid && !buff.tpl.good) {
                num++;
            }
        }
        return num;
    }

    /**
     * Returns a new list of valid buffs whose row polarity equals isGood.
     */
    public List<Buff> getBuffsList(boolean isGood) {
        List<Buff> tempList = new ArrayList<>();
        for (Buff buff : list) {
            if (buff.valid && buff.tpl.good == isGood) {
                tempList.add(buff);
            }
        }
        return tempList;
    }

    /**
     * Callers that use this directly skip every immunity, resistance and stacking check in tryAdd.
     * The order is: register with play, emit an add result unless cliIgn, append, run onAdd and
     * onOtherAdd on itself, try activation with reason 1, then notify the other handlers.
     */
    public void addBuff(ActionCtx action, Buff buff) {
        action.round.play.reg(buff);
        if (!buff.cliIgn) {
            action.addResult(new BuffAddResult().buffSet(buff));
        }
        list.add(buff);
        buff.onAdd(action);
        buff.onOtherAdd(action, buff);

        // 自己被加buff时需要判断本次加的buff是否能激活
        buff.tryUse(action, (byte) 1);

        handles(h -> {
            // 本BUFF ID校验
            if (h.getBuff().pid != buff.pid) {
                h.onOwnerAddBuff(action, buff);
            }
        });
    }

    public void removeBuff(ActionCtx action, int pid) {
        // Removes the first entry with that pid, valid or not, and runs no buff hooks; an unknown
        // pid does nothing and emits no result.
        for (Iterator<Buff> iterator = list.iterator(); iterator.hasNext(); ) {
            Buff buff = iterator.next();
            if (buff.pid == pid) {
                if (!buff.cliIgn) {
                    action.addResult(new BuffRemoveResult().pidSet(owner.pid).buffPidSet(buff.pid).buffTidSet(buff.tid));
                }
                iterator.remove();
                break;
            }
        }
    }

    // 更新owner当前buff回合数
    public void updateCurRoundIndex(ActionCtx action, byte phase) {
        // Visits every buff, including invalid ones.
        for (Buff buff : list) {
            buff.updateCurRoundIndex(action, phase);
        }
    }

    /**
     * Marks buffs invalid but leaves them in list. A num of zero or less means no limit, while num
     * 2 stops after the second match. Buffs whose allowRemove is false are left alone.
     */
    public int tryInvalid(ActionCtx action, Predicate<Buff> wantRemove, int num, byte invalidReason) {
        int removeNum = 0;
        for (Iterator<Buff> iterator = list.iterator(); iterator.hasNext(); ) {
            Buff buff = iterator.next();
            if (buff.valid && buff.allowRemove() && wantRemove.test(buff)) {
                buff.validSet(action, false, invalidReason);
                removeNum++;
                if (num > 0 && removeNum >= num) {
                    break;
                }
            }
        }
        return removeNum;
    }

    // 死亡后尝试清理部分buff 不检查是否允许移除
    public int deadTryInvalid(ActionCtx action, Predicate<Buff> wantRemove, int num, byte invalidReason) {
        int removeNum = 0;
        for (Iterator<Buff> iterator = list.iterator(); iterator.hasNext(); ) {
            Buff buff = iterator.next();
            if (buff.valid && wantRemove.test(buff)) {
                buff.validSet(action, false, invalidReason);
                removeNum++;
                if (num > 0 && removeNum >= num) {
                    break;
                }
            }
        }
        return removeNum;
    }

    /**
     * Physically drops invalid buffs; an invalid buff that refuses removal stays in the list.
     */
    public int removeInvalid() {
        int removeNum = 0;
        for (Iterator<Buff> iterator = list.iterator(); iterator.hasNext(); ) {
            Buff buff = iterator.next();
            if (!buff.valid && buff.allowRemove()) {
                iterator.remove();
                removeNum++;
            }
        }
        return removeNum;
    }

    public void afterHurt(ActionCtx action, SkillEffect effect, double hurtVal, boolean isStrike) {
        // Fans out to a snapshot of the valid buffs, like onDead and onDeadBeforeInvalidBuff
        // below.
        buffs(buff -> buff.afterHurt(action, effect, hurtVal, isStrike));
    }

    public void onDead(ActionCtx action) {
        buffs(buff -> buff.onDead(action));
    }

    public void onDeadBeforeInvalidBuff(ActionCtx action) {
        buffs(buff -> buff.onDeadBeforeInvalidBuff(action));
    }

    public void afterResurrect(MoveCtx move) {
        // This fighter's handlers react first; then every living hero in heroList is told who came
        // back, which includes this owner's handlers when the owner is in that list and alive.
        handles(h -> h.afterResurrect(move));

        for (HeroFighter hf : move.round.play.teamVS.heroList) {
            if (hf.alive()) {
                hf.buff.handles(h -> {
                    h.onSomeoneResurrect(move, this.owner);
                });
            }
        }
    }

    public void onTargetDead(ActionCtx action, Fighter target, HeroSkillRow skr) {
        handles(h -> h.onTargetDead(action, target, skr));
    }

    // 战场上所有buff执行move后回调
    public void onOtherMoveDone(MoveCtx move, Fighter moveFighter) {
        // Ignores this instance's list and visits every hero in heroList, dead or alive; each
        // valid buff's handlers are called directly, without priority sorting.
        for (HeroFighter hf : move.round.play.teamVS.heroList) {
            hf.buff.buffs(buff ->
                    buff.handlerList.forEach(h -> h.onOtherMoveDone(move, moveFighter)));
        }
    }

    public void onOtherMoveDoneEnd(MoveCtx move, Fighter moveFighter) {
        for (HeroFighter hf : move.round.play.teamVS.heroList) {
            hf.buff.buffs(buff ->
                    buff.handlerList.forEach(h -> h.onOtherMoveDoneEnd(move, moveFighter)));
        }
    }

    /**
     * Unlike the two methods above, heroes that are not alive are skipped here.
     */
    public void onOtherBeforeMove(MoveCtx move, Fighter moveFighter) {
        for (HeroFighter hf : move.round.play.teamVS.heroList) {
            // 死亡者不触发onOtherBeforeMove
            if (hf.alive()) {
                hf.buff.buffs(buff ->
                        buff.handlerList.forEach(h -> h.onOtherBeforeMove(move, moveFighter)));
            }
        }
    }

    public boolean containTag(String tag) {
        for (Buff buff : list) {
            // Reads the row's tags directly; rows with null tags are skipped.
            if (buff.valid
                    &&
                    buff.tpl.tags != null) {
                for (String exist : buff.tpl.tags) {
                    if (StringUtils.equals(tag, exist)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // 身上包含其中一个tag即可
    public boolean containTag(List<String> tagList) {
        // An empty tag list gives false.
        for (String tag : tagList) {
            if (containTag(tag)) {
                return true;
            }
        }
        return false;
    }

    // 是否包含有当前类型的BUFF
    public boolean containType(int buffType) {
        for (Buff buff : list) {
            if (buff.valid && buff.tpl.type == buffType) {
                return true;
            }
        }
        return false;
    }

    // 获取某类型的第一个BUFF 没有返回null
    public Buff getOneByType(int buffType) {
        for (Buff buff : list) {
            if (buff.valid && buff.tpl.type == buffType) {
                return buff;
            }
        }
        return null;
    }

    // 所有此类型BUFF
    public List<Buff> getSomeByType(int buffType) {
        List<Buff> l = new ArrayList<>();
        for (Buff buff : list) {
            if (buff.valid && buff.tpl.type == buffType) {
                l.add(buff);
            }
        }
        return l;
    }

    public Buff getOneByTag(String tag) {
        for (Buff buff : list) {
            if (buff.valid && buff.containTag(tag)) {
                return buff;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("『");
        sb.append(ListTools.printList(list, ", "));
        sb.append("』");
        return sb.toString();
    }

    // buff复制
    public FighterBuffs readFrom(FighterBuffs tar, Fighter ownerAssign) {
        if (null != ownerAssign) {
            this.owner = ownerAssign;
        }
        this.list = tar.getListCopy(ownerAssign, false);
        return this;
    }

    public List<Buff> getListCopy(Fighter ownerAssign, boolean excludeInvalid) {
        List<Buff> listCopy = new ArrayList<>();
        // A null list gives an empty copy; each buff is copied through BuffFactory with
        // ownerAssign or, failing that, this instance's owner.
        if (null != list) {
            for (Buff buff : list) {
                if (excludeInvalid && !buff.valid) {
                    continue;
                }
                Buff buffCP = BuffFactory.copy(buff, null != ownerAssign ? ownerAssign : owner);
                listCopy.add(buffCP);
            }
        }
        return listCopy;
    }
}
