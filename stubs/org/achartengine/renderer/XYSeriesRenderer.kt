// Stand-in for org.achartengine.renderer.XYSeriesRenderer (achartengine charts), which no registry
// serves. Written from the app's calls (GenerateChartTask.setChartSettings).
package org.achartengine.renderer

import android.graphics.Color
import org.achartengine.chart.PointStyle

/** How one series is drawn: line colour and width, point marks, and value labels above points. */
class XYSeriesRenderer {
    var color: Int = Color.BLUE
    var lineWidth: Float = 1f
    var pointStyle: PointStyle? = null
    var isFillPoints: Boolean = false
    var isDisplayChartValues: Boolean = false
    var chartValuesTextSize: Float = 10f
}
