/*
 * Visitor over the registered BCMCallbacks: BcmRuntime.walkBCMCallbacks calls gotBCMCallback once
 * for each callback, in registration order.
 */
package com.welnomex.probe.l3trace;

/**
 * Supporting interface for BCMCallback in doing L3Trace
*/
public
interface BCMCallbackWalker
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n\n" +
	  "5724-L62\n\n" +
	  "(C) Copyright Examplesoft 2004, 2006 All Rights Reserved.\n\n" +
	  "US Government Users Restricted Rights - Use, duplication or\n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n" +
	  "@(#)60 1.5 ppe.probe/src/java/com/welnomex/probe/l3trace/BCMCallbackWalker.java, am_ppe.probe, itcam61_fp5, 20090420_FP5 3/20/06 23:21:11\n\n";

	/**
	 * Runs while the walk holds the callback list's lock, so a slow implementation delays
	 * registerBCMCallback on other threads.
	 */
	void gotBCMCallback (final BCMCallback callback);
}
