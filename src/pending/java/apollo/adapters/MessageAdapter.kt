package apollo.adapters

import app.ad.Invoke
import com.apollographql.apollo3.api.a_2
import com.apollographql.apollo3.api.j
import java.util.Collections
import u2.e_2
import u2.f_2

/**
 * Adapter for a single required "message" field.
 */
object MessageAdapter : a_2<Invoke> {
    @JvmField
    val names: List<String> = Collections.singletonList("message")

    override fun j(reader: e_2, customScalarAdapters: j): Invoke {
        var message: String? = null

        // Reads while the next name is "message"; a repeated key makes the last value win.
        while (reader.T0(names) == 0) {
            message = reader.l0()!!
        }

        // Throws when the object had no message field.
        return Invoke(
            message = message!!
        )
    }

    override fun h(writer: f_2, customScalarAdapters: j, value: Invoke) {
        writer.f0("message")
        writer.t0(value.message)
    }
}
