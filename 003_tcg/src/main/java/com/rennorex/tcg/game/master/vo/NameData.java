/*
 * Maps a master's name to its account uid and hex master id. encode and decode convert it to and
 * from a BSON Document with the same three string keys.
 */
package com.rennorex.tcg.game.master.vo;

import org.bson.Document;

public class NameData {

    public String name;
    public String accountUid;
    public String masterIdHex;

    public NameData(){}

    /**
     * Builds the object by reading its fields from the given document.
     */
    public NameData(Document doc){
        decode(doc);
    }

    public NameData(String name,String acUid ,String masterIdHex) {
        this.name       = name;
        this.accountUid = acUid;
        this.masterIdHex = masterIdHex;
    }
    
    /**
     * Document.getString yields null for an absent key, so a partial document leaves those fields
     * null instead of failing.
     */
    public void decode(Document doc) {
        this.name = doc.getString("name");
        this.accountUid = doc.getString("accountUid");
        this.masterIdHex = doc.getString("masterIdHex");
    }

    /**
     * Uses the same keys that decode reads, so encoding and then decoding round-trips all three
     * fields, nulls included.
     */
    public Document encode(){
        Document doc = new Document();
        doc.put("name",this.name);
        doc.put("accountUid" ,this.accountUid);
        doc.put("masterIdHex",this.masterIdHex);
        return doc;
    }

    @Override
    public String toString() {
        return "NameData{" +
                "name='" + name + '\'' +
                ", accountUid='" + accountUid + '\'' +
                ", masterIdHex='" + masterIdHex + '\'' +
                '}';
    }
}
