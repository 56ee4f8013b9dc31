// Stand-in for the privito SDK's HTTP result (com.privito.sdk.network.http.HttpResult), which the tree lacks.
package com.privito.sdk.network.http;

public interface HttpResult<T> {
    Object getData();
}
