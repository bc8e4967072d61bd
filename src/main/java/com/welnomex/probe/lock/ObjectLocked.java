package com.welnomex.probe.lock;

/**
 * A lock that an active request has acquired and holds.
 */
public class ObjectLocked {
}
