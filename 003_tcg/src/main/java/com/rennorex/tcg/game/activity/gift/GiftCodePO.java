/*
 * Keeps each player's gift code history and redeems codes. useCode rejects any code already in
 * codeGot and asks the world service to check the code, passing the kinds already claimed. It then
 * grants the reward that comes back and records both the code and its kind. initialize has to run
 * before useCode so that both lists exist.
 */
package com.rennorex.tcg.game.activity.gift;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.LongRunning;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.world.gift.code.GiftCodeSource;
import com.rennorex.tcg.world.gift.code.GiftCodeUseVO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "我的礼包码数据")
public class GiftCodePO extends MPO {

    @ApiField(note = "已经领取过的激活码", valueClass = String.class)
    @MongoMark(elementClass = String.class)
    public List<String> codeGot;

    /**
     * Each kind is added at most once. The list goes with every use request, together with the
     * platform code, channel code, game id and VIP level.
     */
    @ApiField(note = "已领取过的种类", valueClass = String.class)
    @MongoMark(elementClass = String.class)
    private List<String> kindGot;

    /**
     * Lists that load as null are replaced with empty ones, so useCode can call contains and add
     * without checking for null.
     */
    @Override public void initialize(MasterPO master) {
        super.initialize(master);
        if (codeGot == null) {
            codeGot = new ArrayList<>();
        }
        if (kindGot == null) {
            kindGot = new ArrayList<>();
        }
    }

    @LongRunning(min = 1000, max = 20000)
    public EcResult useCode(String code) {
        EcResult r = new EcResult();

        // A code this player already redeemed is refused here, before any remote call is made.
        if (this.codeGot.contains(code)) {
            return r.fail(LangUtil.tts(80708, "你已经领取过了"));
        }

        EcResult<GiftCodeSource> r_src = SA.api.world.giftCode.use(WebApiAuth.SECRET, new GiftCodeUseVO(
                code, this.kindGot, SA.basis.srv.getGameLocal().getPlatformCode(), this.master.account.channelCode,
                this.master.cur.cc().gameId, this.master.vip.level
        ));

        // A failed world result is returned unchanged, so its error reaches the caller and neither
        // list is modified.
        if (!r_src.ok()) {
            return r_src;
        }

        GiftCodeSource src = r_src.getData();
        MixRes reward = new MixRes(src.reward);
        // An empty reward is replaced by one fallback item and the player is told the pack was
        // empty, so a successful redemption grants at least one item.
        if (reward.isEmpty()) {
            reward.addItem(new MixResItem((byte) 0, 0, 500));
            Game.common.notice.message(this.master, LangUtil.tts(80709, "该礼包内空空如也"));
        }
        reward.add(this.master, true, 0);

        // The code and kind are recorded only after the reward has been added.
        this.codeGot.add(code);
        if (!this.kindGot.contains(src.kind)) {
            this.kindGot.add(src.kind);
        }
        Game.common.notice.dialogReward(this.master, reward);
        return r.success();
    }
}
