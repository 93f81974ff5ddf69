/*
 * Hires a hero that a friend has offered as aid for one game function. The handler decodes the
 * request and runs the hiring on a pool thread. The hiring refreshes the master's power and finds
 * the hero by id in the aid list received for that function. It then runs a function check and a
 * power check; each one sends a notice and stops on failure. On success, setAid stores the aid on
 * the master, sends FriendAidWantResp and may count a hire for the lending friend.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDEndless;
import com.rennorex.tcg.game.config.d.GDExpedition;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.friend.aid.FriendAidRecvItem;
import com.rennorex.tcg.game.friend.aid.HeroAidPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.PowerCalc;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@MsgDef(
    codec = 1,
    a = 10,
    b = 34,
    from = 0,
    to = 2,
    title = "想要好友支援 の 请求 ",
    hasContent = true
)
@MsgInputData(type = FriendAidWantReq.Req.class)
public class FriendAidWantReq extends GameMsgInput
{
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The request is decoded before the hand-off, so the pool task captures only the decoded
        // request and the master.
        ThreadUtils.execute(() -> hireAid(req, master));
    }

    private void hireAid(Req req, MasterPO master) {
        // 更新战力
        master.power.updatePower(1001);
        // 找到想要的支援
        List<FriendAidRecvItem> aidList = master.friend.aidRecv.getItems(req.funcId); 
        // Stays null unless the search finds a match; an empty list for this function also leaves
        // it null.
        FriendAidRecvItem want = null; 
        // Linear search by hex id; the first matching hero wins and the loop stops there.
        for(FriendAidRecvItem aid : aidList) {
            if (StringUtils.equals(aid.hero._idHex, req.heroIdHex)) {
                want = aid;
                break;
            }
        }
        // With no match, the player gets a notice and nothing on the master changes.
        if (want == null) {
            Game.common.notice.message(master, 
                LangUtil.tts(80136, "你的好友援助列表中没有该英雄"));
            return;
        }
        // 检测功能是否允许雇佣
        EcResult r = checkForFunc(req.funcId, want, master);
        if (!r.ok()) {
            Game.common.notice.message(master, r, true);
            return;
        }
        // 检测战力
        r = checkForPower(req.funcId, want.hero, master);
        if (!r.ok()) {
            Game.common.notice.message(master, r, true);
            return;
        }
        // 开始设置支援
        setAid(master, req, want);
        // 成功
        Game.common.notice.message(master, 
            LangUtil.tts(80137, "雇佣成功"));
    }

    /**
     * Only the expedition branch can fail: it enforces a daily cap of GDExpedition.AID_NUM_MAX
     * hires and refuses a hero already in today's list. ENDLESS and any other funcId pass.
     */
    private EcResult checkForFunc(final int funcId, final FriendAidRecvItem want, final MasterPO master) {
        EcResult r = new EcResult();
        switch(funcId) {
            case GDFunc.ENDLESS:       {
                if (master.farm.endless.aid != null) {
                    // 没有限制
                }
            }break;
            case GDFunc.EXPEDITION:    {
                // If the cap were 3 and three aids were already hired today, a fourth request
                // fails here, before the duplicate scan runs.
                if (master.farm.expedition.today.aidList.size() >= GDExpedition.AID_NUM_MAX) {
                    return r.fail(LangUtil.tts(80138, "今日雇佣已达上限"));
                }
                for(HeroAidPO aid : master.farm.expedition.today.aidList) {
                    if (StringUtils.equals(aid.hero._idHex, want.hero._idHex)) {
                        return r.fail(LangUtil.tts(80139, "不能重复雇佣"));
                    }
                }
            }break;
        }
        return r.success();
    }

    /**
     * Refuses a hero whose computed power exceeds a per-function multiple of master.power.heroTop.
     * Functions other than the two handled pass.
     */
    private EcResult checkForPower(final int funcId, 
        final HeroPO wantHero, final MasterPO master)
    {
        EcResult r = new EcResult();
        // 计算战力前先初始化英雄
        wantHero.initialize(master);
        // Power is computed against this master after initialization, so the result depends on the
        // requester as well as the hero.
        long wantPower = PowerCalc.calc(master, wantHero);
        switch(funcId) {
            case GDFunc.ENDLESS: {
                // If AID_POWER_SCALE * heroTop came to 12000, a power of 12001 fails and exactly
                // 12000 passes, because the comparison is strict.
                if (wantPower> GDEndless.AID_POWER_SCALE * master.power.heroTop) {
                    return r.fail(LangUtil.tts(80140, "战力超过了支援你的范围"));
                }
            }return r.success();
            case GDFunc.EXPEDITION: {
                if (wantPower> GDExpedition.AID_POWER_SCALE * master.power.heroTop) {
                    return r.fail(LangUtil.tts(80140, "战力超过了支援你的范围"));
                }
            }break;
        }
        return r.success();
    }

    private void setAid(final MasterPO master, final Req req, final FriendAidRecvItem want) {
        // 从want转为任务需要的数据
        HeroAidPO aid = want.toAid();
        // 设定自己的数据
        switch(req.funcId) {
            case GDFunc.ENDLESS:       {
                // Endless keeps a single aid slot, so a new hire replaces the previous one;
                // expedition instead appends to today's list, which checkForFunc reads for its cap
                // and duplicate checks.
                master.farm.endless.aid = aid;
            }break;
            case GDFunc.EXPEDITION:    {
                master.farm.expedition.today.aidList.add(aid);
            }break;
        }
        // 发送我获得支援的消息
        new FriendAidWantResp(req.funcId, aid).sendNow(master);
        // 好友可以得到奖励的话就记录奖励
        if (     master.friend.aidRecv.beneficiary
              .friendCanBeReward(req.funcId, want.friendIdHex) ) 
        {
            // If the friend's master is not found, neither the friend's hire count nor the
            // beneficiary record changes.
            MasterPO friend = Game.master.holder.find(want.friendIdHex);
            if (friend != null)
            {
                // The counter is raised on the friend's master object, not on the requester's.
                ++friend.friend.aid.hiredTimes;
                master.friend.aidRecv.beneficiary
                    .friendBeReward(req.funcId, want.friendIdHex);
            }
        }

    }

    @ApiClass(note = "")
    public static class Req {
        /**
         * Selects the aid list and every switch branch; a value matching neither constant passes
         * both checks and stores nothing, but the response is still sent.
         */
        @ApiField(note="功能ID") public int     funcId;
        /**
         * Matched with StringUtils.equals, so a null value matches only a hero whose id is also
         * null.
         */
        @ApiField(note="想要支援你的那个英雄的唯一ID") 
        public String heroIdHex;
    }
}
