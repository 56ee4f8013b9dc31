/*
 * Passes the socket class to ReflectiveAdapterBase, adds no behaviour, and propagates its
 * NoSuchMethodException.
 */
package tls;

public final class ReflectiveSocketAdapter extends ReflectiveAdapterBase {

	public ReflectiveSocketAdapter(Class sslSocketClass) throws NoSuchMethodException {
		super(sslSocketClass);
	}
}
