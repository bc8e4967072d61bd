package com.welnomex.probe.l3trace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

/**
 * Tests BcmRuntime as a caller uses it. Its state is static and never reset, so each test only
 * relies on what it set itself.
 */
public class BcmRuntimeTest {

	/**
	 * The runtime under test.
	 */
	private final BcmRuntime runtime = BcmRuntime.getBcmRuntime();

	/**
	 * Sets the level and checks the level 2 and level 3 flags that result.
	 */
	private void assertLevel(int level, boolean probeEnabled, boolean level2, boolean level3) {
		runtime.setTracingLevel(level, probeEnabled);
		String at = "level " + level + ", probe enabled " + probeEnabled;
		assertEquals(at, level2, BcmRuntime.level2TracingEnabled);
		assertEquals(at, level3, BcmRuntime.level3TracingEnabled);
	}

	/**
	 * Below 2 both flags are off, 2 sets level 2 only, 3 and above set both, 1000 is taken off
	 * first, and a disabled probe clears both whatever the level.
	 */
	@Test
	public void tracingLevelRules() {
		assertLevel(3, true, true, true);
		assertLevel(1, true, false, false);
		assertLevel(2, true, true, false);
		assertLevel(7, true, true, true);
		assertLevel(1002, true, true, false);
		assertLevel(1003, true, true, true);
		assertLevel(1001, true, false, false);
		assertLevel(3, false, false, false);
	}

	/**
	 * Each call logs one LOG_INFO message with the level 2 and level 3 flags, the disabled path
	 * too; once the services are unregistered nothing is written.
	 */
	@Test
	public void tracingLevelIsLogged() {
		final List logged = new ArrayList();
		ProbeServicesInterface services = (ProbeServicesInterface) Proxy.newProxyInstance(
			getClass().getClassLoader(), new Class[] {ProbeServicesInterface.class},
			(proxy, method, args) -> {
				if (method.getName().equals("writeLog"))
					logged.add(args);
				return null;
			});
		runtime.registerProbeServices(services);
		runtime.setTracingLevel(2, true);
		runtime.setTracingLevel(3, false);
		runtime.registerProbeServices(null);
		runtime.setTracingLevel(3, true);

		assertEquals(2, logged.size());
		Object[][] inserts = {{"true", "false"}, {"false", "false"}};
		for (int i = 0; i < 2; i++) {
			Object[] args = (Object[]) logged.get(i);
			assertEquals(ProbeServicesInterface.LOG_INFO, args[0]);
			assertEquals("PROBE_L3TRACE_BCMRUNTIME", args[1]);
			assertArrayEquals(inserts[i], (Object[]) args[2]);
		}
	}

	/**
	 * Makes a callback that does nothing, told apart by its identity.
	 */
	private static BCMCallback newCallback() {
		return (BCMCallback) Proxy.newProxyInstance(BcmRuntimeTest.class.getClassLoader(),
			new Class[] {BCMCallback.class}, (proxy, method, args) ->
				method.getName().equals("equals") ? proxy == args[0] : null);
	}

	/**
	 * Callbacks are walked in registration order, and one registered during a walk is visited in
	 * the next walk only.
	 */
	@Test
	public void callbacksAreWalkedInOrder() {
		final BCMCallback first = newCallback();
		final BCMCallback second = newCallback();
		final BCMCallback late = newCallback();
		runtime.registerBCMCallback(first);
		runtime.registerBCMCallback(second);
		assertTrue(runtime.registeredBCMCallbacks());

		final List visited = new ArrayList();
		runtime.walkBCMCallbacks(callback -> {
			visited.add(callback);
			if (callback == second)
				runtime.registerBCMCallback(late);
		});
		int at = visited.indexOf(first);
		assertEquals(second, visited.get(at + 1));
		assertFalse(visited.contains(late));

		visited.clear();
		runtime.walkBCMCallbacks(callback -> visited.add(callback));
		assertEquals(late, visited.get(visited.indexOf(second) + 1));
	}

	/**
	 * Two threads that ask for the runtime at once, each time in a freshly loaded copy of the
	 * class, get the same instance.
	 */
	@Test
	public void firstCallsAtOnceShareOneRuntime() throws Exception {
		URL[] classes = {BcmRuntime.class.getProtectionDomain().getCodeSource().getLocation()};
		ExecutorService threads = Executors.newFixedThreadPool(2);
		try {
			for (int i = 0; i < 500; i++) {
				final Method get = new URLClassLoader(classes, null)
					.loadClass(BcmRuntime.class.getName()).getMethod("getBcmRuntime");
				final CyclicBarrier together = new CyclicBarrier(2);
				Callable<Object> first = () -> {
					together.await();
					return get.invoke(null);
				};
				Future<Object> one = threads.submit(first);
				Future<Object> other = threads.submit(first);
				assertTrue(one.get() == other.get());
			}
		} finally {
			threads.shutdown();
		}
	}
}
