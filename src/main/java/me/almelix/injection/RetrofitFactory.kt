package me.almelix.injection

import com.google.gson.Gson
import com.weldavik.core.TokenHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Logging at BODY level is added only when debug is true.
 */
class RetrofitFactory(
  private val tokenHolder: TokenHolder,
  val gson: Gson = Gson(),
  val debug: Boolean
) {

  // Adds the "Authorization" header when a token is available
  fun tokenInterceptor(): (Interceptor.Chain) -> Response =
    { chain: Interceptor.Chain ->
      chain.request().newBuilder().also {
        val token = tokenHolder.token
        // An empty token sends the request unchanged, without an Authorization header.
        if (token.isNotEmpty()) {
          it.header("Authorization", "Token $token")
        }
      }.let {
        chain.proceed(it.build())
      }
    }

  private inline fun <reified T> create(
    baseUrl: String,
    noinline interceptor: ((Interceptor.Chain) -> Response)? = null
  ): T =
    OkHttpClient.Builder()
      .apply {
        if (debug) {
          // Added first: logs the request as the app built it, so the Authorization header added
          // by the token interceptor is not shown.
          addInterceptor(
            HttpLoggingInterceptor().setLevel(
              HttpLoggingInterceptor.Level.BODY
            )
          )
        }
      }
      .apply {
        if (interceptor != null) {
          // An application interceptor: the token goes on the app's own request, and OkHttp drops
          // it from a redirect to another host.
          addInterceptor(
            Interceptor(interceptor)
          )
        }
      }
      .build()
      .let {
        Retrofit.Builder()
          .addCallAdapterFactory(
            RxJava2CallAdapterFactory.create()
          )
          .addConverterFactory(
            GsonConverterFactory.create(gson)
          )
          .client(it)
          .baseUrl(
            baseUrl
          )
          .build()
      }
      .create(T::class.java)
}
