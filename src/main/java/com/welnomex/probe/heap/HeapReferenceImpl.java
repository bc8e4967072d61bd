package com.welnomex.probe.heap;

/**
 * A heap reference handed to the probe services.
 */
public class HeapReferenceImpl {
}
