package com.eldedor.app.data.remote

import com.eldedor.app.utils.PrefsManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the stored device token to each request, when there is one. */
class AuthInterceptor @Inject constructor(
    private val prefsManager: PrefsManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = prefsManager.deviceToken ?: return chain.proceed(chain.request())
        return chain.proceed(
            chain.request().newBuilder().header(HEADER, "Bearer $token").build()
        )
    }

    companion object {
        const val HEADER = "Authorization"
    }
}
