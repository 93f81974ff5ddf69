/*
 * A stored beast-soul item with level, exp, rolled attributes, a rolled-attribute buffer, a wash
 * count, a grade and a share level, all resolved against Game.config.birthChart tables keyed by
 * tid. initialize must run before the maps are used, because it creates them and recomputes level
 * from exp and grade. updatePowerAttr rebuilds the cached FightAttr that getAttr returns.
 * getConsumeExp and getConsumeRwd total what is handed back when the item is consumed.
 */
package com.rennorex.tcg.game.item.birthchart;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.ICopiable;
import com.rennorex.tcg.game.common.PowerAttrSupport;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartExpRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartGradeRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartProtoRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartQualityRow;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartRandomAttrRow;
import com.rennorex.tcg.game.hero.birthchart.msg.BirthChartDataResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.base.MapTools;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@ApiClass(note = "兽魂")
public class BirthChartPO extends ItemBasePO implements PowerAttrSupport, ICopiable<BirthChartPO>
{
    @ApiField(note = "兽魂等级")
    @MongoMark
    public int                            level;
    
    @ApiField(note = "兽魂总经验", description = "吞噬带来的总经验")
    @MongoMark
    public int                            exp;
    
    @ApiField(note = "当前的洗练属性", keyClass = Integer.class, valueClass = Integer.class)
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    public Map<Integer, Integer>          randomAttrs;
    
    @ApiField(note = "洗练属性缓存", keyClass = Integer.class, valueClass = Integer.class)
    @MongoMark(keyClass = Integer.class, elementClass = Integer.class)
    public Map<Integer, Integer>          randomAttrsTemp;
    
    @ApiField(note = "洗练次数")
    @MongoMark
    public int                            randomNum;
    
    @ApiField(note = "阶数")
    @MongoMark
    public int                            grade;
    
    @ApiField(note = "共享等级", description = "")
    @MongoMark
    public int                            shareLevel;
    
    /**
     * Cached result of updatePowerAttr; it stays null until that method has run.
     */
    private FightAttr                     _attr;
    private long                          _powerExt;
    
    //-------------------------------- ItemBasePO --------------------------------
    @Override
    @JsonIgnore
    public BirthChartBaseRow getRow()
    {
        return Game.config.birthChart.base.get(tid);
    }
    
    //---------------------------------------- 构造函数 ----------------------------------------
    public BirthChartPO()
    {
        
    }
    
    public BirthChartPO(MasterPO owner, int tid, int num)
    {
        // Runs before tid is set, so this call mainly creates the maps; level is forced to 1 just
        // after.
        this.initialize(owner);
        this.tid = tid;
        this.num = num;
        this.level = 1;
        
        //初始化随机属性
        BirthChartBaseRow baseRow = this.getRow();
        // With a missing base, quality or proto row the item keeps empty randomAttrs.
        if (baseRow == null)
        {
            return;
        }
        
        BirthChartQualityRow qualityRow = Game.config.birthChart.quality.get(baseRow.quality);
        if (qualityRow == null)
        {
            return;
        }
        
        BirthChartProtoRow protoRow = Game.config.birthChart.proto.get(baseRow.protoId);
        if (protoRow == null)
        {
            return;
        }
        
        this.initRandomAttr(qualityRow, protoRow);
    }
    
    //---------------------------------------- api ----------------------------------------
    public void initRandomAttr(BirthChartQualityRow qualityRow, BirthChartProtoRow protoRow)
    {
        //没有随机属性
        if (qualityRow.randomAttrNum <= 0)
        {
            // Returns before the clear, so any existing attributes are kept when the quality
            // allows none.
            return;
        }
        
        //重新生成全部随机属性
        this.randomAttrs.clear();
        // Records every type already drawn, so later slots can avoid reusing it.
        Set<Integer> attrTypeSet = new HashSet<Integer>();
        for (int i = 1; i <= qualityRow.randomAttrNum; i++)
        {
            //取尚未使用的属性类型，再取该类型的属性
            int attrType = Game.config.birthChart.proto.getAttrType(protoRow.id, attrTypeSet);
            int attrId = Game.config.birthChart.randomAttr.getAttr(qualityRow.initGroup, attrType);
            // A non-positive id leaves that slot empty, but its type is still marked as used. For
            // example, with randomAttrNum 3 the slots are 1, 2 and 3, and any of them may be
            // missing.
            if (attrId > 0)
            {
                this.randomAttrs.put(i, attrId);
            }
            attrTypeSet.add(attrType);
        }
    }
    
    //-------------------------------- override --------------------------------
    @Override
    public void initialize(MasterPO owner)
    {
        super.initialize(owner);
        // Maps can be null after loading, and initRandomAttr and copy rely on them existing.
        if (this.randomAttrs == null)
        {
            this.randomAttrs = new HashMap<Integer, Integer>();
        }
        
        if (this.randomAttrsTemp == null)
        {
            this.randomAttrsTemp = new HashMap<Integer, Integer>();
        }
        
        //重新计算等级
        BirthChartBaseRow row = this.getRow();
        if (row == null)
        {
            return;
        }
        // The stored level is always rederived from quality, exp and grade, so exp is the source
        // of truth.
        this.level = Game.config.birthChart.exp.getLevelByExp(row.quality, this.exp, this.grade);
    }
    
    @JsonIgnore
    public int getSkill()
    {
        BirthChartBaseRow row = this.getRow();
        if (row == null)
        {
            return -1;
        }
        
        // Only type 2 has a skill; every other type, and a missing row, gives -1.
        if (row.type == 2)
        {
            return Game.config.birthChart.levelSkill.getSkill(this.tid, this.level);
        }
        
        return -1;
    }
    
    //-------------------------------- PowerAttrSupport --------------------------------
    @Override
    @JsonIgnore
    public FightAttr getAttr()
    {
        return this._attr;
    }
    
    @Override
    @JsonIgnore
    public long getPowerExt()
    {
        return this._powerExt;
    }
    
    @Override
    public void updatePowerAttr()
    {
        // Needs a config row for tid, because getRow() is used here without a null check.
        this._attr = new FightAttr();
        
        // A shared level can lift the item above its own level. For example, level 3 with
        // shareLevel 7 uses level 7.
        int effectiveLevel = Math.max(this.level, this.shareLevel);
        //只有属性类的，才能计算等级属性
        if (this.getRow().type == 1)
        {
            this._attr.add(Game.config.birthChart.levelAttr.getAttr(this.tid, effectiveLevel));
        }
        
        //技能类的，技能等级属性
        if (this.getRow().type == 2)
        {
            this._attr.add(Game.config.birthChart.levelSkill.getAttr(this.tid, effectiveLevel));
        }
        
        //洗练属性
        if (this.randomAttrs != null && this.randomAttrs.size() > 0)
        {
            this.randomAttrs.values().forEach(attrId -> {
                BirthChartRandomAttrRow row = Game.config.birthChart.randomAttr.get(attrId);
                // Attributes whose row is missing or marked invalid add nothing, but they stay in
                // randomAttrs.
                if (row == null || row.invalid)
                {
                    return;
                }
                this._attr.add(row.attr);
            });
        }
        
        //阶数属性
        BirthChartGradeRow gradeRow = Game.config.birthChart.grade.findGradeRow(this.tid, this.grade);
        if (gradeRow != null)
        {
            this._attr.add(gradeRow.attr);
        }
        
        // This type adds no extra power, so the value is reset to 0 each time.
        this._powerExt = 0L;
    }
    
    //-------------------------------- ItemBasePO --------------------------------
    @Override
    @JsonIgnore
    public boolean unique()
    {
        // Only type 0 is not unique.
        return this.getRow().type != 0;
    }
    
    @JsonIgnore
    public int getConsumeExp(boolean containBase)
    {
        // The total is exp, plus baseExp when containBase is set, plus the grade's gradeBackExp.
        // For example, exp 500, baseExp 100 and gradeBackExp 200 give 800, or 700 without the
        // base.
        int expTotal = this.exp;
        BirthChartBaseRow row = this.getRow();
        if (row != null && containBase)
        {
            expTotal += row.baseExp;
        }
        
        BirthChartGradeRow gradeRow = Game.config.birthChart.grade.findGradeRow(this.tid, this.grade);
        if (gradeRow != null)
        {
            expTotal += gradeRow.gradeBackExp;
        }
        
        return expTotal;
    }
    
    public MixRes getConsumeRwd()
    {
        MixRes reward = new MixRes();
        //洗练消耗返还的资源
        BirthChartQualityRow qualityRow = Game.config.birthChart.quality.get(this.getRow().quality);
        if (qualityRow != null)
        {
            // The per-wash return is scaled by the wash count. For example, randomNum 4 returns
            // four times returnRwd, and it is applied to a copy of the config value.
            reward.addList(qualityRow.returnRwd.copy().multiply(this.randomNum));
        }
        
        //阶数返还的资源
        reward.addList(Game.config.birthChart.grade.calRwdReturn(this.tid, this.grade));
        return reward;
    }
    
    public void addExp(int addExp)
    {
        this.exp += addExp;
        // Level follows the new exp total for the current quality and grade.
        this.level = Game.config.birthChart.exp.getLevelByExp(this.getRow().quality, this.exp, this.grade);
        
        //设置为满级的经验
        BirthChartExpRow maxRow = Game.config.birthChart.exp.getMaxLevelRow(this.getRow().quality, this.grade);
        // At max level the exp is clamped to that level's requirement. For example, with a max of
        // 60 at 10000 exp, a total of 10500 drops back to 10000.
        if (maxRow != null && this.level == maxRow.level)
        {
            this.exp = maxRow.expRequired;
        }
        
    }
    
    public void noticeUpdate()
    {
        // Sends the item's current state to the owner right away, so owner must have been set by
        // initialize.
        new BirthChartDataResp(this).sendNow(this.owner);
    }
    
    //-------------------------------- ICopiable --------------------------------
    @Override
    public BirthChartPO copy()
    {
        BirthChartPO cp = new BirthChartPO();
        // The base copy covers _id, tid and num. owner, _attr and _powerExt are left unset, so the
        // copy needs initialize and updatePowerAttr before power is read.
        super.copy(cp);
        cp.level = this.level;
        cp.exp = this.exp;
        cp.randomAttrs = MapTools.clone(this.randomAttrs);
        cp.randomAttrsTemp = MapTools.clone(this.randomAttrsTemp);
        cp.randomNum = this.randomNum;
        cp.grade = this.grade;
        cp.shareLevel = this.shareLevel;
        return cp;
    }
    
    @Override
    @JsonIgnore
    public String getDescription()
    {
        BirthChartBaseRow row = this.getRow();
        if (row != null)
        {
            return row.name;
        }
        return "兽魂";
    }
    
    @JsonIgnore
    public boolean isInShareBag()
    {
        if (this.shareLevel > 0)
        {
            return true;
        }
        return false;
    }
    
    public void setShareLevel(int shareLevel)
    {
        // Caps the share level at the max level for this quality and grade. For example, a max of
        // 60 and a request of 80 give 60.
        this.shareLevel = Math.min(Game.config.birthChart.exp.getMaxLevelRow(this.getRow().quality, this.grade).level, shareLevel);
    }
}
