// Stand-in for the point server's generated API (com.zenvitec.point.api.PointServiceApi), which the
// tree does not hold: blocking GETs of the app's point settings and the user's balance from the
// client's base path, with its default headers, read with Gson.
package com.zenvitec.point.api;

import com.google.gson.Gson;
import com.zenvitec.point.ApiClient;
import com.zenvitec.point.model.V1GetAppConfigResponse;
import com.zenvitec.point.model.V1GetBalanceResponse;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PointServiceApi {
    private final ApiClient apiClient = new ApiClient();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public ApiClient getApiClient() {
        return apiClient;
    }

    public V1GetAppConfigResponse getAppConfig() throws IOException {
        return get("/app-config", V1GetAppConfigResponse.class);
    }

    public V1GetBalanceResponse getBalance() throws IOException {
        return get("/balance", V1GetBalanceResponse.class);
    }

    private <T> T get(String path, Class<T> type) throws IOException {
        Request.Builder request = new Request.Builder().url(apiClient.getBasePath() + path);
        for (Map.Entry<String, String> header : apiClient.getDefaultHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(path + " failed: " + response.code());
            }
            return gson.fromJson(response.body().string(), type);
        }
    }
}
