/*
 * Adds configured buffs to the owner once: either when the buff is added (threshold 0 or less), or
 * when the owner's current hp rate first drops to the threshold (checked in phase 0 of use and
 * after other fighters' moves). isMorph is the one-shot latch shared by all three entry points. It
 * becomes true only when at least one item's chance roll succeeds, and after that nothing triggers
 * again. In the threshold paths a success also rolls the enemy buff list against each living
 * fighter.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.List;

/**
 * 因生命减少或者战斗开始时附加其他BUFF
 */
@ApiClass(note = "因生命减少或者战斗开始时附加其他BUFF")
public class ChangeHpAttachBuffBH extends BuffHandler {

    /**
     * 触发生命比例
     */
    private double hpRate;
    /**
     * 目标buff种类
     */
    private List<Item> buffList;

    /** 附加敌方BUFF */
    private List<Item> enemyBuffList;

    /**
     * 是否变身
     */
    private boolean isMorph=false;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        hpRate = ls.getDouble("触发生命比例",0.0);
        String listStr = ls.get("Buff添加");
        if (null!= listStr){
            buffList = SplitParser.parse(Item.class,listStr);
        }
        listStr = ls.get("敌方Buff添加");
        if (null!= listStr ){
            enemyBuffList = SplitParser.parse(Item.class,listStr);
        }
    }

    /**
     * One parsed entry: field order 0 is the buff id (default -1) and order 1 is the add chance
     * (default 10000).
     */
    public static class Item{
        @SplitParse(defaultValue = "-1",note = "buffID")
        public int buffId;

        @SplitParse(order = 1,defaultValue = "10000",note = "添加概率")
        public int chance;

        @Override
        public String toString() {
            return "buffid:"+buffId+",chance:"+chance;
        }
    }

    /**
     * Rolls every item separately for every living fighter in the team returned by getTeam(owner,
     * false), so one item can land on several fighters or on none.
     */
    private void addBuffToEnemy(ActionCtx action)
    {
        if (null== enemyBuffList ){
            return;
        }
        List<HeroFighter> enemyList = action.situation.getTeam(buff.owner,false);
        for (Item item:enemyBuffList
             ) {
            for (HeroFighter hf: enemyList
                 ) {
                if (hf.alive() && XT.chance(item.chance)){
                    hf.buff.tryAdd(action,buff.owner,item.buffId,null);
                }
            }
        }
    }

    @Override
    public boolean use(ActionCtx action, byte phase) {

        //只在阶段0处理
        if (phase != 0){
            return false;
        }

        //自己生死判断
        if (!buff.owner.alive()){
            return false;
        }

        //不用这个机制
        if (hpRate<=0){
            return false;
        }

        //已经变身过了
        if (isMorph){
            return false;
        }

        //没Buff，不用操作了
        if (null == buffList ){
            return false;
        }

        //满足的时候，再添加
        if (buff.owner.attr.total().hpCurRate() <= hpRate){
            // Each item rolls independently, so several buffs may be added in one trigger.
            for (Item item:buffList
            ) {
                if (XT.chance(item.chance)){
                    //只有成功了，才算变身了
                    isMorph=true;
                    buff.owner.buff.tryAdd(action, buff.owner, item.buffId,null);

                }
            }

            // Enemy buffs follow only a successful self buff. A trigger where every roll fails
            // leaves isMorph false, so it is retried later.
            if (isMorph)
                addBuffToEnemy(action);

        }
        return true;
    }

    @Override
    public void onOtherMoveDone(MoveCtx move, Fighter moveFighter) {

        //自己生死判断
        if (!buff.owner.alive()){
            return ;
        }

        //不用这个机制
        if (hpRate<=0){
            return ;
        }

        //已经变身过了
        if (isMorph){
            return ;
        }

        //没Buff，不用操作了
        if (null == buffList ){
            return ;
        }

        //满足的时候，再添加
        if (buff.owner.attr.total().hpCurRate() <= hpRate){
            // No action exists after another fighter's move, so a BUFF action is created and added
            // to the round first; the buffs added below are recorded under it.
            ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.pid,
                    buff.tid, null);
            move.round.addAction(action);
            for (Item item:buffList
                 ) {
                if (XT.chance(item.chance)){
                    //只有成功了，才算变身了
                    isMorph=true;
                    buff.owner.buff.tryAdd(action, buff.owner, item.buffId,null);
                }
            }

            if (isMorph)
                addBuffToEnemy(action);
        }
    }

    @Override
    public void onAdd(ActionCtx action) {
        super.onAdd(action);

        //自己生死判断
        if (!buff.owner.alive()){
            return ;
        }

        //不用这个机制
        if (hpRate>0){
            return ;
        }

        //已经变身过了
        if (isMorph){
            return ;
        }

        //没Buff，不用操作了
        if (null == buffList ){
            return ;
        }

        for (Item item:buffList
        ) {
            if (XT.chance(item.chance)){
                //只有成功了，才算变身了
                isMorph=true;
                buff.owner.buff.tryAdd(action, buff.owner, item.buffId,null);

            }
        }

    }
}
