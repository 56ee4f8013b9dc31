/*
 * Wires the app's object graph with Koin, registering utilities, local storage, Firebase-backed
 * services, repositories, alarm managers and view models for one container. Services declared with
 * single are built once on first request and reused, so every consumer resolved through get()
 * shares the same instance. View models are factories, built fresh per request, and some take
 * runtime arguments from the caller. Each get() is matched by the type the constructor expects, so
 * that type must be registered in a loaded module.
 */
package com.di

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import c.a.a.a.i.AlarmManagerHelper
import c.a.a.a.i.AlarmScheduler
import c.a.a.d.a.b.AlarmDao
import c.a.a.d.a.b.DbSource
import c.a.a.d.d.a.AdPreloader
import c.a.a.d.e.AlarmDataSource
import c.a.a.d.e.AlarmRepository
import c.a.a.d.e.ChatDataSource
import c.a.a.d.e.ChatLocalSource
import c.a.a.d.e.ShopDataSource
import c.a.a.d.e.ShopRepository
import c.a.a.d.e.StoryDataSource
import c.a.a.d.e.StoryLocalSource
import c.a.a.i.DeviceUtil
import c.k.d.p.g
import com.taltevia.chat.ChatViewModel
import com.taltevia.chat.model.Profile
import com.google.firebase.database.FirebaseDatabase
import com.syrorel.shakeit.backend.db.api.DbApi
import com.syrorel.shakeit.presentation.alarm.AlarmViewModel
import com.syrorel.shakeit.presentation.alarmdetail.AlarmDetailViewModel
import com.syrorel.shakeit.presentation.alarmlist.AlarmListViewModel
import com.syrorel.shakeit.presentation.chatshop.ChatShopViewModel
import com.syrorel.shakeit.presentation.main.MainAdViewModel
import com.syrorel.shakeit.presentation.main.MainViewModel
import com.syrorel.shakeit.presentation.story.StoryViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

val utilModule = module {
    single { DeviceUtil(androidContext()) }
}

val dbModule = module {
    single { DbApi(get<Application>()) }
    // bind lets requests for AlarmDao receive this same DbSource instance rather than a second
    // copy.
    single { DbSource(get()) } bind AlarmDao::class
    single { PreferenceManager.getDefaultSharedPreferences(androidContext()) } bind SharedPreferences::class
}

val firebaseModule = module {
    single { g.b() }
    single { AdPreloader(get()) }
}

val repositoryModule = module {
    single { AlarmRepository(get(), get()) } bind AlarmDataSource::class
    single { StoryLocalSource() } bind StoryDataSource::class
    single { ShopRepository(androidContext(), get()) } bind ShopDataSource::class
    single { ChatLocalSource(get()) } bind ChatDataSource::class
}

val managerModule = module {
    single { AlarmManagerHelper(androidContext()) }
    single { AlarmScheduler(androidContext(), get()) }
}

val viewModelModule = module {
    factory { AlarmListViewModel(get()) }
    // The caller passes an Int? as the first parameter, and null is accepted here, unlike the
    // non-null id the alarm screen below requires.
    factory { (alarmId: Int?) -> AlarmDetailViewModel(get(), androidContext(), alarmId) }
    factory { (alarmId: Int) -> AlarmViewModel(get(), alarmId) }
    factory { MainViewModel(get(), get()) }
    factory { MainAdViewModel(get(), get()) }
    factory { StoryViewModel(get(), get()) }
    // Parameters are read by position, so callers pass userId, then profile. The database
    // reference comes straight from FirebaseDatabase, not from this container.
    factory { (userId: String, profile: Profile) ->
        ChatViewModel(FirebaseDatabase.getInstance().reference, userId, profile)
    }
    factory { ChatShopViewModel(get(), get()) }
}

val modules = listOf(
    utilModule,
    dbModule,
    firebaseModule,
    repositoryModule,
    managerModule,
    viewModelModule
)
