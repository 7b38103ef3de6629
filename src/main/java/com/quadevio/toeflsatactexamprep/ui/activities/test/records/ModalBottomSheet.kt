/*
 * Shows a bottom-sheet menu on the records screen with four actions: import a records file, export
 * records to a text file and share it, and export them to a PDF or Excel file in the public
 * Downloads folder. Each button plays a sound on press; on release it dismisses the sheet and runs
 * its action. For PDF and Excel, the instance first copies the host activity's view models, text
 * color and dialog into companion fields. It then shows a progress dialog whose show listener
 * starts generation, so the static code reads only those fields. Every finished path dismisses the
 * dialog, then opens the file in a viewer or shows a toast.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum.TMSettings
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.extensions.ExtActivity
import com.quadevio.toeflsatactexamprep.extensions.ExtFile
import com.quadevio.toeflsatactexamprep.extensions.ExtImportExport
import com.quadevio.toeflsatactexamprep.extensions.ExtScreen
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel
import com.quadevio.toeflsatactexamprep.ui.component.drawer.TMDrawerMenu
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import com.quadevio.toeflsatactexamprep.ui.component.view.TMToast

import dagger.hilt.android.AndroidEntryPoint

import io.github.mddanishansari.html_to_pdf.HtmlToPdfConvertor

import java.io.File
import java.io.IOException

@AndroidEntryPoint
class ModalBottomSheet : Hilt_ModalBottomSheet() {
    // Taken from the host RecordsActivity when they are used, so that the framework can re-create
    // the sheet with no arguments after a rotation
    private val records get() = requireActivity() as RecordsActivity
    /**
     * Each getter resolves again on every read through requireActivity, so it throws if the sheet
     * is not attached to a RecordsActivity.
     */
    private val activityResultLauncher get() = records.activityResultLauncher
    private val userService get() = records.userService
    /**
     * Passing the activity as the ViewModelProvider owner returns the activity-scoped instances
     * the records screen already holds, not new sheet-owned ones.
     */
    private val sheetRecordsViewModel get() = ViewModelProvider(records)[RecordsViewModel::class.java]
    private val sheetPdfViewModel get() = ViewModelProvider(records)[PdfViewModel::class.java]
    private val sheetExcelViewModel get() = ViewModelProvider(records)[ExcelViewModel::class.java]
    private val sheetTestMenuViewModel get() = ViewModelProvider(records)[TestMenuViewModel::class.java]
    private val sheetDialog get() = records.dialog
    /**
     * The context and text color are those of the activity that the sheet is attached to.
     */
    private lateinit var context: Context
    /**
     * Reads context, so calling it before onAttach has run throws
     * UninitializedPropertyAccessException.
     */
    private val sheetTextColor get() = BaseActivity.getAppTextColor(context)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    companion object {
        const val TAG = "ModalBottomSheet"
        /**
         * These lateinit fields are read by the static export code and must be set by generatePdf
         * or generateExcel first; excelViewModel is set only on the Excel path.
         */
        lateinit var pdfViewModel : PdfViewModel
        lateinit var excelViewModel: ExcelViewModel
        lateinit var recordsViewModel: RecordsViewModel
        lateinit var testMenuViewModel: TestMenuViewModel
        lateinit var textColor: String
        lateinit var dialog: AlertDialog
        /**
         * Holds the progress dialog of the current export; each showDialog replaces it.
         */
        private var progressDialog: Dialog? = null
        private val tmDialog: TMDialog = TMDialog()


        /**
         * Entry point of the PDF flow: generation itself starts only once the progress dialog is
         * showing.
         */
        fun createPdf(){
            showDialog(
                TMLocale.getStringResourceByResId(R.string.activityrecord_export2pdf_exportingtext),
                "generatePdf"
            )
        }

        /**
         * The converter reports through callbacks: the first lambda gets a failure and the second
         * gets the written file, and both dismiss the progress dialog first.
         */
        private fun createPdf(html: String) {
            val fileName = pdfViewModel.getFilename("testme_records_", ".pdf")
            // The target is the public Downloads directory joined with a name built by
            // pdfViewModel from the prefix and extension.
            val file = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$fileName")
            val htmlToPdfConvertor: HtmlToPdfConvertor = HtmlToPdfConvertor(AppSettings.context)
            // Lets the converter's web view run scripts contained in the HTML.
            htmlToPdfConvertor.setJavaScriptEnabled(true)
            try {
                htmlToPdfConvertor.convert(
                    file,
                    html,
                    { exception -> clearProgressDialog()
                        // On failure the toast shows the exception message, or its toString when
                        // the message is null.
                        exception.printStackTrace()
                        toast(exception.message ?: exception.toString())
                    },
                    { pdFile ->
                        clearProgressDialog()
                        // Opens the file only if some activity can view PDFs, otherwise just
                        // reports that the file was generated.
                        if (viewerAvailable("application/pdf")) openFile(pdFile, "application/pdf")
                        else {
                            val tmToast = TMToast(AppSettings.context as Activity)
                            tmToast.show(TMLocale.getStringResourceByResId(R.string.activityrecord_export2pdf_filegenerated), Toast.LENGTH_LONG)
                        }
                })
            }
            catch (e: java.lang.Exception) { ExceptionHandler.logException(e) }
        }

        fun createExcel(){
            showDialog(
                TMLocale.getStringResourceByResId(R.string.activityrecord_export2excel_exportingtext),
                "generateExcel"
            )
        }

        /**
         * Generation is started from the show listener, so the work begins only after the dialog
         * is on screen; dialogSource picks which export runs.
         */
        private fun showDialog(message: String, dialogSource: String) {
            tmDialog.style = android.R.style.Theme_Material_Light_Dialog_Alert
            tmDialog.message = message
            // AppSettings.context must be an Activity here; any other Context makes the cast
            // throw ClassCastException.
            progressDialog = (tmDialog.showChatGPTRequestInProgressDialog(AppSettings.context as Activity, false))
            // The listener is set before show() so the show event cannot be missed.
            progressDialog!!.setOnShowListener {
                // A dialogSource other than the two keys shows the dialog but starts nothing, so
                // no path dismisses it.
                when(dialogSource) {
                    "generatePdf" -> generatePDF()
                    "generateExcel" -> generateExcel()
                }
            }
            progressDialog!!.show() }

        private fun generatePDF() {
            // An empty HTML string means there were no records to put in the PDF; that case gets a
            // toast and the dialog is closed.
            val html = pdfViewModel.generatePdfHtml(recordsViewModel, testMenuViewModel, textColor)
            if (html.isNotEmpty()) createPdf(html)
            else{
                val tmToast = TMToast(AppSettings.context as Activity)
                tmToast.show(TMLocale.getStringResourceByResId(R.string.activityrecord_export2pdf_norecordstogenerate), Toast.LENGTH_LONG)
                clearProgressDialog()
            }
        }

        private fun generateExcel() {
            val fileName = pdfViewModel.getFilename("testme_records_", ".xlsx")
            val file = File("${Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)}/$fileName")
            // createExcel's result is mapped as -1 for no records, 0 for a written file and 1 for
            // a failure; any other value leaves the progress dialog open.
            when(excelViewModel.createExcel(recordsViewModel, testMenuViewModel, file)) {
                -1 -> toastNoRecords()
                0 -> openExcel(file)
                1 -> toastProblemGeneratingExcel()
            }
        }

        private fun toastNoRecords(){
            clearProgressDialog()
            toast(TMLocale.getStringResourceByResId(R.string.activityrecord_export2pdf_norecordstogenerate))
        }

        private fun toastProblemGeneratingExcel(){
            clearProgressDialog()
            toast(TMLocale.getStringResourceByResId(R.string.activityrecord_export2excel_problemgeneratingexcel))
        }

        private fun openExcel(file: File) {
            clearProgressDialog()
            if (viewerAvailable("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) openFile(file, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            else toast(TMLocale.getStringResourceByResId(R.string.activityrecord_export2excel_filegenerated))
        }

        /**
         * Asks the package manager for activities that handle ACTION_VIEW for the MIME type;
         * MATCH_DEFAULT_ONLY keeps only those that accept an implicit intent.
         */
        private fun viewerAvailable(fileType: String): Boolean {
            val packageManager = AppSettings.context.packageManager
            val targetedIntent = Intent(Intent.ACTION_VIEW)
            targetedIntent.type = fileType
            val list = packageManager.queryIntentActivities(targetedIntent, PackageManager.MATCH_DEFAULT_ONLY)
            return list.size > 0 }

        /**
         * The authority is the package name plus ".provider" and must match a declared
         * FileProvider; otherwise getUriForFile throws IllegalArgumentException.
         */
        private fun openFile(file: File, fileType: String) {
            val path = FileProvider.getUriForFile(AppSettings.context, AppSettings.context.packageName +
                    ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(path, fileType)
            // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets it open
            // the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A failure to start the viewer is logged instead of crashing the export.
            try { AppSettings.context.startActivity(intent) }
            catch (e: Exception){ ExceptionHandler.logException(e) }
        }

        private fun toast (message: String){
            val tmToast = TMToast(AppSettings.context as Activity)
            tmToast.show(message, Toast.LENGTH_LONG)
        }

        /**
         * Does nothing when no progress dialog has been created yet.
         */
        private fun clearProgressDialog() { progressDialog?.dismiss() }
    }

    /**
     * Makes the sheet's container transparent and, in portrait only, sets side margins on it.
     * Tablets get 150 dp and other devices 20 dp, converted to pixels by dp2px; in landscape the
     * margins are left as the layout gives them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // the side margins of the coordinator layout (the parent of the bottom sheet)
        // have to be set programmatically
        val orientation = this.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val mParent = view?.parent as View
            val mLparam = mParent.layoutParams as CoordinatorLayout.LayoutParams
            val parentMarginSide = if (ExtActivity.isTablet(context)) 150 else 20
            mLparam.setMargins(ExtScreen.dp2px(parentMarginSide), 0, ExtScreen.dp2px(parentMarginSide), 0)
            mParent.layoutParams = mLparam
        }
    }

    /**
     * Clears the container's tint as well as its color, so that no tinted background shows around
     * the sheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Inflates the sheet layout and wires its four text buttons to actions by string key.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheetmenu, container, false)
        val tvImport = view.findViewById<TextView>(R.id.tv_sheetmenu_records_import)
        val tvExport = view.findViewById<TextView>(R.id.tv_sheetmenu_records_export)
        val tvExport2Pdf = view.findViewById<TextView>(R.id.tv_sheetmenu_records_export2pdf)
        val tvExport2Excel = view.findViewById<TextView>(R.id.tv_sheetmenu_records_export2xls)

        setButtonClickListener(this, tvImport, "IMPORT")
        setButtonClickListener(this, tvExport, "EXPORT")
        setButtonClickListener(this, tvExport2Pdf, "EXPORT2PDF")
        setButtonClickListener(this, tvExport2Excel, "EXPORT2EXCEL")
        return view
    }

    /**
     * A touch listener is used instead of a click listener, and returning true consumes every
     * event. ACTION_DOWN only gives feedback, while ACTION_UP dismisses the sheet, restores the
     * style and runs the action matched by target.
     */
    private fun setButtonClickListener(sheetMenu: ModalBottomSheet, button: View, target: String) =
        button.setOnTouchListener{ v: View, e: MotionEvent ->
            when(e.action){
                MotionEvent.ACTION_DOWN ->{
                    ExtSound.playButtonSound(context)
                    BaseActivity.setButtonStylePressed(button)
                }
                MotionEvent.ACTION_UP ->{
                    sheetMenu.dismiss()
                    BaseActivity.setButtonStyleReleased(button)
                    when(target){
                        "IMPORT" -> selectFile()
                        "EXPORT" -> onTouchExport()
                        "EXPORT2PDF" -> generatePdfCheckPermissions()
                        "EXPORT2EXCEL" -> generateExcelCheckWritePermissions()
                    }
                }
            }
            true
        }

    /**
     * The permission source key is stored before any check. On Android 13 and later, generation
     * starts with no write-permission check; on older versions it starts only when
     * verifyStorageWritePermissions returns true.
     */
    private fun generatePdfCheckPermissions(){
        AppSettings.requestPermissionSource = "WRITEPDF"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) generatePdf()
        else if (ExtActivity.verifyStorageWritePermissions(AppSettings.activity!!)) generatePdf()
    }

    /**
     * Copies the instance-bound values into the companion fields that the static PDF code reads;
     * this must come before createPdf.
     */
    private fun generatePdf() {
        pdfViewModel = sheetPdfViewModel
        recordsViewModel = sheetRecordsViewModel
        testMenuViewModel = sheetTestMenuViewModel
        textColor = sheetTextColor
        Companion.dialog = sheetDialog
        createPdf()
    }

    private fun generateExcelCheckWritePermissions(){
        AppSettings.requestPermissionSource = "WRITEEXCEL"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) generateExcel()
        else if (ExtActivity.verifyStorageWritePermissions(AppSettings.activity!!)) generateExcel()
    }

    /**
     * Same as generatePdf, plus excelViewModel; pdfViewModel is still needed because it builds the
     * file name.
     */
    private fun generateExcel() {
        pdfViewModel = sheetPdfViewModel
        excelViewModel = sheetExcelViewModel
        recordsViewModel = sheetRecordsViewModel
        testMenuViewModel = sheetTestMenuViewModel
        textColor = sheetTextColor
        Companion.dialog = sheetDialog
        createExcel()
    }

    /**
     * Accepts any MIME type, and CATEGORY_OPENABLE limits results to URIs that can be opened as a
     * stream.
     */
    private fun selectFile() {
        val intentChooseFile = Intent(Intent.ACTION_GET_CONTENT)
        intentChooseFile.type = "*/*"
        intentChooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        // The host RecordsActivity registered the launcher and handles the picked file.
        activityResultLauncher.launch(intentChooseFile)
    }

    /**
     * Exports only if the user has records, fetching at most the number stored in preferences. The
     * count is stored as a string, so a non-numeric value throws NumberFormatException and a null
     * record list throws at the !!.
     */
    private fun onTouchExport(){
        val userSession = TMSession().userSession
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val recordsToExport = settings.getString(TMSettings.RECORDSTOSHOW.key, AppSettings.Companion.PrefDefValues.recordsToShow as String)!!.toInt()
        val records = userService.getRecords(userSession.id, "", recordsToExport)!!
        when{
            records.isNotEmpty() -> exportData()
            else -> {
                val tmToast = TMToast(context)
                tmToast.show(TMLocale.getStringResourceByResId(R.string.activityimportexport_nodatatoexport), Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Writes the current user's records data to a text file and hands it to the share flow. An
     * IOException shows its message, when there is one, and is logged.
     */
    private fun exportData(){
        val userSession = TMSession().userSession
        val exp = ExtImportExport.recordsData(userSession.id)
        try {
            val fileName = sheetPdfViewModel.getFilename("testme_exportfile_", ".txt")
            val file = ExtFile.writeFile(context, fileName, exp)
            sendExportFileTo(file)
        }
        catch (e: IOException){
            val tmToast = TMToast(context)
            if (e.message != null) e.message?.let { tmToast.show(it, Toast.LENGTH_SHORT) }
            ExceptionHandler.logException(e)
        }
    }

    /**
     * The authority here is a fixed string, while openFile builds it from the package name; the
     * two match only when the package name equals that prefix.
     */
    private fun sendExportFileTo(file: File){
        val listOfURI = ArrayList<Uri>()
        listOfURI.add(FileProvider.getUriForFile(context, "com.quadevio.toeflsatactexamprep.provider", file))
        val mailSub = TMLocale.getStringResourceByResId(R.string.recordsactivity_exporttofile_mailsubject)
        // The cast holds because the attached context is the host activity.
        TMDrawerMenu.shareFiles(context as Activity, listOfURI, "text/plain", mailSub)
    }
}
