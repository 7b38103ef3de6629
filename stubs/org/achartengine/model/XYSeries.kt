// Stand-in for org.achartengine.model.XYSeries (achartengine charts), which no registry serves.
// Written from the app's calls (GenerateChartTask): XYSeries(title) and add(x, y); the getters are
// what the stand-in's own chart drawing reads.
package org.achartengine.model

/** A titled list of (x, y) points, kept in the order they were added. */
class XYSeries(val title: String) {
    private val xs = ArrayList<Double>()
    private val ys = ArrayList<Double>()

    fun add(x: Double, y: Double) {
        xs.add(x)
        ys.add(y)
    }

    val itemCount: Int
        get() = xs.size

    fun getX(index: Int): Double = xs[index]

    fun getY(index: Int): Double = ys[index]
}
