package com.zenvitec.tracker.data.source.remote;

import c0.Call;
import c0.h0.Field;
import c0.h0.FormUrlEncoded;
import c0.h0.POST;

import z.e0;

public interface PackagesHttpClient {
    /**
     * Form-encoded POST; each parameter becomes the body field named in its annotation.
     */
    @FormUrlEncoded
    @POST("update_installed_apps/")
    Call<e0> postPackages(@Field("app_id") String appId, @Field("ifa") String ifa, @Field("installed_apps") String installedApps);
}
