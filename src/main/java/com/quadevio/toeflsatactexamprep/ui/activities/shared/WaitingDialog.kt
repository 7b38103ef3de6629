package com.quadevio.toeflsatactexamprep.ui.activities.shared

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Keeps one shared AlertDialog for waiting messages. Callers set context, then call setInstance,
 * which builds a dialog or reuses the current one and shows it with the message centred.
 */
object WaitingDialog {

    lateinit var instance: AlertDialog
        private set
    /**
     * Must be assigned before the first setInstance; after a rebuild it holds the dialog's own
     * context.
     */
    lateinit var context: WeakReference<Context>

    fun isInstanceInitialized() : Boolean{
        return this::instance.isInitialized
    }

    fun setInstance(message: String) {
        // The dialog is rebuilt only for a new context. A reused dialog is given the new
        // message.
        if(!this::instance.isInitialized || instance.context != context.get()) {
            instance = AlertDialog.Builder(context.get())
                .setMessage(message)
                .create()
            context = WeakReference(instance.context)
        } else {
            instance.setMessage(message)
        }
        instance.show()
        // The message TextView is looked up only after show, so the centring must stay after that
        // call.
        instance.findViewById<TextView>(android.R.id.message).gravity = Gravity.CENTER
    }
}
