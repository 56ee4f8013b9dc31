/*
 * Reads and sets ALPN protocols through the platform's SSLSocket and SSLParameters API, for
 * sockets that android.net.ssl.SSLSockets recognises. The adapter counts as supported only when
 * ProtocolConverter reports availability and the SDK is 29 or higher.
 */
package tls;

import app.actions.ProtocolConverter;
import app.util.AlpnSupport;
import app.util.SocketUtils;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements SocketAdapter {

	@Override
	public final boolean isSupported() {
		AlpnSupport alpnSupport = AlpnSupport.INSTANCE;
		// Both conditions must hold. For example, SDK 28 yields false whatever isAvailable
		// returns.
		return ProtocolConverter.isAvailable() && Build.VERSION.SDK_INT >= 29;
	}

	@Override
	public final boolean matchesSocket(SSLSocket socket) {
		return SSLSockets.isSupportedSocket(socket);
	}

	@Override
	public final String getSelectedProtocol(SSLSocket socket) {
		String tagholder = socket.getApplicationProtocol();
		// getApplicationProtocol returns "" when no protocol was negotiated. That is mapped to
		// null, so callers test only for null.
		if (tagholder != null && tagholder.equals("")) {
			tagholder = null;
		}
		return tagholder;
	}

	@Override
	public final void configureProtocols(SSLSocket socket, String selectedProtocol, List protocols) throws IOException {
		try {
			SocketUtils.checkSocket(socket);
			SSLParameters sslParameters = socket.getSSLParameters();
			AlpnSupport alpnSupport = AlpnSupport.INSTANCE;
			// getSSLParameters hands back a copy, so the protocol list takes effect only once the
			// next line writes the parameters back.
			sslParameters.setApplicationProtocols((String[]) ProtocolConverter.toProtocolStrings(protocols).toArray(new String[0]));
			socket.setSSLParameters(sslParameters);
		} catch (IllegalArgumentException e10) {
			throw new IOException("Android internal error", e10);
		}
	}
}
