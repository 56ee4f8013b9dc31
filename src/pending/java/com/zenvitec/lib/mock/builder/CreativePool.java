/*
 * Holds creative maps in call order, filled by creativeNative and creativeVideo, each of which
 * runs a block on a fresh builder and appends its build result. The Object-typed list methods
 * forward Map arguments to Map-typed overloads and answer "absent" for anything else.
 */
package com.zenvitec.lib.mock.builder;

import java.util.ArrayList;
import java.util.Map;

import x.m;
import x.s.a.l;

public final class CreativePool extends ArrayList<Map<String, ? extends Object>> {
    public boolean contains(Map map) {
        return super.contains((Object) map);
    }

    public final void creativeNative(l<? super CreativeNativeBuilder, m> block) {
        CreativeNativeBuilder creativeNativeBuilder = new CreativeNativeBuilder();
        block.invoke(creativeNativeBuilder);
        // The builder is filled by the block before build is called, so its settings appear in the
        // appended map.
        add(creativeNativeBuilder.build());
    }

    public final void creativeVideo(l<? super CreativeVideoBuilder, m> block) {
        CreativeVideoBuilder creativeVideoBuilder = new CreativeVideoBuilder();
        block.invoke(creativeVideoBuilder);
        add(creativeVideoBuilder.build());
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(Map map) {
        return super.indexOf((Object) map);
    }

    public int lastIndexOf(Map map) {
        return super.lastIndexOf((Object) map);
    }

    public Map removeAt(int index) {
        // The cast cannot fail for elements added through the creative methods, since both append
        // maps. An out-of-range index throws IndexOutOfBoundsException from ArrayList.
        return (Map) super.remove(index);
    }

    public final boolean contains(Object element) {
        if (element instanceof Map) {
            return contains((Map) element);
        }
        // null is not an instance of Map, so contains(null) is false even though ArrayList can
        // hold null.
        return false;
    }

    public final int indexOf(Object element) {
        if (element instanceof Map) {
            return indexOf((Map) element);
        }
        return -1;
    }

    public final int lastIndexOf(Object element) {
        if (element instanceof Map) {
            return lastIndexOf((Map) element);
        }
        return -1;
    }

    public final Map<String, Object> remove(int index) {
        // An int argument selects this overload, not remove(Object), so remove(0) drops the first
        // creative.
        return removeAt(index);
    }

    public final int size() {
        return getSize();
    }

    public final boolean remove(Object element) {
        if (element instanceof Map) {
            // The cast picks remove(Map), which calls ArrayList's remove; without it this method
            // would call itself.
            return remove((Map) element);
        }
        return false;
    }

    public boolean remove(Map map) {
        return super.remove((Object) map);
    }
}
