/*
 * Defines six hero conversion groups for the prophet temple and derives a hero's group from its
 * star count and its camp.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;

@ApiClass(note = "先知圣殿")
public class GDProphet {

    @ApiClass(note = "英雄转换分组")
    public static final class group {

        @ApiField(note = "4星人族")
        public static final byte g1 = 1;

        @ApiField(note = "5星人族")
        public static final byte g2 = 2;

        @ApiField(note = "4星仙族")
        public static final byte g3 = 3;

        @ApiField(note = "5星仙族")
        public static final byte g4 = 4;

        @ApiField(note = "4星妖族")
        public static final byte g5 = 5;

        @ApiField(note = "5星妖族")
        public static final byte g6 = 6;


        // camp: 1 = 人族, 2 = 仙族, 3 = 妖族
        public static byte getGroup(HeroBaseRow hero){
            // Only star 4 or 5 in camps C1 to C3 map to a group. The camp picks a pair of groups,
            // and star 4 takes the odd member while star 5 takes the even one, so star 5 in C2
            // gives g4. A null hero throws NullPointerException on the first field read.
            if (hero.star == 4 && hero.camp == GDHero.Camp.C1){
                return g1;
            } else if (hero.star == 5 && hero.camp == GDHero.Camp.C1){
                return g2;
            } else if (hero.star == 4 && hero.camp == GDHero.Camp.C2){
                return g3;
            } else if (hero.star == 5 && hero.camp == GDHero.Camp.C2){
                return g4;
            } else if (hero.star == 4 && hero.camp == GDHero.Camp.C3){
                return g5;
            } else if (hero.star == 5 && hero.camp == GDHero.Camp.C3){
                return g6;
            }
            // Any other combination, such as a 3-star hero or an unknown camp, gets -1, which
            // matches no group constant.
            return -1;
        }
    }

}
