/*
 * Decides whether an SSLSocket matches and builds a SocketAdapter for it.
 */
package tls;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {

	public abstract boolean matchesSocket(SSLSocket socket);

	public abstract SocketAdapter buildAdapter(SSLSocket socket) throws NoSuchMethodException;
}
