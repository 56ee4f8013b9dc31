/*
 * Collects MockConfig entries in insertion order. Each add appends one entry and returns this, so
 * calls chain, and duplicates are kept.
 */
package com.zenvitec.lib.mock;

import c.k.e.j;

import java.util.ArrayList;
import java.util.List;

public final class MockConfigsBuilder {
    public final List<MockConfig> configs;
    public final j gson;

    public MockConfigsBuilder() {
        j gson = new j();
        this.gson = gson;
        this.configs = new ArrayList();
    }

    /**
     * Returns the live list rather than a copy, so adds made after build still show up in it.
     */
    public final List<MockConfig> build() {
        return this.configs;
    }

    public final MockConfigsBuilder add(int code, String path, Object body) {
        // The body goes through gson.h first, and the String overload stores that result.
        return add(code, path, this.gson.h(body));
    }

    public final MockConfigsBuilder add(int code, String path, String body) {
        this.configs.add(new MockConfig(code, path, body));
        return this;
    }
}
