/*
 * Holds the state of the dream result screen for one date and runs its two background jobs. The
 * date and cost are read from the saved state. The date keys a repository flow that becomes a
 * StateFlow, which starts as null and stays active while the screen collects it.
 * performInterpretIfNeeded and shareImage launch in viewModelScope and report back through suspend
 * callbacks that run inside those coroutines.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.CoroutineDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.DreamRepository
import dream.model.Dream
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import viewmodel.BaseViewModel

@HiltViewModel
public class DreamResultViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val repository: DreamRepository,
    ) : BaseViewModel() {
        private val dispatcher = CoroutineDispatchers.default
        // A missing cost means 0, as when the screen is opened through DreamResultActivity.start.
        private val extraCost: Int = savedStateHandle["EXTRA_COST"] ?: 0
        // A missing date throws during construction, so the view model cannot exist without one.
        private val extraDate: LocalDate = savedStateHandle["EXTRA_DATE"] ?: throw IllegalArgumentException()
        // WhileSubscribed with no timeout stops the upstream as soon as the last collector leaves.
        public val state =
            repository.observeDreams(extraDate).stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null,
            )

        // The flag is set before launching, so a second call made while the first is still running
        // returns at once.
        private var interpretRequested = false

        public fun performInterpretIfNeeded(
            onInterpreted: suspend (cost: Int) -> Unit,
            onFinished: suspend () -> Unit,
        ) {
            if (interpretRequested) return
            interpretRequested = true
            viewModelScope.launch {
                // Any exception from performInterpret goes to onFailure, including the
                // IllegalStateException thrown for a missing dream.
                runCatching {
                    repository.performInterpret()
                }.onSuccess {
                    onInterpreted(extraCost)
                }.onFailure {
                    // Clearing the flag lets a later call retry. After a success it stays set for
                    // the life of the view model.
                    interpretRequested = false
                    onFinished()
                }
            }
        }

        public fun shareImage(
            bitmap: Bitmap,
            cacheDir: File,
            onFileCreated: suspend (file: File) -> Unit,
            onError: suspend () -> Unit,
        ) {
            // Only failures while creating or writing the file reach onError. Because onSuccess
            // runs outside runCatching, anything that onFileCreated throws is not caught here.
            viewModelScope.launch {
                runCatching {
                    bitmapToFile(bitmap, cacheDir)
                }.onSuccess {
                    onFileCreated(it)
                }.onFailure {
                    onError()
                }
            }
        }

        // The date's dream is interpreted only while it has no interpretation yet, at the cost the
        // screen was opened with; a date with no dream fails.
        private suspend fun DreamRepository.performInterpret() {
            // first() takes the flow's current value once instead of observing it. A null dream
            // throws.
            val dream = observeDreams(extraDate).first() as Dream? ?: throw IllegalStateException()
            // A dream that already has an interpretation still returns normally, so the caller
            // runs onInterpreted with the cost even though interpretDream was not called.
            if (dream.interpretation == null) interpretDream(dream, extraCost)
        }

        // Writes the bitmap to a temporary PNG file in the app's cache dir, which the file provider's
        // cache-path serves (Android points java.io.tmpdir there; the JVM host does not).
        private suspend fun bitmapToFile(bitmap: Bitmap, cacheDir: File): File =
            withContext(context = dispatcher) {
                // createTempFile inserts a unique part between "dream" and ".png", so repeated
                // shares do not overwrite each other. These files are not deleted here.
                val file = File.createTempFile("dream", ".png", cacheDir)
                // PNG is lossless, so the quality value of 100 is ignored. use closes the stream
                // even when compress throws.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                file
            }
    }
