/*
 * Downloads test data from AWS, stores it in the local database and then fetches the question
 * images, as one chain of background steps. downloadFromAWS starts the chain. Each step runs a
 * Callable through TaskRunner, and its callback starts the next step: test types, then subjects,
 * then tests, then the database update, then the images. The fields testTypes, testSubjects,
 * images and processResult carry data from one step to the next. The optional delegate gets
 * progress text and one final result string: "KO", "KO_UPDATELOCAL" or a JSON summary.
 */
package com.quadevio.toeflsatactexamprep.background.downloadtests

import android.app.Activity
import android.content.Context
import com.ketch.Ketch
import com.squareup.moshi.Types
import com.quadevio.toeflsatactexamprep.background.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.helpers.security.TMSecurity
import com.quadevio.toeflsatactexamprep.common.idownloadtests.IDownloadTestsProcess
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSTestTypeService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IAWSUserService
import com.quadevio.toeflsatactexamprep.core.iservice.aws.IS3StorageService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IAnswerService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IImageService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IQuestionService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestSubjectService
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestTypeService
import com.quadevio.toeflsatactexamprep.dto.CommunityUserDTO
import com.quadevio.toeflsatactexamprep.dto.ImageDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.json.TMJson
import java.io.File
import java.util.concurrent.Callable
import javax.inject.Inject
import org.json.JSONObject

/**
 * One instance keeps its fields across the whole chain, and a later run on the same instance
 * overwrites them step by step. The nested task classes are not inner classes, so each is handed
 * the services and values it needs.
 */
class DownloadTestsCurrent @Inject constructor(
    private val awsTestTypeService: IAWSTestTypeService,
    private val awsTestSubjectService: IAWSTestSubjectService,
    private val awsTestService: IAWSTestService,
    private val imageService: IImageService,
    private val s3Storage: IS3StorageService,
    private val testService: ITestService,
    private val testTypeService: ITestTypeService,
    private val testSubjectService: ITestSubjectService,
    private val questionService: IQuestionService,
    private val answerService: IAnswerService) {


    /**
     * Set only when downloadFromAWS is called with showDialog true. Otherwise it stays null, every
     * delegate?. call is skipped, and no progress or final result is reported.
     */
    private var delegate: IDownloadTestsProcess? = null
    private var startTime: Long = 0L

    // Data to process
    private var testTypes: List<TestTypeDTO>? = null
    /**
     * Filled by setTestSubjects and read later when updateLocalDatabase builds its task.
     */
    private var testSubjects: List<TestSubjectDTO>? = null
    /**
     * On the first run this is still null when updateLocalDatabase passes it on. It is filled only
     * in downloadImages, from the JSON that UpdateLocalDatabaseTask returns.
     */
    private var images: List<ImageDTO>? = null
    /**
     * Holds the tests summary JSON, or "KO_UPDATELOCAL" on failure. DownloadImagesTask receives a
     * copy and appends the images block to it.
     */
    private var processResult: String = ""

    /**
     * Entry point. Each later step is started by the callback of the one before, so calling this
     * again before the chain ends would interleave two runs over the same fields.
     */
    fun downloadFromAWS(showDialog: Boolean = true) {

        if (showDialog) {
            // The cast throws ClassCastException if the current context does not implement
            // IDownloadTestsProcess.
            delegate = AppSettings.context as IDownloadTestsProcess
        }

        // Download Test Types
        downloadTestTypes()
    }


    // Test Types
    private fun downloadTestTypes() {

        val progressMessage = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingtesttypes)
        delegate?.updateProgressDialog(progressMessage)

        // TaskRunner runs the Callable and hands its list to setTestTypes, which continues the
        // chain.
        TaskRunner().executeAsync(DownloadTestTypesTask(awsTestTypeService), ::setTestTypes)
    }
    class DownloadTestTypesTask(private val awsTestTypeService: IAWSTestTypeService) : Callable<List<TestTypeDTO>> {

        override fun call(): List<TestTypeDTO> {
            return awsTestTypeService.getTestTypes()
        }
    }
    private fun setTestTypes(testTypes: List<TestTypeDTO>) {

        // The list is changed in place and the same list is returned, so the field and the
        // parameter share the modified objects.
        this.testTypes = changeTestTypesImage(testTypes)
        // An empty list ends the chain here, so no subjects, tests or images are fetched and
        // downloadTestsFinished is called with "KO".
        if (testTypes.isNotEmpty()) {
            // Download Test Subjects
            downloadTestSubjects()
        }
        else {
            delegate?.downloadTestsFinished("KO")
        }
    }
    /**
     * The checks are case sensitive, and a later match overwrites an earlier one. For example, a
     * name containing both "ACT" and "TOEFL / IELTS" ends with "testtype_english". A name matching
     * none of the three keeps its downloaded image.
     */
    private fun changeTestTypesImage(testTypes: List<TestTypeDTO>): List<TestTypeDTO> {
        for (testType in testTypes) {
            if (testType.testTypeName.contains("SAT")) {
                testType.testTypeImage =  "testtype_mathematics"
            }
            if (testType.testTypeName.contains("ACT")) {
                testType.testTypeImage =  "testtype_mathematics"
            }
            if (testType.testTypeName.contains("TOEFL / IELTS")) {
                testType.testTypeImage =  "testtype_english"
            }
        }

        return testTypes
    }


    // Test Subjects
    private fun downloadTestSubjects() {

        val progressMessage = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingtestsubjects)
        delegate?.updateProgressDialog(progressMessage)

        // The result goes to setTestSubjects, which goes on to downloadTests only if the list is
        // not empty.
        TaskRunner().executeAsync(DownloadTestSubjectsTask(awsTestSubjectService), ::setTestSubjects)
    }
    class DownloadTestSubjectsTask(private val awsTestSubjectService: IAWSTestSubjectService) : Callable<List<TestSubjectDTO>> {

        override fun call(): List<TestSubjectDTO> {
            return awsTestSubjectService.getTestSubjects()
        }
    }
    private fun setTestSubjects(testSubjects: List<TestSubjectDTO>) {

        this.testSubjects = changeTestSubjectsImage(testSubjects)
        // Same rule as for test types: an empty list ends the chain.
        if (testSubjects.isNotEmpty()) {
            // Download Tests
            downloadTests()
        }
        else {
            // Ends the chain with "KO" without touching the database.
            delegate?.downloadTestsFinished("KO")
        }
    }
    /**
     * Names are compared case sensitively, and a subject whose name contains both "MATH" and "SAT"
     * keeps the value from the "SAT" check.
     */
    private fun changeTestSubjectsImage(testSubjects: List<TestSubjectDTO>): List<TestSubjectDTO> {
        for (testSubject in testSubjects) {
            if (testSubject.testSubjectName.contains("MATH")) {
                testSubject.testSubjectImage =  "testTYPE_mathematics"
            }
            if (testSubject.testSubjectName.contains("SAT")) {
                testSubject.testSubjectImage =  "testtype_mathematics"
            }
        }

        return testSubjects
    }


    // Tests
    private fun downloadTests() {

        val progressMessage = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingtests)
        delegate?.updateProgressDialog(progressMessage)

        // For a tmVersion value v, this builds {"active" : "1", "tmVersion" : "v"}, which getTests
        // receives as a filter.
        val jsonConfig = "{\"active\" : \"1\", \"tmVersion\" : \"" + AppSettings.props.aws.tmVersion + "\"}"

        // The downloaded tests list is not checked for emptiness; even an empty list goes on to
        // the database update.
        TaskRunner().executeAsync(DownloadTestsTask(jsonConfig, awsTestService), ::updateLocalDatabase)
    }
    class DownloadTestsTask(private val jsonConfig: String,
                            private val awsTestService: IAWSTestService) : Callable<List<TestDTO>> {

        override fun call(): List<TestDTO> {
            return awsTestService.getTests(jsonConfig)
        }
    }
    /**
     * Follows the same Callable pattern as the other download tasks and returns the list from
     * awsUserService.getUsers.
     */
    class DownloadUsersTask(private val awsUserService: IAWSUserService) : Callable<List<CommunityUserDTO>> {

        override fun call(): List<CommunityUserDTO> {
            return awsUserService.getUsers()
        }
    }
    /**
     * By this point testTypes and testSubjects are set, because the chain only reaches here after
     * both were non-empty.
     */
    private fun updateLocalDatabase(testsDTO: List<TestDTO>) {

        val progressMessage = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_updatinglocaldatabase)
        delegate?.updateProgressDialog(progressMessage)

        TaskRunner().executeAsync(UpdateLocalDatabaseTask(
            testTypes, testSubjects, testsDTO, delegate, images, testService, testTypeService,
            testSubjectService, questionService, answerService), ::updateLocalDatabaseDone)
    }
    /**
     * Receives copies of the outer references, so it works without the outer instance. images is a
     * var because call replaces it with the images found in testsDTO.
     */
    class UpdateLocalDatabaseTask(private val testTypes: List<TestTypeDTO>?,
                                  private val testSubjects: List<TestSubjectDTO>?,
                                  private val testsDTO:  List<TestDTO>,
                                  private val delegate: IDownloadTestsProcess?,
                                  private var images: List<ImageDTO>?,
                                  private val testService: ITestService,
                                  private val testTypeService: ITestTypeService,
                                  private val testSubjectService: ITestSubjectService,
                                  private val questionService: IQuestionService,
                                  private val answerService: IAnswerService) : Callable<String> {

        /**
         * The result uses unquoted keys, which org.json accepts when updateLocalDatabaseDone
         * parses it. A failed table update comes back as the whole string "KO".
         */
        override fun call(): String {

            // Update local database
            images = getImagesFromTests(testsDTO)
            // Stops before serialising images when any table update failed.
            val testsResult = updateLocalDatabaseTests(testsDTO)
            if (testsResult == "KO") return testsResult
            // The raw List adapter turns the image list into a JSON array, and it is wrapped in
            // one more array below. For example, an empty list gives "[]", and the result contains
            // images: [[]].
            val imagesResult = com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson.moshi
                .adapter(List::class.java).toJson(images)
            return "{tests: [$testsResult], images: [$imagesResult]}"
        }


        // Update Test Tables
        private fun getImagesFromTests(testsDTO:  List<TestDTO>): List<ImageDTO> {

            // Collects every question's images in test order, then question order. Duplicates are
            // kept, so an image shared by two questions appears twice.
            val images = mutableListOf<ImageDTO>()
            for (test in testsDTO) {
                if (test.questions.isNotEmpty()) {
                    for (question in test.questions) {
                        images.addAll(question.images)
                    }
                }
            }

            return images
        }
        /**
         * Types, then subjects, then tests. Each stage runs only when the one before returned
         * exactly "OK". The tests stage returns a JSON summary rather than "OK".
         */
        private fun updateLocalDatabaseTests(testsDTO:  List<TestDTO>): String {

            var returnMessage = fillTestTypesTable(testTypes)

            if (returnMessage == "OK") {

                returnMessage = fillTestSubjectsTable(testSubjects)

                if (returnMessage == "OK") {

                    // An empty local test table selects the bulk insert with no per-row lookups.
                    // Otherwise each row is compared by timestamp.
                    if (testService.testTableIsEmpty()) {
                        // The first time that database is filled from AWS
                        returnMessage = initialTestTableFill(testsDTO)
                    }
                    else {
                        // Update database
                        returnMessage = updateTestTable(testsDTO)
                    }
                }
            }

            return returnMessage
        }
        private fun fillTestTypesTable(testTypes: List<TestTypeDTO>?): String {

            // Throws NullPointerException if the list is null, and smart-casts it to non-null for
            // the loop below.
            testTypes!!

            var returnMessage = "OK"
            for (testType in testTypes) {
                // A missing row is created. A row is updated only when its local timestamp is
                // strictly older, so equal timestamps leave it untouched. returnMessage holds the
                // status of the most recent create or update.
                val testTypeDB = testTypeService.getTestType(testType.testTypeId)
                when {
                    testTypeDB == null -> {
                        returnMessage = testTypeService.createTestType(testType)
                    }
                    testTypeDB.timestamp < testType.timestamp -> {
                        returnMessage = testTypeService.updateTestType(testType)
                    }
                    else -> { }
                }
            }

            return returnMessage
        }
        private fun fillTestSubjectsTable(testSubjects: List<TestSubjectDTO>?): String {

            // Same null rule and timestamp comparison as fillTestTypesTable, applied to subjects.
            testSubjects!!

            var returnMessage = "OK"
            for (testSubject in testSubjects) {
                val testSubjectDB = testSubjectService.getTestSubject(testSubject.testSubjectId)
                when {
                    testSubjectDB == null -> {
                        returnMessage = testSubjectService.createTestSubject(testSubject)
                    }
                    testSubjectDB.timestamp < testSubject.timestamp -> {
                        returnMessage = testSubjectService.updateTestSubject(testSubject)
                    }
                    else -> { }
                }
            }

            return returnMessage
        }
        /**
         * Inserts every test, then its questions, then their answers, with no existence checks.
         * The first "KO" leaves all three loops through the label, and rows created before it stay
         * in the database.
         */
        private fun initialTestTableFill(testsDTO:  List<TestDTO>): String {

            var returnMessage = "OK"
            val createdItems = StringBuilder()

            val progressMessageBase = TMLocale.getStringResourceByResId(R.string.downloadtests_updatingtestsdatabase)
            val testsTotalCount = testsDTO.size
            var testsCreateCounter = 0


            loop@ for (test in testsDTO) {

                returnMessage = testService.createTest(test)
                if (returnMessage == "KO") break@loop
                // The test name is counted as created as soon as the test row is inserted, before
                // its questions and answers.
                createdItems.append("{\"test\" : \"${test.testName}\"},")
                testsCreateCounter += 1

                for (question in test.questions) {
                    returnMessage = questionService.createQuestion(question)
                    if (returnMessage == "KO") break@loop

                    for (answer in question.answers) {
                        returnMessage = answerService.createAnswer(answer)
                        if (returnMessage == "KO") break@loop
                    }
                }

                // Update progress dialog
                val progressMessage = "$progressMessageBase $testsCreateCounter / $testsTotalCount"
                // Reported once per test after its questions and answers are stored. For example,
                // the third of ten tests shows "<base> 3 / 10".
                delegate?.updateProgressDialog(progressMessage)
            }

            // Drops the trailing comma from the list. Tests A and B give {"created" : [{"test" :
            // "A"},{"test" : "B"}]}, and no tests give {"created" : []}.
            return if (returnMessage != "KO") {
                "{\"created\" : [${if (createdItems.isEmpty()) "" else createdItems.substring(0, createdItems.toString().length - 1)}]" +
                        "}"
            } else {
                returnMessage
            }
        }
        /**
         * Works in two passes. The first pass picks new or newer tests and counts them to get the
         * progress total. The second pass writes them, then creates or updates their questions and
         * answers by timestamp.
         */
        private fun updateTestTable(testsDTO:  List<TestDTO>): String {

            var returnMessage = "OK"
            val testsCreated = StringBuilder()
            val testsUpdated = StringBuilder()
            var testsCreatedCounter: Int
            var testsUpdatedCounter = 0

            val progressMessageBase = TMLocale.getStringResourceByResId(R.string.downloadtests_updatingtestsdatabase)
            var testsTotalCount: Int
            var testsCounter = 0

            // Keep only tests that are new or newer than the local ones
            val testsToUpdate = mutableListOf<TestDTO>()
            testsCreatedCounter = 0
            // Each downloaded test is looked up once here. Tests whose local copy is equal or
            // newer are left out of the second pass entirely.
            for (testDTO in testsDTO) {
                val test = testService.getTest(testDTO.testId)
                when {
                    test == null -> {
                        testsToUpdate.add(testDTO)
                        testsCreatedCounter += 1
                    }
                    test.timestamp < testDTO.timestamp -> {
                        testsToUpdate.add(testDTO)
                        testsUpdatedCounter += 1
                    }
                    else -> {}
                }
            }


            // For example, 2 new tests and 1 newer test give a progress total of 3.
            testsTotalCount = testsCreatedCounter + testsUpdatedCounter

            // Updating Tests
            loop@ for (test in testsToUpdate) {

                // The test is looked up again. The create branch runs for tests that were missing,
                // and the update branch for those whose local timestamp is older.
                val testDB = testService.getTest(test.testId)
                when {
                    // Create
                    testDB == null -> {
                        returnMessage = testService.createTest(test)
                        if (returnMessage == "KO") break@loop
                        testsCreated.append("{\"test\" : \"${test.testName}\"},")
                        testsCounter += 1

                        // Update progress dialog
                        val progressMessage = "$progressMessageBase $testsCounter / $testsTotalCount"
                        delegate?.updateProgressDialog(progressMessage)
                    }
                    // Update
                    testDB.timestamp < test.timestamp -> {
                        returnMessage = testService.updateTest(test)
                        if (returnMessage == "KO") break@loop
                        testsUpdated.append("{\"test\" : \"${test.testName}\"},")
                        testsCounter += 1

                        // Update progress dialog
                        val progressMessage = "$progressMessageBase $testsCounter / $testsTotalCount"
                        delegate?.updateProgressDialog(progressMessage)
                    }
                    else -> {}
                }

                // Updating Questions and Answers
                for (question in test.questions) {

                    val questionDB = questionService.getQuestionFromDB(question.questionId)
                    when {
                        // Create
                        questionDB == null -> {
                            returnMessage = questionService.createQuestion(question)
                        }
                        // Update
                        questionDB.timestamp < question.timestamp -> {
                            returnMessage = questionService.updateQuestion(question)
                        }
                        else -> {}
                    }
                    // A skipped question leaves returnMessage at its last value, which cannot be
                    // "KO" here because every earlier "KO" already left the loop.
                    if (returnMessage == "KO") break@loop

                    for (answer in question.answers) {

                        val answerDB = answerService.getAnswer(answer.answerId)
                        when {
                            // Create
                            answerDB == null -> {
                                returnMessage = answerService.createAnswer(answer)
                            }
                            // Update
                            answerDB.timestamp < answer.timestamp -> {
                                returnMessage = answerService.updateAnswer(answer)
                            }
                            else -> {}
                        }
                        if (returnMessage == "KO") break@loop
                    }
                }

                // Stops the outer loop as well once an inner write failed.
                if (returnMessage == "KO") break@loop
            }

            // For example, one new test A and one updated test B give {"created" : [{"test" :
            // "A"}],"updated" : [{"test" : "B"}]}.
            return if (returnMessage != "KO") {
                "{\"created\" : [${if (testsCreated.isEmpty()) "" else testsCreated.substring(0, testsCreated.toString().length - 1)}]," +
                        "\"updated\" : [${if (testsUpdated.isEmpty()) "" else testsUpdated.substring(0, testsUpdated.toString().length - 1)}]" +
                        "}"
            } else {
                returnMessage
            }
        }
    }
    private fun updateLocalDatabaseDone(result: String) {

        if (result != "KO") {
            // org.json's parser reads the unquoted tests and images keys.
            val jsonObject = JSONObject(result)
            // Through getNode this yields the summary object itself, for example {"created":[]},
            // re-serialised by org.json.
            val testsJsonString = jsonObject.getNode("tests")
            val imagesJsonString = jsonObject.getNode("images")

            // This becomes the base of the final result, and the images block is appended to it
            // later.
            processResult = testsJsonString

            // Download Images
            downloadImages(imagesJsonString)
        }
        else {
            // The image download is skipped, and the delegate gets this marker instead of "KO".
            processResult = "KO_UPDATELOCAL"
            delegate?.downloadTestsFinished(processResult)
        }
    }
    // Node content without its surrounding brackets
    private fun JSONObject.getNode(node: String): String {
        // get returns a JSONArray, and toString writes it out compactly; dropping the first and
        // last characters removes the added wrapper. For example, [[{"imageId":1}]] becomes
        // [{"imageId":1}].
        return this.get(node).toString().drop(1).dropLast(1)
    }


    // Download Images
    private fun downloadImages(imagesCurrent: String) {
        // An empty list starts no downloads, so the result is delivered here directly.
        images = TMJson.moshi.adapter<List<ImageDTO>>(
            Types.newParameterizedType(List::class.java, ImageDTO::class.java)
        ).fromJson(imagesCurrent)
        // fromJson can also give null, which is handled the same as an empty list.
        if (images.isNullOrEmpty()) {
            delegate?.downloadTestsFinished(processResult)
            return
        }

        // The callback does nothing. The task reports the result itself through the delegate from
        // its download callbacks.
        TaskRunner().executeAsync(DownloadImagesTask(images, delegate, imageService, s3Storage, processResult, startTime)) { }
    }
    class DownloadImagesTask(private val images: List<ImageDTO>?,
                             private val delegate: IDownloadTestsProcess?,
                             private val imageService: IImageService,
                             private val s3Storage: IS3StorageService,
                             private var processResult: String,
                             private val startTime: Long) : Callable<String> {

        /**
         * Resolved once, when the task is constructed.
         */
        private val downloadingImages = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingimages)

        override fun call(): String {

            // The decrypted value is used as the URL prefix for every image.
            val imagePath = Cryptography.decrypt(AppSettings.props.aws.s3.lrUesaB3Sswa, TMSecurity.getCryptoParams())
            return initialDownloadImagesParallel(images, imagePath)
        }


        // Parallel Download Images
        private fun initialDownloadImagesParallel(images: List<ImageDTO>?, baseImagePath: String): String {

            // The caller's empty callback ignores this return value. The reported result is built
            // in the download callbacks instead.
            var returnMessage = "OK"
            try {

                val ketch = Ketch.init(AppSettings.context)
                // getDir creates the app-private directory if it is missing, and every image is
                // saved there under its own file name.
                val filesDir = File(AppSettings.context.getDir("filesdir", Context.MODE_PRIVATE).toString())
                // Counts successes and failures alike, so completion is detected even when some
                // downloads fail.
                var completedCount = 0

                images?.let {

                    val totalSize = it.size
                    // Fetched once before any download starts and reported unchanged in the images
                    // block.
                    val folderSize = s3Storage.getFolderSize(AppSettings.props.aws.s3.imagesBucketName)

                    for (image in it) {

                        // Start the download
                        ketch.download(
                            url = "$baseImagePath${image.image}",
                            path = "${filesDir.absolutePath}",
                            fileName = image.image,
                            onQueue = { },
                            onStart = { },
                            onProgress = { _, _ -> },
                            onSuccess = {
                                ++completedCount

                                // When completedCount is one, download has started
                                if (completedCount == 1) {
                                    // The downloading message appears only if the first download
                                    // to complete succeeds.
                                    updateProgressDialog(downloadingImages)
                                }

                                // Save image in local database
                                imageService.saveImage2LocalDb(image, "CREATE") == "KO"

                                // Update progress dialog
                                val imagesProcess = "\"images\": [{\"count\": \"$totalSize\"}, {\"size\": \"$folderSize\"}]"
                                if (completedCount == totalSize) {

                                    // Download finished
                                    processResult = Extensions.replaceLast(processResult, "}", ", $imagesProcess }")
                                    // Inserts the images block before the last "}". For example,
                                    // {"created" : []} becomes {"created" : [], "images":
                                    // [{"count": "3"}, {"size": "..."}] }. This runs once every
                                    // image has finished, because failures also advance
                                    // completedCount.
                                    delegate?.downloadTestsFinished(processResult)
                                }
                            },
                            onFailure = { error ->
                                returnMessage = "KO"
                                ++completedCount

                                // Log error
                                logDownloadImageError(image, error)

                                if (completedCount == totalSize) {
                                    // The failure path builds the same images block and final
                                    // report, so the delegate gets one result whichever callback
                                    // completes last.
                                    val imagesProcess = "\"images\": [{\"count\": \"$totalSize\"}, {\"size\": \"$folderSize\"}]"
                                    processResult = Extensions.replaceLast(processResult, "}", ", $imagesProcess }")
                                    delegate?.downloadTestsFinished(processResult)
                                }
                            },
                            onCancel = { }
                        )
                    }
                }

            } catch (ex: Exception) {
                // Errors raised while setting up the downloads are logged, and no result is sent
                // to the delegate.
                returnMessage = "KO"
                ExceptionHandler.logException(ex)
            }

            return returnMessage
        }


        /**
         * The delegate is called on the UI thread. If AppSettings.context is not an Activity, the
         * cast throws ClassCastException.
         */
        private fun updateProgressDialog(message: String) {

            (AppSettings.context as Activity).runOnUiThread {

                delegate?.updateProgressDialog(message)
            }
        }


        // Log download image error
        private fun logDownloadImageError(image: ImageDTO, error: String) {

            // trimIndent removes the shared indentation and the first and last blank lines of the
            // template.
            val logErrorMessage =
                """
                Error downloading image: 
                IdImage: ${image.imageId}
                IdQuestion: ${image.questionId}
                Image: ${image.image}
                Timestamp: ${image.timestamp}
                Error: $error
                """.trimIndent()
            // Logged as a message, so a failed image does not stop the remaining downloads.
            ExceptionHandler.logMessage(logErrorMessage)
        }
    }
}
