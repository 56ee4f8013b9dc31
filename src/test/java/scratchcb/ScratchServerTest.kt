package scratchcb

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.close
import testutil.startRewardServer
import java.net.URL
import javax.net.ssl.HttpsURLConnection

@RunWith(RobolectricTestRunner::class)
class ScratchServerTest {
    @Test
    fun login() {
        val server = startRewardServer()
        try {
            val c = URL(server.url + "/user/login").openConnection() as HttpsURLConnection
            c.requestMethod = "PUT"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write("""{"provider":"guest","appInstanceID":"abc"}""".toByteArray()) }
            val body = c.inputStream.readBytes().decodeToString()
            println("BODY " + c.responseCode + " " + body + " " + c.javaClass)
            assertTrue(body.contains("accessToken"))
        } finally { server.close() }
    }
}
