/*
 * Holds a player's activated skins as a decoration tab with an expiry check time, and ties them to
 * heroes and the profile. Using a skin item adds the skin and auto-equips it on matching heroes in
 * position 1001, or extends an owned one, or grants the reward when the extension fails.
 * modifySkin changes the skin a hero wears, and it is limited to skins in this list. When skins
 * expire, updateProfile strips them from heroes, the head icon and the avatar. getS1AttrMap and
 * getS2AttrMap sum the attribute bonuses of owned skins per hero proto id.
 */
package com.rennorex.tcg.game.show.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.blog.msg.ActiveSkinResp;
import com.rennorex.tcg.game.blog.msg.ModifyHeroSkinResp;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.item.show.row.SkinItemRow;
import com.rennorex.tcg.game.config.res.blog.row.AvatarRow;
import com.rennorex.tcg.game.config.res.blog.row.HeadIconRow;
import com.rennorex.tcg.game.config.res.blog.row.SkinRow;
import com.rennorex.tcg.game.fight.my.HeroGrid;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.show.item.SkinPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "我的皮肤")
public class MySkinPO extends DecorationTabPO<SkinPO> {
    
    @ApiField(note = "激活的皮肤", valueClass = SkinPO.class)
    @MongoMark(elementClass = SkinPO.class)
    public List<SkinPO> list;
    @ApiField(note = "下次检测时间")
    @JsonIgnore
    public long checkTime;
    
    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
    }

    @Override
    public List<SkinPO> getList() {
        return this.list;
    }
    @Override
    public void setList(List<SkinPO> value) {
        this.list = value;
    }

    @Override
    public byte getType() {
        // Type code for this tab, distinct from the head icon (1) and head frame (2) tabs.
        return 5;
    }

    @Override
    public @JsonIgnore long getCheckTime() {
        return this.checkTime;
    }
    
    @Override
    public void updateProfile(List<Integer> expireTids, boolean notice) {
        // For each expired skin id, every hero wearing it is reset to 0, which modifySkin also
        // uses to mean "no skin", and the client is told per hero when notice is set.
        for (Integer skinId : expireTids) {
            for (HeroPO hero : this.master.heros.list) {
                if (hero.skin == skinId) {
                    hero.skin = 0;
                    if (notice) {
                        new ModifyHeroSkinResp(hero._idHex, 0).sendNow(master);
                    }
                }
            }
            // 判断当前头像是否来自该皮肤
            HeadIconRow headIconRow = Game.config.blog.headIcon.get(this.master.profile.headIcon);
            if (headIconRow != null) {
                if (headIconRow.value == skinId) {
                    this.master.profile.headIcon = this.master.profile.initHeadIcon;
                    if (notice) {
                        this.master.profile.noticeUpdate();
                    }
                }
            }

            // 判断当前立绘是否来自该皮肤
            AvatarRow avatarRow = Game.config.blog.avatar.get(this.master.profile.avatarId);
            // The same check applies to the avatar, which reverts to initAvatarId; with notice set
            // and both icon and avatar matching, noticeUpdate runs twice.
            if (avatarRow != null) {
                if (avatarRow.value == skinId) {
                    this.master.profile.avatarId = this.master.profile.initAvatarId;
                    if (notice) {
                        this.master.profile.noticeUpdate();
                    }
                }
            }
            
        }
    }
    public void activeSkin(PropPO item) {
        SkinItemRow row = Game.config.item.skin.get(item.tid);
        if (row == null) {
            Game.common.notice.message(this.master, LangUtil.tts(80189, "皮肤激活道具不存在！"));
            return;
        }

        // The lookup uses the skin id from the item row, so an owned skin is extended rather than
        // listed twice.
        SkinPO skin = getItem(row.skinId);
        if (skin == null) {
            skin = new SkinPO(row);
            this.list.add(skin);
            new ActiveSkinResp(skin).sendNow(master);
            Game.common.notice.message(this.master, LangUtil.tts(80190, "皮肤激活成功"));

            // 检测是否需要穿戴
            PositionPO position = master.fight.getPosition(1001);
            // Only a newly activated skin is auto-equipped: each hero in position 1001 whose
            // template protoId equals the skin row's protoId gets the skin, the client is told,
            // and the power for 1001 is recalculated.
            for (HeroGrid grid : position.grids) {
                HeroPO hero = master.heros.getItem(grid._idHex);
                if (hero != null) {
                    if (hero.getTpl().protoId == skin.getRow().protoId) {
                        hero.skin = skin.tid;
                        new ModifyHeroSkinResp(hero._idHex, hero.skin).sendNow(master);
                        master.power.updatePower(1001);
                    }
                }
            }

        } else {
            // The extension length comes from the item row; a failed extension grants the row's
            // reward and shows it in a dialog.
            EcResult r = skin.extendTime(row.valiedTime);
            if (!r.ok()) {
                // 转化为奖励
                row.reward.add(this.master, true, 0);
                Game.common.notice.dialogReward(this.master, row.reward);
            } else {
                new ActiveSkinResp(skin).sendNow(master);
                Game.common.notice.message(this.master, LangUtil.tts(80191, "皮肤延期成功"));
            }
        }
        // Consumed on every path once the config row exists, including the reward path.
        this.master.props.removeItem(item._idHex, null);
        if (row.valiedTime > 0) {
            resetCheckTime();
        }
    }

    /**
     * Returns a failure for an unknown hero, for a tid the hero already wears, and for a skin not
     * in this list; tid 0 takes the skin off. Only hero.skin is changed here.
     */
    public EcResult modifySkin(String heroIdHex, int tid) {
        EcResult r = new EcResult();
        HeroPO hero = this.master.heros.getItem(heroIdHex);
        if (hero == null) {
            return r.fail(LangUtil.tts(80192, "英雄不存在"));
        }
        // Checked before the tid 0 case, so unequipping a hero whose skin is already 0 fails with
        // "already wearing".
        if (hero.skin == tid) {
            return r.fail(LangUtil.tts(80193, "已穿戴该皮肤"));
        }
        if (tid == 0) {
            hero.skin = 0;
            return r.success();
        }
        SkinPO skin = getItem(tid);
        if (skin == null) {
            return r.fail(LangUtil.tts(80194, "皮肤尚未激活"));
        }
        hero.skin = tid;
        return r.success();
    }

    public MySkinPO copy() {
        MySkinPO cp = new MySkinPO();
        // The copy shares this list instance, so changes through either object show in both;
        // checkTime is not copied.
        cp.list = this.list;
        return cp;
    }

    @Override
    public void resetCheckTime() {
        // Earliest positive expireTime, or 0 when none: for expireTimes 900, 0 and 400 it takes
        // 900, skips 0, then lowers to 400.
        this.checkTime = 0;
        for (SkinPO item : this.list) {
            if (item.expireTime > 0) {
                if (this.checkTime == 0 || this.checkTime > item.expireTime) {
                    this.checkTime = item.expireTime;
                }
            }
        }
    }
    
    /**
     * Stage-one attributes summed per protoId: two owned skins of proto 10 give one entry, where
     * the first skin's built FightAttr has the second's added in place. Skins without a config row
     * are skipped.
     */
    public Map<Integer, FightAttr> getS1AttrMap() {
        Map<Integer, FightAttr> map = new HashMap<>();
        for (SkinPO skin : this.list) {
            SkinRow row = skin.getRow();
            if (row != null) {
                FightAttr attr = map.get(row.protoId);
                if (attr == null) {
                    map.put(skin.getRow().protoId, row.attr.buildS1());
                } else {
                    attr.add(skin.getRow().attr.buildS1());
                }
            }
        }
        return map;
    }
    
    /**
     * Same grouping as getS1AttrMap but with buildS2 attributes, so each proto id maps to the sum
     * over all its owned skins.
     */
    public Map<Integer, FightAttr> getS2AttrMap() {
        Map<Integer, FightAttr> map = new HashMap<>();
        for (SkinPO skin : this.list) {
            SkinRow row = skin.getRow();
            if (row != null) {
                FightAttr attr = map.get(row.protoId);
                if (attr == null) {
                    map.put(row.protoId, row.attr.buildS2());
                } else {
                    attr.add(row.attr.buildS2());
                }
            }
        }
        return map;
    }
}
