// Stand-in for the TTLock SDK (v2 API): operation outcomes.
package com.ttlock.bl.sdk.entity;

public enum Error {
    SUCCESS, LOCK_CONNECT_FAIL
}
