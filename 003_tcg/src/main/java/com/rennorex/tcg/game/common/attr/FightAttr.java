/*
 * Typed accessors over an attribute map inherited from Attr: each stat getter reads a fixed
 * integer key with a 0.0 default, and each setter writes that key into raw without any check. The
 * base stats hp, speed, att and def use keys 1 to 4, and their percentage bonuses use keys 1001 to
 * 1004. The Total methods and getValueTotal merge each pair as base × (10000 + bonus) / 10000.
 * hpCurRate and correct relate current HP at key 0 to those values, and buildS1 and buildS2 split
 * an instance into a bonus-free copy and a bonus-only instance.
 */
package com.rennorex.tcg.game.common.attr;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.d.GDAttr;

/**
 * 战斗属性，对应基础、百分比、额外属性（暴击，连击等机制），具体还是用数字表达
 * B百分比这类的以万为基础，表现的是万分比，例如：100 = 1%，10000=100%，20000=200%
 */
@ApiClass(note = "战斗属性", description = "英雄、技能、装备包含的属性都会使用这个类")
public class FightAttr extends Attr<FightAttr> {

  public FightAttr() {
  }

  public FightAttr(String conf) {
    this.parse(conf);
  }

  /**
   * Divides by hpTotal, so the hpAR bonus counts; a non-positive total becomes 1 to avoid dividing
   * by zero, and results above 1 are clamped. Example: hpCur 600, hp 1000 and hpAR 2000 give 600 /
   * 1200 = 0.5, while hp 0 with hpCur 5 gives 5, clamped to 1.
   */
  public double hpCurRate() {
    double cur = hpCur();
    double hp = hpTotal();
    if (hp <= 0) {
      hp = 1;
    }
    double rate = cur / hp;
    return rate > 1 ? 1 : rate;
  }

  /**
   * Current HP is key 0, separate from base max HP at key 1; the setter does not check one against
   * the other, which is what correct() is for.
   */
  public double hpCur() {
    return getValueDefault(0, 0.0);
  }

  public void hpCur(double value) {
    raw.put(0, value);
  }

  // 基础属性
  public double hp() {
    return getValueDefault(1, 0.0);
  }

  public void hp(double value) {
    raw.put(1, value);
  }

  public double att() {
    return getValueDefault(3, 0.0);
  }

  public void att(double value) {
    raw.put(3, value);
  }

  public double def() {
    return getValueDefault(4, 0.0);
  }

  public void def(double value) {
    raw.put(4, value);
  }

  public double speed() {
    return getValueDefault(2, 0.0);
  }

  public void speed(double value) {
    raw.put(2, value);
  }

  /**
   * The generic damage bonus is key 14; the physical and magic variants are 16 and 18, with the
   * matching hurtIgn reductions at 15, 17 and 19.
   */
  public double damageAdd() {
    return getValueDefault(14, 0.0);
  }

  public void damageAdd(double value) {
    raw.put(14, value);
  }

  public double defIgn() {
    return getValueDefault(20, 0.0);
  }

  public void defIgn(double value) {
    raw.put(20, value);
  }

  public double hurtIgn() {
    return getValueDefault(15, 0.0);
  }

  public void hurtIgn(double value) {
    raw.put(15, value);
  }

  public double hurtAdd() {
    return getValueDefault(50, 0.0);
  }

  public void hurtAdd(double value) {
    raw.put(50, value);
  }

  public double strike() {
    return getValueDefault(7, 0.0);
  }

  public void strike(double value) {
    raw.put(7, value);
  }

  public double strikeAtt() {
    return getValueDefault(9, 0.0);
  }

  public void strikeAtt(double value) {
    raw.put(9, value);
  }

  public double strikeAnti() {
    return getValueDefault(8, 0.0);
  }

  public void strikeAnti(double value) {
    raw.put(8, value);
  }

  public double ctrl() {
    return getValueDefault(10, 0.0);
  }

  public void ctrl(double value) {
    raw.put(10, value);
  }

  public double ctrlAnti() {
    return getValueDefault(11, 0.0);
  }

  public void ctrlAnti(double value) {
    raw.put(11, value);
  }

  public double hit() {
    return getValueDefault(5, 0.0);
  }

  public void hit(double value) {
    raw.put(5, value);
  }

  public double miss() {
    return getValueDefault(6, 0.0);
  }

  public void miss(double value) {
    raw.put(6, value);
  }

  public double heal() {
    return getValueDefault(12, 0.0);
  }

  public void heal(double value) {
    raw.put(12, value);
  }

  public double healed() {
    return getValueDefault(13, 0.0);
  }

  public void healed(double value) {
    raw.put(13, value);
  }

  public double healedIgn() {
    return getValueDefault(21, 0.0);
  }

  public void healedIgn(double value) {
    raw.put(21, value);
  }

  /**
   * Only the read is capped, at 10000 (100% on the ten-thousandths scale): a stored 12500 reads as
   * 10000 while raw keeps 12500, and negative values pass through unchanged.
   */
  public double reboundIgn() {
    double retValue = getValueDefault(22, 0.0);
    retValue = retValue > 10000 ? 10000 : retValue;
    return retValue;
  }

  public void reboundIgn(double value) {
    raw.put(22, value);
  }

  /**
   * Capped at 9000 (90%) on read, the same cap as the poison, burn and curse getters at keys 24 to
   * 26; values stored above it stay in raw.
   */
  public double buffHurtIgnBleed() {
    double retValue = getValueDefault(23, 0.0);
    retValue = retValue > 9000 ? 9000 : retValue;
    return retValue;
  }

  public void buffHurtIgnBleed(double value) {
    raw.put(23, value);
  }

  public double buffHurtIgnPoison() {
    double retValue = getValueDefault(24, 0.0);
    retValue = retValue > 9000 ? 9000 : retValue;
    return retValue;
  }

  public void buffHurtIgnPoison(double value) {
    raw.put(24, value);
  }

  public double buffHurtIgnBurn() {
    double retValue = getValueDefault(25, 0.0);
    retValue = retValue > 9000 ? 9000 : retValue;
    return retValue;
  }

  public void buffHurtIgnBurn(double value) {
    raw.put(25, value);
  }

  public double buffHurtIgnCurse() {
    double retValue = getValueDefault(26, 0.0);
    retValue = retValue > 9000 ? 9000 : retValue;
    return retValue;
  }

  public void buffHurtIgnCurse(double value) {
    raw.put(26, value);
  }

  public double beStrikeAdd() {
    return getValueDefault(27, 0.0);
  }

  public void beStrikeAdd(double value) {
    raw.put(27, value);
  }

  public double beStrikeIgn() {
    return getValueDefault(28, 0.0);
  }

  public void beStrikeIgn(double value) {
    raw.put(28, value);
  }

  public double damageAddPhy() {
    return getValueDefault(16, 0.0);
  }

  public void damageAddPhy(double value) {
    raw.put(16, value);
  }

  public double hurtIgnPhy() {
    return getValueDefault(17, 0.0);
  }

  public void hurtIgnPhy(double value) {
    raw.put(17, value);
  }

  public double damageAddMagic() {
    return getValueDefault(18, 0.0);
  }

  public void damageAddMagic(double value) {
    raw.put(18, value);
  }

  public double hurtIgnMagic() {
    return getValueDefault(19, 0.0);
  }

  public void hurtIgnMagic(double value) {
    raw.put(19, value);
  }

  public double suck() {
    return getValueDefault(30, 0.0);
  }

  public void suck(double value) {
    raw.put(30, value);
  }

  public double suckPhy() {
    return getValueDefault(31, 0.0);
  }

  public void suckPhy(double value) {
    raw.put(31, value);
  }

  public double suckMagic() {
    return getValueDefault(32, 0.0);
  }

  public void suckMagic(double value) {
    raw.put(32, value);
  }

  public double suckVal() {
    return getValueDefault(33, 0.0);
  }

  public void suckVal(double value) {
    raw.put(33, value);
  }

  public double suckValMax() {
    return getValueDefault(34, 0.0);
  }

  public void suckValMax(double value) {
    raw.put(34, value);
  }

  /**
   * Rebound keys 40 to 44 mirror the suck keys 30 to 34: general, physical, magic, then Val and
   * ValMax.
   */
  public double rebound() {
    return getValueDefault(40, 0.0);
  }

  public void rebound(double value) {
    raw.put(40, value);
  }

  public double reboundPhy() {
    return getValueDefault(41, 0.0);
  }

  public void reboundPhy(double value) {
    raw.put(41, value);
  }

  public double reboundMagic() {
    return getValueDefault(42, 0.0);
  }

  public void reboundMagic(double value) {
    raw.put(42, value);
  }

  public double reboundVal() {
    return getValueDefault(43, 0.0);
  }

  public void reboundVal(double value) {
    raw.put(43, value);
  }

  public double reboundValMax() {
    return getValueDefault(44, 0.0);
  }

  public void reboundValMax(double value) {
    raw.put(44, value);
  }

  /**
   * Keys 51 to 58 are min/max pairs for general, physical, magic and heal, with min on the odd key
   * and max on the next key.
   */
  public double floatMin() {
    return getValueDefault(51, 0.0);
  }

  public void floatMin(double value) {
    raw.put(51, value);
  }

  public double floatMax() {
    return getValueDefault(52, 0.0);
  }

  public void floatMax(double value) {
    raw.put(52, value);
  }

  public double floatMinPhy() {
    return getValueDefault(53, 0.0);
  }

  public void floatMinPhy(double value) {
    raw.put(53, value);
  }

  public double floatMaxPhy() {
    return getValueDefault(54, 0.0);
  }

  public void floatMaxPhy(double value) {
    raw.put(54, value);
  }

  public double floatMinMagic() {
    return getValueDefault(55, 0.0);
  }

  public void floatMinMagic(double value) {
    raw.put(55, value);
  }

  public double floatMaxMagic() {
    return getValueDefault(56, 0.0);
  }

  public void floatMaxMagic(double value) {
    raw.put(56, value);
  }

  public double floatMinHeal() {
    return getValueDefault(57, 0.0);
  }

  public void floatMinHeal(double value) {
    raw.put(57, value);
  }

  public double floatMaxHeal() {
    return getValueDefault(58, 0.0);
  }

  public void floatMaxHeal(double value) {
    raw.put(58, value);
  }

  // 额外属性
  public double hpAR() {
    // Each bonus key is its base key plus 1000 and holds ten-thousandths: hpAR 1001 goes with hp
    // 1, speedAR 1002 with speed 2, attAR 1003 with att 3, and defAR 1004 with def 4.
    return getValueDefault(1001, 0.0);
  }

  public void hpAR(double value) {
    raw.put(1001, value);
  }

  public double attAR() {
    return getValueDefault(1003, 0.0);
  }

  public void attAR(double value) {
    raw.put(1003, value);
  }

  public double defAR() {
    return getValueDefault(1004, 0.0);
  }

  public void defAR(double value) {
    raw.put(1004, value);
  }

  public double speedAR() {
    return getValueDefault(1002, 0.0);
  }

  public void speedAR(double value) {
    raw.put(1002, value);
  }

  public double damageAddJ1() {
    return getValueDefault(2001, 0.0);
  }

  public void damageAddJ1(double value) {
    raw.put(2001, value);
  }

  public double damageAddJ2() {
    return getValueDefault(2002, 0.0);
  }

  public void damageAddJ2(double value) {
    raw.put(2002, value);
  }

  public double damageAddJ3() {
    return getValueDefault(2003, 0.0);
  }

  public void damageAddJ3(double value) {
    raw.put(2003, value);
  }

  public double damageAddJ4() {
    return getValueDefault(2004, 0.0);
  }

  public void damageAddJ4(double value) {
    raw.put(2004, value);
  }

  public double hurtAddPhy() {
    return getValueDefault(3001, 0.0);
  }

  public void hurtAddPhy(double value) {
    raw.put(3001, value);
  }

  public double hurtAddMagic() {
    return getValueDefault(3002, 0.0);
  }

  public void hurtAddMagic(double value) {
    raw.put(3002, value);
  }

  /**
   * PvP stats use keys 10000 to 10005, with physical and then magic penetrate/resist pairs
   * starting at 10002.
   */
  public double pvpAttAdd() {
    return getValueDefault(10000, 0.0);
  }

  public void pvpAttAdd(double value) {
    raw.put(10000, value);
  }

  public double pvpToughness() {
    return getValueDefault(10001, 0.0);
  }

  public void pvpToughness(double value) {
    raw.put(10001, value);
  }

  public double pvpPenetratePhy() {
    return getValueDefault(10002, 0.0);
  }

  public void pvpPenetratePhy(double value) {
    raw.put(10002, value);
  }

  public double pvpResistPhy() {
    return getValueDefault(10003, 0.0);
  }

  public void pvpResistPhy(double value) {
    raw.put(10003, value);
  }

  public double pvpPenetrateMagic() {
    return getValueDefault(10004, 0.0);
  }

  public void pvpPenetrateMagic(double value) {
    raw.put(10004, value);
  }

  public double pvpResistMagic() {
    return getValueDefault(10005, 0.0);
  }

  public void pvpResistMagic(double value) {
    raw.put(10005, value);
  }

  // 合并后的总属性
  public double hpTotal() {
    // Example: hp 1000 with hpAR 2500 gives 1000 × 12500 / 10000 = 1250; an absent bonus reads 0
    // and leaves hp unchanged, and a bonus of −10000 gives 0.
    return hp() * (10000 + hpAR()) / 10000;
  }

  public double attTotal() {
    return att() * (10000 + attAR()) / 10000;
  }

  public double defTotal() {
    return def() * (10000 + defAR()) / 10000;
  }

  public double speedTotal() {
    return speed() * (10000 + speedAR()) / 10000;
  }

  /**
   * Only keys 1 to 4 get merged totals, and for them defaultValue is ignored, so a missing hp
   * yields 0; every other key, including the bonus keys and current HP, returns its stored value
   * or defaultValue.
   */
  public double getValueTotal(int type, double defaultValue) {
    switch (type) {
      case 1:
        return hpTotal();
      case 3:
        return attTotal();
      case 4:
        return defTotal();
      case 2:
        return speedTotal();
      default:
        return getValueDefault(type, defaultValue);
    }
  }

  @Override
  public FightAttr copy() {
    // Builds the FightAttr itself and lets Attr.copy(cp) fill it, so the copy keeps this subclass
    // and its key table.
    FightAttr cp = new FightAttr();
    super.copy(cp);
    return cp;
  }

  // 使用固定的属性键集合
  @Override
  protected int[] getKeyEnum(Attr attr) {
    // Returns GDAttr.KEYS whatever attr is passed, so the keys come from configuration rather than
    // from the entries present in either map.
    return GDAttr.KEYS;
  }

  /**
   * Caps against base hp(), not hpTotal(), so the hpAR bonus is not counted: hp 1000, hpAR 2000
   * and hpCur 1150 give hpCur 1000. A lower hpCur is left untouched.
   */
  public void correct() {
    if (hpCur() > hp()) {
      hpCur(hp());
    }
  }

  @Override
  protected String getKeyName(Integer k) {
    return GDAttr.getKeyName(k);
  }

  /**
   * Bonuses are set to 0 rather than removed, so every Total on the copy equals its base: hp 1000
   * with hpAR 2000 totals 1200 here but 1000 on the result.
   */
  public FightAttr buildS1() {
    FightAttr s1 = copy();
    s1.hpAR(0);
    s1.attAR(0);
    s1.defAR(0);
    s1.speedAR(0);
    return s1;
  }

  /**
   * Holds only the four bonus keys, which are written even when absent here (as 0); with no base
   * keys present, every Total on it is 0.
   */
  public FightAttr buildS2() {
    FightAttr s2 = new FightAttr();
    s2.hpAR(hpAR());
    s2.attAR(attAR());
    s2.defAR(defAR());
    s2.speedAR(speedAR());
    return s2;
  }
}
