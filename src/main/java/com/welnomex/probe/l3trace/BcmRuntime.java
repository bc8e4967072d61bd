package com.welnomex.probe.l3trace;

import java.util.ArrayList;

/**
 * Singleton class that services runtime requests to support Byte Code Mutator instrumented applications
 */
public class BcmRuntime {


	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n\n" +
	  "5724-L62\n\n" +
	  "(C) Copyright Examplesoft 2004, 2006 All Rights Reserved.\n\n" +
	  "US Government Users Restricted Rights - Use, duplication or\n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n" +
	  "@(#)61 1.10 ppe.probe/src/java/com/welnomex/probe/l3trace/BcmRuntime.java, am_ppe.probe, itcam61_fp5, 20090420_FP5 8/30/06 17:30:32\n\n";

    /**
     * The one and only instance of this class.
    */
	private static BcmRuntime theOneAndOnly = null;

    /**
     * ArrayList of BCMCallbacks
     */
    private static ArrayList registeredBCMCallbacks = new ArrayList();

    /**
     * fast referencing by direct accesses to static fields
     */
    public static boolean level3TracingEnabled = false;
    /**
     * Only setTracingLevel assigns these flags, and every branch there leaves level3 true only
     * when level2 is also true.
     */
    public static boolean level2TracingEnabled = false;

	/**
	 * Whether any BCM callbacks have been registered
	 */
	private static boolean isBCMCallbacks = false;

    /**
     * Changes only in registerBCMCallback, under the list lock, and never decreases, since nothing
     * removes callbacks.
     */
    private static int numberBCMCallbacks = 0;


	/**
	 * Do not allow other instances of this class.
	*/
	private BcmRuntime ()
	{
		super();
	}

	/**
	 * Get the singleton instance of this class that constitutes the connection to the
	 * Byte Code Mutator inserted calls.
	 */
	public static synchronized BcmRuntime getBcmRuntime ()
	{
		if (theOneAndOnly == null)
			theOneAndOnly = new BcmRuntime();

		return theOneAndOnly;
	}

    /**
		* Native method that sends method info to native layer.
    */
    public native boolean appendL3Event(byte EventType, int MethodId);

    /**
		* Native method that sends class info to native layer.
    */
    private native boolean sendClassEventNative(int ClassId, String className,
													                              int[] methodIds,
                                                String[] methodNames,
                                                String[] methodSigs);

	/**
		* Native method that sends class unload info to native layer.
	*/
	private native boolean sendClassUnloadEventNative(int classId,
													  String className,
													  int[] methodIds);

    /**
     * Register a new BCMCallback
     */
    public void registerBCMCallback(BCMCallback newBCMCallback){
        // Adding and counting happen under the same lock that walkBCMCallbacks holds, so a walk
        // never sees the list and the count disagree.
        synchronized (registeredBCMCallbacks) {
            registeredBCMCallbacks.add(newBCMCallback);
            numberBCMCallbacks++;
        }
		isBCMCallbacks = true;
    }

    /**
     * Returns true if any BCMCallbacks are registered
     *
     * @return truth
     */
    public boolean registeredBCMCallbacks(){
    	return registeredBCMCallbacks.size()>0;
    }
                                                             

    /**
     * Walk registered BCM callbacks
     */
    public void walkBCMCallbacks(BCMCallbackWalker walker){
        synchronized (registeredBCMCallbacks){
            // The size is read once, so a callback that registers another on the same thread
            // during the walk is not visited in this pass. Other threads block until the walk
            // ends.
            int iSize = registeredBCMCallbacks.size();
            for (int i = 0; i < iSize ; i++){
            walker.gotBCMCallback((BCMCallback) registeredBCMCallbacks.get(i));
        }
      }
    }

    /**
     * Sets the level 2 and level 3 tracing flags.
     *
     * <ul>
     *  <li>below level 2, level 2 and 3 tracing are disabled
     *  <li>level 2, level 2 tracing is enabled
     *  <li>level 3 and above, level 2 and 3 tracing are enabled
     * </ul>
     * Levels of 1000 and above are reduced by 1000 first.
     *
     * @param newLevel JVM level for level 2 and 3 tracing
     * @param probeEnabled true if the probe is enabled; if false all tracing is disabled
     *
     */
    public void setTracingLevel (int newLevel, boolean probeEnabled){
        // A disabled probe overrides any level, so both flags are cleared regardless of newLevel.
        if (!probeEnabled) {
            // Disable level2 and 3 tracing
            level3TracingEnabled = false;
            level2TracingEnabled = false;
            // Same message key as the enabled path. The two inserts here are always "false",
            // "false".
            String logKey= "PROBE_L3TRACE_BCMRUNTIME";

            if (registeredProbeServices != null) {
                registeredProbeServices.writeLog(registeredProbeServices.LOG_INFO,
                logKey,
                new Object[] {
                    (new Boolean(level2TracingEnabled)).toString(), (new Boolean(level3TracingEnabled)).toString()});
            }

            return;
        }

        // Probe is Enabled so we process the tracing level
        if (newLevel >= 1000) {
        	newLevel -= 1000;
        }

		// Set the Tracing Level Booleans so we know what to call
		if (newLevel >= 2) {         
			level2TracingEnabled = true;
	    
			if (newLevel >= 3) {
				level3TracingEnabled = true;
			} else {
				level3TracingEnabled = false;
			}
		} else {
			// Below level 2: no tracing
			level3TracingEnabled = false;
			level2TracingEnabled = false;
		}

        String logKey= "PROBE_L3TRACE_BCMRUNTIME";

        // Logging is skipped until probe services are registered. The inserts are level2 then
        // level3, as "true" or "false".
        if (registeredProbeServices != null) {
            registeredProbeServices.writeLog(registeredProbeServices.LOG_INFO,logKey,new Object[] {(new Boolean(level2TracingEnabled)).toString(), (new Boolean(level3TracingEnabled)).toString()});
        }

    }

    /**
     * Null until registerProbeServices is called; both log sites in setTracingLevel check for
     * that.
     */
    private ProbeServicesInterface registeredProbeServices;
    /**
     * Java tracing level 3 method enter and exit event types
     */
    private static final byte L3_METHOD_ENTRY = 0;
    private static final byte L3_METHOD_EXIT = 1;

	/**
	 * Replaces any earlier registration. Passing null turns off the tracing-level log messages.
	 */
	public void registerProbeServices(ProbeServicesInterface probeServices) {
		registeredProbeServices = probeServices;
	}

	public ProbeServicesInterface getRegisteredProbeServices() {
		return registeredProbeServices;
	}
 
}
