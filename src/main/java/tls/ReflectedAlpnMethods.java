/*
 * Immutable holder of three reflected Method objects, each assigned once in the constructor.
 */
package tls;

import java.lang.reflect.Method;

public final class ReflectedAlpnMethods {
	public final Method getProtocolMethod;
	public final Method setProtocolsMethod;
	public final Method isSupportedMethod;

	public ReflectedAlpnMethods(Method method, Method setMethod, Method method3) {
		this.getProtocolMethod = method;
		this.setProtocolsMethod = setMethod;
		this.isSupportedMethod = method3;
	}
}
