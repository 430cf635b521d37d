/*
 * Receives the outcome of one sign-in post: the successful response, or failure text.
 */
package com.calvebex.travelsafely.lib.api;

import retrofit2.Response;

public interface AuthApiCallback {
    void onSuccess(Response response);

    void onFailure(String resp);
}
