// Stand-in for org.achartengine.chart.PointStyle (achartengine charts), which no registry serves.
// Written from the app's calls (GenerateChartTask): only the CIRCLE style is used.
package org.achartengine.chart

/** How each data point of a line is marked. */
enum class PointStyle {
    /** A circle of the renderer's point size, filled or outlined. */
    CIRCLE
}
