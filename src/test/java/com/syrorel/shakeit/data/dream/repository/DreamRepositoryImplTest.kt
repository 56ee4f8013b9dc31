/*
 * Builds DreamRepositoryImpl over an in-memory Room database, a DataStore-backed inventory and a
 * remote config repository. It saves a dream, reads it back by date and checks that a failing
 * interpretation throws and leaves the stored dream unchanged. Each test has its own scope,
 * database and folder, all released in close.
 */
package com.syrorel.shakeit.data.dream.repository

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syrorel.shakeit.data.database.AppDatabase
import migration.InventoryMigrations
import com.syrorel.shakeit.data.inventory.local.datastore.InventoryPreferencesStore
import com.syrorel.shakeit.data.inventory.repository.InventoryRepositoryImpl
import com.syrorel.shakeit.data.remoteconfig.local.datastore.RemoteConfigPreferencesStore
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigDataSource
import com.syrorel.shakeit.data.remoteconfig.repository.RemoteConfigRepositoryImpl
import dream.model.Dream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A dream written for a date is read back for it; an interpretation that fails leaves it uninterpreted. */
@RunWith(RobolectricTestRunner::class)
class DreamRepositoryImplTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * SupervisorJob on IO keeps the DataStores and repository work running if one child fails;
     * close cancels it before closing the database.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    /**
     * A file per name keeps inventory and config keys apart, and each test starts empty.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create(scope = scope) { File(folder.root, "$name.preferences_pb") }

    /**
     * Wires the DAO, the shared scope and IO dispatcher, an inventory and a remote config
     * repository whose local copy lives in the folder.
     */
    private fun repository() = DreamRepositoryImpl(
        db.dreamDao(), scope, Dispatchers.IO,
        InventoryRepositoryImpl(InventoryPreferencesStore(store("inventory"), InventoryMigrations(), Dispatchers.IO), scope, Dispatchers.IO),
        RemoteConfigRepositoryImpl(RemoteConfigDataSource(FirebaseRemoteConfig.getInstance()), RemoteConfigPreferencesStore(store("config"))),
    )

    @Test
    fun savedDreamIsReadForItsDateAndAFailedInterpretationKeepsIt() = runBlocking {
        val repository = repository()
        val date = LocalDate(2026, 3, 10)
        val dream = Dream(date, "I was flying over the sea", "old")
        repository.saveDream(dream)
        assertEquals(dream, repository.observeDreams(date).first())
        // No dream is stored for the next day, so that flow's first value is null.
        assertEquals(null, repository.observeDreams(LocalDate(2026, 3, 11)).first())

        // No interpretation can be had without an API key (none is fetched: the config is one per
        // process, so what an app started earlier fetched is dropped): the call fails.
        FirebaseRemoteConfig.getInstance().reset()
        // runCatching keeps the failure as a value, so the test can check its type and then reread
        // the dream.
        val failure = runCatching { repository.interpretDream(dream, 1) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
        assertEquals(dream, repository.observeDreams(date).first())
    }
}
