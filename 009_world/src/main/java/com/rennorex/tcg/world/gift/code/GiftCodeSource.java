/*
 * Defines a gift package with its reward, restrictions and expiry, and turns it into the code
 * instances players redeem. check validates the name and adjusts instanceNum before building.
 * buildInstanceAuto then makes instanceNum random 16-character codes, while buildInstanceCustom
 * makes a single instance whose code is customCode. Both builders give the source a new id first,
 * so every instance they return points at that id.
 */
package com.rennorex.tcg.world.gift.code;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.util.RandomPwd;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "礼包源码")
public class GiftCodeSource extends MongoPO {

    /**
     * Values stored in buildMode; the builders below do not read it, so the caller picks the
     * builder that matches.
     */
    public static final byte BUILD_MODE_AUTO = (byte) 0;

    public static final byte BUILD_MODE_CUSTOM = (byte) 1;

    @ApiField(note = "编码模式")
    @MongoMark
    public byte buildMode;

    @ApiField(note = "自定义编码")
    @MongoMark
    public String customCode;

    @ApiField(note = "礼包名称")
    @MongoMark
    public String name;

    @ApiField(note = "礼包描述")
    @MongoMark
    public String description;

    @ApiField(note = "礼包奖励内容")
    @MongoMark
    public String reward;

    @ApiField(note = "礼包种类")
    @MongoMark
    public String kind;

    @ApiField(note = "同种类礼包互斥")
    @MongoMark
    public boolean kindExclusive;

    @ApiField(note = "平台限定", description = "如果空则代表不限定")
    @MongoMark
    public String limitPlatform;

    @ApiField(note = "渠道限定", description = "如果空则代表不限定")
    @MongoMark
    public String limitChannel;

    @ApiField(note = "vip限定", description = "如果空则代表不限定")
    @MongoMark
    public int limitVip;

    @ApiField(note = "gameId限定", description = "如果空则代表不限定")
    @MongoMark
    public String limitGameId;

    @ApiField(note = "只可使用一次", description = "那种批量生成N个激活码的就属于只可使用一次")
    @MongoMark
    public boolean limitOnce;

    @ApiField(note = "礼包码实例数量")
    @MongoMark
    public int instanceNum;

    @ApiField(note = "到期时间")
    @MongoMark
    public Date expiryTime;

    @ApiField(note = "该激活码的创建人的用户名")
    @MongoMark
    public String creatorUsername;

    @ApiField(note = "该激活码的创建人的昵称")
    @MongoMark
    public String creatorNickname;

    @ApiField(note = "该激活码的创建时间")
    @MongoMark
    public Date createTime;

    @ApiField(note = "使用次数")
    @MongoMark
    public int useTimes;

    public static final int INSTANCE_NUM_MAX = 5000;

    /**
     * A blank name throws, a zero or negative count becomes 1, and a count above 5000 throws
     * instead of being clamped.
     */
    public void check() {
        if (StringUtils.isBlank(name)) {
            throw new EcResultException("请给礼包取给名字");
        }
        if (instanceNum <= 0) {
            instanceNum = 1;
        } else if (instanceNum > INSTANCE_NUM_MAX) {
            throw new EcResultException("同一个源码下挂载的礼包码的最大数量不能超过" + INSTANCE_NUM_MAX + "个");
        }
    }

    private static long tsLast = 0L;

    public List<GiftCodeInstance> buildInstanceAuto() {
        // A new id is assigned on every call, so building twice gives two batches under different
        // source ids; the source must be saved after this so its stored id matches the instances'
        // sourceIdHex.
        this.genId();
        // Clamps silently, unlike check, which throws: 6000 builds 5000 codes. A zero or negative
        // count builds an empty list because the loop never runs.
        if (instanceNum > INSTANCE_NUM_MAX) {
            instanceNum = INSTANCE_NUM_MAX;
        }

        List<GiftCodeInstance> list = new ArrayList<>();
        for (int i = 0; i < instanceNum; i++) {
            GiftCodeInstance instance = new GiftCodeInstance();
            instance.sourceIdHex = this._idHex;
            // Each code is 16 characters from RandomPwd; the expiry Date is assigned by reference,
            // so every instance shares the source's Date object.
            instance.code = RandomPwd.gen(16);
            instance.expiryTime = this.expiryTime;
            list.add(instance);
        }
        return list;
    }

    /**
     * Uses customCode as the only code, passed through unchanged with no blank check here.
     */
    public GiftCodeInstance buildInstanceCustom() {
        this.genId();
        GiftCodeInstance instance = new GiftCodeInstance();
        instance.sourceIdHex = this._idHex;
        instance.code = this.customCode;
        instance.expiryTime = this.expiryTime;
        return instance;
    }
}
