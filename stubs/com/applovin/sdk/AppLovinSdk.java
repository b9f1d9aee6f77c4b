/*
 * Stand-in (stubs/) for the AppLovin MAX SDK entry point: no network, no real ads. The country
 * code comes from the device locale.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    /** How long a stand-in ad load takes before it answers on the main looper, in ms. */
    public static long loadMillis = 300;

    private static AppLovinSdk instance;
    private final Configuration configuration;

    private AppLovinSdk(Context context) {
        configuration = new Configuration(context.getResources().getConfiguration().getLocales().get(0).getCountry());
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public static class Configuration {
        private final String countryCode;

        Configuration(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }
}
