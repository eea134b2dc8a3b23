package com.sigmob.windad;

/**
 * Stand-in for the WindAd (Sigmob) SDK's ad request (not served by any registry); the OneWay
 * adapters take it without reading it.
 */
public class WindAdRequest {
}
