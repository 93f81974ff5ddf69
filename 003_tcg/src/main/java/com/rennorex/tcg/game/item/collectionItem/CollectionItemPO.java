/*
 * Models a collectible item owned by a player. Each instance carries a level, a camp and a job, an
 * optional bound hero prototype id, and three attribute strings drawn by weight from the
 * collection config tables. The constructors do one of three things: draw everything at random by
 * the base row's quality, rebuild the attributes from a given camp, job and hero with fresh
 * weighted draws, or store given attribute strings as they are. Every constructor ends with
 * initialize, which derives quality from the base row. The three attribute draws share state: each
 * draw passes on the keys already present in the other two strings, so the order of the draw calls
 * decides which keys each draw sees.
 */
package com.rennorex.tcg.game.item.collectionItem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.ICopiable;
import com.rennorex.tcg.game.config.CollectionItem.CollectionCampAttrRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionHeroAttrRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemBaseRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionItemCommonRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionJobAttrRow;
import com.rennorex.tcg.game.config.CollectionItem.CollectionRandomHeroRow;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.invite.InviteManager;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Weighted draws read the Game.config tables only at construction time; quality, getRow and
 * getDescription look the base row up again by tid whenever they run.
 */
@ApiClass(note = "藏品")
public class CollectionItemPO extends ItemBasePO implements ICopiable<CollectionItemPO> {

    @ApiField(note = "藏品等级", description = "藏品等级")
    @MongoMark
    public int lvl;

    @ApiField(note = "藏品种族", description = "藏品种族")
    @MongoMark
    public byte camp;

    @ApiField(note = "藏品职业", description = "藏品职业")
    @MongoMark
    public byte job;

    /**
     * Set to 0 for items below quality 5 built by the second and third constructors.
     */
    @ApiField(note = "藏品专属英雄原型", description = "藏品专属英雄原型")
    @MongoMark
    public int collectionItemHeroId;

    /**
     * Attribute strings hold '#'-separated key:value entries; singleExcept and kindOfAttrs read
     * only the keys from them.
     */
    @ApiField(note = "藏品种族属性", description = "藏品种族属性")
    @MongoMark
    public String campAttrStr;

    @ApiField(note = "藏品职业属性", description = "藏品种族属性")
    @MongoMark
    public String jobAttrStr;

    @ApiField(note = "藏品英雄属性", description = "藏品专属英雄属性")
    @MongoMark
    public String heroAttrStr;

    /**
     * None of the three level-up strings is assigned anywhere in this class; copy carries them
     * over.
     */
    @ApiField(note = "藏品种族属性升级加成",description = "藏品种族属性升级加成")
    @MongoMark
    public  String camp_lvlup_AttrStr;

    @ApiField(note = "藏品职业属性升级加成",description = "藏品种族属性升级加成")
    @MongoMark
    public  String job_lvlup_AttrStr;

    @ApiField(note = "藏品英雄属性升级加成",description = "藏品专属英雄属性升级加成")
    @MongoMark
    public  String hero_lvlup_AttrStr;

    /**
     * Not marked for Mongo like the fields above; initialize derives it from the base row.
     */
    public byte quality;

    private Logger logger = LoggerFactory.getLogger(InviteManager.class);

    public CollectionItemPO() {
    }

    /**
     * This is the fully random path. genRandomAttrsByQuality runs before initialize, so it reads
     * the base row by tid itself, because quality is still 0 at that point.
     */
    public CollectionItemPO(MasterPO owner, int tid, int num) {
        super();
        genId();
        this.tid = tid;
        this.num = num;
        genRandomAttrsByQuality();
        initialize(owner);
    }

    /**
     * The base row's quality picks the branch. Quality 5 replaces camp and job with the hero
     * prototype's and draws all three groups from that hero's weight strings. Other qualities
     * clear the hero and draw the camp and job groups from rows keyed by the base row's ctype and
     * quality plus the given camp or job.
     */
    public CollectionItemPO(MasterPO owner, int tid, int num, byte quality, byte camp, byte job, int lvl, int heroPid) {
        super();
        genId();
        this.tid = tid;
        this.num = num;
        this.lvl = 0; // 请使用 SetLvl 方法设置等级
        this.camp = camp;
        this.job = job;
        this.collectionItemHeroId = heroPid;
        // With all three strings empty, the first draw finds no keys to pass on. Any group whose
        // config row is missing stays empty rather than null.
        this.campAttrStr = "";
        this.jobAttrStr = "";
        this.heroAttrStr = "";

        CollectionItemBaseRow baseRow = Game.config.collectionItem.base.get(this.tid);
        if (baseRow != null) {
            if (baseRow.quality == 5) {
                HeroBaseRow hero = Game.config.hero.base.getRow(collectionItemHeroId, 13);
                if (hero != null) {
                    this.camp = hero.camp;
                    this.job = hero.job;
                    CollectionRandomHeroRow hrow = Game.config.collectionItem.randowmHeros.getRow(collectionItemHeroId);
                    if (hrow != null) {
                        // The hero group is drawn first, so the camp draw receives the hero keys
                        // and the job draw receives both the hero and camp keys.
                        this.RandomHeroExcluatts(hrow.heroExcluattrs);
                        this.RandomCampatts(hrow.herocampattrs);
                        this.RandomJobatts(hrow.herojobattrs);
                    } else {
                        logger.error("@@@非随机方式添加藏品【error】 所传英雄原型不存在：{}", collectionItemHeroId);
                    }
                } else {
                    logger.error("@@@非随机方式添加藏品【error】 所传英雄原型不存在：{}", collectionItemHeroId);
                }
            } else {
                this.collectionItemHeroId = 0;
                this.heroAttrStr = "";
                // Both rows are looked up before either draw, and each missing row is only logged,
                // so the other group can still be filled.
                CollectionCampAttrRow cmprow = Game.config.collectionItem.campAttrs.getRow(baseRow.ctype, baseRow.quality, this.camp);
                CollectionJobAttrRow jbrow = Game.config.collectionItem.jobAttrs.getRow(baseRow.ctype, baseRow.quality, this.job);
                if (cmprow != null) {
                    this.RandomCampatts(cmprow.attrs);
                } else {
                    logger.error("@@@非随机方式添加藏品【error】 藏品大小，品质，种族 数据出错：{}  {}  {}  {}", this.tid, baseRow.ctype, baseRow.quality, this.camp);
                }
                if (jbrow != null) {
                    this.RandomJobatts(jbrow.attrs);
                } else {
                    logger.error("@@@非随机方式添加藏品【error】 藏品大小，品质，职业 数据出错：{} {} {} {}", this.tid, baseRow.ctype, baseRow.quality, this.job);
                }
            }
        } else {
            logger.error("@@@非随机方式添加藏品【error】 藏品id错误：" + this.tid);
        }
        // initialize runs even when a lookup failed, leaving the affected strings empty; a missing
        // base row gives quality 5.
        initialize(owner);
    }

    /**
     * Uses the same branching as the constructor above, but the weight strings come from the
     * arguments instead of config rows. The hero path still needs the prototype to exist before
     * anything is drawn.
     */
    public CollectionItemPO(MasterPO owner, int tid, int num, byte camp, byte job, int lvl, int heroPid, String compAttr, String jobAttr, String heroAttr) {
        super();
        genId();
        this.tid = tid;
        this.num = num;
        this.lvl = 0; // 请使用 SetLvl 方法设置等级
        this.camp = camp;
        this.job = job;
        this.collectionItemHeroId = heroPid;
        this.campAttrStr = "";
        this.jobAttrStr = "";
        this.heroAttrStr = "";
        CollectionItemBaseRow baseRow = Game.config.collectionItem.base.get(this.tid);
        if (baseRow != null) {
            if (baseRow.quality == 5) {
                HeroBaseRow hero = Game.config.hero.base.getRow(collectionItemHeroId, 13);
                if (hero != null) {
                    this.camp = hero.camp;
                    this.job = hero.job;
                    this.RandomHeroExcluatts(heroAttr);
                    this.RandomCampatts(compAttr);
                    this.RandomJobatts(jobAttr);
                } else {
                    logger.error("@@@非随机方式添加藏品【error】 所传英雄原型不存在：{}", collectionItemHeroId);
                }
            } else {
                this.collectionItemHeroId = 0;
                this.heroAttrStr = "";
                this.RandomCampatts(compAttr);
                // For example, quality 4 draws from jobAttr, while quality 3 takes the else branch
                // and leaves jobAttrStr empty.
                if (baseRow.quality > 3) {
                    this.RandomJobatts(jobAttr);
                } else {
                    //2-3 不能带有职业加成
                    this.job = 0;
                }
            }
        } else {
            logger.error("@@@非随机方式添加藏品【error】 藏品id错误：" + this.tid);
        }
        initialize(owner);
    }

    /**
     * Restores an item from stored attribute strings. No config lookup or draw happens here; the
     * strings are assigned as passed, and only initialize reads the base row.
     */
    public CollectionItemPO(MasterPO owner, int tid, int num, byte camp, byte job, int heroPid, String campAttr, String jobAttr, String heroAttr) {
        super();
        genId();
        this.tid = tid;
        this.num = num;
        lvl = 0;
        this.camp = camp;
        this.job = job;
        this.collectionItemHeroId = heroPid;
        this.campAttrStr = campAttr;
        this.jobAttrStr = jobAttr;
        this.heroAttrStr = heroAttr;

        initialize(owner);
    }

    private byte ctype = 1;

    public void SetLvl(int value) {
        this.lvl = value;
    }

    @Override
    public void initialize(MasterPO owner) {
        // The base initialize gets the owner first, then quality is copied from the base row,
        // falling back to 5 for an unknown tid.
        super.initialize(owner);
        CollectionItemBaseRow baseRow = Game.config.collectionItem.base.get(this.tid);
        if (baseRow != null) {
            this.quality = baseRow.quality;
        } else {
            this.quality = 5;
        }
    }

    /**
     * Does nothing when tid has no base row. Quality 5 draws a hero and its three groups. Other
     * qualities draw camp before job, so the job draw's exclusions include the camp keys just
     * drawn.
     */
    public void genRandomAttrsByQuality() {
        CollectionItemBaseRow baseRow = Game.config.collectionItem.base.get(this.tid);
        if (baseRow != null)
        {
            if (baseRow.quality == 5) {
                this.RandomHero();
            } else {
                // Uses the item's own size from its base row, as the constructors above do.
                this.camp = this.RandomCampByQuality(baseRow.ctype, baseRow.quality);
                this.job = this.RandomJobByQualityCamp(baseRow.ctype, baseRow.quality);
            }
        }
    }

    /**
     * Maps a colon-separated weight string onto consecutive qualities starting at 3 and draws one
     * by weight. For example, "10:20:30" gives qualities 3, 4 and 5 with weights 10, 20 and 30.
     * setup must run before get. Every part must parse as an int, so an empty string throws
     * NumberFormatException.
     */
    public byte RandomQua(String weights) {
        RWList<QualityRandomBean> rwlst = new RWList<>();
        String[] sts = weights.split(":");
        List<QualityRandomBean> qlst = new ArrayList<>();
        byte q = 3;
        for (String s : sts) {
            QualityRandomBean qb = new QualityRandomBean();
            qb.wtg = Integer.parseInt(s);
            qb.qua = q;
            rwlst.add(qb);
            q = (byte) (q + 1);
        }
        rwlst.setup();
        QualityRandomBean tmp = rwlst.get();
        return tmp.qua;
    }

    /**
     * Hero weights come from the row for tid as colon-separated ints. The prototype lookup limit
     * starts at 13 and is replaced by p1 of common row 1 when that row exists. Here camp is drawn
     * before job and hero, so on a fresh item the camp draw sees no other keys.
     */
    public void RandomHero() {
        CollectionHeroAttrRow row = Game.config.collectionItem.heroAttrs.getHeros(this.tid);
        if (row != null) {
            String[] sts = row.heros.split(":");
            List<Integer> wgts = new ArrayList<>();
            for (String s : sts) {
                wgts.add(Integer.parseInt(s));
            }
            CollectionRandomHeroRow rhero = Game.config.collectionItem.randowmHeros.RandomHero(wgts);
            int heroBaseid = rhero.heroid;
            CollectionItemCommonRow common = Game.config.collectionItem.collectionCommon.get(1);
            int limite = 13;
            if (common != null) {
                limite = common.p1;
            }
            HeroBaseRow hero = Game.config.hero.base.getRow(heroBaseid, limite);
            this.collectionItemHeroId = heroBaseid;
            this.camp = hero.camp;
            this.job = hero.job;
            this.RandomCampatts(rhero.herocampattrs);
            this.RandomJobatts(rhero.herojobattrs);
            this.RandomHeroExcluatts(rhero.heroExcluattrs);
        } else {
            logger.error("无法找到专属英雄对应配置：" + tid);
        }
    }

    /**
     * Draws one camp row by weight among the rows for this ctype and quality, stores that row's
     * attribute draw in campAttrStr, and returns its camp.
     */
    public byte RandomCampByQuality(byte ctype, byte q) {
        RWList<CollectionCampAttrRow> lst = Game.config.collectionItem.campAttrs.getLstByQuality(ctype, q);
        CollectionCampAttrRow tmprow = lst.get();
        this.RandomCampatts(tmprow.attrs);
        return tmprow.camp;
    }

    /**
     * A row is drawn for any quality, but only above 3 does it set jobAttrStr and return the row's
     * job; otherwise it returns 0 and leaves jobAttrStr unchanged.
     */
    public byte RandomJobByQualityCamp(byte ctype, byte q) {
        RWList<CollectionJobAttrRow> lst = Game.config.collectionItem.jobAttrs.getLstByQuality(ctype, q);
        CollectionJobAttrRow tempRow = lst.get();
        if (q > 3) {
            this.RandomJobatts(tempRow.attrs);
            return tempRow.job;
        }
        return 0;
    }

    /**
     * Each draw helper parses a colon-separated int weight string and overwrites one attribute
     * string with the result of RandomAtts, passing the keys that DogetExcepts finds in the other
     * two strings.
     */
    public void RandomCampatts(String gs) {
        String[] sts = gs.split(":");
        List<Integer> wgts = new ArrayList<>();
        for (String s : sts) {
            wgts.add(Integer.parseInt(s));
        }
        this.campAttrStr = Game.config.collectionItem.randomAttr.RandomAtts(wgts, DogetExcepts(1));
    }

    /**
     * Job group draw; it passes the keys found in the hero and camp strings.
     */
    public void RandomJobatts(String gs) {
        String[] sts = gs.split(":");
        List<Integer> wgts = new ArrayList<>();
        for (String s : sts) {
            wgts.add(Integer.parseInt(s));
        }
        this.jobAttrStr = Game.config.collectionItem.randomAttr.RandomAtts(wgts, DogetExcepts(2));
    }

    /**
     * Hero group draw; it passes the keys found in the camp and job strings.
     */
    public void RandomHeroExcluatts(String gs) {
        String[] sts = gs.split(":");
        List<Integer> wgts = new ArrayList<>();
        for (String s : sts) {
            wgts.add(Integer.parseInt(s));
        }
        this.heroAttrStr = Game.config.collectionItem.randomAttr.RandomAtts(wgts, DogetExcepts(3));
    }

    /**
     * @param t : 1.campHaveExcept. 2. jobHaveExcept . 3.heroHaveExcept.
     */
    private List<Integer> DogetExcepts(int t) {
        // For type 1, a hero string "5:10" and a job string "8:2#9:4" give [5, 8, 9]; any other
        // type number returns an empty list.
        List<Integer> dests = new ArrayList<>();
        switch (t) {
            case 1: {
                dests.addAll(singleExcept(heroAttrStr));
                dests.addAll(singleExcept(jobAttrStr));
            }
            break;
            case 2: {
                dests.addAll(singleExcept(heroAttrStr));
                dests.addAll(singleExcept(campAttrStr));
            }
            break;
            case 3: {
                dests.addAll(singleExcept(campAttrStr));
                dests.addAll(singleExcept(jobAttrStr));
            }
            break;
            default:
                break;
        }
        return dests;
    }

    /**
     * Keeps only the key of each '#'-separated key:value entry. For example, "12:5##7" gives [12],
     * because the empty entry and the "7" with no colon are skipped. A non-numeric key throws
     * NumberFormatException.
     */
    private List<Integer> singleExcept(String code) {
        List<Integer> dests = new ArrayList<>();
        if (StringUtils.isBlank(code)) {
            return dests;
        }
        String[] kvs = code.split("#");
        for (String kv : kvs) {
            if (StringUtils.isBlank(kv)) {
                continue;
            }
            String[] kvArr = kv.split(":");
            if (kvArr.length < 2) {
                continue;
            }
            int k = Integer.parseInt(kvArr[0]);
            dests.add(k);
        }
        return dests;
    }

    @JsonIgnore
    public int lvlUpCampsAttrs() {
        List<Integer> exs = new ArrayList<Integer>();
        int tmp = -1;
        if (!StringUtils.isBlank(this.campAttrStr)) {
            tmp = this.kindOfAttrs(this.campAttrStr);
        }
        return tmp;
    }

    @JsonIgnore
    public int lvlUpJobAttrs() {
        List<Integer> exs = new ArrayList<Integer>();
        int tmp = -1;
        if (!StringUtils.isBlank(this.jobAttrStr)) {
            tmp = this.kindOfAttrs(this.jobAttrStr);
        }
        return tmp;
    }

    @JsonIgnore
    public int lvlUpHeroAttrs() {
        List<Integer> exs = new ArrayList<Integer>();
        int tmp = -1;
        if (!StringUtils.isBlank(this.heroAttrStr)) {
            tmp = this.kindOfAttrs(this.heroAttrStr);
        }
        return tmp;
    }

    /**
     * Splits the whole string on ':' and parses only the first part, so only the first entry's key
     * is read. For example, "12:5#7:3" gives 12, and a string with no colon gives -1.
     */
    public int kindOfAttrs(String att) {
        int k = -1;
        String[] ss = att.split(":");
        if (ss.length >= 2) {
            k = Integer.parseInt(ss[0]);
        }
        return k;
    }

    @Override
    public boolean unique() {
        return true;
    }

    @Override
    @JsonIgnore
    public CollectionItemBaseRow getRow() {
        return Game.config.collectionItem.base.get(this.tid);
    }

    @Override
    @JsonIgnore
    public CollectionItemPO copy() {
        // The base class copy fills the inherited fields first. The fields below include quality,
        // so a copy keeps it without calling initialize.
        CollectionItemPO cp = new CollectionItemPO();
        copy(cp);
        cp.lvl = this.lvl;
        cp.camp = this.camp;
        cp.job = this.job;
        cp.quality = this.quality;
        cp.collectionItemHeroId = this.collectionItemHeroId;
        cp.campAttrStr = this.campAttrStr;
        cp.jobAttrStr = this.jobAttrStr;
        cp.heroAttrStr = this.heroAttrStr;
        cp.camp_lvlup_AttrStr = this.camp_lvlup_AttrStr;
        cp.job_lvlup_AttrStr = this.job_lvlup_AttrStr;
        cp.hero_lvlup_AttrStr = this.hero_lvlup_AttrStr;
        return cp;
    }

    @Override
    @JsonIgnore
    public String getDescription() {
        // The "[装备]" prefix is always present. The id, name, tid and count follow only when the
        // base row exists; for example, tid 7 with num 2 ends in "(7)*2".
        StringBuilder sb = new StringBuilder();
        sb.append("[装备]");
        CollectionItemBaseRow row = getRow();
        if (row != null) {
            sb.append("[" + this._idHex + "]");
            sb.append(row.cname);
            sb.append("(" + tid + ")");
            sb.append("*" + num);
        }
        return sb.toString();
    }

    /**
     * Weighted entry for RandomQua: wtg is its weight and qua is the quality it stands for.
     */
    class QualityRandomBean implements RWItem {

        public double wtg = 0.0;
        public byte qua = 3;

        @Override
        public double getWeight() {
            return wtg;
        }

        /**
         * Holds whatever value RWList stores through setWeightPos.
         */
        private double pos = 0.0;

        @Override
        public double getWeightPos() {
            return pos;
        }

        @Override
        public void setWeightPos(double value) {
            pos = value;
        }
    }
}
