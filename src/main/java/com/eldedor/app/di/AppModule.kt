package com.eldedor.app.di

import android.content.Context
import androidx.room.Room
import com.eldedor.app.data.local.AppDatabase
import com.eldedor.app.data.local.PendingJobDao
import com.eldedor.app.data.remote.ApiService
import com.eldedor.app.data.remote.AuthInterceptor
import com.eldedor.app.utils.PrefsManager
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {

    @Provides
    fun providePrefsManager(context: Context): PrefsManager = PrefsManager(context)

    @Provides
    fun provideAuthInterceptor(prefsManager: PrefsManager): AuthInterceptor = AuthInterceptor(prefsManager)

    @Provides
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /** The base URL is read when the Retrofit is made, so a URL saved at setup is the one used. */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, prefsManager: PrefsManager): Retrofit = Retrofit.Builder()
        .baseUrl(prefsManager.serverUrl.let { if (it.endsWith("/")) it else "$it/" })
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    fun provideDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "eldedor.db").build()

    @Provides
    fun providePendingJobDao(database: AppDatabase): PendingJobDao = database.pendingJobDao()
}
