// Stand-in for org.achartengine.model.XYMultipleSeriesDataset (achartengine charts), which no
// registry serves. Written from the app's calls (GenerateChartTask): addSeries(series); the getters
// are what the stand-in's own chart drawing reads.
package org.achartengine.model

/** The series of one chart; series i is drawn with the renderer's series renderer i. */
class XYMultipleSeriesDataset {
    private val series = ArrayList<XYSeries>()

    fun addSeries(series: XYSeries) {
        this.series.add(series)
    }

    val seriesCount: Int
        get() = series.size

    fun getSeriesAt(index: Int): XYSeries = series[index]
}
