/*
 * Command carried in a text frame, split into a type and a body around a colon; encode joins them
 * back as type:body.
 */
package com.rennorex.tcg.sys;

import com.rennorex.basic.pattern.result.EcResultException;

/**
 * 这里约定中间那个":"冒号作为修饰标记，如果时间字符串中也出现最后一个，可能会出现编码错误。
 */
public class TextFrameCmd {
    public String type;
    public String body;

    private final static char SEP=':';

    public TextFrameCmd(){}
    public TextFrameCmd(String text){ decode(text);}
    public TextFrameCmd(String type, String body){
        this.type = type;
        this.body = body;
    }

    /**
     * The last colon splits the text, so the type may contain colons and the body cannot: a:b:c
     * gives type a:b and body c. Text with no colon, or whose only colon is at the start, throws
     * EcResultException.
     */
    public void decode(String text){

        int len = text.length();
        int pos = 0;
        for (int i=0;i<len;++i){
            char ch = text.charAt(i);
            if (SEP == ch){
                pos = i;
            }
        }

        if (pos == 0) throw new EcResultException("data structure error");

        type = text.substring(0,pos);
        body = text.substring(pos + 1);

    }

    public String encode(){
        StringBuffer sb = new StringBuffer();
        sb.append(type).append(SEP).append(body);
        return sb.toString();
    }


}
