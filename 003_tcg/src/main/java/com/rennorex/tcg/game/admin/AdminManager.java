/*
 * Keeps the admin command registry: a map from command string to AdminMenu, filled while the
 * module initializes, and a dispatcher that runs a menu's handler by command. It also carries a
 * single alwaysWinA flag, read and set through its accessors and used nowhere else in this class.
 * AdminMenu's four-argument constructor calls Game.admin.register, so menus built that way add
 * themselves to the map.
 */
package com.rennorex.tcg.game.admin;

import com.rennorex.tcg.game.admin.menu.activity.ActivityMenu;
import com.rennorex.tcg.game.admin.menu.artifact.ArtifactMenu;
import com.rennorex.tcg.game.admin.menu.bag.BagMenu;
import com.rennorex.tcg.game.admin.menu.birthChartShare.birthChartShareMenu;
import com.rennorex.tcg.game.admin.menu.blog.BlogMenu;
import com.rennorex.tcg.game.admin.menu.champion.ChampionMenu;
import com.rennorex.tcg.game.admin.menu.chat.ChatMenu;
import com.rennorex.tcg.game.admin.menu.collectionItem.CollectionItemMenu;
import com.rennorex.tcg.game.admin.menu.common.CommonMenu;
import com.rennorex.tcg.game.admin.menu.cross.CrossMenu;
import com.rennorex.tcg.game.admin.menu.customize.CustomizeMenu;
import com.rennorex.tcg.game.admin.menu.dev.DevMenu;
import com.rennorex.tcg.game.admin.menu.farm.FarmMenu;
import com.rennorex.tcg.game.admin.menu.fight.FightMenu;
import com.rennorex.tcg.game.admin.menu.friend.FriendMenu;
import com.rennorex.tcg.game.admin.menu.guild.CrossWarMenu;
import com.rennorex.tcg.game.admin.menu.guild.GuildMenu;
import com.rennorex.tcg.game.admin.menu.hero.HeroMenu;
import com.rennorex.tcg.game.admin.menu.hero.share.HeroShareMenu;
import com.rennorex.tcg.game.admin.menu.invite.InviteMenu;
import com.rennorex.tcg.game.admin.menu.mail.MailMenu;
import com.rennorex.tcg.game.admin.menu.mall.MallMenu;
import com.rennorex.tcg.game.admin.menu.master.MasterMenu;
import com.rennorex.tcg.game.admin.menu.master.NoteMenu;
import com.rennorex.tcg.game.admin.menu.pay.PayMenu;
import com.rennorex.tcg.game.admin.menu.pvp.PvpMenu;
import com.rennorex.tcg.game.admin.menu.rank.RankMenu;
import com.rennorex.tcg.game.admin.menu.res.ResMenu;
import com.rennorex.tcg.game.admin.menu.script.ScriptMenu;
import com.rennorex.tcg.game.admin.menu.sign.SignMenu;
import com.rennorex.tcg.game.admin.menu.sim.SimMenu;
import com.rennorex.tcg.game.admin.menu.system.SystemMenu;
import com.rennorex.tcg.game.admin.menu.wallet.WalletMenu;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminManager extends StdModule {

    /**
     * Defaults to false. This class only stores the flag.
     */
    private boolean alwaysWinA = false;

    public boolean isAlwaysWinA() {
        return alwaysWinA;
    }

    public void setAlwaysWinA(boolean alwaysWinA) {
        this.alwaysWinA = alwaysWinA;
    }

    @Override
    protected void initializeSelf() {
        // Each object is created and discarded at once, so any lasting effect has to come from its
        // constructor.
        new SimMenu();
        new PayMenu();
        new ActivityMenu();
        new MasterMenu();
        new BagMenu();
        new HeroMenu();
        new CustomizeMenu();
        new WalletMenu();
        new FriendMenu();
        new GuildMenu();
        new CrossWarMenu();
        new ChatMenu();
        new ArtifactMenu();
        new FightMenu();
        new FarmMenu();
        new PvpMenu();
        new RankMenu();
        new MailMenu();
        new NoteMenu();
        new MallMenu();
        new SystemMenu();
        new CommonMenu();
        new ScriptMenu();
        new CrossMenu();
        new DevMenu();
        new SignMenu();
        new ChampionMenu();
        new InviteMenu();
        new ResMenu();
        new CollectionItemMenu();
        new birthChartShareMenu();
        new HeroShareMenu();
        new BlogMenu();
    }

    /**
     * Keyed by cmd. Registering a second menu with the same cmd replaces the first, and HashMap
     * also accepts a null cmd as a key.
     */
    private Map<String, AdminMenu> menuMap = new HashMap<>();

    public void register(AdminMenu menu) {
        this.menuMap.put(menu.cmd, menu);
    }

    /**
     * An unknown cmd is ignored silently. params are passed to the runnable as given, and paramNum
     * is not checked here.
     */
    public void runCmd(MasterPO master, String cmd, List<String> params) {
        AdminMenu menu = this.menuMap.get(cmd);
        if (menu != null) {
            menu.getRunnable().run(master, params);
        }
    }

    /**
     * Returns the HashMap's live values view, in no fixed order, so later changes to the map show
     * through it.
     */
    public Collection<AdminMenu> getMenus() {
        return this.menuMap.values();
    }

}
