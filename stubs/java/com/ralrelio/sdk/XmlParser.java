package com.ralrelio.sdk;

/**
 * Stand-in for the ad SDK's ad-response parser. No ad response is fetched, so it holds nothing.
 */
public class XmlParser {
}
