/*
 * Exports the user's test records to an .xlsx spreadsheet with Apache POI. createExcel stores the
 * two view models it is given, has generateExcel build the workbook in memory, and then writes it
 * to the given file, returning a status code. generateExcel lays the sheet out from top to bottom:
 * a logo with two merged title rows, a header row, then one block per test type that has records.
 * Each block is split into subject-level groups whose level and score cells are merged over that
 * group's record rows. The records view model supplies the records and scores and the test menu
 * view model groups them by level, so both must be set through createExcel before generateExcel
 * runs.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.records

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.app.Enum
import com.quadevio.toeflsatactexamprep.common.helpers.date.TMDate
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtImage
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.SubjectLevel
import com.quadevio.toeflsatactexamprep.ui.activities.test.testmenu.TestMenuViewModel
import net.belralio.hexutils.Hex
import org.apache.poi.ss.usermodel.BorderStyle
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.ClientAnchor
import org.apache.poi.ss.usermodel.CreationHelper
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment
import org.apache.poi.ss.usermodel.IndexedColors
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.VerticalAlignment
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.util.CellRangeAddress
import org.apache.poi.ss.util.CellUtil
import org.apache.poi.xssf.usermodel.XSSFColor
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Only the test type service is injected; the two view models are handed in on each createExcel
 * call and kept in the lateinit fields below.
 */
class ExcelViewModel
@Inject constructor(private val testTypeService: ITestTypeService) : ViewModel() {

    // Assigned at the start of createExcel and read by generateExcel and generateRecords, so
    // reaching those first would throw UninitializedPropertyAccessException.
    private lateinit var recordsViewModel: RecordsViewModel
    private lateinit var testMenuViewModel: TestMenuViewModel
    // setTitle reads this before setHeaders runs, so the starting value must already equal the
    // last header column index; adding or removing a header column means changing both.
    private var headersCount = 11

    fun createExcel(pRecordsViewModel: RecordsViewModel, pTestMenuViewModel: TestMenuViewModel, file: File): Int {
        recordsViewModel = pRecordsViewModel
        testMenuViewModel = pTestMenuViewModel
        // Returns -1 when test types cannot be loaded or the rows cannot be filled, 1 when the file
        // cannot be created or written, 0 on success.
        val workbook = generateExcel() ?: return -1
        try {
            // createNewFile returns false rather than throwing when the file already exists, so an
            // existing file is not an error and is overwritten by the FileOutputStream below.
            file.createNewFile()
        } catch (e: IOException) {
            ExceptionHandler.logException(e)
            return 1
        }
        try {
            // use closes the stream even when write throws, and the finally block closes the
            // workbook on both success and write failure.
            FileOutputStream(file).use { fileOut -> workbook.write(fileOut) }
        } catch (e: FileNotFoundException) {
            ExceptionHandler.logException(e)
            return 1
        } catch (e: IOException) {
            ExceptionHandler.logException(e)
            return 1
        } finally {
            workbook.close()
        }
        return 0
    }

    private fun generateExcel(): Workbook? {
        // Test type names are always fetched with the English language id; a null list aborts
        // before any workbook is created.
        val testTypes = testTypeService.getTestTypes(Enum.Language.ENGLISH.id.toString()) ?: return null
        val workbook: Workbook = XSSFWorkbook()
        val sheet = workbook.createSheet("Records")
        // The order matters: insertPicture claims column 0 of rows 0-2, setTitle fills columns 1
        // to headersCount of the same rows and returns 3, and setHeaders writes row 3.
        insertPicture(sheet, workbook)
        var rowIndex = setTitle(sheet, workbook)
        setHeaders(sheet, workbook, rowIndex)
        try {
            // Row 4 stays empty, so records start at row 5; from here rowIndex marks the first row
            // of the current test type block.
            rowIndex += 2
            var record = rowIndex
            for (testType in testTypes) {
                val tests = recordsViewModel.loadRecords(testType.testTypeId)
                // A test type without records gets no rows at all.
                if (tests.isNullOrEmpty()) continue
                val testsMap = testMenuViewModel.createTestsMap(tests as MutableList<TestDTO>)
                // The block spans one row per test plus one blank row between groups, e.g.
                // rowIndex 5 with 5 tests in 2 groups gives lastIndex 5 + 4 + 1 = 10.
                var lastIndex = rowIndex + (tests.size - 1) + (testsMap.size - 1)
                // Column 0 holds the test type name, merged down the whole block.
                if (tests.size > 1) sheet.addMergedRegion(CellRangeAddress(rowIndex, lastIndex, 0, 0))
                var testTypeRow = sheet.createRow(rowIndex)
                generateTestTypeRow(sheet, testType, testTypeRow)
                for (entry in testsMap.entries) {
                    // r is the group's last row, e.g. record 5 with 3 records gives r = 7, so
                    // columns 1-3 are merged over rows 5-7; a one-record group needs no merge.
                    val r = record + entry.value.records.size - 1
                    if (entry.value.records.size > 1) {
                        sheet.addMergedRegion(CellRangeAddress(record, r, 1, 1))
                        sheet.addMergedRegion(CellRangeAddress(record, r, 2, 2))
                        sheet.addMergedRegion(CellRangeAddress(record, r, 3, 3))
                    }
                    // Index 0 of the returned array is read as the completed score and index 1 as
                    // the overall score.
                    val scores = recordsViewModel.calculateScore(entry.value.records, entry.value.subjectLevel)
                    // The level and score cells go on the group's first row, which generateRecords
                    // also fills with the group's first record.
                    setLevelRow(sheet, testTypeRow, entry.value.subjectLevel)
                    setCompletedScoreRow(sheet, testTypeRow, scores)
                    setOverallScoreRow(sheet, testTypeRow, scores)
                    generateRecords(sheet, entry.value.records, testTypeRow)
                    // Leave one empty row between subject levels
                    if (entry.key < (testsMap.size - 1)) testTypeRow = sheet.createRow(r + 2)
                    // record moves to the next group's first row, past one blank row.
                    record = r + 2
                }
                // One blank row separates test type blocks, e.g. lastIndex 10 puts the next block
                // at row 12.
                rowIndex = lastIndex + 2
            }
        } catch (e: Exception) {
            // Any failure, such as a record tag with too few fields, stops filling and no workbook
            // is returned, so createExcel reports -1.
            ExceptionHandler.logException(e)
            return null
        }
        return workbook
    }

    private fun insertPicture(sheet: Sheet, workbook: Workbook) {
        val helper: CreationHelper = workbook.creationHelper
        val drawing = sheet.createDrawingPatriarch()
        val anchor = helper.createClientAnchor()
        anchor.anchorType = ClientAnchor.AnchorType.DONT_MOVE_AND_RESIZE
        val resId = R.drawable.loopie_pdf_white
        // If the drawable cannot be loaded or converted, bitmap is null and neither the merge nor
        // the logo is added.
        val drawable = ContextCompat.getDrawable(AppSettings.context, resId)
        val bitmap = drawable?.toBitmap()
        if (bitmap != null) {
            // Column 0 of rows 0-2 is merged to hold the logo; DONT_MOVE_AND_RESIZE keeps the
            // picture fixed when rows or columns change size.
            sheet.addMergedRegion(CellRangeAddress(0, 2, 0, 0))
            val pictureIdx = workbook.addPicture(with(ExtImage) { bitmap.bitmapToBase64() }, Workbook.PICTURE_TYPE_PNG)
            // The anchor runs from the top-left of cell (0,0) to the top-left of cell (1,3), so
            // the picture covers column 0 of rows 0-2, matching the merged region.
            anchor.setCol1(0)
            anchor.row1 = 0
            anchor.setCol2(1)
            anchor.row2 = 3
            drawing.createPicture(anchor, pictureIdx)
        }
    }

    private fun setTitle(sheet: Sheet, workbook: Workbook): Int {
        val title1 = TMLocale.getStringResourceByResId(R.string.mainmenu_button_records)
        // Both parts are uppercased with Locale.ROOT, so the result does not depend on the device
        // locale's casing rules.
        val title2 = TMLocale.getStringResourceByResId(R.string.app_name).uppercase(Locale.ROOT) + " " + title1.uppercase(Locale.ROOT)
        // headersCount holds 11 here, the index of the last header column; setHeaders keeps it at
        // that index.
        sheet.addMergedRegion(CellRangeAddress(0, 1, 1, headersCount))
        createTitleRow(sheet, workbook, title2, 0, 18, VerticalAlignment.BOTTOM)
        sheet.addMergedRegion(CellRangeAddress(2, 2, 1, headersCount))
        // The session alias goes on row 2 in a 9-point font, below the 18-point title that spans
        // rows 0-1.
        val alias = TMSession().userSession.alias
        createTitleRow(sheet, workbook, alias, 2, 9, VerticalAlignment.CENTER)
        // Returns 3, the first row after the title area, which generateExcel passes to setHeaders.
        return 3
    }

    private fun createTitleRow(sheet: Sheet, workbook: Workbook, title: String, rowNumber: Int, fontHeightInPoints: Short, verticalAlignment: VerticalAlignment) {
        val row = sheet.createRow(rowNumber)
        // Column 1 is the top-left cell of both title merges, so the value and style written here
        // show across the merged area.
        val cell = row.createCell(1)
        cell.cellStyle = getCellStyle(workbook, true, IndexedColors.SKY_BLUE.index, fontHeightInPoints, IndexedColors.WHITE.index)
        CellUtil.setCellStyleProperty(cell, CellUtil.VERTICAL_ALIGNMENT, verticalAlignment)
        CellUtil.setCellStyleProperty(cell, CellUtil.ALIGNMENT, HorizontalAlignment.CENTER)
        cell.setCellValue(title)
    }

    private fun setHeaders(sheet: Sheet, workbook: Workbook, startRow: Int) {
        val testTypeLabel = TMLocale.getStringResourceByResId(R.string.activitycommunity_listquestions_testtype)
            .uppercase(Locale.ROOT)
        val subjectLabel = TMLocale.getStringResourceByResId(R.string.community_askquestion_textview_subject)
            .uppercase(Locale.ROOT)
        val scoreSectionLabel = TMLocale.getStringResourceByResId(R.string.recordsactivity_textview_scorecompleted)
            .uppercase(Locale.ROOT)
        val scoreTotalLabel = TMLocale.getStringResourceByResId(R.string.recordsactivity_textview_scoretotal)
            .uppercase(Locale.ROOT)
        val testNumberLabel = TMLocale.getStringResourceByResId(R.string.activityrecords_textview_testnumber)
            .uppercase(Locale.ROOT)
        val scoreLabel = TMLocale.getStringResourceByResId(R.string.activity_records_score)
            .uppercase(Locale.ROOT)
        val dateLabel = TMLocale.getStringResourceByResId(R.string.activityrecord_export2excel_date)
            .uppercase(Locale.ROOT)
        val timeLabel = TMLocale.getStringResourceByResId(R.string.activityrecord_export2excel_time)
            .uppercase(Locale.ROOT)
        val correctLabel = TMLocale.getStringResourceByResId(R.string.activityrecord_export2excel_correct)
            .uppercase(Locale.ROOT)
        val incorrectLabel = TMLocale.getStringResourceByResId(R.string.activityrecord_export2excel_incorrect)
            .uppercase(Locale.ROOT)
        val notAnsweredLabel = TMLocale.getStringResourceByResId(R.string.activityrecord_export2excel_notanswered)
            .uppercase(Locale.ROOT)
        val resultsLabel = TMLocale.getStringResourceByResId(R.string.activitychart_textview_resultstitle)
            .uppercase(Locale.ROOT)
        val columns = mutableListOf<Header>()
        columns += Header(0, testTypeLabel, 12)
        columns += Header(1, subjectLabel, 12)
        columns += Header(2, scoreSectionLabel, 14)
        columns += Header(3, scoreTotalLabel, 11)
        columns += Header(4, testNumberLabel, 10)
        columns += Header(5, scoreLabel, 8)
        columns += Header(6, dateLabel, 14)
        columns += Header(7, timeLabel, 13)
        columns += Header(8, correctLabel, 12)
        columns += Header(9, incorrectLabel, 14)
        columns += Header(10, notAnsweredLabel, 19)
        columns += Header(11, resultsLabel, 12)
        // With 12 columns this sets 11, the value setTitle already relied on.
        headersCount = columns.size - 1
        val cellStyle = workbook.createCellStyle()
        cellStyle.borderBottom = BorderStyle.HAIR
        cellStyle.borderTop = BorderStyle.HAIR
        cellStyle.borderRight = BorderStyle.HAIR
        cellStyle.borderLeft = BorderStyle.HAIR
        cellStyle.fillForegroundColor = 200.toShort()
        cellStyle.fillPattern = FillPatternType.SOLID_FOREGROUND
        val headerRow = sheet.createRow(startRow)
        // Every header cell shares one style object.
        for ((i, column) in columns.withIndex()) {
            val cell = headerRow.createCell(i)
            cell.setCellValue(column.text)
            cell.cellStyle = cellStyle
        }
        for (i in columns.indices) {
            // POI column widths are in 1/256 of a character, so 12 characters gives 3072.
            sheet.setColumnWidth(i, (256 * columns[i].characters))
        }
    }

    private fun generateTestTypeRow(sheet: Sheet, testType: TestTypeDTO, row: Row) {
        val emoticon = "\uD83D\uDCDA"
        val testTypeName = emoticon + " " + testType.testTypeName
        val testTypeCell = row.createCell(0)
        // The cell receives its value from setCellValue below; merged over the block's rows, this
        // name shows once per test type.
        testTypeCell.cellType = CellType.STRING
        testTypeCell.cellStyle = getCellStyle(sheet.workbook, true, IndexedColors.SKY_BLUE.index, 12, IndexedColors.WHITE.index)
        CellUtil.setCellStyleProperty(testTypeCell, CellUtil.VERTICAL_ALIGNMENT, VerticalAlignment.CENTER)
        testTypeCell.setCellValue(testTypeName)
    }

    private fun getCellStyle(workbook: Workbook, fontBold: Boolean, bgColor: Short, fontHeightInPoints: Short, fontColor: Short): CellStyle {
        // Each call adds a new style and font to the workbook, so callers that build a style
        // inside a loop add one per iteration.
        val cellStyle = workbook.createCellStyle()
        val font = workbook.createFont()
        font.fontHeightInPoints = fontHeightInPoints
        font.bold = fontBold
        font.color = fontColor
        cellStyle.setFont(font)
        // A background color of -1 means no fill
        if (bgColor != (-1).toShort()) {
            // The fill color always comes from the app color setting, whatever bgColor holds;
            // bgColor only decides whether a fill is applied.
            cellStyle.setFillForegroundColor(getCellColor())
            cellStyle.fillPattern = FillPatternType.SOLID_FOREGROUND
        }
        return cellStyle
    }

    private fun getCellColor(): XSSFColor {
        // The configured color string, minus any '#', is turned into raw bytes for XSSFColor; the
        // null argument passes no indexed color map.
        val hexColor = AppSettings.props.appearance.colors.appColor.replace("#", "")
        val bytes = Hex.hexStrToBytes(hexColor)
        return XSSFColor(bytes, null)
    }

    private fun setLevelRow(sheet: Sheet, row: Row, strSubjectLevel: SubjectLevel<String, Int>) {
        val levelCell = row.createCell(1)
        levelCell.cellStyle = getCellStyle(sheet.workbook, false, IndexedColors.SKY_BLUE.index, 11, IndexedColors.WHITE.index)
        CellUtil.setCellStyleProperty(levelCell, CellUtil.VERTICAL_ALIGNMENT, VerticalAlignment.CENTER)
        val prefix = TMLocale.getStringResourceByResId(R.string.activitytestmenu_level)
        // The cell text is the subject, a dash, the localized level prefix and the level, e.g.
        // "Math - Level 2".
        val sTitle = strSubjectLevel.subject + " - $prefix " + strSubjectLevel.level
        levelCell.setCellValue(sTitle)
    }

    private fun setCompletedScoreRow(sheet: Sheet, row: Row, scores: FloatArray) {
        // roundToInt rounds halves up, so 72.5 becomes "73%".
        val score = scores[0].roundToInt().toString() + "%"
        val completedScoreCell = row.createCell(2)
        completedScoreCell.cellStyle = getCellStyle(sheet.workbook, false, IndexedColors.SKY_BLUE.index, 11, IndexedColors.WHITE.index)
        CellUtil.setCellStyleProperty(completedScoreCell, CellUtil.VERTICAL_ALIGNMENT, VerticalAlignment.CENTER)
        CellUtil.setCellStyleProperty(completedScoreCell, CellUtil.ALIGNMENT, HorizontalAlignment.RIGHT)
        completedScoreCell.setCellValue(score)
    }

    private fun setOverallScoreRow(sheet: Sheet, row: Row, scores: FloatArray) {
        // Same rounding as the completed score but reads index 1, e.g. 40.4 becomes "40%".
        val score = scores[1].roundToInt().toString() + "%"
        val overallScoreCell = row.createCell(3)
        overallScoreCell.cellStyle = getCellStyle(sheet.workbook, false, IndexedColors.SKY_BLUE.index, 11, IndexedColors.WHITE.index)
        CellUtil.setCellStyleProperty(overallScoreCell, CellUtil.VERTICAL_ALIGNMENT, VerticalAlignment.CENTER)
        CellUtil.setCellStyleProperty(overallScoreCell, CellUtil.ALIGNMENT, HorizontalAlignment.RIGHT)
        overallScoreCell.setCellValue(score)
    }

    private fun generateRecords(sheet: Sheet, tests: List<TestDTO>, row: Row) {
        // The first test is written into the row passed in; rowNumber points at the row below,
        // where the next test goes.
        var rowNumber = row.rowNum + 1
        var testRow = row
        for (test in tests) {
            val date = getRecordDate(test)
            // Both formats use the device's default locale and style.
            val formatedDate = DateFormat.getDateInstance().format(date)
            val formatedTime = DateFormat.getTimeInstance().format(date)
            // Field 2 of the record tag holds the score
            val score = test.recordTag.split("@@")[2]
            // The score text is passed to the String overload of calculateScore, and its result is
            // written as text in column 5.
            val scoreNum = recordsViewModel.calculateScore(score)
            val correct = test.correctAnswers
            val incorrect = test.incorrectAnswers
            val notAnswered = test.notAnsweredQuestions
            // e.g. 7 correct, 2 incorrect and 1 not answered gives "7 / 10".
            val result = "$correct / " + (correct + incorrect + notAnswered)
            val content = test.testLevelNumber.toString()
            // Passing -1 means these record cells get no fill; one style is built per test and
            // shared by all its cells.
            val cellStyle = getCellStyle(sheet.workbook, false, (-1).toShort(), 11, IndexedColors.BLACK.index)
            val testCell = testRow.createCell(4)
            testCell.cellStyle = cellStyle
            testCell.setCellValue(content)
            val scoreCell = testRow.createCell(5)
            scoreCell.cellStyle = cellStyle
            scoreCell.setCellValue(scoreNum.toString())
            // CellUtil.setCellStyleProperty finds or creates a style with the changed property
            // rather than editing the shared one, so right-aligning this cell leaves the date and
            // time cells as they are.
            CellUtil.setCellStyleProperty(scoreCell, CellUtil.ALIGNMENT, HorizontalAlignment.RIGHT)
            val dateCell = testRow.createCell(6)
            dateCell.cellStyle = cellStyle
            dateCell.setCellValue(formatedDate)
            val timeCell = testRow.createCell(7)
            timeCell.cellStyle = cellStyle
            timeCell.setCellValue(formatedTime)
            val correctAnswersCell = testRow.createCell(8)
            correctAnswersCell.cellStyle = cellStyle
            correctAnswersCell.setCellValue(correct.toString())
            CellUtil.setCellStyleProperty(correctAnswersCell, CellUtil.ALIGNMENT, HorizontalAlignment.RIGHT)
            val incorrectAnswersCell = testRow.createCell(9)
            incorrectAnswersCell.cellStyle = cellStyle
            incorrectAnswersCell.setCellValue(incorrect.toString())
            CellUtil.setCellStyleProperty(incorrectAnswersCell, CellUtil.ALIGNMENT, HorizontalAlignment.RIGHT)
            val notAnsweredCell = testRow.createCell(10)
            notAnsweredCell.cellStyle = cellStyle
            notAnsweredCell.setCellValue(notAnswered.toString())
            CellUtil.setCellStyleProperty(notAnsweredCell, CellUtil.ALIGNMENT, HorizontalAlignment.RIGHT)
            val resultsCell = testRow.createCell(11)
            resultsCell.cellStyle = cellStyle
            resultsCell.setCellValue(result)
            CellUtil.setCellStyleProperty(resultsCell, CellUtil.ALIGNMENT, HorizontalAlignment.RIGHT)
            // A fresh row is created after every test, the last one included, so the loop never
            // writes into a row it did not create.
            testRow = sheet.createRow(rowNumber)
            rowNumber++
        }
    }

    private fun getRecordDate(test: TestDTO): Date {
        // Field 4 of the record tag holds the timestamp
        val values = test.recordTag.split("@@")
        // A tag with fewer than five fields or a non-numeric timestamp throws here, and
        // generateExcel catches it.
        val timestamp = values[4].toLong()
        return TMDate.timestampToDate(timestamp)
    }

    // characters is the column width in characters, which setHeaders turns into POI width units;
    // the header's list position, not id, picks its column.
    data class Header(val id: Int, val text: String, val characters: Int)
}
