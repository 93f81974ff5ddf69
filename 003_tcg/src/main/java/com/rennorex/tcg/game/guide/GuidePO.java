/*
 * Tracks whether the collection guide reward has been claimed and grants it at most once.
 */
package com.rennorex.tcg.game.guide;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDGuide;

@ApiClass(note = "引导数据")
public class GuidePO extends MPO {
    @ApiField(note = "藏品引导领取状态")
    @MongoMark
    public int collectionState;

    public EcResult<String> tryCollectionHeroRwd() {
        EcResult<String> r = new EcResult<>();
        boolean has13hero = false;

        // State 0 grants the reward and moves to 1, state 1 fails with a localized message, and
        // any other value fails with no message. The state is set to 1 before the reward is added.
        if (collectionState == 1)
            return r.fail(LangUtil.tts(-99999, "当前玩家已获得藏品引导奖励"));

        if (collectionState == 0) {
            collectionState = 1;
            GDGuide.COLLECTION_HERO_STAR_REWARD.add(master);
            r.setData("已发送藏品奖励");
            return r.success();
        }
        return r.fail();

    }
}
