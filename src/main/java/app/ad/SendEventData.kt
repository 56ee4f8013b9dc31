package app.ad

import com.apollographql.apollo3.api.Mutation

/**
 * Result wrapper for the sendEvent operation; toString uses the generated name Data.
 */
data class SendEventData(
    @JvmField val sendEvent: SendEventInput?
) : Mutation.Data {
    // Text form uses the GraphQL type name.
    override fun toString(): String {
        return "Data(sendEvent=$sendEvent)"
    }
}
