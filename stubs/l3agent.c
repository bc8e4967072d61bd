/*
 * Stand-in for the probe's native agent, which can't be had here. Loaded with
 * -agentpath, it gives BcmRuntime.appendL3Event a body: each level-3 event is
 * written as one line to standard output.
 */
#include <stdio.h>
#include <jni.h>

/*
 * Called by the JVM when the agent is loaded; there is nothing to set up.
 */
JNIEXPORT jint JNICALL Agent_OnLoad(JavaVM *vm, char *options, void *reserved)
{
	return 0;
}

/*
 * Writes the event type and method id of one level-3 event, and returns
 * whether the line was written.
 */
JNIEXPORT jboolean JNICALL
Java_com_welnomex_probe_l3trace_BcmRuntime_appendL3Event(JNIEnv *env, jobject self,
	jbyte eventType, jint methodId)
{
	int written = printf("l3event type=%d methodId=%d\n", eventType, (int) methodId);
	return written > 0 && fflush(stdout) == 0 ? JNI_TRUE : JNI_FALSE;
}
