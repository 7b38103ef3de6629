/*
 * Works out logo sizing for an about screen: a width reduction factor chosen by screen
 * orientation, and a logo height that keeps the logo's fixed aspect ratio. Observers read string
 * pairs through a read-only LiveData backed by a private mutable one.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.about

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import javax.inject.Inject

class AboutUsViewModel @Inject constructor(
    private val tmJson: TMJson,
    private val awsUserService: IAWSUserService,
) : ViewModel() {

    private val mutableMainResult: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val mainResult: LiveData<Pair<String, String>>
        get() = mutableMainResult

    fun calculateLogoReductionFactor(context: Context): Double {
        val orientation = context.resources.configuration.orientation

        // Only landscape gets 0.5; portrait and any other orientation value fall to 0.7.
        return if (orientation == ORIENTATION_LANDSCAPE) {
            0.5
        } else {
            0.7
        }
    }

    fun calculateLogoHeight(reducedScreenWidth: Int): Int {
        val originalLogoWidth = 693
        val originalLogoHeight = 193

        // Multiplying before dividing keeps precision under integer division, which truncates: a
        // width of 360 gives 69480 / 693 = 100.
        return (reducedScreenWidth * originalLogoHeight) / originalLogoWidth
    }
}
