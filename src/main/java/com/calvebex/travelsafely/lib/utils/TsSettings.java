package com.calvebex.travelsafely.lib.utils;

import android.content.Context;

import app.core.CompassSettings;

public final class TsSettings {
    private static final TsSettings instance = new TsSettings();

    public static TsSettings getInstance() {
        return instance;
    }

    /** Opens the settings store, so that the parts without a Context can read it. */
    public final void setInitialSettings(Context context) {
        CompassSettings.init(context);
    }
}
