/*
 * Holds everything a two-button dialog needs: title, message, button texts, an optional callback
 * per button and whether accepting closes it. The init block copies each argument into the
 * matching read-only property.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test

class DialogSettings(title: String, message: String, positiveText: String, negativeText: String,
                     positiveRunnable: Runnable?, negativeRunnable: Runnable?, closeOnAccept: Boolean) {
    val title: String
    val message: String
    val positiveText: String
    val negativeText: String
    val positiveRunnable: Runnable?
    val negativeRunnable: Runnable?
    val closeOnAccept: Boolean

    init {
        this.title = title
        this.message = message
        this.positiveText = positiveText
        this.negativeText = negativeText
        this.positiveRunnable = positiveRunnable
        this.negativeRunnable = negativeRunnable
        this.closeOnAccept = closeOnAccept
    }
}
