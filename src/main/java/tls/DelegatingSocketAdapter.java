/*
 * Defers all protocol work to an adapter that a factory builds lazily. The factory decides whether
 * a socket matches, and the first matching socket triggers buildAdapter. The result is cached and
 * reused for every later socket. Until a delegate exists, getSelectedProtocol returns null and
 * configureProtocols does nothing. isSupported always reports true.
 */
package tls;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {
	/**
	 * Null until getDelegate sees a matching socket; it is written only inside the synchronized
	 * getDelegate.
	 */
	public SocketAdapter delegate;

	public final SocketAdapterFactory adapterFactory;

	public DelegatingSocketAdapter(SocketAdapterFactory factory) {
		this.adapterFactory = factory;
	}

	@Override
	public final boolean isSupported() {
		return true;
	}

	@Override
	public final boolean matchesSocket(SSLSocket socket) {
		return adapterFactory.matchesSocket(socket);
	}

	@Override
	public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
		SocketAdapter delegate = getDelegate(socket);
		if (delegate != null) {
			return delegate.getSelectedProtocol(socket);
		}
		return null;
	}

	@Override
	public final void configureProtocols(SSLSocket socket, String selectedProtocol, List protocols) throws IOException, NoSuchMethodException {
		SocketAdapter delegate = getDelegate(socket);
		if (delegate != null) {
			delegate.configureProtocols(socket, selectedProtocol, protocols);
		}
	}

	/**
	 * Synchronized so concurrent callers build at most one delegate. Once it is set, any later
	 * socket gets that same delegate, even one the factory would not match.
	 */
	public final synchronized SocketAdapter getDelegate(SSLSocket socket) throws NoSuchMethodException {
		if (this.delegate == null && adapterFactory.matchesSocket(socket)) {
			this.delegate = adapterFactory.buildAdapter(socket);
		}
		return this.delegate;
	}
}
