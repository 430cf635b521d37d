/*
 * Receives the result of an authentication request. On success it saves the response; on failure
 * it retries, then reports to the caller's TsAuthenticationApiResponse.
 */
package com.calvebex.travelsafely.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calvebex.travelsafely.lib.api.AuthApiCallback;

import java.util.List;

import retrofit2.Response;

 public final class TsAuthCallback implements AuthApiCallback {
     public TsAuthCallback(TsAuthentication authentication, Context context, List list) {
         this.authentication = authentication;
         this.context = context;
         this.list = list;
     }

     @Override
     public final void onSuccess(final Response response) {
         Log.e("TsAuthentication->", "onTsAuthApiSuccess  wlrjkebvho ");
         authentication.retryCount = TsAuthentication.initialRetryCount;
         // Passing 0 makes storeAuthResponse report success and schedule the session task.
         TsAuthentication.storeAuthResponse(
                 authentication, response,
                 context,
                 0,
                 list
         );
     }

     @Override
     public final void onFailure(final String resp) {
         Log.e("TsAuthentication->", "onTsAuthApiFailure wlrjkebvho  " + resp);
         // retry up to five times, three seconds apart
         if (authentication.retryCount < 5) {
             // The delayed retry runs on the main thread, whichever thread delivered the failure.
             Handler handler = new Handler(Looper.getMainLooper());
             handler.postDelayed(() -> {
                 authentication.sendAuthRequest(list, context);
                 authentication.retryCount++;
             }, 3000L);
         } else {
             authentication.retryCount = TsAuthentication.initialRetryCount;
             authentication.apiResponse.onFailure(resp);
         }
     }

     public final TsAuthentication authentication;
     public final Context context;
     public final List list;

 }
