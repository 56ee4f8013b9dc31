// Stand-in for the point server's generated API client settings (com.zenvitec.point.ApiClient),
// which the tree does not hold: the server's base path and the headers sent with every call.
package com.zenvitec.point;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiClient {
    private String basePath = "http://127.0.0.1";
    private final Map<String, String> defaultHeaders = new LinkedHashMap<>();

    public String getBasePath() {
        return basePath;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public ApiClient addDefaultHeader(String key, String value) {
        defaultHeaders.put(key, value);
        return this;
    }

    public Map<String, String> getDefaultHeaders() {
        return defaultHeaders;
    }
}
