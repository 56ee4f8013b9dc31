/*
 * Validates a server certificate chain through Android's X509TrustManagerExtensions and returns
 * the chain that checkServerTrusted produces. The incoming list is turned into an array and
 * checked for a host with the fixed auth type "RSA". A CertificateException becomes an
 * SSLPeerUnverifiedException that is thrown without being declared. Equality and hashing depend
 * only on the identity of the wrapped trust manager.
 */
package tls;

import app.shakeit.util.DreamInputIntentFactory;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertChainCleaner extends DreamInputIntentFactory {
	public final X509TrustManager trustManager;
	public final X509TrustManagerExtensions extensions;

	public CertChainCleaner(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
		this.trustManager = x509TrustManager;
		extensions = x509TrustManagerExtensions;
	}

	@Override
	public final boolean equals(Object obj) {
		// Uses reference equality on the trust manager, so two cleaners built over the same
		// manager are equal even with different extensions objects.
		return (obj instanceof CertChainCleaner) && ((CertChainCleaner) obj).trustManager == trustManager;
	}

	@Override
	public final int hashCode() {
		// identityHashCode matches the == test in equals, so equal cleaners always hash alike.
		return System.identityHashCode(trustManager);
	}

	@Override
	public final List processItems(String serverPackage, List certsList) {
		X509Certificate[] clear = (X509Certificate[]) certsList.toArray(new X509Certificate[0]);
		try {
			// The auth type is always "RSA", and serverPackage is passed as the host argument of
			// checkServerTrusted.
			return extensions.checkServerTrusted(clear, "RSA", serverPackage);
		} catch (CertificateException cert) {
			SSLPeerUnverifiedException ex = new SSLPeerUnverifiedException(cert.getMessage());
			// Keeps the original CertificateException as the cause so its details survive the
			// conversion.
			ex.initCause(cert);
			// sneakyThrow always throws, so this throw statement is never reached and only
			// satisfies the compiler's return check.
			throw CertChainCleaner.<RuntimeException>sneakyThrow(ex);
		}
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the checked exception propagates unchanged
		// through a method that declares none.
		throw (T) thrown;
	}
}
