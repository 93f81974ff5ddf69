/*
 * Keeps the runes a hero wears, keyed by slot byte, and moves rune instances between those slots
 * and the master's rune bag. initialize must run after construction or loading so the owner, the
 * master and each rune's master link are set, because checkPos reads the owner and on, off and
 * offAll go through master.runes. Each successful on or off recalculates power with code 1001, and
 * copy clones the slots into a new instance bound to the same owner and master.
 */
package com.rennorex.tcg.game.hero.rune.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.rwd.RewardShow;
import com.rennorex.tcg.game.config.d.GDRune;
import com.rennorex.tcg.game.hero.rune.RunesOnPAP;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.MapTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 英雄身上的符文们
 */
@ApiClass(note = "英雄身上的符文们")
public class RunesOnPO implements IMongoPO {

    @JsonIgnore
    private HeroPO owner;
    @JsonIgnore
    private MasterPO master;

    /**
     * Only keys 1 and 2 pass checkPos, so on and off never touch other keys; entries stored under
     * other keys are still counted by getSkills and emptied by offAll.
     */
    @ApiField(note = "英雄身上不同部位的符文", description = "Map<部位:Byte, 符文实例>")
    @MongoMark(keyClass = Byte.class, elementClass = RunePO.class)
    public Map<Byte, RunePO> map;

    public RunesOnPO() {
    }

    public void initialize(HeroPO owner, MasterPO master) {
        this.owner = owner;
        this.master = master;
        // A missing map, for example one absent from stored data, becomes empty so later calls
        // need no null checks.
        if (map == null) {
            map = new HashMap<>();
        }
        map.values().forEach(rune -> rune.initialize(master));
    }

    @JsonIgnore
    public RunesOnPAP getPAP() {
        return new RunesOnPAP(this);
    }

    /**
     * 全部获取符文技能ids
     */
    @JsonIgnore
    public List<Integer> getSkills() {
        // The set merges ids granted by several runes, so two runes that both carry skill 7 give
        // one entry; list order follows the hash set, not slot order.
        Set<Integer> skills = new HashSet<>();
        // 部位上已经装备的符文
        map.values().forEach(rune -> {
            if (rune.skillIds != null && rune.skillIds.size() > 0) {
                skills.addAll(rune.skillIds);
            }
        });
        return new ArrayList<>(skills);
    }

    /**
     * 穿戴符文
     */
    public EcResult on(String idHex, byte pos) {
        EcResult r = checkPos(pos);
        if (!r.ok()) return r;
        // 从符文包中取出这个符文实例
        RunePO rune = master.runes.getItem(idHex);
        if (rune == null) return r.fail(LangUtil.tts(80353, "玺印不存在"));
        // 经验符文不能穿戴
        if (rune.getRow().isExpRune) return r.fail(LangUtil.tts(80386, "无法穿戴经验玺印"));
        // 把原有的放回去
        RunePO oldPo = map.get(pos);
        // 从符文包中删除该实例
        MsgSending sending = new MsgSending();
        // Removal comes first, and if the bag refuses it the call fails before any slot changes.
        r = master.runes.removeItem(idHex, sending);
        if (!r.ok()) return r;
        // 放回之前的符文
        if (oldPo != null) {
            // A rune already in the slot returns to the bag only after the new one has left it. If
            // the bag refuses it, the new rune goes back to the bag unchecked and unannounced, and
            // the old one stays worn.
            r = master.runes.addItem(oldPo, sending);
            if (!r.ok()) {
                master.runes.getList().add(rune);
                return r;
            }
        }
        // 给英雄穿戴上符文实例
        map.put(pos, rune);
        // Bag changes collected in sending during the removal and the re-adding reach the client
        // in one send, and only on success.
        sending.send(master, true);
        // 更新战力
        master.power.updatePower(1001);
        return r.success();
    }

    /**
     * 卸下符文
     */
    public EcResult off(byte pos) {
        EcResult r = checkPos(pos);
        if (!r.ok()) return r;
        // 找到这件符文
        RunePO rune = map.get(pos);
        if (rune == null) return r.fail(LangUtil.tts(80353, "玺印不存在"));
        // 放入符文背包
        r = master.runes.addItem(rune, null);
        if (!r.ok()) return r;
        // 从该英雄下取下
        map.remove(pos);
        // 更新战力
        master.power.updatePower(1001);
        return r.success();
    }

    /**
     * 检查位置是否可以操作
     */
    public EcResult checkPos(byte pos) {
        EcResult r = new EcResult();
        // Slot 1 unlocks at hero level POSE1_REQUIRED_LEVEL and slot 2 at template star
        // POSE2_REQUIRED_STAR; any other byte, such as 0 or 3, fails with the same locked message.
        switch (pos) {
            case 1:
                if (owner.level < GDRune.POSE1_REQUIRED_LEVEL) return r.fail(LangUtil.tts(80391, "玺印栏位未解锁"));
                break;
            case 2:
                if (owner.getTpl().star < GDRune.POSE2_REQUIRED_STAR) return r.fail(LangUtil.tts(80391, "玺印栏位未解锁"));
                break;
            default:
                return r.fail(LangUtil.tts(80391, "玺印栏位未解锁"));
        }
        return r.success();
    }

    /**
     * 摘下全部符文
     */
    public RewardShow offAll() {
        RewardShow show = new RewardShow();
        // removeIf on the values view deletes entries from the map itself whenever the predicate
        // returns true.
        map.values().removeIf(rune -> {
            // Each rune the bag accepts leaves the hero and is listed in the returned show by its
            // hex id; a rune the bag refuses stays worn.
            if (!master.runes.addItem(rune, null).ok()) return false;
            show.addInsRwd((byte) 5, rune._idHex);
            return true;
        });
        return show;
    }

    /**
     * 符文deepClone
     */
    public RunesOnPO copy() {
        RunesOnPO cp = new RunesOnPO();
        // initialize then links the cloned runes to the same owner and master, so the copy behaves
        // like the original.
        cp.map = MapTools.cloneDeep(map);
        cp.initialize(owner, master);
        return cp;
    }

}
