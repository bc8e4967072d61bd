package com.welnomex.probe.l3trace;

/**
 *  Java method instrumentation level 3 tracing. Callback that receives method entry
 *  and exit, allocation and lock events.
 */
public interface BCMCallback {
    /**
     * Implementations are added through BcmRuntime.registerBCMCallback and reached through
     * walkBCMCallbacks. They run while the registry lock is held, so another thread registering a
     * callback at the same time waits until the walk ends. Lock events pass the monitor as a plain
     * Object; the ActiveRequestIntf lock methods use ObjectLocked and LockWait instead.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n\n" +
	    "5724-L62\n\n" +
	    "(C) Copyright Examplesoft 2004, 2006 All Rights Reserved.\n\n" +
	    "US Government Users Restricted Rights - Use, duplication or\n" +
	    "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n" +
	    "@(#)59 1.5 ppe.probe/src/java/com/welnomex/probe/l3trace/BCMCallback.java, am_ppe.probe, itcam61_fp5, 20090420_FP5 3/20/06 23:21:04\n\n";


    /**
		* Callback for level 3 method tracing, method entry
		* @param className Class name
		* @param methodName Method name
		* @param methodSignature Method signature
		* @param thisObject this object on which a method is being called, null if method is static
		* @param arguments array of Objects passed as arguments. Primitive types are converted to --
		*                  objects.
	  */
    void methodEntry (String className, String methodName, String methodSignature,
		    Object thisObject, Object [] arguments);

    /**
		* Callback for level 3 method tracing, method exit normal where exception has not been thrown
		* void method will send null returnObject
		* @param className Class name
		* @param methodName Method name
		* @param methodSignature Method signature
		* @param thisObject this object on which a method is being called, null if method is static
		* @param returnObject value returned by method, null if method is void
	  */
    void methodExitNormal (String className, String methodName, String methodSignature, Object thisObject, Object returnObject);

    /**
		* Callback for level 3 method tracing, method exit exceptional where exception has been thrown
		* @param className Class name
		* @param methodName Method name
		* @param methodSignature Method signature
		* @param thisObject this object on which a method is being called, null if method is static
		* @param throwable exception thrown by method
	  */
    void methodExitException(String className, String methodName, String methodSignature, Object thisObject, Throwable throwable);

    /**
		* Callback for tracing class instance creation
		* @param className Class name
		* @param methodName Method name
		* @param lineNumber Line number
		* @param theNewObject this object being created
	  */
	void objectAllocated (String className, String methodName, int lineNumber, Object theNewObject);

    /**
		* Callback for tracing wait to acquire a lock
		* @param className Class name
		* @param methodName Method name
		* @param theLockWaited the lock being waited for
	  */
	void lockBeingAcquired(String className, String methodName, Object theLockWaited);

    /**
		* Callback for tracing lock acquired
		* @param className Class name
		* @param methodName Method name
		* @param theLockAcquired the lock acquired
	  */
	void lockAcquired(String className, String methodName, Object theLockAcquired);

    /**
		* Callback for tracing lock freed
		* @param className Class name
		* @param methodName Method name
		* @param theLockFreed the lock freed
	  */
	void lockFreed(String className, String methodName, Object theLockFreed);

}
