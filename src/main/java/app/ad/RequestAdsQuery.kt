/*
 * Defines the RequestAds GraphQL operation, the list form of RequestAd. It takes the same
 * AdRequest input and writes it the same way, but it also selects splash, popup and limit fields.
 * The reply is read through RequestAdsAdapter into a list of AdDetails, and Apollo sends
 * document() with the variables and reads the result via adapter().
 */
package app.ad

import app.analytics.model.AdRequest
import apollo.adapters.RequestAdsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class RequestAdsQuery(
    val input: AdRequest
) : Query<RequestAdsQuery.Data> {
    override fun id(): String {
        return "97b2b208edb93470ed76815ad5e5d9bf7eba0273bd70be4bcb77803ce94ace75"
    }

    override fun name(): String {
        return "RequestAds"
    }

    /**
     * The root is the data field of the Query type, as in the single-ad query.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
    }

    /**
     * The selection order matches the AdDetails constructor, and popupOptions is the one nested
     * object that the single-ad query does not select.
     */
    override fun document(): String {
        return "query RequestAds(\$input: AdRequest!) { requestAds(input: \$input) { id format creative icon cover advertiser advertiserURL body headline callToAction destinationURL profile { displayLogo displayName link } extra { id text } asset creativeSize { w h } campaignStartTime campaignEndTime splashCloseTime popupOptions { type template closeButtonPosition useHideForToday useHideThisAdForToday useDimTapToClose backgroundDimOpacity } cpId browserTarget limit type } }"
    }

    override fun adapter(): Adapter<Data> {
        return ObjectAdapter(RequestAdsAdapter.instance, false)
    }

    override fun serializeVariables(writer: JsonWriter, custom: CustomScalarAdapters) {
        writer.name("input")
        // As in RequestAd, the call after this writes the AdRequest fields inside the object
        // opened here, and endObject closes it.
        writer.beginObject()
        androidx.work.impl.model.AdRequestInputAdapter.b.h(writer, custom, input)
        writer.endObject()
    }

    /**
     * A null list stays distinct from an empty one, and the list elements themselves are declared
     * non-null.
     */
    data class Data(
        val requestAds: List<AdDetails>?
    ) : Query.Data
}
