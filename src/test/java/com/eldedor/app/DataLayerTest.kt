/*
 * Exercises DeviceRepository against StubServer under Robolectric, covering the auth header,
 * server error messages and the life of one SMS job. Each test saves the server URL, or calls
 * setUpPhone, before calling deviceRepository(), so the repository is built with the stub's
 * address.
 */
package com.eldedor.app

import com.eldedor.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Each test gets a fresh server, started when the instance is built and stopped in tearDown.
     */
    private val server = StubServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun requestsCarryTheStoredDeviceToken() = runBlocking {
        prefs.serverUrl = server.url
        val issued = deviceRepository().quickConnect("Shop phone").getOrThrow()
        // Quick Connect is sent before any token is stored, so no Authorization header is
        // recorded.
        assertNull(server.authHeaders.last())

        // The token is saved before a new repository is built, and the next request must carry it
        // as a Bearer header.
        prefs.deviceToken = issued
        deviceRepository().fetchPendingJobs().getOrThrow()
        assertEquals("Bearer $issued", server.authHeaders.last())
    }

    @Test
    fun refusedActivationCarriesTheServersMessage() = runBlocking {
        prefs.serverUrl = server.url
        val result = deviceRepository().activate("not-a-token", "Shop phone")
        assertEquals("Unknown device token", result.exceptionOrNull()?.message)
    }

    @Test
    fun jobIsTakenOnceAndDroppedWhenItsFinalStatusIsReported() = runBlocking {
        val token = setUpPhone(server)
        val jobId = server.queueSms(token, "+254700000001", "Hello")
        val repository = deviceRepository()

        assertEquals(listOf(jobId), repository.fetchPendingJobs().getOrThrow().map { it.jobId })
        // A second fetch returns nothing, so a job that was handed out once is not offered again.
        assertTrue(repository.fetchPendingJobs().getOrThrow().isEmpty())

        repository.reportStatus(jobId, "sent").getOrThrow()
        // After "sent" the repository still holds the job. Only the final "delivered" releases it.
        assertTrue(repository.isHeld(jobId))
        repository.reportStatus(jobId, "delivered").getOrThrow()
        assertFalse(repository.isHeld(jobId))
        assertEquals("delivered", server.jobStatus(jobId))
    }
}
