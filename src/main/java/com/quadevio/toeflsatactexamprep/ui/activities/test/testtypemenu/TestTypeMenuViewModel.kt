package com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences

import java.time.Instant

import javax.inject.Inject

class TestTypeMenuViewModel @Inject constructor() : ViewModel() {

    /**
     * This is exposed as mutable for writing. Observers use mainResult_2.
     */
    val mainResult = MutableLiveData<Pair<String, String>>()

    /**
     * The LiveData to be observed by the View
     */
    val mainResult_2: LiveData<Pair<String, String>>
        get() = mainResult

    fun setNotifications() {
        // The first element is empty. The observer acts on the command string in the second
        // element. LiveData keeps only its latest value, so the second command is posted: it
        // reaches the observer after the first. The take-a-test reminder is scheduled last, so its
        // extras are the ones stored for BootReceiver.
        mainResult.value = Pair("", "SCHEDULECHECK4NEWTESTSNOTIFICATION")
        mainResult.postValue(Pair("", "SCHEDULETAKEATESTNOTIFICATION"))
    }

    fun saveFirstAppRunInPreferences() {
        // The value is whole seconds since the epoch, stored as a string. apply() writes to disk
        // asynchronously.
        val firstAppRunTimeStamp: Long = Instant.now().epochSecond
        TMPreferences.getPrefs().edit()
            .putString(
                TMSettings.FIRSTAPPRUNTIMESTAMP.key, firstAppRunTimeStamp.toString()
            )
            .apply()
    }
}
