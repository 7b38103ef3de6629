// Stand-in for io.github.mddanishansari.html_to_pdf.HtmlToPdfConvertor (HTML to PDF), which no
// registry serves. Written from the app's calls (ModalBottomSheet.createPdf): a constructor taking
// a Context, setJavaScriptEnabled, and convert(file, html, onFailure, onSuccess). The work is handed
// on to openhtmltopdf (PDFBox) from Maven Central; jsoup turns the app's plain HTML into the DOM
// that openhtmltopdf reads.
package io.github.mddanishansari.html_to_pdf

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.jsoup.Jsoup
import org.jsoup.helper.W3CDom

/**
 * Renders an HTML string into a PDF file. The conversion runs on a background thread; exactly one
 * of the two callbacks is then called on the main thread.
 */
@Suppress("UNUSED_PARAMETER")
class HtmlToPdfConvertor(context: Context) { // the rendering needs nothing from the context

    companion object {
        private val executor: ExecutorService by lazy {
            Executors.newSingleThreadExecutor { runnable ->
                Thread(runnable, "html-to-pdf").apply { isDaemon = true }
            }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Has no effect: openhtmltopdf lays out HTML and CSS only and has no script engine, so scripts
     * in the page are not run either way.
     */
    fun setJavaScriptEnabled(enabled: Boolean) {}

    /**
     * Writes [htmlString] as a PDF to [pdfLocation]. On success [onPdfGenerated] gets the written
     * file; on any failure the partial file is removed and [onPdfGenerationFailed] gets the exception.
     */
    fun convert(
        pdfLocation: File,
        htmlString: String,
        onPdfGenerationFailed: (Exception) -> Unit,
        onPdfGenerated: (File) -> Unit
    ) {
        executor.execute {
            try {
                pdfLocation.parentFile?.mkdirs()
                val baseUri = pdfLocation.parentFile?.toURI()?.toString() ?: ""
                val document = W3CDom().fromJsoup(Jsoup.parse(htmlString, baseUri))
                pdfLocation.outputStream().use { output ->
                    PdfRendererBuilder()
                        .useFastMode()
                        .withW3cDocument(document, baseUri)
                        .toStream(output)
                        .run()
                }
                mainHandler.post { onPdfGenerated(pdfLocation) }
            } catch (e: Exception) {
                pdfLocation.delete()
                mainHandler.post { onPdfGenerationFailed(e) }
            }
        }
    }
}
