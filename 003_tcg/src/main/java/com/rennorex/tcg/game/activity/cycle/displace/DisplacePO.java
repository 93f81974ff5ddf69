/*
 * Holds one player's state in a single displacement activity: the chosen source item (id) and the
 * template it rolled into (tid). displace checks the source, its cost row and resources, rolls a
 * target from the pool, pays, records id and tid, and locks the source. saveOrCancel then either
 * swaps the fairy for a new one of the rolled template or discards the roll and unlocks the
 * source. A non-zero tid marks a pending roll, while id can outlive it after a cancel. Each action
 * re-reads the base row by activityId and reports failures to the player as notices rather than
 * return values.
 */
package com.rennorex.tcg.game.activity.cycle.displace;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.displace.msg.DisplaceSingleDataResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.activity.cycle.displace.row.DisplaceBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.displace.row.DisplaceCostRow;
import com.rennorex.tcg.game.config.activity.cycle.displace.row.DisplacePoolRow;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "单个置换数据")
public class DisplacePO extends CycleActivityBase {

    @MongoMark
    @ApiField(note = "实例id")
    public String id;

    @MongoMark
    @ApiField(note = "转换后的模板id")
    public int tid;

    @Override
    public void update() {
        super.update();
    }

    @JsonIgnore
    public DisplaceBaseRow getRow() {
        return Game.config.displace.base.get(activityId);
    }

    @Override
    public int getFuncId() {
        DisplaceBaseRow row = getRow();
        // Returns -1 when activityId has no base row.
        if (row != null) {
            return row.funcId;

        }
        return -1;
    }

    @Override
    public long getStartTime() {
        DisplaceBaseRow row = getRow();
        if (row == null) {
            return 0;
        }
        return row.startTime;
    }

    public void getData() {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        DisplaceBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
            return;
        }

        // A stored source the player no longer owns drops both id and tid before the data is sent.
        if (StringUtils.isNotBlank(id)) {
            ItemBasePO itemBase = getItemBaseByTypeAndIdHex(baseRow.type, id);
            if (itemBase == null) {
                clear();
            }
        }

        noticeUpdate();
    }


    public void displace(MasterPO master, String _idHex) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        DisplaceBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
            return;
        }

        // A roll still waiting for save or cancel blocks a new one. After a cancel, tid is 0 while
        // id keeps the old source, which does not block.
        if (id != null && tid != 0) {
            Game.common.notice.message(master, LangUtil.tts(80717, "置换失败"));
            return;
        }

        // The source must be owned and, for a fairy, must be at level 1.
        if (!checkPass(baseRow.type, _idHex)) {
            Game.common.notice.message(master, LangUtil.tts(80717, "置换失败"));
            return;
        }

        // The cost row is picked by the activity's changeId and the source fairy's camp.
        DisplaceCostRow costRow = getCostRowByType(baseRow.changeId, baseRow.type, _idHex);
        if (costRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80717, "置换失败"));
            return;
        }

        MixRes consume = costRow.consume;
        // 资源检测
        EcResult<MixResItem> ecResult = consume.consumeCheck(master, null);
        if (!ecResult.ok()) {
            Game.common.notice.message(master, ecResult.getErrormsg());
            Game.common.notice.tipResItem(master, ecResult.getData());
            return;
        }

        int randomId = randomId(costRow.poolId, baseRow.type, _idHex);
        if (randomId == -1) {
            Game.common.notice.message(master, LangUtil.tts(80717, "置换失败！"));
            return;
        }
        // 扣除消耗
        master.cur.op.setOperation(GDOperation.DISPLACE_EXE, randomId);
        consume.consumeDirect(master, null);
        // 记录数据
        id = _idHex;
        tid = randomId;
        master.cur.op.clearOperation();

        noticeUpdate();
        // 锁定置换的源目标
        lock(getItemBaseByTypeAndIdHex(baseRow.type, _idHex));


    }

    private boolean checkPass(byte type, String idHex) {
        ItemBasePO itemBase = getItemBaseByTypeAndIdHex(type, idHex);
        return (itemBase != null && levelCheck(itemBase));

    }

    private boolean levelCheck(ItemBasePO itemBase) {
        if (itemBase instanceof FairyPO) {
            // Only level-1 fairies can be displaced; other item types pass.
            return ((FairyPO) itemBase).getRow().level == 1;
        }
        return true;
    }

    private ItemBasePO getItemBaseByTypeAndIdHex(byte type, String idHex) {
        if (type == GDObj.Type.HERO) {
            return master.heros.getItem(idHex);
        } else if (type == GDObj.Type.FAIRY) {
            return master.fairy.getItem(idHex);
        }
        return null;
    }

    @JsonIgnore
    private DisplaceCostRow getCostRowByType(int changeId, byte type, String idHex) {
        if (type == GDObj.Type.HERO) {
            return null;
        } else if (type == GDObj.Type.FAIRY) {
            FairyPO fairy = master.fairy.getItem(idHex);
            if (fairy == null) {
                return null;
            }
            return Game.config.displace.cost.getRowByType(changeId, fairy.getRow().camp);
        }
        return null;
    }

    private int randomId(int poolId, byte type, String idHex) {
        ItemBasePO itemBase = getItemBaseByTypeAndIdHex(type, idHex);
        if (itemBase == null) {
            return -1;
        }
        // The pool row is drawn using the source's base template, and its targetId is shifted back
        // to the source's level.
        DisplacePoolRow display = Game.config.displace.pool.randomRow(poolId, getBaseTid(itemBase));
        return getLevelId(itemBase, display.targetId);
    }

    @JsonIgnore
    private int getBaseTid(ItemBasePO itemBasePO) {
        if (itemBasePO instanceof FairyPO) {
            FairyPO fairy = (FairyPO) itemBasePO;
            // Strips the level offset from the template id: a fairy with tid 1005 at level 5 has
            // base 1001.
            return fairy.tid - fairy.getRow().level + 1;
        }
        return itemBasePO.tid;
    }

    @JsonIgnore
    private int getLevelId(ItemBasePO itemBasePO, int baseId) {
        if (itemBasePO instanceof FairyPO) {
            FairyPO fairy = (FairyPO) itemBasePO;
            // Reverses getBaseTid: base 2001 with a level-5 source gives 2005, and at level 1 the
            // id is unchanged.
            return baseId + fairy.getRow().level - 1;
        }
        return baseId;
    }

    public void saveOrCancel(boolean isSave) {
        EcResult r = isEnable();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        DisplaceBaseRow baseRow = getRow();
        if (baseRow == null) {
            Game.common.notice.message(master, LangUtil.tts(80052, "活动不存在"));
            return;
        }

        // A pending roll is required, since otherwise there is nothing to save or cancel.
        if (id == null || tid == 0) {
            Game.common.notice.message(master, LangUtil.tts(80717, "置换失败"));
            return;
        }
        if (isSave) {
            saveDisplace(baseRow.changeId, baseRow.type);
        } else {
            // Cancel keeps id, so the same source stays recorded but unlocked, and only tid is
            // reset.
            lockRelease(getItemBaseByTypeAndIdHex(baseRow.type, id));
            tid = 0;
        }

        noticeUpdate();
    }

    private void saveDisplace(int changeId, int type) {
        if (type == GDObj.Type.HERO) {

        } else if (type == GDObj.Type.FAIRY) {
            FairyPO fairy = master.fairy.getItem(id);
            if (fairy == null) {
                Game.common.notice.message(master, LangUtil.tts(80719, "选定仙器不存在"));
                return;
            }
            // Level and camp are checked again against the fairy as it is at save time, not as it
            // was at roll time.
            if(!levelCheck(fairy)) {
                Game.common.notice.message(master, LangUtil.tts(80717, "置换失败"));
                return;
            }

            if (!Game.config.displace.cost.existType(changeId, fairy.getRow().camp)) {
                Game.common.notice.message(master, LangUtil.tts(80717, "置换失败"));
                return;
            }

            // The old fairy is removed first. If that fails, nothing is added and tid stays set,
            // so the roll can still be saved or cancelled.
            EcResult r = master.fairy.removeItem(id, null);
            if (!r.ok()) {
                Game.common.notice.message(master, r.getErrormsg());
                return;
            }
            // The replacement is built from the rolled tid, and its hex id becomes the new id, so
            // a later displace can start from it.
            fairy = new FairyPO(master, tid, 1);
            master.fairy.addItem(fairy, null);
            id = fairy._idHex;
        }

        tid = 0;
        Game.common.notice.message(master, LangUtil.tts(80718, "置换成功"));
    }

    private void lock(ItemBasePO itemBase) {
        if (itemBase instanceof FairyPO) {
            ((FairyPO) itemBase).lock.fairyDisplace = true;
            ((FairyPO) itemBase).lock.noticeUpdate(master);
        }
    }

    private void lockRelease(ItemBasePO itemBase) {
        if (itemBase instanceof FairyPO) {
            ((FairyPO) itemBase).lock.fairyDisplace = false;
            ((FairyPO) itemBase).lock.noticeUpdate(master);
        } else if (itemBase instanceof HeroPO) {

        }
    }


    public void onDaySpan() {
    }

    public void updateActivity(int newActivityId, boolean send) {
        // The same id is a no-op, so repeated refreshes keep a pending roll.
        if (activityId == newActivityId) {
            return;
        }
        this.activityId = newActivityId;
        // Any change of activity clears the state, so the source fairy is unlocked, looked
        // up as type 7.
        if (id != null) {
            // The recorded source is unlocked before clearing; otherwise its fairyDisplace flag
            // would stay set with no activity left to release it.
            ItemBasePO itemBase = getItemBaseByTypeAndIdHex(GDObj.Type.FAIRY, id);
            if(itemBase != null) {
                lockRelease(itemBase);
            }
        }
        clear();
        if (send) {
            noticeUpdate();
        }
    }

    public void clear() {
        this.id = null;
        this.tid = 0;
    }

    public void noticeUpdate() {
        new DisplaceSingleDataResp(this).sendNow(master);
    }
}
