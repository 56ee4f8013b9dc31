/*
 * Contract for a TLS-implementation helper: report availability, recognise a socket, read the
 * negotiated application protocol, and set the offered protocol list.
 */
package tls;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {

	public abstract boolean isSupported();

	public abstract boolean matchesSocket(SSLSocket socket);

	public abstract String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

	public abstract void configureProtocols(SSLSocket socket, String selectedProtocol, List protocols) throws IOException, NoSuchMethodException;
}
