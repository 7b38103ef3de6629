package com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress

import android.graphics.Color
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.dto.RecordDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel
import java.util.concurrent.Callable
import org.achartengine.chart.PointStyle
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.model.XYSeries
import org.achartengine.renderer.XYMultipleSeriesRenderer
import org.achartengine.renderer.XYSeriesRenderer

/**
 * Builds the progress chart's dataset and renderer as a Callable so it can run away from the
 * caller. Each chkState row holds level, test id and view at indexes 0, 1 and 2.
 */
class GenerateChartTask(
    private val recordService: IRecordService,
    private val testService: ITestService,
    private var testFragmentViewModel: TestFragmentViewModel? = null,
    private val chkState: Array<Array<String?>>
) : Callable<Pair<XYMultipleSeriesDataset, XYMultipleSeriesRenderer>> {

    override fun call(): Pair<XYMultipleSeriesDataset, XYMultipleSeriesRenderer> {
        return generateChart();
    }

    /**
     * Generates a new chart.
     * @return A line chart representing the progress of the user.
     */
    private fun generateChart(): Pair<XYMultipleSeriesDataset, XYMultipleSeriesRenderer> {
        val mRenderer = XYMultipleSeriesRenderer()
        val dataset = XYMultipleSeriesDataset()

        val redRGB = AppSettings.props.appearance.colors.pieChartRed
        val pieChartColor = Color.parseColor(redRGB)

        var renderer = setChartSettings(mRenderer, pieChartColor) // this part is used to modify the chart.

        // Only the first selected row is plotted. The remaining rows add only their test names to
        // the chart title.
        val testId1 = chkState[0][1].toString()
        val level1 = chkState[0][0].toString()
        val view1 = chkState[0][2].toString()
        val completedTest = recordService.getCompletedTest(level1, testId1, view1)

        // With no completed records, the dataset and renderer come back without any series, so the
        // chart is drawn empty.
        if (completedTest != null) {
            val length = completedTest.size
            // X positions are 1-based: three records give 1, 2, 3, matching the label positions
            // below.
            val x = IntArray(length)
            for (i in 1..completedTest.size) {
                x[i - 1] = i
            }

            val xValues = getXValues4Chart(completedTest) // Return x coordinates.

            for (i in completedTest.indices) {
                // Every second entry of xValues is null, so only positions 1, 3, 5 and so on get a
                // text label.
                mRenderer.addXTextLabel((i + 1).toDouble(), xValues[i])
            }

            // Y değerlerini al
            val yValues = getYValues4Chart(completedTest) // Return y coordinates.

            val test = testService.getTest(testId1)
            // The series and its renderer are added together, and only when the test exists, so
            // series and renderers stay paired by index.
            if (test != null) {
                val series: XYSeries = XYSeries(test.testName)

                for (index in completedTest.indices) {
                    series.add(x[index].toDouble(), yValues[index].toDouble())
                }

                dataset.addSeries(series)
                mRenderer.addSeriesRenderer(renderer)
            }
        }

        return Pair(dataset, mRenderer)
    }

    /**
     * Returns x coordinates for the chart.
     * @param records List of records.
     * @return X coordinates as a String array
     */
    private fun getXValues4Chart(records: List<RecordDTO>): Array<String?> {
        // Only even indexes are filled: five records give ["1", null, "3", null, "5"].
        val xAxis = arrayOfNulls<String>(records.size)

        var i = 0

        while (i < records.size) {
            xAxis[i] = (i + 1).toString()
            i += 2 // to display labelstep by step. if do not then it will display all numbers.
        }

        return xAxis;
    }

    /**
     * Returns y coordinates for the chart.
     * @param records List of records.
     * @return y coordinates as a integer array.
     */
    private fun getYValues4Chart(records: List<RecordDTO>): IntArray {
        val yValues = IntArray(records.size)
        var counter = 0

        for (record in records) {
            // testFragmentViewModel must be set, and the part of getResults before the first "@"
            // must be an integer, or this throws.
            val result = testFragmentViewModel!!.getResults(record).split("@")[0].toInt()
            val numberOfQuestions = testFragmentViewModel!!.getNumberOfQuestions(record.testId)
            // This is an integer percent, truncated: 7 correct of 9 questions gives 700 / 9 = 77.
            // A question count of zero throws ArithmeticException.
            yValues[counter] = result * 100 / numberOfQuestions
            counter++
        }
        return yValues
    }

    /**
     * Defines chart settings like fonts, titles, x and y axis names etc.
     * @param mRenderer The renderer object.
     * @param pieChartColor Line chart color in integer format like Color.Red, Color.Blue etc.
     * @return XYSeriesRenderer object
     */
    private fun setChartSettings(
        mRenderer: XYMultipleSeriesRenderer,
        pieChartColor: Int,
    ): XYSeriesRenderer {
        val renderer: XYSeriesRenderer = XYSeriesRenderer()

        val chartTitle = getChartTitle()

        val textSize = ExtScreen.sp2px(15f) // to set the font size of axis labels.

        mRenderer.chartTitleTextSize = 20f // to set the title size
        mRenderer.labelsTextSize = textSize.toFloat() // numbers near the axis' sizes
        mRenderer.isShowLegend = true // legend of the chart.
        mRenderer.legendTextSize = textSize.toFloat() //legend title
        mRenderer.isZoomButtonsVisible = false // we don't want zoom in zoom out
        mRenderer.setXLabels(1)
        mRenderer.setYLabels(1)
        mRenderer.xTitle = "Test"
        mRenderer.yTitle = "Grade"
        mRenderer.axesColor = Color.BLACK

        mRenderer.chartTitle = chartTitle
        // Replaces the 20f set above, so the title uses the same sp-scaled size as the axis
        // labels.
        mRenderer.chartTitleTextSize = textSize.toFloat()

        mRenderer.marginsColor = Color.argb(0, 255, 0, 0)
        mRenderer.pointSize =
            ExtScreen.dp2px(5).toFloat() // to arrange the point sizes that will be on the edges of the line segments
        mRenderer.xLabelsPadding =
            ExtScreen.dp2px(20).toFloat() // to create margin to the x labels coming from the right and left.

        renderer.chartValuesTextSize = textSize.toFloat() // to set the values above the points.
        renderer.color = pieChartColor
        renderer.pointStyle = PointStyle.CIRCLE // to set point in each line end
        renderer.isFillPoints = true
        renderer.lineWidth = ExtScreen.dp2px(3).toFloat() // to set line width
        renderer.isDisplayChartValues = true // to display values above points

        return renderer
    }

    /**
     * Returns chart title text as String.
     * @return chart title as a String.
     */
    private fun getChartTitle(): String {
        // One test name per line, with no newline after the last row. Rows whose test is not found
        // add nothing.
        val chartTitle = StringBuilder()

        for (i in chkState.indices) {
            val testId = chkState[i][1].toString()

            var isLastElement: Boolean = (i == chkState.size - 1);

            val test = testService.getTest(testId)
            if (test != null) {
                chartTitle.append(test.testName).append(if (isLastElement) "" else "\n")
            }
        }

        return chartTitle.toString()
    }
}
