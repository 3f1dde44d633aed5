package com.cyvarel.ngbt.android.app.network.api

import com.cyvarel.ngbt.android.app.network.entity.FoodEntry
import com.cyvarel.ngbt.android.app.utils.json.mapper.JsonMapper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    /**
     * Catalog foods whose name contains the query, standard foods first, then brand foods.
     */
    @GET("api/catalog/search")
    fun searchCatalog(@Query("query") query: String): Call<List<FoodEntry>>

    companion object {
        /**
         * The app's server is at the server_url setting.
         */
        @JvmStatic
        fun create(baseUrl: String): ApiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(JacksonConverterFactory.create(JsonMapper()))
            .build()
            .create(ApiService::class.java)
    }
}
