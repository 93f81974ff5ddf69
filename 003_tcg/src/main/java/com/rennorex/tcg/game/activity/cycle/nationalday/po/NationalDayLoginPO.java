/*
 * Per-player state of the national-day login activity: which days' free rewards were claimed and
 * which days' paid extras were bought, both keyed by day. The config row is looked up from the
 * clock, while activityId records which activity the maps belong to, and updateActivity wipes them
 * when that id changes. Claims and purchases check that the activity is enabled and that the day
 * has been reached, then grant the reward and push NationalDayDataResp. It also sends the one-time
 * reminder mail and computes the activity's drop reward.
 */
package com.rennorex.tcg.game.activity.cycle.nationalday.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.nationalday.msg.NationalDayDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.row.NationalDayBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.row.NationalDayLoginRow;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.sa.SA;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "暑期狂欢登录好礼")
public class NationalDayLoginPO extends CycleActivityBase {

    @ApiField(note = "领过的登录奖励",description = "Map<天数，是否领取>",keyClass = Integer.class,valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class,elementClass = Boolean.class)
    public Map<Integer,Boolean> gotMap;

    @ApiField(note = "购买过的追加奖励",description = "Map<天数，是否购买>",keyClass = Integer.class,valueClass = Boolean.class)
    @MongoMark(keyClass = Integer.class,elementClass = Boolean.class)
    public Map<Integer,Boolean> buyMap;

    /**
     * Stored but not sent to the client. Once set, neither update nor the manager's broadcast adds
     * the mail again until the activity id changes.
     */
    @MongoMark
    @ApiField(note = "是否发过提醒邮件")
    @JsonIgnore
    private boolean sendMail;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Null maps are replaced here, so later get, put and clear calls never meet null.
        if(gotMap==null) gotMap = new HashMap<>();
        if(buyMap==null) buyMap = new HashMap<>();
    }

    @Override
    public void update() {
        // Catches up with the manager's current id without pushing to the client, then tries the
        // reminder mail.
        updateActivity(Game.activity.nationalDay.getActivityId(),false);
        sendMail();
    }

    public void sendMail(){
        // All four must hold: the activity is enabled, the row's email time has passed, no mail
        // has been sent yet, and the player has function 18200 enabled. A mailId of 0 or less
        // sends nothing and leaves the flag unset, so every later call checks again.
        if(isEnable().ok()&&System.currentTimeMillis()>getRow().emailTime&&!sendMail&&master.system.func.enableCodes.contains(getFuncId()))
        {
            int mailId = getRow().mailId;
            if(mailId>0) {
                MailPO mail = new MailBuilder().setContentId(mailId).build();
                master.mail.add(mail);
                sendMail = true;
            }
        }
    }

    public void updateActivity(int newActivityId,boolean send){
        // The same id keeps progress. Any change, including to 0, clears both maps and the mail flag.
        if(activityId == newActivityId) return;
        activityId=newActivityId;
        gotMap.clear();
        buyMap.clear();
        sendMail = false;
        if(send) noticeUpdate();
    }

    public void getLoginReward(int day){
        if(!isEnable().ok()){
            Game.common.notice.message(master, LangUtil.tts(80048,"活动已结束！"));
            return;
        }

        NationalDayBaseRow base = getRow();
        if(base==null){
            Game.common.notice.message(master, LangUtil.tts(80048,"活动已结束！"));
            return;
        }
        // Day rows are looked up within the current row's group, so the same day number can give
        // different rewards in different groups.
        NationalDayLoginRow row = Game.config.nationalDay.login.getLoginRowByDay(base.groupId,day);
        if(row==null){
            Game.common.notice.message(master, LangUtil.tts(80020,"奖励不存在！"));
            return;
        }
        // Any stored value, even false, counts as already claimed.
        if(gotMap.get(day)!=null){
            Game.common.notice.message(master, LangUtil.tts(80076,"已经领取过奖励"));
            return;
        }
        // If getCurrentDay returns 2, a row for day 3 is rejected, while days 1 and 2 pass.
        if(getCurrentDay()<row.day){
            Game.common.notice.message(master, LangUtil.tts(80077,"无法提前领取奖励"));
            return;
        }

        // The reward is granted first and the day is marked next; then the client gets a reward
        // dialog and the refreshed data.
        row.reward.add(master);
        gotMap.put(day,true);
        Game.common.notice.dialogReward(master,row.reward);
        noticeUpdate();
        SA.stat.participate.record(master, 18200);
    }

    /**
     * Checks a paid extra before payment. tid is a login row id, not a day, while buyMap is keyed
     * by that row's day. When the enabled check fails, its result is returned unchanged.
     */
    public EcResult buyExtraRewardCheck(int tid){
        EcResult r = isEnable();
        if(!r.ok()) return r;

        NationalDayLoginRow row = Game.config.nationalDay.login.get(tid);
        if(row==null) return r.fail(LangUtil.tts(80039,"商品不存在"));
        if(buyMap.get(row.day)!=null) return r.fail(LangUtil.tts(80078,"已经购买过奖励!"));
        if(getCurrentDay()<row.day) return r.fail(LangUtil.tts(80079,"无法提前购买奖励!"));
        return r.success();
    }

    /**
     * Called from NationalDayLoginPayCallBack after a successful payment. It does not repeat
     * buyExtraRewardCheck, so that check has to pass before payment starts.
     */
    public void afterPay(int tid){
        NationalDayLoginRow row = Game.config.nationalDay.login.get(tid);
        row.extraReward.add(master,true,0);
        buyMap.put(row.day,true);
        Game.common.notice.dialogReward(master,row.extraReward);
        noticeUpdate();
        SA.stat.participate.record(master, 18200);
    }

    @Override
    public int getFuncId() {
        return 18200;
    }

    @Override
    public long getStartTime() {
        NationalDayBaseRow row = getRow();
        if(row==null) return 0;
        return row.startTime;
    }

    @JsonIgnore
    public NationalDayBaseRow getRow(){
        return Game.config.nationalDay.base.getRowByTime(System.currentTimeMillis());
    }

    public void noticeUpdate(){
        new NationalDayDataResp(master).sendNow(master);
    }

    /**
     * Worked example: times=7 and dropInterval=3 make the loop run 7/3=2 times, each adding
     * dropNum.get().num, and the sum becomes one PROP entry. When times is below the interval, an
     * entry with total 0 is still added. Outside the drop window the reward is empty.
     */
    public MixRes buildDropReward(int times) {
        MixRes reward = new MixRes();
        if (isDrop()) {
            NationalDayBaseRow dropRow = getRow();
            int total = 0;
            for (int i = 0; i < times / dropRow.dropInterval; i++) {
                total += dropRow.dropNum.get().num;
            }
            reward.addItem(new MixResItem(GDObj.Type.PROP, dropRow.dropItem, total));
        }
        return reward;
    }

    @JsonIgnore
    private boolean isDrop() {
        if(!isEnable().ok()) return false;
        // Drops stop at dropEndTime even while the activity is still enabled.
        if (System.currentTimeMillis() > getRow().dropEndTime) return false;
        return true;
    }
}
