/*
 * Groups item configuration codes into nested constant holders: item template IDs, item sub-type
 * codes, sub-types for idle resource bags, quality levels and quality text colours. Colour is the
 * only holder with behaviour. Its lookup turns a Quality byte into one of its six colour ints, so
 * Quality and Colour must stay aligned when a quality level is added. Apart from their names, the
 * Chinese notes in the annotations are the only labels these codes carry.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "道具")
public class GDProp {

    /**
     * Specific item template IDs. These are six-digit values and are unrelated to the small
     * sub-type codes in Type.
     */
    @ApiClass(note = "道具-模板ID")
    public static class TID{

        @ApiField(note = "进阶石")
        public static final int GRADE_STONE = 100001;

        @ApiField(note = "代币")
        public static final int TOKEN_MONEY = 999999;

        @ApiField(note = "删档返称号")
        public static final int REFUND_TITLE = 900004;
    }

    /**
     * Sub-type codes run from 3 to 20, and 1, 2 and 6 are not defined here. Each constant is
     * identified only by its int value, so a new code must not reuse an existing number.
     */
    @ApiClass(note = "道具-小类型")
    public static class Type{

        @ApiField(note = "固定礼包")
        public static final int PACK_FIX = 3;

        @ApiField(note = "随机礼包")
        public static final int PACK_RANDOM = 4;

        @ApiField(note = "自选礼包")
        public static final int PACK_CHOOSE = 5;

        @ApiField(note = "皮肤", description = "用于激活英雄皮肤")
        public static final int SKIN = 7;

        @ApiField(note = "头像框", description = "用于激活头像框道具")
        public static final int HEAD_FRAME = 8;

        @ApiField(note = "称号", description = "用于激活称号的道具")
        public static final int TITLE = 9;

        @ApiField(note = "挂机资源袋", description = "根据配置时间获取冒险关卡的挂机资源")
        public static final int HANG_BAG = 10;

        @ApiField(note = "升星道具", description = "代替狗粮的道具")
        public static final int STAR_UP = 11;

        @ApiField(note = "头像", description = "用于激活头像的道具")
        public static final int HEAD_ICON = 12;

        @ApiField(note = "附魔材料", description = "用于装备附魔的道具")
        public static final int ENCHANT_ITEM = 13;

        @ApiField(note = "物品碎片", description = "用于合成一些道具")
        public static final int ITEM_FRAGMENT = 14;

        @ApiField(note = "消耗道具礼包")
        public static final int PACK_COST_ITEM = 15;

        @ApiField(note = "不确定数量的礼包")
        public static final int PACK_UNCERTAIN_NUMS = 16;

        @ApiField(note = "精英头像框激活道具")
        public static final int ELITE_HEAD_FRAME = 17;

        @ApiField(note = "自定义符文道具")
        public static final int CUSTOM_RUNE_ITEM = 18;

        @ApiField(note = "聊天标签激活道具")
        public static final int CHAT_TAG_ITEM = 19;

        @ApiField(note = "藏品激活道具（随机属性）")
        public static final int COLLECTION_ITEM = 20;
    }

    /**
     * Unlike Type, these codes are bytes, so they fit byte-typed fields and switch cases without a
     * cast.
     */
    @ApiClass(note = "道具-挂机资源袋-小类型")
    public static class HangType{

        @ApiField(note = "主角经验")
        public static final byte EXP = 1;

        @ApiField(note = "英雄经验")
        public static final byte HERO_EXP = 2;

        @ApiField(note = "金币")
        public static final byte GOLD = 3;

        @ApiField(note = "银两")
        public static final byte SILVER = 4;
    }

    /**
     * Quality levels 0 to 5, stored as bytes. Colour.getColourByQuality switches on exactly these
     * six values.
     */
    @ApiClass(note = "道具-品质")
    public static class Quality {

        @ApiField(note = "品质0")
        public static final byte q0 = 0;

        @ApiField(note = "品质1")
        public static final byte q1 = 1;

        @ApiField(note = "品质2")
        public static final byte q2 = 2;

        @ApiField(note = "品质3")
        public static final byte q3 = 3;

        @ApiField(note = "品质4")
        public static final byte q4 = 4;

        @ApiField(note = "品质5")
        public static final byte q5 = 5;

    }

    /**
     * Each colour constant cN pairs with quality qN. The values are consecutive, running from 2404
     * for q0 to 2409 for q5.
     */
    @ApiClass(note = "道具-品质文本颜色")
    public static class Colour {

        @ApiField(note = "品质灰")
        public static final int c0 = 2404;

        @ApiField(note = "品质绿")
        public static final int c1 = 2405;

        @ApiField(note = "品质蓝")
        public static final int c2 = 2406;

        @ApiField(note = "品质紫")
        public static final int c3 = 2407;

        @ApiField(note = "品质橙")
        public static final int c4 = 2408;

        @ApiField(note = "品质红")
        public static final int c5 = 2409;

        /**
         * Maps a quality byte to its colour by matching qN to cN. For example, q2 (value 2)
         * returns c2 (2406). The case labels can be the Quality constants because they are
         * compile-time byte constants.
         */
        public static int getColourByQuality(byte quality) {
            switch (quality) {
                case Quality.q0:
                    return c0;
                case Quality.q1:
                    return c1;
                case Quality.q2:
                    return c2;
                case Quality.q3:
                    return c3;
                case Quality.q4:
                    return c4;
                case Quality.q5:
                    return c5;
                // The default shares c5 with q5, so an unknown quality such as -1 or 6 gets the
                // top quality's colour rather than an error.
                default:
                    return c5;
            }
        }
    }
}
