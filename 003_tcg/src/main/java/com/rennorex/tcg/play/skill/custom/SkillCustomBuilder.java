/*
 * Finds an effect plugin in two steps: the extension code picks one of sixteen shared skill
 * instances, then that instance maps the plugin key to an EffectPlugin. The instances are created
 * once when the class loads and are reused for every lookup, so any state they hold is shared by
 * all callers. A null result at either step means there is no plugin.
 */
package com.rennorex.tcg.play.skill.custom;

public class SkillCustomBuilder {

    /**
     * build returns these single shared instances, so adding a new name needs both a field here
     * and a matching case.
     */
    private static 东皇太一Skill skill01 = new 东皇太一Skill();
    private static 共工Skill skill02 = new 共工Skill();
    private static 后羿Skill skill03 = new 后羿Skill();
    private static 哪吒Skill skill04 = new 哪吒Skill();
    private static 姜子牙Skill skill05 = new 姜子牙Skill();
    private static 姬发Skill skill06 = new 姬发Skill();
    private static 孟婆Skill skill07 = new 孟婆Skill();
    private static 敖丙Skill skill08 = new 敖丙Skill();
    private static 破军Skill skill09 = new 破军Skill();
    private static 通天教主Skill skill10 = new 通天教主Skill();
    private static 邓婵玉Skill skill11 = new 邓婵玉Skill();
    private static 雷泽Skill skill12 = new 雷泽Skill();
    private static 雷震子Skill skill13 = new 雷震子Skill();
    private static 魔悟空Skill skill14 = new 魔悟空Skill();
    private static 黄泉Skill skill15 = new 黄泉Skill();
    private static 小白龙Skill skill16 = new 小白龙Skill();

    private static SkillCustom build(String script) {
        if (null == script) {
            return null;
        }
        switch (script) {
            case "东皇太一":
                return skill01;
            case "共工":
                return skill02;
            case "后羿":
                return skill03;
            case "哪吒":
                return skill04;
            case "姜子牙":
                return skill05;
            case "姬发":
                return skill06;
            case "孟婆":
                return skill07;
            case "敖丙":
                return skill08;
            case "破军":
                return skill09;
            case "通天教主":
                return skill10;
            case "邓婵玉":
                return skill11;
            case "雷泽":
                return skill12;
            case "雷震子":
                return skill13;
            case "魔悟空":
                return skill14;
            case "黄泉":
                return skill15;
            case "小白龙":
                return skill16;
            // Unknown names return null rather than throwing, and matching is exact and
            // case-sensitive.
            default:
                return null;
        }
    }

    public static EffectPlugin buildEffectPlugin(String extCode, String extEffectPlugin) {
        // If either key is null, null is returned before any lookup, so getEffectPlugin never
        // receives a null key.
        if (null == extCode || null == extEffectPlugin) {
            return null;
        }
        SkillCustom custom = build(extCode);
        if (null == custom) {
            return null;
        }
        return custom.getEffectPlugin(extEffectPlugin);
    }
}
