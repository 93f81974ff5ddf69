/*
 * Stores a master's public profile (name, gender, icons, avatar, title, chat label, province and
 * city) and keeps it consistent with config. initialize() replaces icon, avatar or frame ids
 * missing from the blog config with fallbacks, clears a missing title, and assigns a random
 * province and city when either is unset. nameCheck() and changeNameCheck() validate a proposed
 * name with blank, emoji, length, uniqueness, forbidden-word and SDK checks, in that order. The
 * nested AreaChooser creates a strategy class named by an enum through reflection, and
 * RandomChooseStrategy picks a pair from the area config tables.
 */
package com.rennorex.tcg.game.master.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.area.AreaCityRow;
import com.rennorex.tcg.game.config.common.ForbiddenWordRow;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.game.config.d.GDBlog;
import com.rennorex.tcg.game.config.ins.InstanceMsRow;
import com.rennorex.tcg.game.master.msg.ProfileResp;
import com.rennorex.tcg.game.show.item.EliteHeadFramePO;
import com.rennorex.tcg.game.util.XT;
import com.vdurmont.emoji.EmojiManager;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * @description: 个人简介
 */
@ApiClass(note = "个人简介")
public class ProfilePO extends MPO {

    @MongoMark
    @ApiField(note = "主角名")
    public String name;

    @MongoMark
    @ApiField(note = "性别")
    public byte gender;

    @MongoMark
    @ApiField(note = "头像")
    public int headIcon;

    @MongoMark
    @ApiField(note = "头像框")
    public int headFrame;

    @MongoMark
    @ApiField(note = "冒险形象ID")
    public int avatarId;

    @MongoMark
    @ApiField(note = "称号ID")
    public int titleId;

    @MongoMark
    @ApiField(note = "精英头像框", description = "如果没有就是null")
    public EliteHeadFramePO eliteHeadFrame;

    @MongoMark
    @ApiField(note = "聊天标签")
    public int chatLabel;

    @MongoMark
    @ApiField(note = "所在省")
    public int province;

    @MongoMark
    @ApiField(note = "所在市")
    public int city;

    @MongoMark
    @ApiField(note = "修改名字的次数")
    public int modifyNameTime;

    @MongoMark
    @JsonIgnore
    @ApiField(note = "初始的头像", description = "头像过期后则自动设置成此头像")
    public int initHeadIcon;

    @MongoMark
    @JsonIgnore
    @ApiField(note = "初始的冒险形象ID", description = "冒险形象过期后则自动设置成此头像")
    public int initAvatarId;

    @MongoMark
    @ApiField(note = "是否是机器人")
    public boolean isRobot = false;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        // Blank names, null included, become the empty string, so later code such as toString gets
        // a non-null name.
        if(StringUtils.isBlank(name)){
            name = "";
        }
        //头像
        if(Game.config.blog.headIcon.get(headIcon) == null){
            // The fallback initHeadIcon is not itself checked against the config.
            headIcon = initHeadIcon;
        }
        //冒险形象
        if(Game.config.blog.avatar.get(avatarId) == null){
            avatarId = initAvatarId;
        }
        //头像框
        if(Game.config.blog.headFrame.get(headFrame) == null && eliteHeadFrame == null){
            // The default frame applies only when no elite frame is held, so a player with an
            // elite frame keeps the headFrame id even if the config lacks it.
            headFrame = GDBlog.DEFAULT_HEAD_FRAME;
        }
        //称号
        if(Game.config.blog.title.get(titleId) == null){
            //称号如果失效了，则直接取消
            titleId = 0;
        }
        // A non-positive code on either side re-rolls both, so a valid province with city 0 also
        // gets a new province.
        if(province <= 0 || city <= 0){
            try {
                AreaChooser.Area area = AreaChooser.chooseArea(AreaChooser.AreaChooseStrategy.Type.RANDOM);
                province = area.getProvince();
                city = area.getCity();
            }catch (Exception e){
                province = 110000;
                city = 110101;
            }
        }
    }

    /**
     * Each check returns on the first failure, so a name that is both too long and taken reports
     * only the length message. The database lookup and the SDK call run only for names that pass
     * the local checks.
     */
    public EcResult nameCheck(String name){
        EcResult r = new EcResult();
        //名字非空
        if(StringUtils.isBlank(name)){
            return r.fail(LangUtil.tts(80294, "名字不能为空"));
        }
        if(EmojiManager.containsEmoji(name)){
            return r.fail(LangUtil.tts(80296, "不能使用emoji"));
        }
        //名字位数
        if(name.length() < GDBlog.MIN_NAME_LENGTH || name.length() > GDBlog.MAX_NAME_LENGTH){
            return r.fail(LangUtil.tts(88888, "名字长度{}-{}个字符", GDBlog.MIN_NAME_LENGTH, GDBlog.MAX_NAME_LENGTH));
        }
        //是否存在
        if(Game.db.name.exist(name)){
            return r.fail(LangUtil.tts(80300, "名字已存在"));
        }
        //过滤
        for(ForbiddenWordRow row : Game.config.common.forbiddenWord.getList()){
            if(name.contains(row.config)){
                return r.fail(LangUtil.tts(80301, "名字不合法"));
            }
        }
        //第三方过滤
        r = Game.sdk.yzx.wxForbiddenWord(master, name);
        if(!r.ok()){
            return r;
        }
        return r.success();
    }

    /**
     * An identical name is caught here with its own message before nameCheck reaches the existence
     * lookup.
     */
    public EcResult changeNameCheck(String name){
        EcResult r = new EcResult();
        //主角名是否真修改了
        if(StringUtils.equals(this.name, name)){
            return r.fail(LangUtil.tts(80302, "名字未修改"));
        }
        //名字合法性检查
        return nameCheck(name);
    }

    /**
     * Copies only the five appearance fields; title, area, init values, robot flag and the other
     * fields keep their earlier values.
     */
    public void read(InstanceMsRow tpl) {
        this.name = tpl.name;
        this.gender = tpl.gender;
        this.headIcon = tpl.headIcon;
        this.headFrame = tpl.headFrame;
        this.avatarId = tpl.avatarId;
    }

    /**
     * Every field except eliteHeadFrame is a primitive or a String, so only the elite frame needs
     * its own copy; the master binding is not copied.
     */
    public ProfilePO copy() {
        ProfilePO cp = new ProfilePO();
        cp.name = this.name;
        cp.gender = this.gender;
        cp.headIcon = this.headIcon;
        cp.headFrame = this.headFrame;
        cp.avatarId = this.avatarId;
        cp.titleId = this.titleId;
        cp.eliteHeadFrame = this.eliteHeadFrame != null ? this.eliteHeadFrame.copy() : null;
        cp.chatLabel = this.chatLabel;
        cp.province = this.province;
        cp.city = this.city;
        cp.modifyNameTime = this.modifyNameTime;
        cp.initHeadIcon = this.initHeadIcon;
        cp.initAvatarId = this.initAvatarId;
        cp.isRobot = this.isRobot;
        return cp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("(" + GD.Gender.description(gender) + ")");
        return sb.toString();
    }

    public void robotProfile(){
        // Gender is drawn first because the given-name pick below depends on it.
        this.gender = (byte) XT.randomIndex(2);
        this.name = Game.config.name.xing.random() + Game.config.name.ming.random(this.gender);
        this.headIcon = Game.config.blog.headIcon.random();
        this.headFrame = GDBlog.DEFAULT_HEAD_FRAME;
        this.avatarId = Game.config.blog.avatar.random();
        this.isRobot = true;
    }

    public void noticeUpdate(){
        // Builds a ProfileResp from the bound master and sends it to that master right away.
        new ProfileResp(master).sendNow(master);
    }

    /**
     * Chooses a province and city pair by strategy type. Each Type names a strategy class that
     * needs a no-argument constructor, because chooseArea creates a new instance through
     * reflection on every call.
     */
    private static class AreaChooser {

        /**
         * 省份、城市代码
         */
        final static class Area {
            /**
             * 省代码
             */
            private final int province;

            /**
             * 市代码
             */
            private final int city;

            public Area(int province, int city) {
                this.province = province;
                this.city = city;
            }

            public int getProvince() {
                return province;
            }

            public int getCity() {
                return city;
            }
        }

        /**
         * 省份城市选择策略
         */
        interface AreaChooseStrategy {
            Area chooseArea();

            /**
             * 策略类型
             */
            enum Type {
                /**
                 * 随机
                 */
                RANDOM(RandomChooseStrategy.class),
                /**
                 * The lone semicolon ends the constant list; a new strategy goes above it along
                 * with its class.
                 */
                ;
                private final Class<? extends AreaChooseStrategy> strategyClass;

                Type(Class<? extends AreaChooseStrategy> strategyClass) {
                    this.strategyClass = strategyClass;
                }

                public Class<? extends AreaChooseStrategy> getStrategyClass() {
                    return strategyClass;
                }
            }
        }

        public static Area chooseArea(AreaChooseStrategy.Type areaChooseStrategyType) throws NoSuchMethodException, IllegalAccessException,
                InvocationTargetException, InstantiationException {
            AreaChooseStrategy areaChooseStrategy = areaChooseStrategyType.getStrategyClass().getDeclaredConstructor().newInstance();
            return areaChooseStrategy.chooseArea();
        }
    }

    private final static class RandomChooseStrategy implements AreaChooser.AreaChooseStrategy {

        public RandomChooseStrategy() {
            // ignore
        }

        @Override
        public AreaChooser.Area chooseArea() {
            // The province is picked uniformly over the province table (nextInt's upper bound is
            // exclusive, so 3 rows give index 0 to 2). The city is then picked uniformly among
            // cities with that province code.
            if (Game.config.area.areaProvince.getList().isEmpty()) {
                return new AreaChooser.Area(110000, 110101);
            }
            int provinceCode = Game.config.area.areaProvince
                    .getList().get(RandomUtils.nextInt(0, Game.config.area.areaProvince.getList().size())).code;
            List<AreaCityRow> areaCityRowList = Game.config.area.areaCity.findCitysByProvinceCode(provinceCode);
            // A province with no cities in the config gives the fixed fallback pair; no other
            // province is tried.
            if (CollectionUtils.isEmpty(areaCityRowList)) {
                return new AreaChooser.Area(110000, 110101);
            }
            return new AreaChooser.Area(provinceCode, areaCityRowList.get(RandomUtils.nextInt(0, areaCityRowList.size())).code);
        }
    }
}
