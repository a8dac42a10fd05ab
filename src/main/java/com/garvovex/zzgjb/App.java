package com.garvovex.zzgjb;

import android.app.Application;

import com.velvadex.adbridge.AdBridge;

import app.flavor.FlavorIds;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Ad setup failures are caught and printed, so the application still finishes starting.
        try {
            AdBridge.INSTANCE.init(this, new FlavorIds());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
