package com.quadevio.toeflsatactexamprep.ui.activities.main.listeners

interface IWaitingDialog {
    /**
     * Each show is meant to be paired with clearWorkingDialog.
     */
    fun showWorkingDialog(message: String)
    fun clearWorkingDialog()
}
