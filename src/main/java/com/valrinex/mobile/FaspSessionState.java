/*
 * Three session end states: SUCCEEDED, FAILED, or STOPPED, with no data.
 */
package com.valrinex.mobile;

public enum FaspSessionState {
	SUCCEEDED,
	FAILED,
	STOPPED;
}
