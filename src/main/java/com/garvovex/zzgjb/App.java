/*
 * After the base application setup, initializes the ad bridge with this flavor's identifiers; any
 * exception is printed and swallowed so launch continues.
 */
package com.garvovex.zzgjb;

import com.velvadex.lib_base.bases.BaseApplication;

import com.velvadex.adbridge.AdBridge;

import app.flavor.FlavorIds;

public class App extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AdBridge.INSTANCE.init(this, new FlavorIds());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
