/*
 * Describes one admin command: its display name, command string, parameter count, description,
 * category and the handler that runs it.
 */
package com.rennorex.tcg.game.admin;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.admin.menu.AdminMenuRunnable;

@ApiClass(note = "管理员菜单")
public class AdminMenu {

    @ApiField(note = "菜单名")
    public String name;
    @ApiField(note = "菜单指令")
    public String cmd;
    @ApiField(note = "菜单参数数量")
    public int paramNum;
    @ApiField(note = "菜单描述")
    public String description;
    @ApiField(note = "分类")
    public String type;

    private AdminMenuRunnable runnable;

    public AdminMenu() {
    }

    /**
     * Does not register the menu. The caller supplies cmd directly.
     */
    public AdminMenu(String name, String cmd, int paramNum, String description, String type) {
        this.name = name;
        this.cmd = cmd;
        this.paramNum = paramNum;
        this.description = description;
        this.type = type;
    }

    /**
     * Derives cmd as type-name, so type "bag" and name "add" give "bag-add". It registers this
     * menu with Game.admin before any runnable is set, so setRunnable must be called before the
     * command is run.
     */
    public AdminMenu(String name, int paramNum, String description, String type) {
        this.name = name;
        this.cmd = "" + type + "-" + name;
        this.paramNum = paramNum;
        this.description = description;
        this.type = type;

        Game.admin.register(this);
    }

    public void setRunnable(AdminMenuRunnable runnable) {
        this.runnable = runnable;
    }

    public AdminMenuRunnable getRunnable() {
        return runnable;
    }

}
