/*
 * Gives the owner a chance to act again right after a physical or magic skill it supports. The
 * extra move is granted through the round's per-fighter detail. That detail also limits the extra
 * move to one per round and multiplies its hp change and buff add chance adjustments.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note = "连击")
public class DoubleActBH extends BuffHandler {

    private static Logger logger = LoggerFactory.getLogger(DoubleActBH.class);
    public boolean supportPhy;

    public boolean supportMagic;
    public int chance;

    /**
     * 连击的血量调整比例
     */
    public double hpChangeRate;
    /**
     * 连击的buff添加调整比例
     */
    public double buffAddRate;

    @Override
    public void parse(String code) {

        LocationSearch ls = new LocationSearch(code);

        supportPhy=ls.getBoolean("物连",false);
        supportMagic = ls.getBoolean("法连",false);
        chance = ls.getInt("概率",10000);

        hpChangeRate = ls.getDouble("血量调整比率",1.0);
        buffAddRate = ls.getDouble("Buff添加调整比率",1.0);

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (supportPhy)
            sb.append("支持物连,");
        if (supportMagic)
            sb.append("支持法连,");

        sb.append("概率是"+chance/100+"%,");

        sb.append("连击产生的血量为正常的"+hpChangeRate*100+"%,");

        sb.append("连击附加buff的概率为正常的"+buffAddRate*100+"%");

        return sb.toString();
    }

    @Override
    public void afterMoveSkill(MoveCtx move,Fighter moveFighter) {
        HeroSkillRow skr = move.skr;
        if (skr == null) {
            logger.error("找不到技能");
            return;
        }

        //注意，已经死亡，或者没有敌人了，就不该触发连击了
        if (!PlayTools.someoneAlive(move.situation.enemyTeam)){
            return;
        }
        if (this.buff.owner.dead) {
            return;
        }
        if (skr.featurePhy&&this.supportPhy ||
            skr.featureMagic&&this.supportMagic) {
            if (!move.allowReact){
                return;
            }
            if (!move.round.getDetail(buff.owner.getPid()).allowMoveAgainGet() ){
                return;
            }
            if (!XT.chance(chance)){
                return;
            }
            //不重复连击、合理影响血量和buff
            move.round.addAction(PlayTools.backAction(move,buff.owner));
            move.round.getDetail(buff.owner.getPid()).allowMoveAgainSet(false);
            // These calls multiply rather than set. An existing factor of 1.0 with hpChangeRate
            // 0.5 becomes 0.5, and the defaults of 1.0 leave the factors unchanged.
            move.round.getDetail(buff.owner.getPid()).skillHpChangeAdjustMultiply(hpChangeRate);
            move.round.getDetail(buff.owner.getPid()).buffAddChanceAdjustMultiply(buffAddRate);
            move.moveAgain= true;
            move.moveAgainBuffTid = buff.tid;
            //重置目标数量的扩展
            move.situation.targetNumAdd=0;
        }
    }
}
