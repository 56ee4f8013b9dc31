/*
 * Reads and sets application protocols through Conscrypt's static helpers, for sockets that
 * Conscrypt recognises as its own. Any other socket yields a null protocol and is left
 * unconfigured. isSupported depends only on ConscryptUtils.isAvailable().
 */
package tls;

import app.actions.ProtocolConverter;
import app.util.AlpnSupport;
import app.util.ConscryptSupport;
import app.util.ConscryptUtils;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {

	/**
	 * Shared factory created when the class loads. It builds a new adapter for each call.
	 */
	public static final ConscryptSocketAdapterFactory factory = new ConscryptSocketAdapterFactory();

	@Override
	public final boolean isSupported() {
		boolean isSupported = ConscryptSupport.isSupported;
		return ConscryptUtils.isAvailable();
	}

	@Override
	public final boolean matchesSocket(SSLSocket socket) {
		return Conscrypt.isConscrypt(socket);
	}

	@Override
	public final String getSelectedProtocol(SSLSocket socket) {
		// Guarding with isConscrypt keeps a foreign socket from reaching Conscrypt's static calls.
		if (matchesSocket(socket)) {
			return Conscrypt.getApplicationProtocol(socket);
		}
		return null;
	}

	@Override
	public final void configureProtocols(SSLSocket socket, String selectedProtocol, List protocols) {
		if (matchesSocket(socket)) {
			// Every matching socket also gets session tickets enabled, together with its protocol
			// list.
			Conscrypt.setUseSessionTickets(socket, true);
			AlpnSupport alpnSupport = AlpnSupport.INSTANCE;
			// The protocol list is converted to strings and passed as an array.
			Conscrypt.setApplicationProtocols(socket, (String[]) ProtocolConverter.toProtocolStrings(protocols).toArray(new String[0]));
		}
	}
}
