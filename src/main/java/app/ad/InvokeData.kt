/*
 * Mutation result data that holds an optional Invoke, which may be null.
 */
package app.ad

data class InvokeData(@JvmField val invoke: Invoke?): com.apollographql.apollo3.api.Mutation.Data {

    override fun toString(): String = "Data(invoke=$invoke)"
}
