package com.quadevio.toeflsatactexamprep

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

/**
 * On a device, HttpURLConnection is OkHttp's: a streaming mode only shapes a body that is written.
 * The JVM's turns every request in chunked streaming mode into an upload, so the Facebook SDK (which
 * sets that mode on each Graph request) fails its GETs such as /me. [install] makes the run's
 * connections to Facebook's hosts OkHttp's, as on a device; every other connection stays the JVM's.
 */
object AndroidHttp {
    private val client = OkHttpClient()

    fun install() {
        if (System.getProperty("androidHttp.installed") != null) return
        System.setProperty("androidHttp.installed", "true")
        val jvmHttps = URL("https://localhost/") // keeps the JVM's own https handler for other hosts
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL): URLConnection = openConnection(u, null)
                override fun openConnection(u: URL, p: Proxy?): URLConnection =
                    if (u.host.endsWith("facebook.com")) OkHttpConnection(u)
                    else URL(jvmHttps, u.toString()).let { if (p == null) it.openConnection() else it.openConnection(p) }
            }
        }
    }

    private class OkHttpConnection(url: URL) : HttpsURLConnection(url) {
        private val body = ByteArrayOutputStream()
        private var wrote = false
        private var response: Response? = null

        private fun response(): Response = response ?: client.newCall(Request.Builder().url(url)
            .headers(Headers.Builder().apply { requestProperties.forEach { (k, vs) -> vs.forEach { add(k, it) } } }.build())
            .method(if (wrote && requestMethod == "GET") "POST" else requestMethod, if (wrote || requestMethod in setOf("POST", "PUT", "PATCH")) body.toByteArray().toRequestBody() else null)
            .build()).execute().also { response = it; connected = true }

        override fun connect() { response() }
        override fun getOutputStream(): OutputStream = body.also { wrote = true }
        override fun getResponseCode() = response().code
        override fun getResponseMessage(): String = response().message
        override fun getInputStream(): InputStream =
            response().takeIf { it.code < 400 }?.body?.byteStream() ?: throw FileNotFoundException(url.toString())
        override fun getErrorStream(): InputStream? = response?.takeIf { it.code >= 400 }?.body?.byteStream()
        override fun getHeaderField(name: String?): String? = name?.let { response().header(it) }
        override fun getHeaderFields(): Map<String, List<String>> = response().headers.toMultimap()
        override fun disconnect() { response?.close() }
        override fun usingProxy() = false
        override fun getCipherSuite(): String? = response().handshake?.cipherSuite?.javaName
        override fun getLocalCertificates(): Array<Certificate>? = response().handshake?.localCertificates?.toTypedArray()
        override fun getServerCertificates(): Array<Certificate>? = response().handshake?.peerCertificates?.toTypedArray()
    }
}
