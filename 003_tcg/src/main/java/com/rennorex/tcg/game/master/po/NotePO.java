/*
 * Keeps a string-keyed notebook for each master, stored with it, and accepts only values that
 * XT.simpleType allows. initialize() must run before write or read, because it creates the map
 * when none was loaded.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.util.XT;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note = "前端存储的笔记")
public class NotePO extends MPO {

    @ApiField(note = "笔记本", description = "值只能是String或者Number", keyClass=String.class, valueClass=Object.class)
    @MongoMark
    public Map<String, Object> book ;

    @Override
    public void initialize(MasterPO master) {
        super.initialize(master);
        if(book == null){
            book = new HashMap<>();
        }
    }

    public void write(String key, Object value){
        // A rejected value is not stored; the master receives a localized notice instead, and any
        // existing entry under the key stays as it was.
        if(!XT.simpleType(value)){
            Game.common.notice.message(master, LangUtil.tts(80289, "记录的值必须是简单类型"));
            return;
        }
        book.put(key, value);
    }

    public Object read(String key){
        return book.get(key);
    }

}
