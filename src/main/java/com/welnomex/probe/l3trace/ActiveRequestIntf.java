package com.welnomex.probe.l3trace;

import com.welnomex.probe.lock.LockWait;
import com.welnomex.probe.lock.ObjectLocked;

import java.util.Iterator;

/**
 * Defines the view of an ActiveRequest that provides the information needed for L3Trace.
*/
public
interface ActiveRequestIntf
{
	/**
	 * Interface fields are implicitly public static final, so every implementing class inherits
	 * this string and the request type constants below.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n\n" +
	  "5724-L62\n\n" +
	  "(C) Copyright Examplesoft 2004, 2006 All Rights Reserved.\n\n" +
	  "US Government Users Restricted Rights - Use, duplication or\n" +
	  "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n" +
	  "@(#)64 1.4 ppe.probe/src/java/com/welnomex/probe/l3trace/ActiveRequestIntf.java, am_ppe.probe, itcam61_fp5, 20090420_FP5 3/20/06 23:20:34\n\n";


	/* constants */
	public static final short REQUESTTYPE_SERVERNAME = 0;	// ServerName           (0)
	/**
	 * Each type is the previous value plus one, so inserting a constant mid-chain renumbers every
	 * later type. The sum is an int constant expression that fits in a short, so it assigns
	 * without a cast.
	 */
	public static final short REQUESTTYPE_CLASS = REQUESTTYPE_SERVERNAME + 1;	// Class                (1)
	public static final short REQUESTTYPE_REQUEST = REQUESTTYPE_CLASS + 1;	//    Request              (2)
	public static final short REQUESTTYPE_METHOD = REQUESTTYPE_REQUEST + 1;	//       Method               (3)
	public static final short REQUESTTYPE_SERVLET = REQUESTTYPE_METHOD + 1;	//          Servlet              (4)
	public static final short REQUESTTYPE_EJB = REQUESTTYPE_SERVLET + 1;	//           Ejb                  (5)
	public static final short REQUESTTYPE_TRACE = REQUESTTYPE_EJB + 1;	//     Trace                (6)
	public static final short REQUESTTYPE_SQL = REQUESTTYPE_TRACE + 1;	//         SQL                  (7)
	public static final short REQUESTTYPE_GC = REQUESTTYPE_SQL + 1;	//   GC                   (8)
	public static final short REQUESTTYPE_JMS = REQUESTTYPE_GC + 1;	//     JMS                  (9)
	public static final short REQUESTTYPE_JCA = REQUESTTYPE_JMS + 1;	//    JCA                  (10)
	public static final short REQUESTTYPE_JNDI = REQUESTTYPE_JCA + 1;	//   JNDI                 (11)
	public static final short REQUESTTYPE_MAIL = REQUESTTYPE_JNDI + 1;	//    EMail                (12)
	public static final short REQUESTTYPE_SAMPLING = REQUESTTYPE_MAIL + 1;	//       Sampling             (13)
	public static final short REQUESTTYPE_GPS = REQUESTTYPE_SAMPLING + 1;	//         CollectedPerService  (14)
	public static final short REQUESTTYPE_DROPPED = REQUESTTYPE_GPS + 1;	//      DroppedRequest       (15)
	public static final short REQUESTTYPE_CTG = REQUESTTYPE_DROPPED + 1;	//            Ctg                  (16)
	public static final short REQUESTTYPE_MQI = REQUESTTYPE_CTG + 1;	//       MQI                  (17)
	/**
	 * The six Portal types take the consecutive values 18 through 23.
	 */
	public static final short REQUESTTYPE_PORTAL_AUTH = REQUESTTYPE_MQI + 1;	// Portal::Authentication (18)
	public static final short REQUESTTYPE_PORTAL_AC = REQUESTTYPE_PORTAL_AUTH + 1;	// Portal::AccessControl  (19)
	public static final short REQUESTTYPE_PORTAL_CREDENTIALVAULT = REQUESTTYPE_PORTAL_AC + 1;	// Portal::CredentialVault(20)
	public static final short REQUESTTYPE_PORTAL_CONTENTACCESS = REQUESTTYPE_PORTAL_CREDENTIALVAULT + 1;	// Portal::ContentAccess  (21)
	public static final short REQUESTTYPE_PORTAL_PAGE = REQUESTTYPE_PORTAL_CONTENTACCESS + 1;	// Portal::Page           (22)
	public static final short REQUESTTYPE_PORTAL_PORTLET = REQUESTTYPE_PORTAL_PAGE + 1;	// Portal::Portlet        (23)
	public static final short REQUESTTYPE_PSSTATUS = REQUESTTYPE_PORTAL_PORTLET + 1;	// PSStatus               (24)
	public static final short REQUESTTYPE_EXCEPTION = REQUESTTYPE_PSSTATUS + 1;	// Exception              (25)
	public static final short REQUESTTYPE_MQ = REQUESTTYPE_EXCEPTION + 1;	// MQ                     (26)
	public static final short REQUESTTYPE_GPSMQ = REQUESTTYPE_MQ + 1;	// GPSMQ                  (27)
	public static final short REQUESTTYPE_DOVERBFOR = REQUESTTYPE_GPSMQ + 1;	// doVerbFor              (28)
	/**
	 * Highest value in the chain, 29. A new type appended after it should derive from this
	 * constant to keep the numbering contiguous.
	 */
	public static final short REQUESTTYPE_POLLFOREVENTS = REQUESTTYPE_DOVERBFOR + 1;	// pollForEvents          (29)

	/**
	 * Returns the request type of the request. The request type identifies the
	 * type of the event or transaction being processed.
	 * @return  request type of the request
	*/
	public short getRequestType();

	/**
	 * Returns a human-readable name of the request.
	 * @return  name of the request
	*/
	public String getRequestName();

	/**
	 * Returns the name of the application this request belongs to.
	 * @return The name of the application
	*/
	public String getApplicationName();

	/**
	 * Called to set the lock this request waits for, or null if not waiting.
	 * @param lock  lock that is waited for
	*/
	public void setLockWait(final LockWait lock);

	/**
	 * Reset any wait-for-lock, as this request no longer waits.
	 * Semantically equivalent to <code>setLockWait(null)</code>
	*/
	public void notWaitingForLock();


	/**
	 * Called when the current thread acquired a lock.
	 *
	 * @param lock the acquired lock object
	*/
	public void newLockAcquired(final ObjectLocked lock);

	/**
	 * Called when a lock is released that had been acquired by
	 * the calling thread before.
	 *
	 * @param lock the released lock object
	*/
	public void lockNowFreed(final ObjectLocked lock);


	/**
	 * Returns an iterator over the locks held by this request.
	 *
	 * @return the iterator
	*/
	public Iterator getIteratorForHeldLocks();

	/**
	 * Returns the lock this request is waiting for.
	 * @return The LockWait object of the request
	*/
	public LockWait getLockWait();
}
