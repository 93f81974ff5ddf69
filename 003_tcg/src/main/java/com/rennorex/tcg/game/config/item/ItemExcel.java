/*
 * Describes the item workbook: its file name plus one sheet object per worksheet, each created as
 * a field when the workbook object is built. getSheets hands these field instances to callers as a
 * single array.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.show.sheet.HeadFrameItemSheet;
import com.rennorex.tcg.game.config.item.show.sheet.HeadIconItemSheet;
import com.rennorex.tcg.game.config.item.show.sheet.SkinItemSheet;
import com.rennorex.tcg.game.config.item.show.sheet.TitleItemSheet;

@ApiClass(note = "物品表")
public class ItemExcel extends EExcel {

    /**
     * The workbook file name, including its macro-enabled extension.
     */
    public String getFileName() {
        return "物品表.xlsm";
    }

    @ApiField(note = "基础物品")
    public ItemBaseSheet base = new ItemBaseSheet();

    @ApiField(note = "掉落配置")
    public DropSheet drop = new DropSheet();

    @ApiField(note = "道具礼包")
    public PackSheet pack = new PackSheet();

    @ApiField(note = "碎片")
    public FragmentSheet fragment = new FragmentSheet();

    @ApiField(note = "碎片合成")
    public FragmentCompositeSheet fragmentComposite = new FragmentCompositeSheet();

    @ApiField(note = "物品碎片合成")
    public ItemFragmentSheet itemFragment = new ItemFragmentSheet();

    @ApiField(note = "头像框激活道具")
    public HeadFrameItemSheet headFrame = new HeadFrameItemSheet();

    @ApiField(note = "称号激活道具")
    public TitleItemSheet title = new TitleItemSheet();

    @ApiField(note = "皮肤激活道具")
    public SkinItemSheet skin = new SkinItemSheet();

    @ApiField(note = "挂机资源袋")
    public HangBagSheet hangBag = new HangBagSheet();

    @ApiField(note = "升星道具")
    public StarUpItemSheet starUp = new StarUpItemSheet();

    @ApiField(note = "头像激活道具")
    public HeadIconItemSheet headIcon = new HeadIconItemSheet();

    /**
     * Builds a new array on each call from the same field instances. A sheet that exists as a
     * field but is left out of this list is not among the returned sheets. The entries after the
     * marker comment are the display-activation and other item sheets.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{
                base,
                drop,
                pack,
                fragment,
                fragmentComposite,
                itemFragment,
                // 显示
                headFrame,
                title,
                skin,
                hangBag,
                starUp,
                headIcon,
        };
    }

}
