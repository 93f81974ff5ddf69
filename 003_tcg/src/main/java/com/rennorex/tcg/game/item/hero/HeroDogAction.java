/*
 * Computes what a hero's star upgrades consumed, as a MixRes of items to give back. calDogReward
 * walks the hero base rows from the back star up to the current star and feeds each row's cost0
 * and cost1 strings into calReward. calReward turns each cost entry into refund items. Hero-type
 * entries go through calProtoRewardToFive, which calls calDogReward again for stars above five.
 * The methods share no state; each call builds and returns fresh MixRes objects.
 */
package com.rennorex.tcg.game.item.hero;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.res.hero.back.row.HeroBackDogNumRow;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄狗粮计算")
public class HeroDogAction
{
    /**
     * Returns the combined refund of the upgrade rows for stars backStar through currentStar - 1;
     * if backStar is not below currentStar the loop does not run and the result is empty.
     */
    public static MixRes calDogReward(int protoId, int currentStar, int backStar)
    {
        MixRes reward = new MixRes();
        // Example: currentStar 7 and backStar 5 read the rows for star 5 and star 6, so only the
        // costs of going from 5 to 7 are returned.
        for (int i = backStar; i < currentStar; i++) {
            HeroBaseRow row = Game.config.hero.base.getRow(protoId, i);
            reward.addList(calReward(row.cost0));
            reward.addList(calReward(row.cost1));
        }
        return reward;
    }
    /**
     * Parses one cost string and maps each entry to refund items by its type; entries of any type
     * other than 1, 11 and 12 add nothing.
     */
    private static MixRes calReward(String cfg)
    {
        MixRes reward = new MixRes();
        MixRes consume = new MixRes(cfg);
        // A blank string or "0" means the step had no such cost, so an empty MixRes is returned.
        if (StringUtils.equals(cfg, "0") || StringUtils.isBlank(cfg)) {
            return reward;
        }
        for (MixResItem item : consume.items) {
            // For type 1 entries, limit is a hero base row id; an id with no row adds nothing.
            if (item.type == 1) {
                HeroBaseRow row = Game.config.hero.base.get(item.limit);
                if (row != null) {
                    // The per-hero refund is multiplied by the entry's count, so two consumed
                    // heroes give back twice the items.
                    reward.addList(calProtoRewardToFive(row).multiply((int) item.num));
                }
            }
            if (item.type == 12) {
                // limit = 星级 * 10 + 阵营
                int star = item.limit / 10;
                // Example: limit 53 gives star 5 and camp 3, and the star-up item for that star
                // and camp is looked up.
                int camp = item.limit%10;
                int itemId = Game.config.item.starUp.getItemId(star, camp);
                if (itemId > 0) {
                    reward.addItem(new MixResItem((byte) 3, itemId, item.num));
                }
                else {
                    // With no direct item for this star and camp, the dogNum row for the star
                    // gives how many five-star and nine-star items of the same camp make up one
                    // unit, and each count is multiplied by the entry's num.
                    HeroBackDogNumRow dogNumRow = Game.config.heroBack.dogNum.get(star);
                    if (dogNumRow != null) {
                        if (dogNumRow.fiveStarDog > 0) {
                            itemId = Game.config.item.starUp.getItemId(5, camp);
                            if (itemId > 0) {
                                reward.addItem(new MixResItem((byte) 3, itemId, item.num * dogNumRow.fiveStarDog));
                            }
                        }
                        if (dogNumRow.nineStarDog > 0) {
                            itemId = Game.config.item.starUp.getItemId(9, camp);
                            if (itemId > 0) {
                                reward.addItem(new MixResItem((byte) 3, itemId, item.num * dogNumRow.nineStarDog));
                            }
                        }
                    }
                }
            }
            // For type 11 entries, limit is the star itself and camp 0 is used in every lookup;
            // otherwise the lookup and fallback match the type 12 branch.
            if (item.type == 11) {
                int star = item.limit;
                int itemId = Game.config.item.starUp.getItemId(star, 0);
                if (itemId > 0) {
                    reward.addItem(new MixResItem((byte) 3, itemId, item.num));
                }
                else {
                    HeroBackDogNumRow dogNumRow = Game.config.heroBack.dogNum.get(star);
                    if (dogNumRow != null) {
                        if (dogNumRow.fiveStarDog > 0) {
                            itemId = Game.config.item.starUp.getItemId(5, 0);
                            if (itemId > 0) {
                                reward.addItem(new MixResItem((byte) 3, itemId, item.num * dogNumRow.fiveStarDog));
                            }
                        }
                        if (dogNumRow.nineStarDog > 0) {
                            itemId = Game.config.item.starUp.getItemId(9, 0);
                            if (itemId > 0) {
                                reward.addItem(new MixResItem((byte) 3, itemId, item.num * dogNumRow.nineStarDog));
                            }
                        }
                    }
                }
            }
        }
        return reward;
    }
    /**
     * Turns one consumed hero into its refund. A hero at five stars or more comes back as the
     * five-star row of the same proto, and a lower hero comes back as itself, with a count of 1 in
     * both cases.
     */
    private static MixRes calProtoRewardToFive(HeroBaseRow row)
    {
        MixRes reward = new MixRes();
        if (row.star >= 5) {
            HeroBaseRow fiveStarRow = Game.config.hero.base.getRow(row.protoId, 5);
            if (fiveStarRow != null) {
                reward.addItem(new MixResItem((byte) 1, fiveStarRow.id, 1L));
            }
        }
        else {
            reward.addItem(new MixResItem((byte) 1, row.id, 1L));
        }
        // Above five stars, the upgrades from 5 to the row's star are refunded as well; this
        // recursion ends because each call only reads rows of a lower star range.
        if (row.star > 5) {
            reward.addList(HeroDogAction.calDogReward(row.protoId, row.star, 5).copy());
        }
        return reward;
    }
}
