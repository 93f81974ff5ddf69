/*
 * Groups the collection workbook's sheets: getFileName names the workbook, each field holds one
 * sheet object created with the instance, and getSheets hands those same objects to EExcel.
 * Because the fields and the returned array share instances, rows loaded into an array entry are
 * visible through the matching field.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * 藏品表组
 * CollectionItemExcel
 */
@ApiClass(note = "藏品表组")
public class CollectionItemExcel extends EExcel {

    @Override
    public String getFileName() {
        return "藏品.xlsx";
    }

    /**
     * Every sheet field is public and initialized at construction, so each sheet object exists
     * before any data is read.
     */
    public CollectionItemBaseSheet base = new CollectionItemBaseSheet();
    public CollectionItemlvlupSheet lvlup = new CollectionItemlvlupSheet();
    public CollectionRandomAttrSheet randomAttr = new CollectionRandomAttrSheet();
    public CollectionRandomHeroSheet randowmHeros = new CollectionRandomHeroSheet();
    public CollectionCampAttrSheet campAttrs = new CollectionCampAttrSheet();
    public CollectionJobAttrSheet jobAttrs = new CollectionJobAttrSheet();
    public CollectionHeroAttrSheet heroAttrs = new CollectionHeroAttrSheet();
    public CollectionHeroSKillSheet CollectionSkills = new CollectionHeroSKillSheet();
    /**
     * 藏品回收
     */
    public CollectionItemRecSheet collectionrec = new CollectionItemRecSheet();
    /**
     * 藏品押注类型
     */
    public CollectionCallTypeSheet collectionCallType = new CollectionCallTypeSheet();
    /**
     * 藏品押注作弊
     */
    public CollectionCallCheatSheet collectionCallCheat = new CollectionCallCheatSheet();
    /**
     * 藏品押注分组
     */
    public CollectionCallGroupsSheet collectionCallgroups = new CollectionCallGroupsSheet();
    /**
     * 藏品修复
     */
    public CollectionFixSheet fixCollections = new CollectionFixSheet();
    public CollectionItemCommonSheet collectionCommon = new CollectionItemCommonSheet();
    public CollectionGiftSheet collectionGift = new CollectionGiftSheet();

    @Override
    public ESheet[] getSheets() {
        // A new array is built on each call but holds the field instances themselves. All fifteen
        // fields appear exactly once, though not in declaration order, since fixCollections comes
        // last. A sheet declared as a field but left out of this array is not returned to EExcel.
        return new ESheet[]{
                this.base,
                this.lvlup,
                this.randomAttr,
                this.randowmHeros,
                this.campAttrs,
                this.jobAttrs,
                this.heroAttrs,
                this.CollectionSkills,
                this.collectionrec,
                // 押注
                this.collectionCallType,
                this.collectionCallCheat,
                this.collectionCallgroups,
                this.collectionCommon,
                // 礼包
                this.collectionGift,
                this.fixCollections,

        };
    }

}
