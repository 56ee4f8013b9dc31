/*
 * Implements one Function1<Any, Any> whose body is chosen by an index fixed at construction, so a
 * single class can stand in for many different lambdas. Each call casts the untyped input to the
 * type that the chosen case expects. Depending on the case, it then returns a constant, changes a
 * navigation ConfigBuilder in place and returns Unit, builds a value from a list of arguments, or
 * passes the input to a static function and returns that result. A cast that does not match throws
 * ClassCastException.
 */
package com.syrorel.shakeit.v7.presentation.common

import com.kizitonwose.calendar.compose.weekcalendar.g_2

import formats.DateFormats

import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.cio.ConnectionFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.auth.providers.BasicAuthProvider
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.network.sockets.SocketOptions

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate

import navigation.ConfigBuilder

import okhttp3.A_2
import okhttp3.z_2

import scroll.ListScrollState

/** Shared one-argument lambda; [caseIndex] selects the body that runs. */
class DispatchingLambda(val caseIndex: Int) :
    Function1<Any, Any> {
        override fun invoke(input: Any): Any {
            // Any index outside 0 to 28, negative ones included, falls into the else branch; for
            // example, caseIndex 40 casts the input to HttpRequestBuilder.
            when (caseIndex) {
                // Cases 0 and 6 ignore the input and return true boxed as Any.
                0 -> {
                    return true
                }

                1 -> {
                    // Pop back to the "after_alarm" route (inclusive) and launch single-top.
                    input as ConfigBuilder
                    if ("after_alarm".isBlank()) {
                        throw IllegalArgumentException("Cannot pop up to an empty route")
                    }
                    input.popUpToRoute = "after_alarm"
                    input.popUpToInclusive = false
                    input.setPopUpToId(-1)
                    // The last write wins: popUpToInclusive ends true and popUpToSaveState ends
                    // false, whatever the builder held before.
                    input.popUpToInclusive = true
                    input.popUpToSaveState = false
                    input.launchSingleTop = true
                    return Unit
                }

                // Cases 2 to 5 and 11 to 14 share this body. They set only launchSingleTop and
                // return Unit, leaving any pop settings as the caller left them.
                2 -> {
                    input as ConfigBuilder
                    input.launchSingleTop = true
                    return Unit
                }

                3 -> {
                    input as ConfigBuilder
                    input.launchSingleTop = true
                    return Unit
                }

                4 -> {
                    input as ConfigBuilder
                    input.launchSingleTop = true
                    return Unit
                }

                5 -> {
                    input as ConfigBuilder
                    input.launchSingleTop = true
                    return Unit
                }

                6 -> {
                    return true
                }

                // Cases 7, 8 and 10 never read or cast the input, so they accept a value of any
                // type.
                7 -> {
                    return Unit
                }

                8 -> {
                    return Unit
                }

                // Needs a list of at least six items: three date strings in
                // DateFormats.localDateFormat, a DayOfWeek, then two Ints for ListScrollState,
                // whose third argument is fixed at 0. A shorter list throws
                // IndexOutOfBoundsException, and a badly formatted date makes parse throw.
                9 -> {
                    input as List<*>
                    return g_2(
                        LocalDate.parse(input[0] as String, DateFormats.localDateFormat),
                        LocalDate.parse(input[1] as String, DateFormats.localDateFormat),
                        LocalDate.parse(input[2] as String, DateFormats.localDateFormat),
                        input[3] as DayOfWeek,
                        ListScrollState(input[4] as Int, input[5] as Int, 0)
                    )
                }

                10 -> {
                    return Unit
                }

                11 -> {
                    input as ConfigBuilder
                    input.launchSingleTop = true
                    return Unit
                }

                12 -> {
                    input as ConfigBuilder
                    input.launchSingleTop = true
                    return Unit
                }

                13 -> {
                    input as ConfigBuilder
                    input.launchSingleTop = true
                    return Unit
                }

                14 -> {
                    input as ConfigBuilder
                    input.launchSingleTop = true
                    return Unit
                }

                // Cases 15 to 28 and the else branch each cast the input to the parameter type of
                // one static function and return that function's result unchanged.
                15 -> {
                    input as HttpClientConfig<*>
                    return HttpClientJvmKt.a(input)
                }

                16 -> {
                    input as HttpClientEngineConfig
                    return io.ktor.client.engine.c_2.b(input)
                }

                17 -> {
                    input as SocketOptions.TCPClientSocketOptions
                    return ConnectionFactory.b(input)
                }

                18 -> {
                    input as z_2
                    return OkHttpConfig.c(input)
                }

                19 -> {
                    input as A_2
                    return OkHttpEngine.n(input)
                }

                20 -> {
                    input as URLBuilder
                    return DefaultRequest.DefaultRequestBuilder.a(input)
                }

                21 -> {
                    // The only delegating case without a cast: the input is passed on as Any.
                    return io.ktor.client.plugins.c_2.b(input)
                }

                22 -> {
                    input as ClientPluginBuilder<*>
                    return HttpRequestRetryKt.a(input)
                }

                23 -> {
                    input as ClientPluginBuilder<*>
                    return HttpTimeoutKt.a(input)
                }

                24 -> {
                    input as UserAgentConfig
                    return UserAgentKt.a(input)
                }

                25 -> {
                    input as ClientPluginBuilder<*>
                    return UserAgentKt.c(input)
                }

                26 -> {
                    input as UserAgentConfig
                    return UserAgentKt.b(input)
                }

                27 -> {
                    input as HttpRequestBuilder
                    return BasicAuthProvider.b(input)
                }

                28 -> {
                    input as HttpRequestBuilder
                    return BearerAuthConfig.a(input)
                }

                else -> {
                    // Also runs for any unlisted index, so an input that is not an
                    // HttpRequestBuilder fails at this cast.
                    input as HttpRequestBuilder
                    return BearerAuthProvider.a(input)
                }
            }
        }
    }
