/*
 * Hashes the document's bytes with SHA-256 and prints each of the 32 digest bytes as two lowercase
 * hex digits.
 */
package operations

import java.security.MessageDigest

/** The id of an operation the way Apollo names them: the lowercase hex SHA-256 of its document. */
internal object OperationIds {
    fun sha256(document: String): String =
        MessageDigest.getInstance("SHA-256").digest(document.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
