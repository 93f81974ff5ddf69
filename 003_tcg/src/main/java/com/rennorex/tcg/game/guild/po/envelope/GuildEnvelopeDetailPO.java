/*
 * Holds one issued guild red envelope: its template id, the amount left, the currency type, the
 * issue time, the issuer and the members who have drawn from it. The template row is looked up
 * from game config by id and cached in a field that is not saved. draw rejects a repeat drawer and
 * a full envelope, picks a share with genRandomNum, subtracts it from remainAmount, records the
 * member, grants the currency and sends the drawer a response.
 */
package com.rennorex.tcg.game.guild.po.envelope;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.d.GDGuild;
import com.rennorex.tcg.game.config.guild.row.GuildEnvelopeRow;
import com.rennorex.tcg.game.guild.msg.redenvelope.DrawEnvelopeResp;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "单个公会红包信息")
public class GuildEnvelopeDetailPO extends MongoPO {

    @MongoMark
    @ApiField(note = "红包类型ID")
    public int id;
    @MongoMark
    @ApiField(note = "红包剩余金额")
    public int remainAmount;
    @MongoMark
    @ApiField(note = "货币类型")
    public int mtype;
    @MongoMark
    @ApiField(note = "红包发放时间")
    public long issueTime;
    @MongoMark
    @ApiField(note = "红包发放者ID")
    public String issuerId;
    @MongoMark
    @ApiField(note = "红包发放者姓名")
    public String issuerName;
    @MongoMark
    @ApiField(note = "红包发放者职位")
    public byte issuerPos;
    @MongoMark(elementClass = GuildEnvelopeMemberPO.class)
    @ApiField(note = "抢到红包的成员列表", valueClass = GuildEnvelopeMemberPO.class)
    public List<GuildEnvelopeMemberPO> members;

    //不存储
    @JsonIgnore
    public GuildEnvelopeRow row;

    /**
     * Looks the template up on first use and caches it, so id must already be set by the
     * constructor or by loading.
     */
    @JsonIgnore
    public GuildEnvelopeRow getRow() {
        if (row == null) {
            row = Game.config.guild.envelope.get(id);
        }
        return row;
    }

    public GuildEnvelopeDetailPO() {
    }

    /**
     * The amount left starts at the template's full amount and the member list starts empty, so
     * every slot is open.
     */
    public GuildEnvelopeDetailPO(MasterPO master, GuildEnvelopeRow tpl) {
        genId();
        id = tpl.id;
        remainAmount = tpl.amount;
        mtype = tpl.mtype;
        issueTime = System.currentTimeMillis();
        issuerId = master._idHex;
        issuerName = master.profile.name;
        issuerPos = master.guild.getPos();
        members = new ArrayList<>();
    }

    /** 是否过期 **/
    public boolean isExpire() {
        // Integer division truncates elapsed time to whole hours, so with a keep value of 24 an
        // envelope 24h59m old still counts as 24 and stays; it expires once 25 whole hours have
        // passed.
        return (System.currentTimeMillis() - issueTime) / (60 * 60 * 1000) > GDGuild.redEnvelope.RED_ENVELOPE_KEEP_HOUR;
    }

    /** 是否包含 **/
    public boolean containMember(String idHex) {
        // Linear scan of the draw records; StringUtils.equals treats two nulls as equal.
        for (GuildEnvelopeMemberPO member : members) {
            if (StringUtils.equals(idHex, member.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 抽红包
     */
    public EcResult draw(MasterPO master) {
        EcResult r = new EcResult();
        GuildEnvelopeRow row = getRow();

        //检查
        if (containMember(master._idHex)) {
            r.fail(LangUtil.tts(80618, "你已经抢过该红包"));
            return r;
        }

        //计算金额
        int num = row.redEnvelopeNum - members.size();
        if (num <= 0) {
            r.fail(LangUtil.tts(80624, "红包已经被抢完或者已过期"));
            return r;
        }
        // The share is taken from the current remainAmount and then subtracted, so the shares
        // always add up to the amount handed out so far.
        int randomNum = genRandomNum(row, remainAmount, num);
        remainAmount = remainAmount - randomNum;
        GuildEnvelopeMemberPO member = new GuildEnvelopeMemberPO(master, randomNum);
        members.add(member);

        //领取奖励
        master.cur.op.setOperation(705);
        MixRes reward = new MixRes();
        // The currency comes from the template row's mtype, not from this object's mtype field.
        reward.addItem(new MixResItem((byte) 0, row.mtype, randomNum));
        reward.add(master);
        master.cur.op.clearOperation();

        //通知领取者
        new DrawEnvelopeResp(_idHex, reward).sendNow(master);
        return new EcResult().success();
    }

    /**
     * 随机红包数量
     */
    public int genRandomNum(GuildEnvelopeRow tpl, int remainAmount, int remainNum) {
        // The last slot takes everything left, so the full amount is handed out.
        if (remainNum == 1) {
            return remainAmount;
        }
        // tpl.amount / tpl.redEnvelopeNum is integer division done before the multiply; with
        // amount 1000, count 10 and coefficient 0.5 the guarantee is 50.
        int guarantee = (int)(tpl.amount / tpl.redEnvelopeNum * GDGuild.redEnvelope.GUARANTEE_COEFFICIENT);
        // The amount above the guarantees still owed to every remaining slot, scaled by the
        // dispersion coefficient.
        double available = (remainAmount - remainNum * guarantee) * GDGuild.redEnvelope.DISPERSION_COEFFICIENT;
        int random = (int) (Math.random() * available) + guarantee;
        // If this draw would leave less than the guarantee for each later slot, it falls back to
        // the guarantee. With 200 left, 3 slots, a guarantee of 50 and a random draw of 150:
        // 200-150=50 < 100, so it returns 50.
        if (remainAmount - random < guarantee * (remainNum - 1)) {
            return guarantee;
        }
        return random;
    }
}
