// Stand-in for the privito SDK's queued callback request (com.privito.sdk.network.NetworkRequest), which the
// tree lacks: a parcelable GET of a tracking URL that CallbackService sends and retries.
package com.privito.sdk.network;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.privito.sdk.network.http.AdResponseParser;
import com.privito.sdk.network.http.HttpRequest;
import com.privito.sdk.network.http.HttpResult;

import java.io.IOException;

public class NetworkRequest implements Parcelable {
    public int attempts;
    private final String url;

    public NetworkRequest(String url) {
        this.url = url;
    }

    protected NetworkRequest(Parcel in) {
        this.url = in.readString();
        this.attempts = in.readInt();
    }

    public void execute(Context context, AdResponseParser client) throws AdLoadException, IOException {
        HttpResult<Integer> result = client.execute(new HttpRequest.Builder().url(url).build(),
                (statusCode, stream) -> () -> statusCode);
        int status = (Integer) result.getData();
        if (status >= 400 && status < 500) {
            throw new AdLoadException("Request to " + url + " refused with " + status);
        }
        if (status >= 500) {
            throw new IOException("Request to " + url + " failed with " + status);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(attempts);
    }

    public static final Creator<NetworkRequest> CREATOR = new Creator<NetworkRequest>() {
        @Override
        public NetworkRequest createFromParcel(Parcel in) {
            return new NetworkRequest(in);
        }

        @Override
        public NetworkRequest[] newArray(int size) {
            return new NetworkRequest[size];
        }
    };
}
