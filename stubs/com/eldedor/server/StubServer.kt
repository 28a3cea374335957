/*
 * Stand-in for the EldeDor server, which is not part of this app (it hands SMS jobs to many phones).
 * An in-process HTTP server on 127.0.0.1 (OkHttp's MockWebServer) that serves exactly the endpoints of
 * the app's ApiService, with its state in memory: devices and their tokens, a queue of SMS jobs per
 * device, job statuses, points credited per delivered SMS, transactions, redemptions and a dashboard.
 */
package com.eldedor.server

import com.google.gson.Gson
import java.net.InetAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StubServer : Dispatcher() {

    class Job(val id: String, val token: String, val phone: String, val message: String) {
        var status = "pending"
    }

    private class Device(var nickname: String)

    private class Entry(val token: String, val type: String, val points: Int, val createdAt: LocalDateTime)

    private val server = MockWebServer()
    private val gson = Gson()
    private val devices = mutableMapOf<String, Device>()
    private val jobs = mutableMapOf<String, Job>()
    private val transactions = mutableListOf<Entry>()
    private val redemptions = mutableListOf<Map<String, Any>>()

    /** The base URL that the app is set up with. */
    val url: String get() = server.url("/").toString()

    /** Every Authorization header the server has seen, in order. */
    val authHeaders = mutableListOf<String?>()

    fun start(): StubServer = apply {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun stop() = server.shutdown()

    /** A device made on the server's side, as an admin would: its token is what Activate takes. */
    @Synchronized
    fun registerDevice(nickname: String = "Unnamed"): String =
        UUID.randomUUID().toString().replace("-", "").also { devices[it] = Device(nickname) }

    /** Queues an SMS job for the device with this token; returns its id. */
    @Synchronized
    fun queueSms(token: String, phone: String, message: String): String =
        "job-${jobs.size + 1}".also { jobs[it] = Job(it, token, phone, message) }

    @Synchronized
    fun jobStatus(jobId: String): String? = jobs[jobId]?.status

    @Synchronized
    fun nickname(token: String): String? = devices[token]?.nickname

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.orEmpty().substringBefore('?')
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }
            ?.let { gson.fromJson(it, Map::class.java) }.orEmpty()
        authHeaders.add(request.getHeader("Authorization"))
        when (path) {
            "/api/device/activate" -> {
                val token = body["deviceToken"] as? String
                val device = devices[token] ?: return reply(401, mapOf("message" to "Unknown device token"))
                (body["nickname"] as? String)?.takeIf { it.isNotBlank() }?.let { device.nickname = it }
                return reply(200, mapOf("deviceName" to device.nickname))
            }
            "/api/device/quick-connect" -> {
                val nickname = (body["nickname"] as? String)?.takeIf { it.isNotBlank() }
                    ?: return reply(400, mapOf("message" to "Nickname is required"))
                return reply(200, mapOf("deviceToken" to registerDevice(nickname), "deviceName" to nickname))
            }
        }
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (token == null || token !in devices) return reply(401, mapOf("message" to "Invalid device token"))
        val mine = transactions.filter { it.token == token }
        val balance = mine.sumOf { it.points }
        return when {
            path == "/api/sms/pending" -> reply(200, jobs.values.filter { it.token == token && it.status == "pending" }
                .map { mapOf("id" to it.id, "phone" to it.phone, "message" to it.message) })
            path.startsWith("/api/sms/") && path.endsWith("/status") -> {
                val job = jobs[path.removePrefix("/api/sms/").removeSuffix("/status")]
                    ?.takeIf { it.token == token } ?: return reply(404, mapOf("message" to "Unknown job"))
                val status = body["status"] as? String
                if (status !in listOf("sent", "delivered", "failed")) return reply(400, mapOf("message" to "Unknown status"))
                if (status == "delivered" && job.status != "delivered") {
                    transactions.add(Entry(token, "SMS delivered", POINTS_PER_SMS, LocalDateTime.now()))
                }
                job.status = status!!
                reply(200, mapOf("id" to job.id, "status" to job.status))
            }
            path == "/api/points/dashboard" -> {
                val credits = mine.filter { it.points > 0 }
                val today = credits.filter { it.createdAt.toLocalDate() == LocalDate.now() }
                val month = credits.filter { it.createdAt.toLocalDate().withDayOfMonth(1) == LocalDate.now().withDayOfMonth(1) }
                reply(200, mapOf(
                    "todaySms" to today.size, "todayPoints" to today.sumOf { it.points },
                    "monthSms" to month.size, "monthPoints" to month.sumOf { it.points }
                ))
            }
            path == "/api/points/balance" -> reply(200, mapOf(
                "balance" to balance, "kesValue" to balance * KES_PER_POINT,
                "lifetimePoints" to mine.filter { it.points > 0 }.sumOf { it.points },
                "redeemedPoints" to -mine.filter { it.points < 0 }.sumOf { it.points }
            ))
            path == "/api/points/transactions" -> reply(200, mine.reversed()
                .map { mapOf("type" to it.type, "points" to it.points, "createdAt" to it.createdAt.toString()) })
            path == "/api/points/redemptions" -> reply(200, redemptions.filter { it["token"] == token }.reversed()
                .map { it - "token" })
            path == "/api/points/redeem" -> {
                val points = (body["points"] as? Number)?.toInt() ?: 0
                when {
                    points <= 0 -> reply(400, mapOf("message" to "Points must be positive"))
                    points > balance -> reply(400, mapOf("message" to "Insufficient points balance"))
                    else -> {
                        val now = LocalDateTime.now()
                        transactions.add(Entry(token, "Redemption", -points, now))
                        val redemption = mapOf("points" to points, "phone" to body["phone"].toString(),
                            "operator" to body["operator"].toString(), "kesValue" to points * KES_PER_POINT,
                            "status" to "pending", "createdAt" to now.toString())
                        redemptions.add(redemption + ("token" to token))
                        reply(200, redemption)
                    }
                }
            }
            else -> reply(404, mapOf("message" to "Not found"))
        }
    }

    private fun reply(code: Int, body: Any) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    companion object {
        const val POINTS_PER_SMS = 10

        /** The same rate as the app's RedeemViewModel.calculateKesValue. */
        const val KES_PER_POINT = 0.1
    }
}
