/*
 * Runs one of several unrelated zero-argument actions chosen by kind, casting target to the type
 * that branch needs, so a mismatched target throws ClassCastException. The navigation branches
 * open exit-confirm dialogs, close a dialog or post a dialog result, and return Unit. The other
 * branches return a computed value: a size-based result or null, results of ktor helpers, parser
 * error messages, or a list of classpath roots.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import androidx.compose.runtime.O0_2
import com.syrorel.shakeit.v7.presentation.common.DispatchingLambda
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryExitHandler
import com.syrorel.shakeit.v8.feature.editdiary.main.EditDiaryScreenState
import com.syrorel.shakeit.v8.feature.enterchat.main.NicknameController
import com.syrorel.shakeit.v8.feature.initialpopup.navigation.UnitResult
import com.torrovan.core.navigation.NavResults
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.FileChannelsKt
import java.io.File
import java.net.URI
import java.util.Collections
import app.ui.DialogResultHandler

class ActionInvoker(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as DialogResultHandler).navigator.c(
                    "edit_alarm/exit_confirm_dialog",
                    DispatchingLambda(13),
                )
                Unit
            }

            // Kinds 1 and 9 open the same route with the same argument, but reach the navigator
            // through different target types.
            1 -> {
                (target as DialogResultHandler).navigator.c(
                    "edit_diary/exit_confirm_dialog",
                    kotlin.text.u_2(26),
                )
                Unit
            }

            2 -> {
                // sizeState.value is cast and read again for each check and for the call.
                val brushSpan = target as h0.b_2
                val sizeState = brushSpan.c
                // Only builds a shader once a concrete, non-empty size is known
                if (((sizeState as O0_2).value as O.e_2).a != 9205357640488583168L &&
                    !O.e_2.e(
                        (sizeState.value as O.e_2).a
                    )
                ) {
                    brushSpan.a.b((sizeState.value as O.e_2).a)
                } else {
                    null
                }
            }

            // Kinds 3 to 6 return the helper's result unchanged.
            3 -> OkHttpEngineKt.c(target as OutgoingContent)
            4 -> MultiPartFormDataContent.a(target as ByteArray)
            5 -> CIOHeaders.b(target as CIOHeaders)
            6 -> FileChannelsKt.b(target as File)
            7 -> "Unexpected end of input: yet to parse " + (target as kotlinx.datetime.internal.format.parser.g_2).b()
            // Unlike kind 7, this message wraps the remaining text in single quotes.
            8 -> "Unexpected end of input: yet to parse '" + (target as kotlinx.datetime.internal.format.parser.o_2).a + '\''

            9 -> {
                (target as EditDiaryScreenState).dialogHandler.navigator.c(
                    "edit_diary/exit_confirm_dialog",
                    kotlin.text.u_2(26),
                )
                Unit
            }

            10 -> {
                (target as EditDiaryExitHandler).exit()
                Unit
            }

            11 -> {
                // d() is called only when a() returns non-null; otherwise the branch does nothing.
                val navigator = ((target as NicknameController).dialogHandler as DialogResultHandler).navigator
                if (navigator.a() != null) {
                    navigator.d()
                }
                Unit
            }

            12 -> {
                // Collects the classpath roots: plain directories and the jars holding a manifest
                val fileSystem = target as okio.internal.f_2
                val rootPath = okio.internal.f_2.f
                val classLoader = fileSystem.c
                val base = fileSystem.d
                // Only resources with the "file" protocol are kept, each paired with base and the
                // converted directory path.
                val fileRoots =
                    Collections.list(
                        classLoader.getResources(
                            ""
                        ),
                    ).filter {
                        item ->
                        item.protocol == "file"
                    }.map { item -> Pair(base, R4.f_2.u(File(item.toURI()).toString(), false)) }
                // Entries without a bang index are dropped by mapNotNull. Example: for
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4, bangIndex) gives
                // "file:/a/b.jar", and the zip file system opened on that path is paired with
                // rootPath.
                val jarRoots =
                    Collections
                        .list(classLoader.getResources("META-INF/MANIFEST.MF"))
                        .map { item ->
                            item.toString()
                        }.filter { item ->
                            kotlin.text.B_2.E(item, "jar:file:", false)
                        }.mapNotNull { element ->
                            val bangIndex = kotlin.text.t_2.V(6, element, "!")
                            if (bangIndex == -1) {
                                null
                            } else {
                                val zipPath =
                                    R4.f_2.u(
                                        File(URI.create(element.substring(4, bangIndex))).toString(),
                                        false,
                                    )
                                val zipFileSystem = okio.internal.c_2.e(zipPath, base, o8.c_2(1))
                                Pair(zipFileSystem, rootPath)
                            }
                        }
                // Each pair holds a file system and a root path; jar pairs are passed first, then
                // the directory pairs.
                kotlin.collections.q_2.A0(jarRoots, fileRoots)
            }

            else -> {
                // Reached by any kind not matched above, including negatives, and posts UnitResult
                // under this key.
                NavResults.setResult(
                    (target as DialogResultHandler).navigator,
                    "optional_update_dialog_result",
                    UnitResult,
                )
                Unit
            }
        }
}
