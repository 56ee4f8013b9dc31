/*
 * Loads the test PKCS12 store from the classpath and uses it both as the server's key material and
 * as the only trust source of the TLS context. As a result, clients accept exactly that
 * certificate. The context's socket factory becomes HttpsURLConnection's default for the whole
 * JVM, and the server starts with the same context. Its URL goes into the cashbutton.server
 * setting, and close stops the server and clears the setting.
 */
package testutil

import com.zenrovel.server.RewardServer
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Starts the CashButton reward server stand-in on 127.0.0.1 with the test certificate, makes HTTPS
 * connections trust that certificate and points the SDK's setting "cashbutton.server" at it.
 */
fun startRewardServer(): RewardServer {
    val password = "changeit".toCharArray()
    val keyStore = KeyStore.getInstance("PKCS12").apply {
        RewardServer::class.java.getResourceAsStream("/cashbutton/reward-server.p12")!!.use { load(it, password) }
    }
    val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
    val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
    val context = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, trust.trustManagers, null) }
    // The default stays set after close, for every later HttpsURLConnection in the process.
    HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
    val server = RewardServer(context).start()
    System.setProperty("cashbutton.server", server.url)
    return server
}

/** Stops the stand-in and clears the setting. */
fun RewardServer.close() {
    stop()
    System.clearProperty("cashbutton.server")
}
