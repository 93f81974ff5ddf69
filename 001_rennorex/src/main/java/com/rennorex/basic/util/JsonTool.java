package com.rennorex.basic.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.basic.pattern.result.PageResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON through one shared Jackson mapper that skips unknown properties. encode and decode throw
 * EcResultException when they fail; q does the same work but answers a given default instead.
 */
public class JsonTool {
    private static final Logger logger = LoggerFactory.getLogger(JsonTool.class);

    private static final JsonTool INSTANCE = new JsonTool();

    public static JsonTool i() {
        return INSTANCE;
    }

    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    public final Quiet q = new Quiet();

    public String encode(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (Exception e) {
            throw new EcResultException("json encode error: " + e.getMessage(), e);
        }
    }

    public <T> T decode(String json, Class<T> clazz) {
        return decode(json, mapper.getTypeFactory().constructType(clazz));
    }

    /** An EcResult whose data is of dataClass. */
    public <E> EcResult<E> decodeEc(String json, Class<E> dataClass) {
        TypeFactory tf = mapper.getTypeFactory();
        return decode(json, tf.constructParametricType(EcResult.class, dataClass));
    }

    /** An EcResult whose data is a list of elementClass. */
    public <E> EcResult<List<E>> decodeEcList(String json, Class<E> elementClass) {
        TypeFactory tf = mapper.getTypeFactory();
        JavaType listType = tf.constructCollectionType(List.class, elementClass);
        return decode(json, tf.constructParametricType(EcResult.class, listType));
    }

    /** An EcResult whose data is a page of elementClass. */
    public <E> EcResult<PageResult<E>> decodeEcPage(String json, Class<E> elementClass) {
        TypeFactory tf = mapper.getTypeFactory();
        JavaType pageType = tf.constructParametricType(PageResult.class, elementClass);
        return decode(json, tf.constructParametricType(EcResult.class, pageType));
    }

    private <T> T decode(String json, JavaType type) {
        try {
            return mapper.readValue(json, type);
        } catch (Exception e) {
            throw new EcResultException("json decode error: " + e.getMessage(), e);
        }
    }

    /**
     * The same work, where a failure is logged and answered with the given default.
     */
    public class Quiet {

        public String encode(Object value, String defaultValue) {
            try {
                return JsonTool.this.encode(value);
            } catch (Exception e) {
                logger.error("json encode error", e);
                return defaultValue;
            }
        }

        public <T> T decode(String json, Class<T> clazz, T defaultValue) {
            try {
                return JsonTool.this.decode(json, clazz);
            } catch (Exception e) {
                logger.error("json decode error: {}", json, e);
                return defaultValue;
            }
        }
    }
}
