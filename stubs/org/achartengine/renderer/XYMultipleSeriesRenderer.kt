// Stand-in for org.achartengine.renderer.XYMultipleSeriesRenderer (achartengine charts), which no
// registry serves. Written from the app's calls (GenerateChartTask): the chart-wide settings, the
// x text labels and the per-series renderers.
package org.achartengine.renderer

import android.graphics.Color

/** Chart-wide drawing settings, plus one [XYSeriesRenderer] per series of the dataset. */
class XYMultipleSeriesRenderer {
    var chartTitle: String = ""
    var chartTitleTextSize: Float = 15f
    var xTitle: String = ""
    var yTitle: String = ""
    var labelsTextSize: Float = 10f
    var isShowLegend: Boolean = true
    var legendTextSize: Float = 12f
    /** Kept as set; the chart view draws no zoom buttons. */
    var isZoomButtonsVisible: Boolean = false
    var axesColor: Int = Color.LTGRAY
    /** Fills the area around the plot; transparent leaves the view's background showing. */
    var marginsColor: Int = Color.TRANSPARENT
    /** Radius of the point marks. */
    var pointSize: Float = 3f
    /** Space kept inside the plot at its left and right, so end points and labels are not cut. */
    var xLabelsPadding: Float = 0f

    /** Approximate number of numeric x labels; used when no x text labels were added. */
    var xLabelCount: Int = 5
        private set
    /** Approximate number of numeric y labels. */
    var yLabelCount: Int = 5
        private set

    private val xTextLabels = sortedMapOf<Double, String>()
    private val seriesRenderers = ArrayList<XYSeriesRenderer>()

    fun setXLabels(count: Int) {
        xLabelCount = count
    }

    fun setYLabels(count: Int) {
        yLabelCount = count
    }

    /** Puts [text] under x position [x]; a null text puts nothing there. */
    fun addXTextLabel(x: Double, text: String?) {
        if (text != null) xTextLabels[x] = text else xTextLabels.remove(x)
    }

    fun getXTextLabels(): Map<Double, String> = LinkedHashMap(xTextLabels)

    fun addSeriesRenderer(renderer: XYSeriesRenderer) {
        seriesRenderers.add(renderer)
    }

    val seriesRendererCount: Int
        get() = seriesRenderers.size

    fun getSeriesRendererAt(index: Int): XYSeriesRenderer = seriesRenderers[index]
}
