/*
 * Stand-in for the ad service's SDK (not served by any registry): the ad types MainActivity uses,
 * with no network and no real ads.
 */
package com.google.ads;

public interface Ad {
}
