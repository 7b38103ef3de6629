/*
 * Runs one prepared OkHttp request synchronously and reads the "url" field from its JSON body. As
 * a Callable it can be handed to an executor, so the blocking call runs off the calling thread.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records.quickcharts

import java.io.IOException
import java.util.concurrent.Callable

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

class GenerateChart(private val client: OkHttpClient, private val request: Request): Callable<String> {
    // Returns the chart URL from the response, or "!" on any failure
    override fun call(): String {
        return try {
            val response = client.newCall(request).execute()
            // use closes the response even when the status check or JSON parsing throws.
            response.use {
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                val body = response.body?.string()
                val json = JSONObject(body)
                val url = json.getString("url")
                url
            }
        }
        catch(e: Exception) {
            // A null body, non-JSON text or a missing "url" key all end here too.
            e.message
            "!"
        }
    }
}
