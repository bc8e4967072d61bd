package com.welnomex.probe.lock;

/**
 * Lock contention information handed to the probe services.
 */
public class LockContentionInfoImpl {
}
