/*
 * Shows a hand-written Mongo codec on a master sub-object. writeTo puts name and money into the
 * Document under fixed keys and an explicit null under "len", and readFrom reads them back with
 * defaults. initialize() sets name to a fixed string each time the master is initialized.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.mongo.codec.MgCodec;
import com.rennorex.mongo.codec.MgDecoder;
import com.rennorex.mongo.codec.MgEncoder;
import com.rennorex.tcg.game.base.MPO;

import org.bson.Document;

public class SamplePO extends MPO implements MgCodec {

    private String name;
    private double money;
    private Long length;


    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        name = "发电机鞭毛虫";
    }

    @Override
    public void writeTo(Document doc, MgEncoder encoder) {
        logger.info("即将开始手工写入样例");
        doc.put("名字", name);
        doc.put("m", money);
        // A null is stored under "len", so readFrom's getLong gives null for length.
        doc.put("len", null);
    }

    @Override
    public void readFrom(Document doc, MgDecoder decoder) {
        String ver = doc.getString("ver");
        if(ver == null){
            name = doc.get("年龄", "默认名仔");
        }else{
            name = doc.get("名字", "默认名仔");
        }
        logger.info("即将开始手工读取样例");
        name = doc.get("名字", "默认名仔");
        // money defaults to 1.0 when "m" is absent; length stays null when "len" is absent or
        // stored as null.
        money = doc.get("m", 1.0);
        length = doc.getLong("len");
        logger.info("手工读取样例:name={}, money={}, length={}", name, money, length);
    }
}
