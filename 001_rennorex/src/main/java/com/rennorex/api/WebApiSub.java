/*
 * Base for typed clients of one resource. Subclasses supply a path prefix, and the helpers append
 * list, create, update or delete to it, send the call through the parent WebApi and decode the
 * EcResult JSON. Failures never propagate: each helper returns a failed EcResult carrying the
 * exception message, and only the list helper also logs it.
 */
package com.rennorex.api;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebApiSub {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    protected WebApi parent;

    public WebApiSub(WebApi parent) {
        this.parent = parent;
    }

    /**
     * 子类覆盖以提供接口路径前缀
     * @return
     */
    protected String getPath() {
        // The prefix is joined directly to the action name, so it should end with a slash: the
        // default gives /list, and a prefix of /staff/ gives /staff/list.
        return "/";
    }

    /**
     * 查询全部了然后来取查询的方法
     * @return
     */
    protected <E> EcResult<List<E>> __list__(WebApiAuth auth, Class<E> elementClass) {
        try {
            String json = parent.GET(auth, getPath() + "list", null);
            return JsonTool.i().decodeEcList(json, elementClass);
        } catch (Exception e) {
            logger.error("列出所有失败，错误原因：", e);
            return new EcResult<List<E>>().fail(e.getMessage());
        }
    }

    /**
     * 创建对应的实体，返回影响的实体ID
     * @param auth
     * @param item
     * @return
     */
    protected EcResult<Integer> __create__(WebApiAuth auth, Object item) {
        try {
            // The item is passed as the POST target, and the reply is decoded as an EcResult
            // holding the affected ID.
            String json = parent.POST(auth, getPath() + "create",item);
            return JsonTool.i().decodeEc(json, Integer.class);
        } catch (Exception e) {
            return new EcResult<Integer>().fail(e.getMessage());
        }
    }

    /**
     * 按实体，更新某个对应的实体，返回影响的实体ID
     * @param auth
     * @param item
     * @return
     */
    protected EcResult<Integer> __update__(WebApiAuth auth, Object item) {
        try {
            String json = parent.POST(auth, getPath() + "update",item);
            return JsonTool.i().decodeEc(json, Integer.class);
        } catch (Exception e) {
            return new EcResult<Integer>().fail(e.getMessage());
        }
    }

    /**
     * 根据字段和值，删除对应的字段的对应的实体，返回0表示不影响ID，返回> 0，表示删除了一个该ID的实体
     * @param auth  认证权限
     * @param keyName   删除的时候的键名
     * @param keyValue  删除的时候的键值
     * @return
     */
    protected EcResult<Integer> __delete__(WebApiAuth auth, String keyName, String keyValue) {
        try {
            Map<String,Object> params = new HashMap<>();
            // Delete goes out as a GET with a single parameter, keyName set to keyValue.
            params.put(keyName, keyValue);
            String json = parent.GET(auth, getPath() + "delete",params);
            return JsonTool.i().decodeEc(json, Integer.class);
        } catch (Exception e) {
            return new EcResult<Integer>().fail(e.getMessage());
        }
    }

    /**
     * 按ID删除，返回0表示不影响ID，返回> 0，表示删除了一个该ID的实体
     * @param auth
     * @param id
     * @return
     */
    protected EcResult<Integer> __delete__(WebApiAuth auth,int id) {
        // The int is turned into text for the parameter, so id 7 sends id=7.
        return __delete__(auth, "id", id+"");
    }

}
