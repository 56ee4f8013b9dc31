/*
 * Matches a socket only when ConscryptUtils reports Conscrypt available and the socket is a
 * Conscrypt socket. Because && short-circuits, isConscrypt is not reached when Conscrypt is
 * unavailable. buildAdapter returns a fresh ConscryptSocketAdapter on each call.
 */
package tls;

import app.util.ConscryptSupport;
import app.util.ConscryptUtils;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {

	@Override
	public final boolean matchesSocket(SSLSocket socket) {
		boolean isSupported = ConscryptSupport.isSupported;
		return ConscryptUtils.isAvailable() && Conscrypt.isConscrypt(socket);
	}

	@Override
	public final SocketAdapter buildAdapter(SSLSocket socket) {
		return new ConscryptSocketAdapter();
	}
}
