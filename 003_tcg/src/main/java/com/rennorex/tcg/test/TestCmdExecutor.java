/*
 * Runs test commands selected by a type byte against a role. Unknown types do nothing, and the
 * params list is not read by either handler.
 */
package com.rennorex.tcg.test;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

public class TestCmdExecutor {
    public static final byte TYPE_LAMP_ONLINE = 1;
    public static final byte TYPE_POSITION_CHECK = 2;

    public static void exe(byte type, List<String> params, MasterPO master){
        switch (type){
            case TYPE_LAMP_ONLINE:
                handleLampOnline();
                break;
            case TYPE_POSITION_CHECK:
                handlePositionCheck(master);
                break;
        }
    }

    private static void handleLampOnline(){
        List<Object> params = new ArrayList<>();
        // Three fixed strings fill the online lamp notice 10001 as its parameters.
        params.add("鸭梨");
        params.add("苹果");
        params.add("橘子");
        Game.common.notice.lampOnline(10001, params);
    }

    private static void handlePositionCheck(MasterPO master){
        PositionPO position = master.fight.getPosition(1001);
        // A role without position 1001 is skipped silently.
        if(position != null){
            position.check(master);
        }
    }

}
