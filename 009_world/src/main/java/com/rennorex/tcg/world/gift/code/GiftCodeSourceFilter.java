/*
 * Holds optional search criteria for gift sources, one Pair per field. toBson renders them as a
 * MongoDB filter, and toMap renders them as a flat string-keyed map. toBson joins the six criteria
 * with AND, matching name, description and both creator fields with "like" and kind and
 * limitPlatform with "eq". toMap writes each non-null Pair as two entries. The getters and setters
 * expose the Pairs for binding.
 */
package com.rennorex.tcg.world.gift.code;

import com.rennorex.mongo.MongoFilterVO;
import com.rennorex.mongo.oper.MongoFilter;

import java.util.HashMap;
import java.util.Map;

import org.bson.conversions.Bson;

public class GiftCodeSourceFilter extends MongoFilterVO {

    private Pair name;

    private Pair description;

    private Pair kind;

    private Pair limitPlatform;

    private Pair creatorUsername;

    private Pair creatorNickname;

    /**
     * The operator for each field is fixed here; how a null Pair is treated depends on CC in the
     * parent class.
     */
    public Bson toBson() {
        return MongoFilter.and(
                CC(name, "name", "like"),
                CC(description, "description", "like"),
                CC(kind, "kind", "eq"),
                CC(limitPlatform, "limitPlatform", "eq"),
                CC(creatorUsername, "creatorUsername", "like"),
                CC(creatorNickname, "creatorNickname", "like")
        );
    }

    public Map<String, Object> toMap(){
        Map<String, Object> map = new HashMap<>();
        p2m(map, name, "name");
        p2m(map, description, "description");
        p2m(map, kind, "kind");
        p2m(map, limitPlatform, "limitPlatform");
        p2m(map, creatorUsername, "creatorUsername");
        p2m(map, creatorNickname, "creatorNickname");
        return map;
    }

    /**
     * Flattens one Pair into keys cn + ".v" and cn + ".c". For example, name with v "gift" and a
     * null c gives name.v = "gift" and name.c as an empty string. A null Pair adds no keys, so
     * absent criteria do not appear in the map.
     */
    private void p2m(Map<String, Object> map, Pair p, String cn){
        if(p != null){
            map.put(cn+".v", p.getV() != null ? p.getV() : "");
            map.put(cn+".c", p.getC() != null ? p.getC() : "");
        }
    }

    @Override
    public String toString() {
        return "GiftCodeSourceFilter{" +
                "name=" + name +
                ", description=" + description +
                ", kind=" + kind +
                ", limitPlatform=" + limitPlatform +
                ", creatorUsername=" + creatorUsername +
                ", creatorNickname=" + creatorNickname +
                '}';
    }

    public Pair getName() {
        return name;
    }

    public void setName(Pair name) {
        this.name = name;
    }

    public Pair getDescription() {
        return description;
    }

    public void setDescription(Pair description) {
        this.description = description;
    }

    public Pair getKind() {
        return kind;
    }

    public void setKind(Pair kind) {
        this.kind = kind;
    }

    public Pair getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(Pair limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public Pair getCreatorUsername() {
        return creatorUsername;
    }

    public void setCreatorUsername(Pair creatorUsername) {
        this.creatorUsername = creatorUsername;
    }

    public Pair getCreatorNickname() {
        return creatorNickname;
    }

    public void setCreatorNickname(Pair creatorNickname) {
        this.creatorNickname = creatorNickname;
    }
}
