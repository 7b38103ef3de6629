/*
 * Shows a line chart of the user's progress for the tests selected on the previous screen.
 * onCreate inflates the binding, and startActivity wires the footer menu, reads the view model and
 * the "chkState" extra, and sets up the layout. onResume then builds the chart off the main thread
 * with GenerateChartTask through TaskRunner, while a working dialog is shown. The Pair-taking
 * generateChart callback turns the dataset and renderer into a view and adds it to the chart
 * container. chartTaskRunning and mChartView together keep a second task from starting while one
 * is in flight or after a chart already exists.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records.progress

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.core.iservice.local.IRecordService
import com.quadevio.toeflsatactexamprep.databinding.ActivityProgressChartBinding
import com.quadevio.toeflsatactexamprep.ui.activities.test.test.TestFragmentViewModel
import com.quadevio.toeflsatactexamprep.ui.component.view.TMDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.achartengine.ChartFactory
import org.achartengine.GraphicalView
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.renderer.XYMultipleSeriesRenderer

@AndroidEntryPoint
class ProgressChartActivity : Hilt_ProgressChartActivity() {
    private lateinit var binding: ActivityProgressChartBinding;

    @Inject
    lateinit var recordService: IRecordService;

    private var mChartView: GraphicalView? = null;
    /**
     * Set before the task starts and cleared in the callback, so an onResume that arrives mid-task
     * does not launch a duplicate.
     */
    private var chartTaskRunning = false;
    private var testFragmentViewModel: TestFragmentViewModel? = null;
    private lateinit var progressDialog: Dialog;
    /**
     * One row per selected test, holding level, test id and view in columns 0, 1 and 2, as read by
     * GenerateChartTask.
     */
    private lateinit var chkState: Array<Array<String?>>;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress_chart);

        startActivity();
    }

    override fun onResume() {

        super.onResume()

        // onResume also runs right after onCreate, so the first chart is built here; later resumes
        // only repaint the existing view.
        if (mChartView == null) {
            if (!chartTaskRunning) generateChart()
        } else {
            mChartView!!.repaint()
        }
    }

    override fun startActivity() {
        super.startActivity();

        val footerMenu = binding.footermenu;
        super.setFooterMenu(footerMenu);

        setClassVariables();
        setActivityLayout();
    }

    override fun setClassVariables() {
        super.setClassVariables()

        testFragmentViewModel = ViewModelProvider(this)[TestFragmentViewModel::class.java];

        val extras = intent.extras;
        // With no extras the string is empty and generateChkState parses that.
        val strChkState = if (extras != null) extras.getString("chkState").toString() else "";

        generateChkState(strChkState);
    }

    override fun setActivityBackground() {
        super.setActivityBackGround(binding.llCharts)
    }

    override fun createActionBar() {
        val title =
            TMLocale.getStringResourceByResId(R.string.activityprogress_testprogress).uppercase(Locale.ROOT)
        super.createActionBar(title, showBackButton = true, capitalizeTitle = true)
    }

    private fun generateChart() {

        // The dialog is shown first because the callback dismisses progressDialog, which is a
        // lateinit set only by showWorkingDialog.
        showWorkingDialog();
        chartTaskRunning = true;

        val taskRunner = TaskRunner();
        // this::generateChart resolves to the overload taking the Pair, matching the task's result
        // type, so it serves as the completion callback.
        taskRunner.executeAsync(
            GenerateChartTask(recordService, testService, testFragmentViewModel, chkState),
            this::generateChart);
    }

    private fun generateChart(data: Pair<XYMultipleSeriesDataset, XYMultipleSeriesRenderer>) {
        progressDialog.dismiss();
        chartTaskRunning = false;

        val chartContainer: LinearLayout = binding.chart;

        mChartView = ChartFactory.getLineChartView(
            this,
            data.first,
            data.second)

        mChartView!!.setBackgroundColor(Color.TRANSPARENT);
        // The chart view fills the container in both directions.
        chartContainer.addView(mChartView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows the standard dialog that shows the working process.
     */
    private fun showWorkingDialog() {
        val message = TMLocale.getStringResourceByResId(
            R.string.recordsactivity_workingdialog_GeneratingChart)

        tmDialog = TMDialog();
        tmDialog.style = android.R.style.Theme_Material_Light_Dialog_Alert;
        tmDialog.message = message;

        progressDialog = tmDialog.showChatGPTRequestInProgressDialog(this);
    }

    private fun generateChkState(strChkState: String) {
        // Entries are separated by "##" and fields by "@@", e.g. "L1@@12@@1##L2@@7@@0" gives rows
        // [L1,12,1] and [L2,7,0].
        val chkStateSplitted = strChkState.split("##");
        // Each row starts as three nulls, and the loop fills them in.
        chkState = Array(chkStateSplitted.size) { arrayOfNulls<String>(3) };

        for (i in chkStateSplitted.indices) {
            val level = chkStateSplitted[i].split("@@")[0];
            val testId = chkStateSplitted[i].split("@@")[1];
            val view = chkStateSplitted[i].split("@@")[2];

            chkState[i][0] = level;
            chkState[i][1] = testId;
            chkState[i][2] = view;
        }
    }
}
