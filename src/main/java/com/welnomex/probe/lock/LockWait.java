package com.welnomex.probe.lock;

/**
 * A lock that an active request is waiting for.
 */
public class LockWait {
}
