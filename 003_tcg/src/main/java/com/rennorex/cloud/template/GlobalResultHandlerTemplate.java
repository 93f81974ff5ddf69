package com.rennorex.cloud.template;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;

import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * Base of a @ControllerAdvice: what a controller returns goes out as the data of a successful
 * EcResult, an EcResult as it is. A String answer is written by the string converter, so it gets
 * the EcResult as JSON text.
 */
public abstract class GlobalResultHandlerTemplate implements ResponseBodyAdvice<Object> {

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        return true;
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType,
                                  ServerHttpRequest request, ServerHttpResponse response) {
        EcResult<Object> result;
        if (body instanceof EcResult) {
            @SuppressWarnings("unchecked")
            EcResult<Object> r = (EcResult<Object>) body;
            result = r;
        } else {
            result = new EcResult<>();
            result.setData(body);
        }
        if (StringHttpMessageConverter.class.isAssignableFrom(selectedConverterType)) {
            return JsonTool.i().encode(result);
        }
        return result;
    }
}
