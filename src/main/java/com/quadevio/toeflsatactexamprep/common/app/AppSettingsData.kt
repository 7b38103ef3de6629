/*
 * Holds the app's settings as one immutable tree of data classes: AppSettingsData groups nine
 * sections, and each section is a nested class that may nest further. Nothing here reads, parses
 * or checks values. Every property is a non-null val with no default, so whoever builds the tree
 * must supply every field at once, and any change means building a new object with copy(). Each
 * nested class is not inner, so any section can be built and compared on its own, and data-class
 * equality makes two trees equal when all their leaf values match.
 */
package com.quadevio.toeflsatactexamprep.common.app

/**
 * Section order fixes both the constructor parameter order and component1..component9, so
 * reordering sections breaks positional calls and destructuring.
 */
data class AppSettingsData (
    val chatGPT: ChatGPT,
    val audioLessons: AudioLessons,
    val general: General,
    val aws: AWS,
    val api: API,
    val email: Email,
    val language: Language,
    val appearance: Appearance,
    val test: Test
) {
    /**
     * The three Int timing and count fields carry no stated unit or range check, so a zero or
     * negative value passes construction unchanged.
     */
    data class ChatGPT(
        val chatGPTApiUrl: String,
        val chatGPTApiSecretKey: String,
        val gptModel: String,
        val chatGptAudioLessonSystemText: String,
        val chatGptAudioLessonUserText: String,
        val chatGptKnowMyLevelSystemText: String,
        val chatGptKnowMyLevelUserText: String,
        val testSeparators: TestSeparators,
        val testsBetweenRequests: Int,
        val timeUnitsBetweenRequests: Int,
        val timeBetweenRequests: Int,
        val useChatGPT: Boolean,
    ) {
        /**
         * Plain markers sit beside fields ending in Regex, but all of them are Strings, so an
         * invalid pattern is not caught when this object is built.
         */
        data class TestSeparators(
            val paragraphBegin: String,
            val paragraphEnd: String,
            val question: String,
            val answer: String,
            val questionRegex: String,
            val answerDelimiterRegex: String,
            val answerDelimiterNoRegex: String,
            val answerDelimiterHacker: String,
            val correctAnswer: String,
            val correctAnswerRegex: String,
            val explanations: String,
            val explanationsRegex: String,
        )
    }

    data class AudioLessons(
        val difficulty: Difficulty,
    ) {
        data class Difficulty(
            @JvmField val easy: DifficultyConfig,
            @JvmField val intermediate: DifficultyConfig,
            @JvmField val difficult: DifficultyConfig,
        ) {
            /**
             * fromXWords and toYWords are not checked against each other, so a range such as 200
             * to 50 is accepted. The id, the counts and playbacksAllowed likewise take any Int.
             */
            data class DifficultyConfig(
                val id: Int,
                val numberOfQuestions: Int,
                val numberOfAnswers: Int,
                val fromXWords: Int,
                val toYWords: Int,
                val difficultyName: String,
                val playbacksAllowed: Int,
            )
        }
    }

    /**
     * All values are taken as given; for example, findCollegeItemsPerPage may be zero or negative
     * here.
     */
    data class General(
        val doErrorLog: Boolean,
        val synchronizeDatabase: Boolean,
        val userPictureSize: Int,
        val userPictureBkg: String,
        val riDehcaCemtset: String,
        val findCollegeItemsPerPage: Int,
        val screenshotFilename: String,
        val notifications: Notifications
    ) {
        /**
         * No unit is stated, and nothing here requires startTime to come before endTime.
         */
        data class Notifications(
            val startTime: Int,
            val endTime: Int
        )
    }

    /**
     * Every field except the nested S3 section is a String, so any structure in these values is
     * checked, if at all, by the code that reads them.
     */
    data class AWS(
        val yeKssecca: String,
        val yeKsseccAterces: String,
        val noiger: String,
        val iDlooPdetpyrc: String,
        val tmVersion: String,
        val s3: S3


    ) {
        /**
         * Bucket names are plain Strings and are not checked at construction.
         */
        data class S3(
            val imagesBucketName: String,
            val audioBucketName: String,
            val lrUesaB3Sswa: String,
        )
    }

    /**
     * This is a flat section with no nesting. The base URL fields keep whatever form the source
     * supplies, trailing slash or not.
     */
    data class API(
        val yeKIPAboGveDsU: String,
        val yeKIPAebutuoY: String,
        val dIlennahCnahK: String,
        val findCollegeApiBaseUrl: String,
        val youtubeApiBaseUrl: String,
        val findCollegeWorldwideApiBaseUrl: String
    )

    /**
     * This section mixes Strings, one unchecked Int in pwdMaxLength, and the nested SMTP section.
     */
    data class Email(
        val redneSliame: String,
        val troppuSliame: String,
        val tneipiceRliame: String,
        val ogeiDliame: String,
        val oTliamErorrEgol: String,
        val redneSliamErorre: String,
        val emailBackgroundColor: String,
        val emailFooterBackgroundColor: String,
        val pwdMaxLength: Int,
        val app_email_header_30: String,
        val testMe_WebSite: String,
        val smtp: SMTP
    ) {
        /**
         * All five fields are Strings, so any numeric use means the reader must parse them.
         */
        data class SMTP(
            val revreSptms: String,
            val troPptms: String,
            val htuAesUptms: String,
            val resUptms: String,
            val ssaPptms: String
        )
    }

    /**
     * defLanguage and idLanguage are independent values, and nothing here keeps them consistent.
     */
    data class Language(
        val defLanguage: String,
        val idLanguage: Int
    )

    /**
     * The size fields are Ints with no stated unit. The phone and tablet button sizes are separate
     * values, and choosing between them happens outside this class.
     */
    data class Appearance(
        val buttonCircle_phone: Int,
        val buttonCircle_tablet: Int,
        val buttonCornerRadius: Int,
        val footerHeight: Int,
        val colors: Colors,
        val font: Font
    ) {
        /**
         * Each colour is an unparsed String, so a malformed value is not caught when this object
         * is built. Many entries come as light and ...Dark pairs, but some, such as
         * bubbleBackgroundColorDark and testTypeTextColorDark, have only the dark side.
         */
        data class Colors(
            val appColor: String,
            val appColorDark: String,
            val mainLayoutBackgroundColor: String,
            val mainLayoutBackgroundColorDark: String,
            val actionBarBackgroundColor: String,
            val actionBarBackgroundColorDark: String,
            val appTextColor: String,
            val appTextColorDark: String,
            val hintTextColor: String,
            val footerIconColor: String,
            val footerIconColorDark: String,
            val testButtonColor: String,
            val testButtonColorDark: String,
            val recordsCircularScoreTextColor: String,
            val recordsCircularScoreTextColorDark: String,
            val homeCircularScoreTextColor: String,
            val homeCircularScoreTextColorDark: String,
            val bubbleBackgroundColorDark: String,
            val testTypeTextColorDark: String,
            val buttonBorderColor: String,
            val backgroundSvgColor: String,
            val backgroundSvgColorDark: String,
            val editTextTextColor: String,
            val customToastTextColor: String,
            val footerMenuTextColor: String,
            val buttonListTestButtonText: String,
            val buttonTestPreviousTextColor_Gray: String,
            val testButtonsEndColor: String,
            val dialogButtonColor: String,
            val dialogButtonTextColor: String,
            val registerButton_startColor: String,
            val registerButton_endColor: String,
            val footerColor: String,
            val interactiveHowToUseTextColor: String,
            val interactiveHowToUseArrowDisabledColor: String,
            val interactiveHelpH1Title: String,
            val verticalNavigationBarColor: String,
            val infoAlertBtnColor: String,
            val chartResultTextColor: String,
            val loginForgotPasswordTextColor: String,
            val scorePrimaryColorGreen: String,
            val scoreSecondaryColorGreen: String,
            val scorePrimaryColorRed: String,
            val scoreSecondaryColorRed: String,
            val actionBarStartColor: String,
            val actionBarEndColor: String,
            val actionBarColor_settings: String,
            val pieChartGreen: String,
            val pieChartRed: String,
            val pieChartYellow: String,
            val btnHowToUseEndColor: String,
            val btnTestsEndColor: String,
            val btnRecordsEndColor: String,
            val btnCommunityEndColor: String,
            val textLinkColor: String,
            val createQuestionStartColor: String,
            val createQuestionEndColor: String,
            val communityTextColorEven: String,
            val communityTextColorOdd: String,
            val communityTextColor: String,
            val communityAnswersTextColor: String,
            val testTimeAboutToRunOverBkgColor: String,
        )

        /**
         * useCustomFont is a separate flag, so defaultFont and arrowsFont must still be supplied
         * when it is false.
         */
        data class Font(
            val defaultFont: String,
            val arrowsFont: String,
            val useCustomFont: Boolean
        )
    }

    /**
     * defFontSize is a Float while the sizes in Zoom are Ints, so assigning one to the other needs
     * an explicit toFloat() or toInt().
     */
    data class Test(
        val score: Score,
        val zoom: Zoom,
        val defFontSize: Float
    ) {
        /**
         * The constructor does not require scorePoor < scoreAverage < scoreExcellent, so values
         * such as 80, 60 and 90 are accepted as given.
         */
        data class Score(
            val scorePoor: Int,
            val scoreAverage: Int,
            val scoreExcellent: Int
        )

        /**
         * These two Int sizes are kept apart from the Float defFontSize in the enclosing section.
         */
        data class Zoom(
            val defaultTestFontSize: Int,
            val buttonFontSize: Int
        )
    }
}
