/*
 * Stand-in for the ad service's SDK: a request carries nothing here.
 */
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR, INTERNAL_ERROR, INVALID_REQUEST
	}
}
