/*
 * Describes one field of a documented data structure as a tree node. Each node holds the key's
 * name, type, notes and example, and flags whether the field is a list or a map. In those cases
 * FieldInfo gives the element or key type. Child nodes can be nested beneath it.
 */
package com.rennorex.tcg.api;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据结构节点
 */
public class ApiNode {
    
    // key名称
    public String name;
    // key类型
    public String type;
    // 参数注释
    public String note;
    // 字段说明
    public String description;
    // 示例
    public String example;
    // 是否数组
    public boolean isList = false;
    // List类型
    public FieldInfo elementValue;
    // 是否字典
    public boolean isMap = false;
    // Map类型
    public FieldInfo elementKey;
    // 子节点
    public List<ApiNode> children;

    /**
     * 添加子节点
     */
    public void addChild(ApiNode node) {
        // children stays null until the first child is added, so leaf nodes carry no list and
        // readers must handle null.
        if (children == null) children = new ArrayList<>();
        children.add(node);
    }

    @Override
    public String toString() {
        return "ApiNode(name=" + name + ", type=" + type + ", note=" + note + ", description=" + description
                + ", example=" + example + ", isList=" + isList + ", elementValue=" + elementValue + ", isMap=" + isMap
                + ", elementKey=" + elementKey + ", children=" + children + ")";
    }

    /**
     * 字段信息对象
     */
    public static class FieldInfo {
        public String type;
        public String note;
    }
    
}
