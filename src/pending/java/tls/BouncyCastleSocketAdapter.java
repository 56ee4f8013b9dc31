/*
 * Reads and sets application protocols through BouncyCastle's BCSSLSocket API. matchesSocket
 * returns false for every socket, so configureProtocols leaves the parameters unchanged.
 * getSelectedProtocol casts the socket without first calling matchesSocket.
 */
package tls;

import app.actions.ProtocolConverter;
import app.util.AlpnSupport;
import app.util.BcSupport;
import app.util.CommonUtils;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleSocketAdapter implements SocketAdapter {

	/**
	 * One shared factory instance per class, created when the class loads.
	 */
	public static final BouncyCastleSocketAdapterFactory factory = new BouncyCastleSocketAdapterFactory();

	@Override
	public final boolean isSupported() {
		boolean isSupported = BcSupport.isSupported;
		// The result comes only from CommonUtils.isFeatureEnabled().
		return CommonUtils.isFeatureEnabled();
	}

	@Override
	public final boolean matchesSocket(SSLSocket socket) {
		return false;
	}

	@Override
	public final String getSelectedProtocol(SSLSocket socket) {
		// The unchecked cast throws ClassCastException for any socket that is not a BCSSLSocket.
		// An empty protocol string becomes null, as in the Android adapter.
		String tempapplicationProtocol = ((BCSSLSocket) socket).getApplicationProtocol();
		if (tempapplicationProtocol != null && tempapplicationProtocol.equals("")) {
			tempapplicationProtocol = null;
		}
		return tempapplicationProtocol;
	}

	@Override
	public final void configureProtocols(SSLSocket socket, String str, List protocols) {
		if (matchesSocket(socket)) {
			BCSSLSocket socket2 = (BCSSLSocket) socket;
			// Fetches the parameters, replaces their protocol list, and writes them back with
			// setParameters.
			BCSSLParameters params = socket2.getParameters();
			AlpnSupport alpnSupport = AlpnSupport.INSTANCE;
			params.setApplicationProtocols((String[]) ProtocolConverter.toProtocolStrings(protocols).toArray(new String[0]));
			socket2.setParameters(params);
		}
	}
}
