/*
 * Computes the HP a skill drains from two terms: a share of one caster attribute and a share of
 * the HP change passed in. parse reads two parameter sets. settle uses the second set when tag
 * checking is enabled and the tag owner's buffs meet the contain or not-contain condition, and the
 * first set otherwise. toString renders the same rule as a readable description.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;

import java.util.List;

public class SkillSuckHandler {
    //吸收施法者属性值
    public int attr;
    //吸收施法者属性的值比例
    public long attrRate;
    //吸收伤害值的比例
    public long hurtRate;

    //如果标签基准者身上的buff满足标签条件
    public boolean tagEnabled;
    /**
     * Tags tested against the owner's buffs through buff.containTag when tagEnabled is set.
     */
    public List<String> tagList;

    //如果包含
    public boolean tagContain;
    /**
     * 2, the default, checks the target; any other value checks the caster.
     */
    public byte tagBase;

    //满足标签条件时吸收施法者属性值
    public int attr2;
    //满足标签条件时吸收施法者属性的值比例
    public long attrRate2;
    //满足标签条件时吸收伤害值的比例
    public long hurtRate2;

    public SkillSuckHandler(String code) {
        parse(code);
    }

    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        attr = ls.getInt("静态属性", -1);
        attrRate = ls.getLong("静态属性比例", 0);
        hurtRate = ls.getLong("伤害比例", 0);

        tagEnabled = ls.getBoolean("启用标签条件", false);
        tagList = ls.getList("标签");
        tagContain = ls.getBoolean("是否包含", true);
        tagBase = ls.getByte("标签基准", (byte)2);

        attr2 = ls.getInt("静态属性2", -1);
        attrRate2 = ls.getLong("静态属性比例2", 0);
        hurtRate2 = ls.getLong("伤害比例2", 0);
    }

    public double settle(double hpCurChange, Fighter target, FightSituation situation) {
        Fighter tagOwner = tagBase == 2 ? target : situation.caster;

        int attrUse;
        long attrRateUse;
        long hurtRateUse;

        // With tagContain false, the second set applies when the owner's buffs do not satisfy the
        // tag check.
        if( tagEnabled && tagContain == tagOwner.buff.containTag(tagList) ) {
            attrUse = attr2;
            attrRateUse = attrRate2;
            hurtRateUse = hurtRate2;
        }
        else {
            attrUse = attr;
            attrRateUse = attrRate;
            hurtRateUse = hurtRate;
        }
        double hpSuck = 0;
        // An attribute of -1, the parsed default, or a rate of 0 skips the attribute term.
        if( attrUse != -1 && attrRateUse > 0 ) {
            // The attribute is always read from the caster, even when the tag owner is the target.
            double attrVal = situation.caster.attr.total().getValueTotal(attrUse, 0.0);
            // Rates are in ten-thousandths, so a rate of 1500 on an attribute total of 2000 adds
            // 2000*1500/10000 = 300.
            hpSuck += attrVal * attrRateUse / 10000;
        }
        if( hurtRateUse > 0 ) {
            // hpCurChange is used as passed, so its sign carries into the result. For example, 800
            // with a rate of 5000 adds 400.
            hpSuck += hpCurChange * hurtRateUse / 10000;
        }
        return hpSuck;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Rates are integer-divided by 100 to print whole percents, which drops fractions: 1550
        // prints as 15.
        if( tagEnabled ) {
            sb.append("如果目标身上的buff");
            sb.append(tagContain ? "包含" : "不包含");
            sb.append("任一标签(");
            for(String tag : tagList) {
                sb.append( tag + " " );
            }
            sb.append("则吸收");
            if( attr2 != -1 ) {
                sb.append("施法者");
                sb.append(attrRate2/100);
                sb.append("%的");
                sb.append(GDAttr.getKeyName(attr2));
                sb.append(" + ");
            }
            sb.append( hurtRate2/100 );
            sb.append("%的伤害值");
            sb.append("；否则");
        }

        sb.append("吸收");
        if( attr != -1 ) {
            sb.append("施法者");
            sb.append(attrRate/100);
            sb.append("%的");
            sb.append(GDAttr.getKeyName(attr));
            sb.append(" + ");
        }
        sb.append( hurtRate/100 );
        sb.append("%的伤害值");

        return sb.toString();
    }
}
