// Stand-in for the privito SDK's reflection helper (com.privito.sdk.utils.ReflectionMethodBuilderFactory),
// which the tree lacks: it calls a method by name, on an object or statically on a class.
package com.privito.sdk.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionMethodBuilderFactory {
    private ReflectionMethodBuilderFactory() {}

    public static MethodBuilder create(Object target, String methodName) {
        return new MethodBuilder(target, methodName);
    }

    public static final class MethodBuilder {
        private final Object target;
        private final String methodName;
        private Class<?> staticClass;
        private final List<Class<?>> types = new ArrayList<>();
        private final List<Object> args = new ArrayList<>();

        MethodBuilder(Object target, String methodName) {
            this.target = target;
            this.methodName = methodName;
        }

        public MethodBuilder setStatic(Class<?> clazz) {
            this.staticClass = clazz;
            return this;
        }

        public <T> MethodBuilder addParam(Class<T> type, T value) {
            types.add(type);
            args.add(value);
            return this;
        }

        public Object execute() throws Exception {
            Class<?> clazz = staticClass != null ? staticClass : target.getClass();
            Method method = clazz.getMethod(methodName, types.toArray(new Class<?>[0]));
            return method.invoke(staticClass != null ? null : target, args.toArray());
        }
    }
}
