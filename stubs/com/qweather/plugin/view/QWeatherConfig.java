// Stand-in for the QWeather plugin's QWeatherConfig, written for this project.
package com.qweather.plugin.view;

/** Holds the key and place the weather views show; there is no weather service here. */
public class QWeatherConfig {
    static String location = "";

    public static void init(String key, String location) {
        QWeatherConfig.location = location;
    }
}
