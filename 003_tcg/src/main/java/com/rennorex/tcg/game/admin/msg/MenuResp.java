/*
 * Reply listing the GM menus. The constructor copies Game.admin's menus into its own list, so the
 * list shows the menus as they were when the response was built.
 */
package com.rennorex.tcg.game.admin.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.AdminMenu;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.msg.MsgOutput;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
        codec = 1,
        a = 99999,
        b = AdminMsg.menu_resp,
        from = 2,
        to = 0,
        title = "GM菜单の返回",
        hasContent = true
)
public class MenuResp extends MsgOutput {

    @ApiField(note = "菜单列表", valueClass = AdminMenu.class)
    public List<AdminMenu> menuList = new ArrayList<>();

    public MenuResp() {
        this.menuList.addAll(Game.admin.getMenus());
    }
}
