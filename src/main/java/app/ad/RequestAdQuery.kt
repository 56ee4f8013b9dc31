/*
 * Defines the RequestAd GraphQL operation for Apollo. It supplies the query text and its id,
 * writes the AdRequest as the single input variable, and reads the reply through RequestAdAdapter
 * into Data. Apollo calls serializeVariables when sending and adapter() when reading, and the
 * result holds at most one AdSummary.
 */
package app.ad

import app.analytics.model.AdRequest
import apollo.adapters.RequestAdAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class RequestAdQuery(
    val input: AdRequest
) : Query<RequestAdQuery.Data> {
    override fun id(): String {
        return "590fd139681f3f98478aba116f7d77d23030c9105990250f606dec236069fcb5"
    }

    override fun name(): String {
        return "RequestAd"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
    }

    /**
     * The selection set matches the AdSummary properties field for field, and the input variable
     * is declared non-null as AdRequest!.
     */
    override fun document(): String {
        return "query RequestAd(\$input: AdRequest!) { requestAd(input: \$input) { id creative format icon cover advertiser advertiserURL body headline callToAction destinationURL profile { displayLogo displayName link } extra { id text } asset creativeSize { w h } cpId browserTarget type campaignStartTime campaignEndTime } }"
    }

    /**
     * The false argument is Apollo's buffered flag, so the wrapped adapter reads the response
     * fields in the order they stream in.
     */
    override fun adapter(): Adapter<Data> {
        return ObjectAdapter(RequestAdAdapter.instance, false)
    }

    override fun serializeVariables(writer: JsonWriter, custom: CustomScalarAdapters) {
        // The variable name must be written before its value; the call between beginObject and
        // endObject writes the AdRequest fields that form the body of input.
        writer.name("input")
        writer.beginObject()
        androidx.work.impl.model.AdRequestInputAdapter.b.h(writer, custom, input)
        writer.endObject()
    }

    /**
     * requestAd is nullable, so a null field in the reply gives a Data with no ad.
     */
    data class Data(
        val requestAd: AdSummary?
    ) : Query.Data
}
