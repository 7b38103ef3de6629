// Stand-in for org.achartengine.GraphicalView (achartengine charts), which no registry serves.
// Written from the app's calls (ProgressChartActivity): the view made by
// ChartFactory.getLineChartView, added to a layout, given a background colour and repaint()ed.
// It draws the line chart itself with android.graphics.Canvas.
package org.achartengine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import org.achartengine.chart.PointStyle
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.renderer.XYMultipleSeriesRenderer

/**
 * A view drawing a line chart: the title lines at the top, the axes with their labels and titles,
 * each series as a line through its points (with point marks and value labels as its renderer
 * says), and a legend of the series titles at the bottom. Text is drawn in the axes colour.
 */
@SuppressLint("ViewConstructor")
class GraphicalView(
    context: Context,
    private val dataset: XYMultipleSeriesDataset,
    private val renderer: XYMultipleSeriesRenderer
) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = context.resources.displayMetrics.density

    /** Redraws the chart; safe to call from any thread. */
    fun repaint() {
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return

        val labelSize = renderer.labelsTextSize
        val gap = labelSize / 2

        // Value ranges over every series, and over the x text label positions.
        var minX = Double.POSITIVE_INFINITY
        var maxX = Double.NEGATIVE_INFINITY
        var minY = Double.POSITIVE_INFINITY
        var maxY = Double.NEGATIVE_INFINITY
        for (s in 0 until dataset.seriesCount) {
            val series = dataset.getSeriesAt(s)
            for (i in 0 until series.itemCount) {
                minX = minOf(minX, series.getX(i)); maxX = maxOf(maxX, series.getX(i))
                minY = minOf(minY, series.getY(i)); maxY = maxOf(maxY, series.getY(i))
            }
        }
        val xTextLabels = renderer.getXTextLabels()
        for (x in xTextLabels.keys) {
            minX = minOf(minX, x); maxX = maxOf(maxX, x)
        }
        if (minX > maxX) { minX = 0.0; maxX = 1.0 }
        if (minY > maxY) { minY = 0.0; maxY = 1.0 }
        if (minX == maxX) { minX -= 1; maxX += 1 }
        if (minY == maxY) { minY -= 1; maxY += 1 }
        // Y labels span the values; the plot adds room above and below for the point marks.
        val yLabelCount = maxOf(1, renderer.yLabelCount)
        val yLabelValues = (0..yLabelCount).map { minY + (maxY - minY) * it / yLabelCount }
        val yPad = (maxY - minY) * 0.1
        minY -= yPad
        maxY += yPad

        // Space around the plot.
        val titleLines = renderer.chartTitle.split("\n").filter { it.isNotEmpty() }
        val titleSize = renderer.chartTitleTextSize
        val top = gap + titleLines.size * titleSize * 1.2f + gap
        val showLegend = renderer.isShowLegend && dataset.seriesCount > 0
        val legendHeight = if (showLegend) renderer.legendTextSize * 1.5f + gap else 0f
        val xTitleHeight = if (renderer.xTitle.isNotEmpty()) labelSize * 1.2f else 0f
        val bottom = h - (gap + labelSize + gap + xTitleHeight + legendHeight + gap)

        paint.textSize = labelSize
        val yLabelWidth = yLabelValues.maxOf { paint.measureText(format(it)) }
        val yTitleWidth = if (renderer.yTitle.isNotEmpty()) labelSize * 1.2f else 0f
        val left = gap + yTitleWidth + yLabelWidth + gap
        val right = w - 2 * gap
        if (right <= left || bottom <= top) return

        // Margins.
        paint.style = Paint.Style.FILL
        paint.color = renderer.marginsColor
        canvas.drawRect(0f, 0f, w, top, paint)
        canvas.drawRect(0f, bottom, w, h, paint)
        canvas.drawRect(0f, top, left, bottom, paint)
        canvas.drawRect(right, top, w, bottom, paint)

        // Axes.
        paint.color = renderer.axesColor
        paint.strokeWidth = density
        canvas.drawLine(left, top, left, bottom, paint)
        canvas.drawLine(left, bottom, right, bottom, paint)

        var plotLeft = left + renderer.xLabelsPadding
        var plotRight = right - renderer.xLabelsPadding
        if (plotRight <= plotLeft) { plotLeft = left; plotRight = right }
        fun px(x: Double) = (plotLeft + (x - minX) / (maxX - minX) * (plotRight - plotLeft)).toFloat()
        fun py(y: Double) = (bottom - (y - minY) / (maxY - minY) * (bottom - top)).toFloat()

        // Y labels, right-aligned against the axis.
        paint.textSize = labelSize
        paint.textAlign = Paint.Align.RIGHT
        for (value in yLabelValues) {
            val y = py(value)
            canvas.drawLine(left - gap / 2, y, left, y, paint)
            canvas.drawText(format(value), left - gap, y + labelSize / 3, paint)
        }

        // X labels: the text labels where there are any, else evenly spaced numbers.
        paint.textAlign = Paint.Align.CENTER
        val xLabelBaseline = bottom + gap + labelSize
        val xLabels: Map<Double, String> = xTextLabels.ifEmpty {
            val count = maxOf(1, renderer.xLabelCount)
            (0..count).associate { val x = minX + (maxX - minX) * it / count; x to format(x) }
        }
        for ((x, text) in xLabels) {
            canvas.drawLine(px(x), bottom, px(x), bottom + gap / 2, paint)
            canvas.drawText(text, px(x), xLabelBaseline, paint)
        }

        // Axis titles.
        if (renderer.xTitle.isNotEmpty()) {
            canvas.drawText(renderer.xTitle, (left + right) / 2, xLabelBaseline + xTitleHeight, paint)
        }
        if (renderer.yTitle.isNotEmpty()) {
            canvas.save()
            val yTitleX = gap + labelSize
            val yTitleY = (top + bottom) / 2
            canvas.rotate(-90f, yTitleX, yTitleY)
            canvas.drawText(renderer.yTitle, yTitleX, yTitleY, paint)
            canvas.restore()
        }

        // Chart title, one centred line per title line.
        paint.textSize = titleSize
        titleLines.forEachIndexed { i, line ->
            canvas.drawText(line, w / 2, gap + titleSize * (1.2f * i + 1f), paint)
        }

        // Series.
        for (s in 0 until dataset.seriesCount) {
            val series = dataset.getSeriesAt(s)
            val seriesRenderer = renderer.getSeriesRendererAt(s)
            if (series.itemCount == 0) continue
            val path = Path()
            for (i in 0 until series.itemCount) {
                val x = px(series.getX(i))
                val y = py(series.getY(i))
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            paint.color = seriesRenderer.color
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = seriesRenderer.lineWidth
            canvas.drawPath(path, paint)

            for (i in 0 until series.itemCount) {
                val x = px(series.getX(i))
                val y = py(series.getY(i))
                if (seriesRenderer.pointStyle == PointStyle.CIRCLE) {
                    paint.style = if (seriesRenderer.isFillPoints) Paint.Style.FILL else Paint.Style.STROKE
                    paint.strokeWidth = density
                    canvas.drawCircle(x, y, renderer.pointSize, paint)
                }
                if (seriesRenderer.isDisplayChartValues) {
                    paint.style = Paint.Style.FILL
                    paint.textSize = seriesRenderer.chartValuesTextSize
                    canvas.drawText(format(series.getY(i)), x, y - renderer.pointSize - gap / 2, paint)
                }
            }
        }

        // Legend: a short line in each series' colour, then its title.
        if (showLegend) {
            paint.textSize = renderer.legendTextSize
            paint.textAlign = Paint.Align.LEFT
            val legendY = h - gap - renderer.legendTextSize / 2
            var x = left
            for (s in 0 until dataset.seriesCount) {
                val seriesRenderer = renderer.getSeriesRendererAt(s)
                val title = dataset.getSeriesAt(s).title
                paint.color = seriesRenderer.color
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = seriesRenderer.lineWidth
                canvas.drawLine(x, legendY, x + 2 * renderer.legendTextSize, legendY, paint)
                x += 2 * renderer.legendTextSize + gap
                paint.style = Paint.Style.FILL
                paint.color = renderer.axesColor
                canvas.drawText(title, x, legendY + renderer.legendTextSize / 3, paint)
                x += paint.measureText(title) + 2 * gap
            }
        }
    }

    /** Whole numbers without decimals ("77"), others with one ("76.5"). */
    private fun format(value: Double): String =
        if (value == Math.rint(value)) value.toLong().toString() else String.format("%.1f", value)
}
