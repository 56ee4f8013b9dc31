package com.zenvitec.tracker.data.source.remote;

import android.text.TextUtils;

import c0.Call;
import c0.Callback;
import c0.Response;

import com.zenvitec.tracker.data.PackagesDataSource;
import com.zenvitec.tracker.data.model.PackageData;

import java.util.Collection;

import z.e0;

/**
 * Write-only source: it uploads the installed package list and cannot load one.
 */
public class RemoteDataSource implements PackagesDataSource {
    public final String appId;
    public final String advertisingId;
    public final PackagesHttpClient httpClient;
    public final PackagesParameterCompressor compressor;

    public RemoteDataSource(String appId, String advertisingId, PackagesHttpClient httpClient, PackagesParameterCompressor compressor) {
        this.appId = appId;
        this.advertisingId = advertisingId;
        this.httpClient = httpClient;
        this.compressor = compressor;
    }

    @Override
    public void loadPackages(OnPackagesLoadedListener listener) {
        // Reading is unsupported, so callers must use this source only to save.
        throw new RuntimeException("loadPackages should not be called");
    }

    @Override
    public void savePackages(Collection<PackageData> packages, final OnPackagesSavedListener savedListener) {
        StringBuilder packageBuilder = new StringBuilder();

        // Names are joined with commas and no trailing separator: [a, b] gives "a,b", and an empty
        // collection gives "".
        for (PackageData packageData : packages) {
            if (packageBuilder.length() > 0) {
                packageBuilder.append(",");
            }
            packageBuilder.append(packageData.getName());
        }

        String installedApps = compressor.compress(packageBuilder.toString());
        // If compression yields null or empty, nothing is sent and savedListener is never called.
        if (TextUtils.isEmpty(installedApps)) {
            return;
        }

        // Callbacks arrive asynchronously, and savedListener may be null, so each callback checks
        // it first.
        httpClient.postPackages(appId, advertisingId, installedApps).enqueue(new Callback<e0>() {
            @Override
            public void onResponse(Call<e0> call, Response<e0> response) {
                if (savedListener != null) {
                    // Success needs a non-null response for which a() holds; anything else reports
                    // failure.
                    if (response != null && response.a()) {
                        savedListener.onSuccess();
                    } else {
                        savedListener.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<e0> call, Throwable t) {
                if (savedListener != null) {
                    savedListener.onFail();
                }
            }
        });
    }
}
