/*
 * Static helpers for copying, printing, searching and trimming lists; each method stands alone and
 * they share no state.
 */
package com.rennorex.tcg.game.util.base;

import com.rennorex.mongo.MongoPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;

public class ListTools {

    /**
     * Builds a new ArrayList holding copyFunc's result for each element, in the same order; a null
     * source gives null, and how deep the copy goes depends only on copyFunc.
     */
    public static <E> List<E> cloneList(List<E> src, Function<E,E> copyFunc) {
        if (src == null) {
            return null;
        }
        List<E> r = new ArrayList<>();
        for (E ele : src) {
            E cp = copyFunc.apply(ele);
            r.add(cp);
        }
        return r;
    }

    /**
     * Joins elements by their string form, without brackets; null gives "null", an empty list
     * gives "[]", and a null separator falls back to a newline. Example: [1,2] with "," gives
     * "1,2".
     */
    public static String printList(List src, String separator) {
        if (src == null) {
            return "null";
        }
        if (src.size() == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.size(); i++) {
            Object e = src.get(i);
            sb.append(e);
            // The separator goes only between elements, never after the last one.
            if (i != src.size()-1) {
                if (separator == null) {
                    sb.append("\n");
                } else {
                    sb.append(separator);
                }
            }
        }
        return sb.toString();
    }


    /**
     * 打印list
     */
    public static StringBuilder list(StringBuilder sb, List list, String separator) {
        // Appends into the given builder, or a new one when null, and returns it so calls can
        // chain; unlike printList an empty list appends nothing.
        if (sb == null) {
            sb = new StringBuilder();
        }
        if (list == null) {
            sb.append("null");
        } else {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                if (i != list.size()-1) {
                    sb.append(separator);
                }
            }
        }
        return sb;
    }

    /**
     * Removes and returns the first non-null element whose _idHex equals the given string
     * (StringUtils.equals treats two nulls as equal), or null when none matches; the list's
     * iterator must support remove.
     */
    public static <T extends MongoPO> T removeByIdHex(List<T> list, String _idHex) {
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (item != null && StringUtils.equals(item._idHex, _idHex)) {
                iterator.remove();
                return item;
            }
        }
        return null;
    }

    public static List trimMaxKeepHead(List src, int maxSize) {
        return trimMax(src, maxSize, true);
    }
    public static List trimMaxKeepTail(List src, int maxSize) {
        return trimMax(src, maxSize, false);
    }
    /**
     * A list that already fits comes back as the same instance; otherwise a new list of maxSize
     * elements is built. Example: size 5 and maxSize 3 copies indices 0..2 when keeping the head
     * and 2..4 when keeping the tail.
     */
    private static List trimMax(List src, int maxSize, boolean keepHead) {
        if (src == null) {
            return null;
        }
        if (src.size() <= maxSize) {
            return src;
        }
        List result = new ArrayList<>();
        int beg = keepHead ? 0 : src.size()-maxSize;
        int end = keepHead ? maxSize : src.size();
        for (int i = beg; i < end; i++) {
            result.add(src.get(i));
        }
        return result;
    }

}
