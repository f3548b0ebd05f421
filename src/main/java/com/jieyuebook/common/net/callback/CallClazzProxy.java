package com.jieyuebook.common.net.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Names the type an answer is parsed into: the first type argument of the anonymous subclass,
 * else the type given to the constructor.
 */
public abstract class CallClazzProxy<T, R> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    public Type getCallType() {
        return type;
    }

    public Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return type;
    }
}
