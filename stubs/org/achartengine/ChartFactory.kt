// Stand-in for org.achartengine.ChartFactory (achartengine charts), which no registry serves.
// Written from the app's calls (ProgressChartActivity): getLineChartView(context, dataset, renderer).
package org.achartengine

import android.content.Context
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.renderer.XYMultipleSeriesRenderer

object ChartFactory {

    /**
     * Returns a view drawing [dataset] as a line chart. Series and series renderers are paired by
     * index, so their counts must match.
     */
    @JvmStatic
    fun getLineChartView(
        context: Context,
        dataset: XYMultipleSeriesDataset,
        renderer: XYMultipleSeriesRenderer
    ): GraphicalView {
        require(dataset.seriesCount == renderer.seriesRendererCount) {
            "Dataset and renderer should have the same number of series"
        }
        return GraphicalView(context, dataset, renderer)
    }
}
