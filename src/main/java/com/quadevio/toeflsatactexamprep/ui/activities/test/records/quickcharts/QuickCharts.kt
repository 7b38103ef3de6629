/*
 * Builds chart configurations as nested JSONObject trees and wraps a config in a POST request to
 * the QuickChart create endpoint. The request is built but not sent here. A caller such as
 * GenerateChart executes it and reads the returned URL.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records.quickcharts

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

class QuickCharts {

    fun main(): JSONObject
    {
        OkHttpClient.Builder().addInterceptor(
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        ).build()

        // A line chart: six date labels on a time x-axis in day units, one non-filled "Math"
        // series of six scores, and a title.
        val chartConfig = JSONObject()
                .put("type", "line")
                .put("data", JSONObject().put("labels", listOf("Feb 22", "Feb 23", "Mar 1", "Mar 3", "Mar 8", "Mar 10"))
                    .put("datasets", listOf(JSONObject().put("label", "Math").put("data", listOf(80, 60, 100, 40, 100, 100)).put("fill", false).put("borderColor", "rgb(75, 192, 192)").put("tension", 0.1)))
                ).put("options", JSONObject()
                        .put("title", JSONObject().put("display", true).put("text", "Progress Over Time"))
                        .put("scales", JSONObject()
                        .put("xAxes", listOf(JSONObject().put("type", "time").put("time", JSONObject().put("unit", "day")))))
                )

        // A pie chart with a single "Math" label but nineteen data values and one background
        // colour; this object, not chartConfig, is what main returns.
        val pie = JSONObject()
                .put("type", "pie")
                .put("data", JSONObject().put("labels", listOf("Math"))
                    .put("datasets", listOf(JSONObject().put("data", listOf(80, 80, 40, 100, 100, 60, 100, 0, 40, 20, 40, 40, 40, 40, 100, 100, 20, 100, 100)).put("backgroundColor", listOf("rgb(255, 99, 132)"))))
                ).put("options", JSONObject()
                        .put("title", JSONObject().put("display", true).put("text", "Score Distribution by Subject"))
                )
        return pie
    }

    /**
     * Returns the request, not a URL. The config's toString form becomes the body, and the
     * endpoint is fixed.
     */
    fun getQuickChartUrl(client: OkHttpClient, config: JSONObject): Request
    {
        // toMediaTypeOrNull yields null only for an unparsable string; this literal parses to JSON
        // with UTF-8.
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        // The caller's chart config, sent as JSON text
        val str = config.toString()
        return Request.Builder().url("https://quickchart.io/chart/create").post(str.toRequestBody(JSON)).build()
    }
}
