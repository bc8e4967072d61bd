package com.welnomex.probe.heap;

/**
 * A heap summary sample handed to the probe services.
 */
public class HeapSummaryImpl {
}
