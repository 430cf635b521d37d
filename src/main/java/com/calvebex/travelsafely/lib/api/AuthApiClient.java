/*
 * Builds a fresh Retrofit service on each call and posts the four sign-in values as a form to the
 * full URL given. Either outcome reaches the AuthApiCallback through a main-looper Handler.
 */
package com.calvebex.travelsafely.lib.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import model.AuthParam;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Posts the sign-in form; callbacks come on the main thread. */
public final class AuthApiClient {

    interface AuthService {
        @FormUrlEncoded
        @POST
        Call<Void> authenticate(@Url String url, @Field("email") String email, @Field("password") String password,
                                @Field("lat") String lat, @Field("lng") String lng);
    }

    public final void authenticate(List<AuthParam> params, String url, AuthApiCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Resolving "/" keeps only the origin of url as the base, so the @Url argument carries the
        // full path. HttpUrl.get throws on a URL it cannot parse, before any request.
        AuthService service = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(url).resolve("/"))
                .callbackExecutor(mainHandler::post)
                .build()
                .create(AuthService.class);
        // Values are read by position as email, password, lat, lng, so a list of fewer than four
        // throws IndexOutOfBoundsException.
        service.authenticate(url, params.get(0).value, params.get(1).value, params.get(2).value, params.get(3).value)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response);
                        } else {
                            // A status outside 200..299, such as 401, is a failure reported as its
                            // code and reason phrase.
                            callback.onFailure(response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Refused connections, timeouts and other transport errors arrive here as
                        // their throwable's text.
                        callback.onFailure(t.toString());
                    }
                });
    }
}
