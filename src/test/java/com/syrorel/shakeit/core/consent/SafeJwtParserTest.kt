/*
 * Checks that SafeJwtParser reads the platform claim from a token's payload segment, gives null
 * when the claim is absent and throws on input with no JSON payload.
 */
package com.syrorel.shakeit.core.consent

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeJwtParserTest {
    /**
     * Only the middle segment varies; it is encoded URL-safe, without padding or line breaks.
     */
    private fun token(payload: String) =
        "e30." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"

    @Test
    fun readsThePlatformClaimOrNullWhenAbsent() {
        assertEquals("android", SafeJwtParser.getPlatform(token("""{"platform":"android"}""")))
        assertNull(SafeJwtParser.getPlatform(token("""{"app":"x"}""")))
    }

    @Test(expected = Exception::class)
    fun aKeyWithoutAJsonPayloadThrows() {
        SafeJwtParser.getPlatform("not-a-jwt")
    }
}
