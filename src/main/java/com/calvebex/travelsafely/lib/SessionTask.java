/*
 * A Runnable that repeats the sign-in by passing its stored request values and Context back to
 * TsAuthentication.sendAuthRequest. run never reads delay, which is only carried along for whoever
 * schedules the task.
 */
package com.calvebex.travelsafely.lib;

import android.content.Context;

import java.util.List;

import model.AuthParam;

/** Sends the sign-in request again; its success schedules the next one. */
public final class SessionTask implements Runnable {
    public final TsAuthentication authentication;
    public final List<AuthParam> requestParams;
    public final Context context;
    public final long delay;

    public SessionTask(TsAuthentication authentication, List<AuthParam> requestParams, Context context, long delay) {
        this.authentication = authentication;
        this.requestParams = requestParams;
        this.context = context;
        this.delay = delay;
    }

    @Override
    public final void run() {
        authentication.sendAuthRequest(requestParams, context);
    }
}
