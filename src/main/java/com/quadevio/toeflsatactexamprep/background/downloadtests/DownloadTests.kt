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
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.CommunityUserDTO
import com.quadevio.toeflsatactexamprep.dto.ImageDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.dto.TestSubjectDTO
import com.quadevio.toeflsatactexamprep.dto.TestTypeDTO
import com.quadevio.toeflsatactexamprep.extensions.json.TMJson
import java.io.File
import java.util.concurrent.Callable
import javax.inject.Inject
import org.json.JSONObject

/**
 * Class to perform the configuration of the environment
 * necessary for using the application. This includes
 * downloading the contents of the access tests to the
 * local database of the device.
 *
 * @param awsTestTypeService The dependency injection properties for the target class
 * @param awsTestSubjectService The dependency injection properties for the target class
 * @param awsTestService The dependency injection properties for the target class
 * @param imageService The dependency injection properties for the target class
 * @param s3Storage The dependency injection properties for the target class
 * @param testService The dependency injection properties for the target class
 * @param testTypeService The dependency injection properties for the target class
 * @param testSubjectService The dependency injection properties for the target class
 * @param questionService The dependency injection properties for the target class
 * @param answerService The dependency injection properties for the target class
 * @property delegate Property needed to return work to IDownloadTestsProcess
 * @property images Global variable to store images which have to be downloaded
 * @property startTime Global variable to store start time of the download images process
 * @property processResult Global variable to store the process result
 * @property testTypes Global variable to store test types entities
 * @property testSubjects Global variable to store test subjects entities
 * @constructor Creates an object of the DownloadTests class.
 */
@Suppress("PROPERTY_WONT_BE_SERIALIZED")
class DownloadTests @Inject constructor(
    private val awsTestTypeService: IAWSTestTypeService,
    private val awsTestSubjectService: IAWSTestSubjectService,
    private val awsTestService: IAWSTestService,
    private val imageService: IImageService,
    private val s3Storage: IS3StorageService,
    private val testService: ITestService,
    private val testTypeService: ITestTypeService,
    private val testSubjectService: ITestSubjectService,
    private val questionService: IQuestionService,
    private val answerService: IAnswerService,
) {
    private var delegate: IDownloadTestsProcess? = null
    private var images: List<ImageDTO>? = null
    private var startTime: Long = 0
    private var processResult: String = ""
    private var testTypes: List<TestTypeDTO>? = null
    private var testSubjects: List<TestSubjectDTO>? = null

    /**
     * Downloads the content from AWS to local device
     *
     * This function is responsible to delegate the work to IDownloadTestsProcess.
     */
    fun downloadFromAWS(showDialog: Boolean = true) {
        if (showDialog)
            // The cast requires AppSettings.context to implement IDownloadTestsProcess. With
            // showDialog false no delegate is set here, so progress and finish callbacks go to
            // whatever delegate an earlier call left, or nowhere if none was set.
            delegate = AppSettings.context as IDownloadTestsProcess
        downloadTestTypes()
    }

    /**
     * Downloads the content from AWS Database Table: TestType to local device
     *
     * This function is responsible to download the TestType table content from AWS.
     */
    private fun downloadTestTypes() {
        val updateMessage = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingtesttypes)
        delegate?.updateProgressDialog(updateMessage)

        // The callback stores the types for UpdateLocalDatabaseTask and starts the next step.
        TaskRunner().executeAsync(DownloadTestTypesTask(awsTestTypeService)) { result ->
            testTypes = result
            downloadTestSubjects()
        }
    }

    /**
     * Downloads the content from AWS Database Table: TestSubject to local device
     *
     * This function is responsible to download the TestSubject table content from AWS.
     */
    private fun downloadTestSubjects() {
        val updateMessage = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingtestsubjects)
        delegate?.updateProgressDialog(updateMessage)

        TaskRunner().executeAsync(DownloadTestSubjectsTask(awsTestSubjectService)) { result ->
            testSubjects = result
            downloadTests()
        }
    }

    /**
     * Downloads the content from AWS Database Table: Test to local device
     *
     * This function is responsible to download the Test table content from AWS.
     */
    private fun downloadTests() {
        val updateMessage = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingtests)
        delegate?.updateProgressDialog(updateMessage)
        // The filter is built by plain concatenation, so tmVersion is inserted unescaped. A value
        // of 5 gives {"active" : "1", "tmVersion" : "5"}.
        val jsonConfig = "{\"active\" : \"1\", \"tmVersion\" : \"" + AppSettings.props.aws.tmVersion + "\"}"

        // This callback is the only link to the next stage. The rest of the chain continues from
        // here.
        TaskRunner().executeAsync(DownloadTestsTask(jsonConfig, awsTestService)) { testsDTO: List<TestDTO> ->
            updateLocalDatabase(testsDTO)
        }
    }

    /**
     * Fill the local database with the test contents
     *
     * This function is responsible to save all the tests in the local database.
     */
    private fun updateLocalDatabase(testsDTO: List<TestDTO>) {
        val updateMessage = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_updatinglocaldatabase)
        delegate?.updateProgressDialog(updateMessage)

        // The task receives the current values of testTypes, testSubjects, delegate and images.
        // Assigning those fields after this point does not change what the task uses.
        TaskRunner().executeAsync(UpdateLocalDatabaseTask(testTypes, testSubjects, testsDTO, delegate, images, testService, testTypeService, testSubjectService, questionService, answerService, imageService)) { result ->
            updateLocalDatabaseDone(result)
        }
    }

    /**
     * Action to execute at the end of updating local database
     *
     * This function is responsible to start downloading images.
     */
    private fun updateLocalDatabaseDone(result: String) {
        // "KO" is the only result treated as failure. Any other value must parse as a JSON object
        // that has both a "tests" and an "images" entry.
        if (result == "KO") {
            processResult = "KO_UPDATELOCAL"
            delegate?.downloadTestsFinished(processResult)
        } else {
            // org.json accepts the unquoted keys that UpdateLocalDatabaseTask writes, such as
            // {tests: [...], images: [...]}.
            val jsonObject = JSONObject(result)
            val tests = getNode(jsonObject, "tests")
            val testsImages = getNode(jsonObject, "images")
            processResult = tests
            downloadImages(testsImages)
        }
    }

    /**
     * Get the specified node from the JSON Object
     *
     * This function is responsible to return the specified JSON Object Node
     * @param jsonObject = The JSON Object containing all nodes
     * @param nodeName = The node to retrieve
     * @return JSON Node object
     */
    private fun getNode(jsonObject: JSONObject, nodeName: String) : String {
        // org.json get throws JSONException when nodeName is absent. Dropping the first and last
        // characters removes the [ ] that UpdateLocalDatabaseTask wrapped around each value. For
        // example, [{"created" : []}] becomes {"created" : []}, and [[{...}]] becomes [{...}].
        val node = jsonObject.get(nodeName).toString()
        val startIndexOf = 1
        val endCharcters = 1

        return node.drop(startIndexOf).dropLast(endCharcters)
    }

    /**
     * Initiates downloading images.
     *
     * This function is responsible to prepare the data and start the process to download global images.
     */
    private fun downloadImages(imagesNode: String) {
        val type = Types.newParameterizedType(List::class.java, ImageDTO::class.java)
        val adapter = TMJson.moshi.adapter<List<ImageDTO>>(type)
        // imagesNode is the Moshi list written by UpdateLocalDatabaseTask after getNode strips its
        // outer brackets.
        images = adapter.fromJson(imagesNode)

        // The completion callback is empty. The finish notice comes from DownloadImagesTask
        // itself, through the delegate, once every image is done.
        TaskRunner().executeAsync(DownloadImagesTask(images, delegate, imageService, s3Storage, processResult, startTime)) { }
    }

    class DownloadImagesTask(private val images: List<ImageDTO>?, private val delegate: IDownloadTestsProcess?, private val imageService: IImageService, private val s3Storage: IS3StorageService, private var processResult: String, private val startTime: Long): Callable<String> {
        private val downloadingImages = TMLocale.getStringResourceByResId(R.string.testfooter_downloadtests_downloadingimages)

        override fun call(): String {
            // The S3 image path is stored encrypted in settings and decrypted only when it is
            // used.
            var imagePath = AppSettings.props.aws.s3.lrUesaB3Sswa
            imagePath = Cryptography.decrypt(imagePath, TMSecurity.getCryptoParams())

            return initialDownloadImagesParallel(images, imagePath)
        }

        private fun initialDownloadImagesParallel(images: List<ImageDTO>?, imagePath: String) : String {
            var result = "OK"

            try {
                val fetch = Ketch.init(AppSettings.context)
                // The directory comes from getDir with MODE_PRIVATE, so images land in app-private
                // storage under the "filesdir" name.
                val directory = File(AppSettings.context.getDir("filesdir", Context.MODE_PRIVATE).toString())

                images?.let { images1 ->
                    var counter = 0
                    var failed = 0
                    val size = images1.size
                    val imagesBucketName = AppSettings.props.aws.s3.imagesBucketName
                    // The folder size is read once, before any download starts, and reported
                    // unchanged in the final result.
                    val imagesFolderSize = s3Storage.getFolderSize(imagesBucketName)

                    // Sent once every image has succeeded or failed (at once when there are none),
                    // on the main thread. With 3 of 3 saved, the entry is "images": [{"count":
                    // "3"}, {"size": "<folder size>"}], spliced into processResult through
                    // Extensions.replaceLast on "}".
                    fun finish() {
                        val images = "\"images\": [{\"count\": \"$counter\"}, {\"size\": \"$imagesFolderSize\"}]"
                        processResult = Extensions.replaceLast(processResult, "}", ", $images }")
                        delegate?.downloadTestsFinished(processResult)
                    }
                    if (size == 0) (AppSettings.context as Activity).runOnUiThread { finish() }

                    // Each image is only queued here. Success and error are reported later through
                    // the callbacks, so completion is signalled from them and not from this
                    // method's return value.
                    images1.forEach {
                        fetch
                            .download(
                                url = "${imagePath}${it.image}",
                                path = directory.absolutePath,
                                fileName = it.image,
                                onQueued = {
                                },
                                onStarted = { _ ->
                                },
                                onProgress = { _, _ ->
                                },
                                onSuccess = {
                                    counter++
                                    if (counter == 1)
                                        updateProgressDialog(downloadingImages)

                                    imageService.saveImage2LocalDb(it, "CREATE")

                                    if (counter + failed == size) finish()
                                },
                                onError = { error ->
                                    result = "KO"
                                    failed++
                                    logDownloadImageError(it, error)
                                    if (counter + failed == size) finish()
                                },
                                onCancelled = {
                                }
                            )
                    }
                }
            } catch (ex: Exception) {
                ExceptionHandler.logException(ex)
                result = "KO"
            }

            return result
        }

        private fun updateProgressDialog(message: String) {
            (AppSettings.context as Activity).runOnUiThread {
                delegate?.updateProgressDialog(message)
            }
        }

        /**
         * The message holds the image, question and timestamp so a failed file can be traced back
         * to its question.
         */
        private fun logDownloadImageError(image: ImageDTO, errorMessage: String) {
            val msg = """
                Error downloading image: 
                IdImage: ${image.imageId}
                IdQuestion: ${image.questionId}
                Image: ${image.image}
                Timestamp: ${image.timestamp}
                Error: $errorMessage
                """.trimIndent()

            ExceptionHandler.logMessage(msg)
        }
    }

    class UpdateLocalDatabaseTask(private val testTypes: List<TestTypeDTO>?,
                                  private val testSubjects: List<TestSubjectDTO>?,
                                  private val testsDTO: List<TestDTO>,
                                  private val delegate: IDownloadTestsProcess?,
                                  private var images: List<ImageDTO>?,
                                  private val testService: ITestService,
                                  private val testTypeService: ITestTypeService,
                                  private val testSubjectService: ITestSubjectService,
                                  private val questionService: IQuestionService,
                                  private val answerService: IAnswerService,
                                  private val imageService: IImageService
    ): Callable<String> {
        override fun call(): String {
            // Images are collected before the tables are dropped. The list is flattened over every
            // test and question, in order, and keeps duplicates.
            images = getImagesFromTests(testsDTO)
            // Every local table is cleared before the insert. Rows are removed children first:
            // images, answers, questions, tests, then test types and test subjects.
            dropLocalDatabases()

            val testsInfo = updateLocalDatabaseTests(testsDTO)
            if (testsInfo == "KO") return testsInfo
            // This serializes with the TMJson in common.helpers.json, using a raw List adapter.
            // That is a different TMJson from the one used to parse the images back in
            // downloadImages.
            val imagesList = com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson.moshi.adapter(List::class.java).toJson(images)
            // Both values are wrapped in brackets that getNode later strips. testsInfo here is
            // the created-tests JSON.
            return "{tests: [$testsInfo], images: [$imagesList]}"
        }

        private fun getImagesFromTests(testsDTO: List<TestDTO>): List<ImageDTO> {
            val questionList: MutableList<QuestionDTO> = mutableListOf()
            for (test in testsDTO) {
                questionList.addAll(test.questions)
            }

            val imagesList: MutableList<ImageDTO> = mutableListOf()
            for (question in questionList) {
                imagesList.addAll(question.images)
            }

            return imagesList
        }

        /**
         * Types are filled first, then subjects, then tests. The chain stops at the first "KO",
         * and that "KO" is returned in place of the created-tests JSON.
         */
        private fun updateLocalDatabaseTests(testsDTO: List<TestDTO>): String {
            var result = fillTestTypesTable(testTypes)
            if (result == "OK") {
                result = fillTestSubjectsTable(testSubjects)
                if (result == "OK") {
                    result = initialTestTableFill1(testsDTO)
                }
            }

            return result
        }

        private fun dropLocalDatabases() {
            imageService.deleteImages()
            answerService.deleteAnswers()
            questionService.deleteQuestions()
            testService.deleteTests()
            testTypeService.deleteTestTypes()
            testSubjectService.deleteTestSubjects()
        }

        /**
         * A null list is reported as "OK" with nothing inserted. The first "KO" from
         * createTestType stops the loop and is returned.
         */
        private fun fillTestTypesTable(testTypes: List<TestTypeDTO>?): String {
            testTypes?.forEach { type ->
                val result = testTypeService.createTestType(type)
                if (result == "KO") {
                    return result
                }
            }
            return "OK"
        }

        /**
         * A null list is reported as "OK". The first "KO" from createTestSubject stops the loop
         * and is returned.
         */
        private fun fillTestSubjectsTable(testSubjects: List<TestSubjectDTO>?): String {
            testSubjects?.forEach { subject ->
                val result = testSubjectService.createTestSubject(subject)
                if (result == "KO") {
                    return result
                }
            }
            return "OK"
        }

        @Suppress("SameParameterValue")
        private fun initialTestTableFill1(testsDTO: List<TestDTO>): String {
            val createdTests = StringBuilder()
            var result = "OK"
            val updateMessage = TMLocale.getStringResourceByResId(R.string.downloadtests_updatingtestsdatabase)
            val size = testsDTO.size
            var index = 0

            for (test in testsDTO) {
                result = testService.createTest(test)

                if (result == "KO") {
                    break
                }

                createdTests.append("""{"test" : """ + "\"${test.testName}\"" + "},")
                index++
                for (question in test.questions) {
                    result = questionService.createQuestion(question)

                    if (result == "KO") {
                        break
                    }

                    for (answer in question.answers) {
                        result = answerService.createAnswer(answer)
                        if (result == "KO") {
                            break
                        }
                    }

                    if (result == "KO") {
                        break
                    }
                }
                if (result == "KO") {
                    break
                }

                val updateProgressMessage = "$updateMessage $index / $size"
                delegate?.updateProgressDialog(updateProgressMessage)
            }

            val createdTestsStr = createdTests.toString()
            var contents = """{"created" : """ + "[${if (createdTestsStr.isEmpty()) "" else createdTests.substring(0, createdTests.toString().length-1)}]"
            contents += "}"

            if (result == "KO")
                contents = result

            return contents
        }

        /**
         * Inserts are only submitted, each row kind on its own TaskRunner, and their results are
         * ignored. Every test name is listed whether or not its insert succeeds.
         */
        private fun initialTestTableFill(testsDTO: List<TestDTO>): String {
            val tests = mutableListOf<String>()

            val updateMessage = TMLocale.getStringResourceByResId(R.string.downloadtests_updatingtestsdatabase)
            val size = testsDTO.size

            val createTaskRunner = TaskRunner()
            val createQuestionRunner = TaskRunner()
            val createAnswerRunner = TaskRunner()
            var index = 0
            for (test in testsDTO) {
                index++
                createTaskRunner.executeAsync(CreateTestTask(testService, test)) {
                }
                tests.add("{\"test\" : \"${test.testName}\"}")
                for (question in test.questions) {
                    createQuestionRunner.executeAsync(CreateQuestionTask(questionService, question)) {
                    }

                    for (answer in question.answers) {
                        createAnswerRunner.executeAsync(CreateAnswerTask(answerService, answer)) {
                        }
                    }
                }
                // The progress count tracks tests submitted, not tests stored.
                val updateProgressMessage = "$updateMessage $index / $size"
                delegate?.updateProgressDialog(updateProgressMessage)
            }

            // joinToString uses ", " as the separator. Tests A and B give {"created" : [{"test" :
            // "A"}, {"test" : "B"}]}, and an empty list gives {"created" : []}.
            return tests.joinToString(prefix = "{\"created\" : [", postfix = "]}")
        }

    }

    class DownloadTestsTask(private val jsonConfig: String, private val awsTestService: IAWSTestService): Callable<List<TestDTO>> {
        override fun call(): List<TestDTO> {
            return awsTestService.getTests(jsonConfig)
        }
    }

    class DownloadTestTypesTask(private val awsTestTypeService: IAWSTestTypeService): Callable<List<TestTypeDTO>> {
        override fun call(): List<TestTypeDTO> {
            return awsTestTypeService.getTestTypes()
        }
    }

    class DownloadTestSubjectsTask(private val awsTestSubjectService: IAWSTestSubjectService): Callable<List<TestSubjectDTO>> {
        override fun call(): List<TestSubjectDTO> {
            return awsTestSubjectService.getTestSubjects()
        }
    }

    class DownloadUsersTask(private val awsUserService: IAWSUserService): Callable<List<CommunityUserDTO>> {
        override fun call(): List<CommunityUserDTO> {
            return awsUserService.getUsers()
        }
    }

    class CreateTestTask(private val testService: ITestService, private val testDTO: TestDTO): Callable<String> {
        override fun call(): String {
            return testService.createTest(testDTO)
        }
    }

    class CreateQuestionTask(private val questionService: IQuestionService, private val questionDTO: QuestionDTO): Callable<String> {
        override fun call(): String {
            return questionService.createQuestion(questionDTO)
        }
    }

    class CreateAnswerTask(private val answerService: IAnswerService, private val answerDTO: AnswerDTO): Callable<String> {
        override fun call(): String {
            return answerService.createAnswer(answerDTO)
        }
    }
}
