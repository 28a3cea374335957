/*
 * Top-level helpers shared by the Robolectric tests: access to the application and its stored
 * settings, ways to wait for work done on other threads, and shortcuts that put the app or the
 * server into a known state. waitUntil and settle both pump the main looper and sleep in turns, so
 * replies posted from background threads get handled. setUpPhone writes the stored values directly
 * instead of going through the setup screen. deviceRepository and deliverSms wire up the real
 * network and database objects outside any screen.
 */
package com.eldedor.app

import android.os.Looper
import com.eldedor.app.data.repository.DeviceRepository
import com.eldedor.app.di.AppModule
import com.eldedor.app.utils.PrefsManager
import com.eldedor.server.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cast fails if the manifest's application class is not EldeDorApp.
 */
val app: EldeDorApp get() = RuntimeEnvironment.getApplication() as EldeDorApp

/**
 * A new PrefsManager on every access.
 */
val prefs: PrefsManager get() = PrefsManager(app)

/** Runs the main looper until the condition holds: replies from the server arrive on other threads. */
fun waitUntil(condition: () -> Boolean) {
    // Gives up after 10 seconds; check then throws an IllegalStateException that fails the test.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        // idle runs every task already queued on the main looper; the sleep gives background
        // threads time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Lets the work already started finish: broadcasts, coroutines and their database and server calls. */
fun settle() = repeat(20) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(10)
}

/** The phone as a successful activation leaves it; the URL is stored as a user types it, with no final slash. */
fun setUpPhone(server: StubServer, simId: Int = -1): String {
    val token = server.registerDevice("Test phone")
    prefs.apply {
        // server.url always ends in a slash, since it is built from the path "/".
        serverUrl = server.url.removeSuffix("/")
        deviceToken = token
        deviceName = "Test phone"
        simSlot = simId
    }
    return token
}

/** A DeviceRepository made through the real AppModule. */
fun deviceRepository(): DeviceRepository {
    // The same chain the app builds: the stored settings feed the auth interceptor, which goes
    // into the HTTP client, which goes into Retrofit and then the API service, alongside the DAO
    // from the app's database.
    val prefs = AppModule.providePrefsManager(app)
    val client = AppModule.provideOkHttpClient(AppModule.provideAuthInterceptor(prefs))
    return DeviceRepository(
        AppModule.provideApiService(AppModule.provideRetrofit(client, prefs)),
        AppModule.providePendingJobDao(AppModule.provideDatabase(app))
    )
}

/** Credits points on the stand-in: SMS jobs fetched and reported delivered through the app's repository. */
fun deliverSms(server: StubServer, token: String, count: Int) = runBlocking {
    val repository = deviceRepository()
    // Jobs are queued before the fetch, so a single fetch returns all of them.
    repeat(count) { server.queueSms(token, "+254700000001", "Code $it") }
    // getOrThrow makes any failed fetch or report throw out of runBlocking and fail the caller;
    // each report as delivered credits points on the server once.
    repository.fetchPendingJobs().getOrThrow().forEach { repository.reportStatus(it.jobId, "delivered").getOrThrow() }
}
