/*
 * Attribute set whose keys 0–8 are weights, each applied to one FightAttr stat; vof sums the nine
 * terms into one number. Most terms scale their stat by weight/10000, FIX adds its weight
 * unchanged, and the two ratio terms multiply a current or lost share of hp by the weight. A
 * missing key reads as 0, so its term adds nothing.
 */
package com.rennorex.tcg.game.common.attr;

public class DynAttr
        extends Attr {

    public static final int FIX = 0;
    public static final int HP_CUR = 1;
    public static final int HP_CUR_RATIO = 2;
    public static final int HP = 3;
    public static final int HP_LOSS = 4;
    public static final int HP_LOSS_RATIO = 5;
    public static final int ATT = 6;
    public static final int DEF = 7;
    public static final int SPEED = 8;

    public DynAttr() {
    }

    /**
     * Parses the same "key:value#..." code as Attr, so "6:5000#0:30" sets ATT and FIX.
     */
    public DynAttr(String code) {
        parse(code);
    }

    /**
     * Maps a key to the formula it stands for; null gives "null", and keys outside 0–8 give
     * "unsupported".
     */
    public static String description(Integer k) {

        if (k == null) {
            return "null";
        }
        switch (k) {
            case FIX:
                return "▲该值(固定值)▲";
            case HP_CUR:
                return "▲当前生命 * 该值 / 10000▲";
            case HP_CUR_RATIO:
                return "▲当前生命 / 生命上限 * 该值▲";
            case HP:
                return "▲生命上限 * 该值 / 10000▲";
            case HP_LOSS:
                return "▲(生命上限 - 当前生命) * 该值 / 10000▲";
            case HP_LOSS_RATIO:
                return "▲(生命上限 - 当前生命) / 生命上限 * 该值▲";
            case ATT:
                return "▲攻击力 * 该值 / 10000▲";
            case DEF:
                return "▲防御 * 该值 / 10000▲";
            case SPEED:
                return "▲速度 * 该值 / 10000▲";
            default:
                return "unsupported";
        }
    }

    @Override
    protected String getKeyName(Integer k) {
        return description(k);
    }

    public double vof_fix() {
        return getValueDefault(FIX, 0.0D);
    }

    /**
     * The weight is in ten-thousandths: hpCur 800 with weight 2500 gives 800 * 2500 / 10000 = 200.
     */
    public double vof_hp_cur(FightAttr fa) {
        return fa.hpCur() * getValueDefault(HP_CUR, 0.0D) / 10000;
    }

    /**
     * When hp() is 0 this returns 0 instead of dividing by it; the loss-ratio term below does the
     * same.
     */
    public double vof_hp_cur_ratio(FightAttr fa) {
        return fa.hp() == 0 ? 0.0D : fa.hpCur() / fa.hp() * getValueDefault(HP_CUR_RATIO, 0.0D);
    }

    public double vof_hp(FightAttr fa) {
        return fa.hpTotal() * getValueDefault(HP, 0.0D) / 10000;
    }

    public double vof_hp_loss(FightAttr fa) {
        return (fa.hp() - fa.hpCur()) * getValueDefault(HP_LOSS, 0.0D) / 10000;
    }

    public double vof_hp_loss_ratio(FightAttr fa) {
        return fa.hp() == 0 ? 0.0D : (fa.hp() - fa.hpCur()) / fa.hp() * getValueDefault(HP_LOSS_RATIO, 0.0D);
    }

    public double vof_att(FightAttr fa) {
        return fa.attTotal() * getValueDefault(ATT, 0.0D) / 10000;
    }

    public double vof_def(FightAttr fa) {
        return fa.def() * getValueDefault(DEF, 0.0D) / 10000;
    }

    public double vof_speed(FightAttr fa) {
        return fa.speed() * getValueDefault(SPEED, 0.0D) / 10000;
    }

    /**
     * E.g. ATT 5000 and FIX 30 with attTotal 200 and every other key absent gives 30 + 200 * 5000
     * / 10000 = 130.
     */
    public double vof(FightAttr fa) {
        return vof_fix() // FIX
               + vof_hp_cur(fa) // HP_CUR
               + vof_hp_cur_ratio(fa) // HP_CUR_RATIO
               + vof_hp(fa) // HP
               + vof_hp_loss(fa) // HP_LOSS
               + vof_hp_loss_ratio(fa) // HP_LOSS_RATIO
               + vof_att(fa) // ATT
               + vof_def(fa)  // DEF
               + vof_speed(fa) // SPEED
                ;
    }
}
