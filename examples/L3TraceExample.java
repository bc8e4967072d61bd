import com.welnomex.probe.l3trace.BCMCallback;
import com.welnomex.probe.l3trace.BcmRuntime;
import com.welnomex.probe.l3trace.ProbeServicesInterface;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Uses the level-3 trace runtime as the probe and instrumented code do: registers probe
 * services and two callbacks, sets the tracing level, walks the callbacks and appends a method
 * entry and exit event to the native layer. The first argument is the level, 3 by default.
 */
public class L3TraceExample {

	/**
	 * Makes an implementation of the given interface that prints each call it receives.
	 */
	private static Object printing(Class type, String name) {
		return Proxy.newProxyInstance(L3TraceExample.class.getClassLoader(), new Class[] {type},
			(proxy, method, args) -> {
				System.out.println(name + "." + method.getName() + " " + Arrays.deepToString(args));
				return null;
			});
	}

	/**
	 * Runs the example.
	 */
	public static void main(String[] args) {
		int level = args.length > 0 ? Integer.parseInt(args[0]) : 3;
		BcmRuntime runtime = BcmRuntime.getBcmRuntime();
		runtime.registerProbeServices((ProbeServicesInterface) printing(ProbeServicesInterface.class, "probe"));
		runtime.setTracingLevel(level, true);

		runtime.registerBCMCallback((BCMCallback) printing(BCMCallback.class, "callback1"));
		runtime.registerBCMCallback((BCMCallback) printing(BCMCallback.class, "callback2"));
		runtime.walkBCMCallbacks(callback -> {
			callback.methodEntry("Example", "run", "(I)I", null, new Object[] {Integer.valueOf(7)});
			callback.methodExitNormal("Example", "run", "(I)I", null, Integer.valueOf(8));
		});

		int methodId = 42;
		System.out.println("entry event appended: " + runtime.appendL3Event((byte) 0, methodId));
		System.out.println("exit event appended: " + runtime.appendL3Event((byte) 1, methodId));

		runtime.setTracingLevel(level, false);
	}
}
