// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk (ad services can't be had here):
// one instance per application, holding its ad service.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final Context appContext;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(Context appContext) {
        this.appContext = appContext;
    }

    public static void initializeSdk(Context context) {
        // This only creates the instance; the real SDK also starts its initialization here.
        getInstance(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new AppLovinSdk(app);
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
