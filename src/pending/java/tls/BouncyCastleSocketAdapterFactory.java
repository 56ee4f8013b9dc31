/*
 * Factory paired with BouncyCastleSocketAdapter. matchesSocket always returns false, while
 * buildAdapter returns a new adapter on every call without inspecting the socket.
 */
package tls;

import app.util.BcSupport;
import app.util.CommonUtils;

import javax.net.ssl.SSLSocket;

public final class BouncyCastleSocketAdapterFactory implements SocketAdapterFactory {

	@Override
	public final boolean matchesSocket(SSLSocket socket) {
		boolean isSupported = BcSupport.isSupported;
		CommonUtils.isFeatureEnabled();
		return false;
	}

	@Override
	public final SocketAdapter buildAdapter(SSLSocket socket) {
		return new BouncyCastleSocketAdapter();
	}
}
