package com.rennorex.tcg.play.skill.custom;

/**
 * Maps a skill's extension code to its SkillCustom, then to a named EffectPlugin.
 */
public class SkillCustomBuilder {

    /**
     * Static singletons shared by every battle, so neither they nor their plugins may keep state
     * between calls.
     */
    private static u4e1cu7687u592au4e00Skill skill01 = new u4e1cu7687u592au4e00Skill();
    private static u5171u5de5Skill skill02 = new u5171u5de5Skill();
    private static u540eu7fbfSkill skill03 = new u540eu7fbfSkill();
    private static u54eau5412Skill skill04 = new u54eau5412Skill();
    private static u59dcu5b50u7259Skill skill05 = new u59dcu5b50u7259Skill();
    private static u59ecu53d1Skill skill06 = new u59ecu53d1Skill();
    private static u5b5fu5a46Skill skill07 = new u5b5fu5a46Skill();
    private static u6556u4e19Skill skill08 = new u6556u4e19Skill();
    private static u7834u519bSkill skill09 = new u7834u519bSkill();
    private static u901au5929u6559u4e3bSkill skill10 = new u901au5929u6559u4e3bSkill();
    private static u9093u5a75u7389Skill skill11 = new u9093u5a75u7389Skill();
    private static u96f7u6cfdSkill skill12 = new u96f7u6cfdSkill();
    private static u96f7u9707u5b50Skill skill13 = new u96f7u9707u5b50Skill();
    private static u9b54u609fu7a7aSkill skill14 = new u9b54u609fu7a7aSkill();
    private static u9ec4u6cc9Skill skill15 = new u9ec4u6cc9Skill();
    private static u5c0fu767du9f99Skill skill16 = new u5c0fu767du9f99Skill();

    /**
     * Exact, case-sensitive match on the code; null or any unlisted code yields null.
     */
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
            default:
                return null;
        }
    }

    public static EffectPlugin buildEffectPlugin(String extCode, String extEffectPlugin) {
        // Both null checks are required: a switch on a null String throws NullPointerException,
        // both here and in each getEffectPlugin.
        if (null == extCode || null == extEffectPlugin) {
            return null;
        }
        SkillCustom custom = build(extCode);
        if (null == custom) {
            return null;
        }
        // Still null when the code is known but the plugin name is not.
        return custom.getEffectPlugin(extEffectPlugin);
    }
}
