/*
 * Services a probe server supplies to the tracing runtime: keyed logging, factories that turn heap
 * and lock data into opaque sample objects, lookup of the ActiveRequestIntf for the current or a
 * given thread, and methods that raise RemoteException. BcmRuntime keeps one instance, set through
 * registerProbeServices, and skips its logging while none is set.
 */
package com.welnomex.probe.l3trace;

import com.welnomex.probe.heap.HeapDetailImpl;
import com.welnomex.probe.heap.HeapReferenceImpl;
import com.welnomex.probe.heap.HeapSummaryImpl;
import com.welnomex.probe.lock.LockContentionInfoImpl;

import java.rmi.RemoteException;

/**
 * Wraps probe server services
 */
public interface ProbeServicesInterface {
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n\n" +
	  "5724-L62\n\n" +
	  "(C) Copyright Examplesoft 2004, 2006 All Rights Reserved.\n\n" +
	  "US Government Users Restricted Rights - Use, duplication or\n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n" +
	  "@(#)65 1.5 ppe.probe/src/java/com/welnomex/probe/l3trace/ProbeServicesInterface.java, am_ppe.probe, itcam61_fp5, 20090420_FP5 3/20/06 23:20:35\n\n";

	/**
	 * Severity values for the type argument of writeLog, running from most severe (-2) to most
	 * verbose (2).
	 */
	public static final int LOG_ERROR = -2;
	public static final int LOG_WARN = -1;
	public static final int LOG_INFO = 0;
	public static final int LOG_DEBUG = 1;
	public static final int LOG_TRACE = 2;

	/**
	 * BcmRuntime passes LOG_INFO, the key PROBE_L3TRACE_BCMRUNTIME and two inserts, the level 2
	 * and level 3 flags as "true" or "false".
	 */
	public void writeLog(int type, String msgKey, Object[] inserts);

	public Object createHeapSummarySample(HeapSummaryImpl impl); 

	public Object createHeapDetailSample(HeapDetailImpl impl); 

	public Object createHeapReference(HeapReferenceImpl impl); 

	public Object createLockContentionInfo(LockContentionInfoImpl impl); 

	// ========== request access / manipulation ======================
	 /**
	  * Get an ActiveRequestIntf representation of the currently executing ActiveRequest
	 */ 
	public ActiveRequestIntf getActiveRequest();

	/**
	 * Takes a thread id in the same int form that getCurrentThreadId returns.
	 */
	public ActiveRequestIntf getActiveRequestForThread(final int theJavaThreadId);

	/**
	 * @return id of Java thread currently executing
	 */
	public int getCurrentThreadId();

	// exceptions
	public void throwNoHeapCollectionException() throws RemoteException;

	public void throwNoHeapInstrumentationException() throws RemoteException;

	public void throwNoLockCollectionException() throws RemoteException;

	public void throwNoLockInstrumentationException() throws RemoteException;
}
