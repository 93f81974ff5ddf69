/*
 * Reads skill id and cooldown pairs from the buff config and, when the buff is added, hands each
 * pair to the owner's cooldown component as a rewrite setting.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "CD重置")
public class CDReplaceBH extends BuffHandler {

    /*技能id和对应的cd*/
    private static class SkillIdCdValue{
        public int skillId;
        public int cd;
    }

    /**
     * Filled only by parse, in config order; parse appends without clearing, so a repeated call
     * keeps earlier entries.
     */
    private List<SkillIdCdValue> cfg = new ArrayList<>();

    @Override
    public void parse(String code) {
        if (!StringUtils.isBlank(code)){
            // The format is id:cd entries joined by '#'. For example, "101:2#205:0" yields (101,2)
            // and (205,0). Entries with fewer than two parts are skipped, extra parts are ignored,
            // and a non-numeric part throws NumberFormatException.
            String[] arr = code.split("#");
            for (String entry:
                    arr) {
                String[] kvs = entry.split(":");
                if (kvs.length>=2){
                    SkillIdCdValue sc = new SkillIdCdValue();
                    sc.skillId = Integer.valueOf(kvs[0]);
                    sc.cd = Integer.valueOf(kvs[1]);
                    cfg.add(sc);
                }

            }
        }
    }

    @Override
    public void onAdd(ActionCtx action) {
        super.onAdd(action);
        //为将要施法的技能添加CD重置
        for (SkillIdCdValue c:
                cfg) {
            buff.owner.cd.setRewriteCfg(c.skillId,c.cd);
        }
    }
}
