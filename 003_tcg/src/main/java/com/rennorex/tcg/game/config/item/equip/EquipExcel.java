/*
 * Ties the equipment workbook's file name to the eight sheet objects that hold its equipment and
 * enchantment rows. Each sheet is created once as a public field, so other code reads rows through
 * these fields. getFileName tells the EExcel base which file to open, and getSheets tells it which
 * sheets to fill.
 */
package com.rennorex.tcg.game.config.item.equip;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.sheet.EnchantAttrGroupSheet;
import com.rennorex.tcg.game.config.item.equip.sheet.EnchantAttrSheet;
import com.rennorex.tcg.game.config.item.equip.sheet.EnchantScrollSheet;
import com.rennorex.tcg.game.config.item.equip.sheet.EnchantSuiteSheet;
import com.rennorex.tcg.game.config.item.equip.sheet.EquipBaseSheet;
import com.rennorex.tcg.game.config.item.equip.sheet.EquipMarkChanceSheet;
import com.rennorex.tcg.game.config.item.equip.sheet.EquipNumFixSheet;
import com.rennorex.tcg.game.config.item.equip.sheet.EquipSuiteSheet;

/**
 * <pre>
 * 描述：
 * 装备表
 * </pre>
 */
@ApiClass(note = "装备表")
public class EquipExcel extends EExcel {

    @Override
    public String getFileName() {
        return "装备表.xlsx";
    }

    //Sheet
    public EquipBaseSheet           base            = new EquipBaseSheet();//装备表
    public EquipSuiteSheet          suite           = new EquipSuiteSheet();//装备套装属性
    public EquipMarkChanceSheet     chance          = new EquipMarkChanceSheet();//精炼合成印记概率
    public EnchantSuiteSheet        enchantSuite    = new EnchantSuiteSheet();//附魔套装
    public EnchantScrollSheet       enchantScroll   = new EnchantScrollSheet();//附魔卷轴
    public EnchantAttrGroupSheet    enchantAttrGroup= new EnchantAttrGroupSheet();//附魔属性分组概率
    public EnchantAttrSheet         enchantAttr     = new EnchantAttrSheet();//附魔属性
    public EquipNumFixSheet         fix             = new EquipNumFixSheet();//装备数量修正

    /**
     * 获取所有Sheet
     * @return ESheet[]
     */
    @Override
    public ESheet[] getSheets() {
        // A new array is built on each call, but it holds the same field instances, so rows loaded
        // through it land in the public fields. A sheet field left out of this list would be
        // skipped by any caller that loads through the returned array.
        return new ESheet[] {base,suite,chance,enchantSuite,enchantScroll,enchantAttrGroup,enchantAttr,fix};
    }

}
