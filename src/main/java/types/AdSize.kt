package types

import com.apollographql.apollo3.api.Optional

/** The Adrop ad request's screen size input: width and height in dp. */
data class AdSize(
    val width: Optional<Double?>,
    val height: Optional<Double?>,
)
