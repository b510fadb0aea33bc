package com.ralrelio.sdk;

/**
 * Stand-in for the ad SDK's config source: it hands out an empty parser, as no ad config is fetched.
 */
public class ConfigProvider {

    public static XmlParser getParser() {
        return new XmlParser();
    }
}
