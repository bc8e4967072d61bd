package com.welnomex.probe.heap;

/**
 * A heap detail sample handed to the probe services.
 */
public class HeapDetailImpl {
}
