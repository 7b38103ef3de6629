/*
 * Gathers the app's fixed codes in one place: test and subject names, image resource names,
 * preference, bundle and intent keys, result codes, action names, and notification and email
 * settings. Each group is a source-retained annotation class whose companion object holds const
 * vals, so the annotation serves only as a namespace, read as Enum.Group.NAME, and each value is
 * inlined where it is used. Language is the only real enum. Settings and TMSettings are the only
 * objects built at run time; each pairs a preference key with a default value, most taken from
 * AppSettings. No group checks its own values, and callers compare the strings or numbers
 * directly, so a value has to match exactly, letter case included.
 */
package com.quadevio.toeflsatactexamprep.common.app

/**
 * Has no state or members of its own; every member is a nested type, reached through the class
 * name without an instance. Inside this package the name Enum resolves to this class before
 * Kotlin's default-imported kotlin.Enum, so code here that needs the built-in type has to write it
 * fully qualified.
 */
class Enum {

    /**
     * SOURCE retention keeps the annotation out of compiled classes, so it does nothing as an
     * annotation at run time; other code reads only the companion's const vals. The same pattern
     * repeats for every group below.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Test {
        companion object {
            /**
             * These eight names reappear unchanged in TestImage, but nothing links the two groups
             * at run time, so going from a Test value to its image has to be spelled out case by
             * case.
             */
            const val SATREADING = "SAT READING"
            const val SATWRITING = "SAT WRITING"
            const val SATMATH = "SAT MATH"
            const val ACTENGLISH = "ACT ENGLISH"
            const val ACTMATH = "ACT MATH"
            const val ACTREADING = "ACT READING"
            const val ACTSCIENCE = "ACT SCIENCE"
            const val TOEFL = "TOEFL"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestImage {
        companion object {
            /**
             * Five entries share this value (SATREADING, SATWRITING, ACTENGLISH, ACTREADING and
             * TOEFL), so an image name alone cannot show which test it came from.
             */
            const val SATREADING = "testtype_english"
            const val SATWRITING = "testtype_english"
            const val SATMATH = "testtype_mathematics"
            const val ACTENGLISH = "testtype_english"
            const val ACTMATH = "testtype_mathematics"
            const val ACTREADING = "testtype_english"
            const val ACTSCIENCE = "testtype_science"
            const val TOEFL = "testtype_english"
        }
    }

    /**
     * Each language has a numeric id and a two-letter code. The ids run 1 to 3 in declaration
     * order while ordinal starts at 0, so ENGLISH.id is 1 but ENGLISH.ordinal is 0, and the two
     * cannot stand in for each other.
     */
    enum class Language(val id: Int, val iso: String) {
        ENGLISH(1,"en"), SPANISH(2,"es"), CHINESE(3,"zh")
    }

    /**
     * Repeats the Language codes as const strings, which fit where a compile-time constant is
     * needed; Language.ENGLISH.iso is an enum property and is not const. A language added to one
     * group does not appear in the other.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Language1 {
        companion object {
            const val ENGLISH = "en"
            const val SPANISH = "es"
            const val CHINESE = "zh"
        }
    }

    /**
     * Field keys for user data. ID here is user_id, while BundleSettings.KEY_ID is idUser, so the
     * two key sets cannot be swapped for each other.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class EUser {
        companion object {
            const val ID = "user_id"
            const val ALIAS = "user"
            const val EMAIL = "email"
            const val PASSWORD = "pass"
            const val PICTURE = "picture"
            const val PAGE = "page"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestSubjectImage {
        companion object {
            /**
             * Same strings as TestImage.SATMATH and TestImage.ACTSCIENCE, which makes the two
             * groups equal when compared by value.
             */
            const val MATH = "testtype_mathematics"
            const val SCIENCE = "testtype_science"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestTypeImage {
        companion object {
            /**
             * SAT and ACT share testtype_mathematics, so this value does not tell them apart.
             */
            const val SAT = "testtype_mathematics"
            const val ACT = "testtype_mathematics"
            const val TOEFL = "testtype_english"
        }
    }

    /**
     * Subject labels, upper case with spaces. Matching is exact text, so
     * CHEMICALANDPHYSICALFOUNDATIONS only equals the full phrase, spaces included.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TestSubject {
        companion object {
            const val MATH = "MATH"
            const val READING = "READING"
            const val WRITING = "WRITING"
            const val CHEMICALANDPHYSICALFOUNDATIONS = "CHEMICAL AND PHYSICAL FOUNDATIONS OF BIOLOGICAL SYSTEMS"
            const val ENGLISH = "ENGLISH"
            const val SCIENCE = "SCIENCE"
            const val GRAMMARANDVOCABULARY = "GRAMMAR AND VOCABULARY"
            const val VERBALREASONING = "VERBAL REASONING"
            const val LISTENING = "LISTENING"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestTime {
        companion object {
            /**
             * Held as strings, not numbers, so comparisons are on text: "5" equals LONG but "05"
             * does not, and arithmetic needs a parse first. UNTIMED is the only negative value.
             */
            const val RAPIDFIRE = "1"
            const val SHORT = "2"
            const val MEDIUM = "3"
            const val LONG = "5"
            const val UNTIMED = "-1"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestType {
        companion object {
            /**
             * TOEFL here is "TOEFL / IELTS", not the plain "TOEFL" of Test.TOEFL, so the two
             * namesakes never compare equal.
             */
            const val SAT = "SAT"
            const val ACT = "ACT"
            const val TOEFL = "TOEFL / IELTS"
            const val AIGRE = "AI GRE"
            const val AIGMAT = "AI GMAT"
            const val AIMCAT = "AI MCAT"
            const val AISAT = "AI SAT"
            const val AIACT = "AI ACT"
            const val AITOEFL = "AI TOEFL"
            const val AIDELESPANISH = "AI DELE SPANISH"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestResult {
        companion object {
            /**
             * The only entry in this group; its value spells the constant's name.
             */
            const val PROBLEMSLOADINGTEST = "PROBLEMSLOADINGTEST"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Result {
        companion object {
            /**
             * Two-letter success and failure markers, compared as strings.
             */
            const val OK = "OK"
            const val KO = "KO"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Status {
        companion object {
            /**
             * The status flags are the strings "1" and "0". An Int 1 or a Boolean true does not
             * equal ACTIVE; the value has to be the string itself.
             */
            const val ACTIVE = "1"
            const val NOTACTIVE = "0"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestMeNotification {
        companion object {
            /**
             * Int values, unlike most groups here. The three numbers are distinct, so the entries
             * differ from one another when compared.
             */
            const val TAKEATEST = 9998
            const val CHECK4NEWTESTS = 9999
            const val WATCHVIDEO = 9997
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class NotificationsSettings {
        companion object {
            /**
             * The channel id is a String holding digits, not an Int.
             */
            const val CHANNELID = "111"
            const val CHANNELDESCRIPTION = "Test Me! Notifications"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AlarmIntentExtras {
        companion object {
            /**
             * Intent extra keys, mostly in camel case. NOTIFICATIONDISMISS and VIDEOURL are all
             * lower case, and since keys are matched exactly, a reader has to use these constants
             * instead of retyping the names.
             */
            const val NOTIFICATIONTITLE = "notificationTitle"
            const val NOTIFICATIONMESSAGE = "notificationMessage"
            const val NOTIFICATIONHOUR = "notificationHour"
            const val NOTIFICATIONMINUTES = "notificationMinutes"
            const val REMINDERPREFERENCE = "reminderPreference"
            const val RANDOMNOTIFICATIONS = "randomNotifications"
            const val NOTIFICATIONDISMISS = "notificationdismiss"
            const val VIDEOURL = "videourl"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AlarmServiceCaller {
        companion object {
            /**
             * Two values that name which receiver started the service.
             */
            const val BOOTRECEIVER = "bootReceiver"
            const val ALARMRECEIVER = "alarmReceiver"
        }
    }


    @Retention(AnnotationRetention.SOURCE)
    annotation class AlarmLastRun {
        companion object {
            /**
             * Key names for the last-run records of the three alarm kinds, one per
             * TestMeNotification kind by name.
             */
            const val ALARMCHECKFORNEWTESTSLASTRUN = "AlarmCheckForNewTestsLastRun"
            const val ALARMTAKETESTLASTRUN = "AlarmTakeTestLastRun"
            const val ALARMWATCHVIDEOLASTRUN = "AlarmWatchVideoLastRun"
        }
    }


    @Retention(AnnotationRetention.SOURCE)
    annotation class SoundType {
        companion object {
            /**
             * SoundType.AUDIOLESSON has the same text as Action.AUDIOLESSON, so a bare string
             * equals both.
             */
            const val ENDTEST = "ENDTEST"
            const val PAGEFLIP = "PAGEFLIP"
            const val BUTTON = "BUTTON"
            const val AUDIOLESSON = "AUDIOLESSON"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ServiceAction {
        companion object {
            /**
             * Lower-case action strings with underscores; they differ from the upper-case Action
             * values.
             */
            const val STARTSERVICE = "start_service"
            const val STOPSERVICE = "stop_service"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestMeVersion{
        companion object {
            /**
             * All is "FP", Free's letter followed by Premium's. An equality test separates the
             * three values, but a contains("F") test matches both Free and All.
             */
            const val Premium = "P"
            const val Free = "F"
            const val All = "FP"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Preference {
        companion object {
            /**
             * Preference key names in lower case.
             */
            const val FIRSTAPPRUN = "firstapprun"
            const val LASTVERSIONRUN = "lastversionrun"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class LoginResult {
        companion object {
            /**
             * Every value spells its constant's name. EMAILNOTFOUND also appears in
             * ResetPasswordResult with the same text, so the string alone does not show which flow
             * produced it.
             */
            const val EMPTYCRYPTEDPASSWORD = "EMPTYCRYPTEDPASSWORD"
            const val EMAILNOTFOUND = "EMAILNOTFOUND"
            const val GETAWSUSERRESULT = "GETAWSUSERRESULT"
            const val CREATEAWSUSER = "CREATEAWSUSER"
            const val CREATEAWSUSERRESULT = "CREATEAWSUSERRESULT"
            const val LOGINAWS = "LOGINAWS"
            const val LOGINAWSOK = "LOGINAWSOK"
            const val LOGINLOCALKO = "LOGINLOCALKO"
            const val LOGINLOCALOK = "LOGINLOCALOK"
            const val INCORRECTPASSWORD = "INCORRECTPASSWORD"
            const val MISSINGEMAILORPASSWORD = "MISSINGEMAILORPASSWORD"
            const val CREATEFACEBOOKAWSUSER = "CREATEFACEBOOKAWSUSER"
            const val CREATEFACEBOOKAWSUSERRESULT = "CREATEFACEBOOKAWSUSERRESULT"
            const val CREATEFACEBOOKUSEROK = "CREATEFACEBOOKUSEROK"
            const val CREATEFACEBOOKUSERKO = "CREATEFACEBOOKUSERKO"
            const val FACEBOOKLOGINKO = "FACEBOOKLOGINKO"
            const val FACEBOOKLOGINOK = "FACEBOOKLOGINOK"
            const val FACEBOOKEMAILFOUND = "FACEBOOKEMAILFOUND"
            const val FACEBOOKEMAILNOTFOUND = "FACEBOOKEMAILNOTFOUND"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class HamburgerMenu {
        companion object {
            /**
             * Lower-case activity identifiers for the menu entries.
             */
            const val COMMENT = "reportproblemactivity"
            const val HOWTOUSE = "howtouseactivity"
            const val ABOUTUS = "aboutusactivity"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class DownloadingTestsStatus {
        companion object {
            /**
             * Failure codes that carry a KO_ prefix, unlike the KO suffix used in LoginResult and
             * SettingsResult.
             */
            const val KO_UPDATELOCAL = "KO_UPDATELOCAL"
            const val KO_READTABLES = "KO_READTABLES"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Smtp {
        companion object {
            /**
             * Key names for mail settings. Unlike the other five, STARTTLS has no smtp_ prefix.
             */
            const val USEAUTH = "smtp_useauth"
            const val USER = "smtp_user"
            const val PASS = "smtp_pass"
            const val SERVER = "smtp_server"
            const val PORT = "smtp_port"
            const val STARTTLS = "starttls"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class WebViewContent {
        companion object {
            /**
             * Single key name, in lower case.
             */
            const val CONTENT = "content"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Bundle {
        companion object {
            /**
             * Single key name, in camel case.
             */
            const val TRANSFERJSON = "transferJson"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class BundleSettings {
        companion object {
            /**
             * Key names mix styles: HowToUse and TestNumber are Pascal case, IsUserLoggedIn is a
             * phrase, and webViewAnswer and cbAnswer are camel case. Each key is read back exactly
             * as written here.
             */
            const val HOW2USE = "HowToUse"
            const val TEST_NUMBER = "TestNumber"
            const val TEST_LEVEL = "TestLevel"
            const val IS_USER_LOGIN = "IsUserLoggedIn"
            const val KEY_ALIAS = "Alias"
            const val KEY_ID = "idUser"
            const val KEY_PASS = "Pass"
            const val KEY_EMAIL = "Email"
            const val KEY_PICTURE = "Picture"
            const val PAGECOUNT = "PageCount"
            const val WEBVIEWANSWER = "webViewAnswer"
            const val TEXTCOLOR = "TextColor"
            const val ACTIVITYCALLER = "activityCaller"
            const val CBANSWER = "cbAnswer"
            const val LOGINACTIVE = "loginActive"
            const val TEST = "test"
            const val SUBJECTS = "subjects"
            const val ARRAYTESTSTATE = "arrayTestState"
            const val STRTESTSTATE = "strTestState"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class MimeType {
        companion object {
            /**
             * MIME strings for sharing text and images; FileType below holds the document types.
             */
            const val TEXT = "text/plain"
            const val IMAGE = "image/jpg"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SharedPref {
        companion object {
            /**
             * Single preference key in camel case.
             */
            const val REMEMBERME = "rememberMe"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TestResults {
        companion object {
            /**
             * Result field keys, all in camel case; TESTTYPE and TESTTIME share their names with
             * other groups but have different values.
             */
            const val TESTID = "testId"
            const val TESTNAME = "testName"
            const val TESTSTATE = "testState"
            const val TESTRESULT = "testResult"
            const val TESTLEVEL = "testLevel"
            const val AVERAGEQUESTIONTIME = "averageQuestionTime"
            const val CORRECTANSWERS = "correctAnswers"
            const val INCORRECTANSWERS = "incorrectAnswers"
            const val NOTANSWEREDQUESTIONS = "notAnsweredQuestions"
            const val NUMBEROFQUESTIONS = "numberOfQuestions"
            const val TESTNUMBER = "testNumber"
            const val TESTTIME = "testTime"
            const val PERMITTEDERRORS = "permittedErrors"
            const val ACTION = "action"
            const val TESTTYPE = "testType"
            const val TESTSCORE = "testScore"
            const val TIMERSTATE = "timerState"
            const val TIMERPREFERENCE = "timerPreference"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CollegeSearchResult {
        companion object {
            /**
             * Result codes that spell their names; the US and WORLDWIDE variants are separate
             * values.
             */
            const val GENERATECOLLEGESUS = "GENERATECOLLEGESUS"
            const val NOCOLLEGESFOUND = "NOCOLLEGESFOUND"
            const val SENDQUERYDONEUS = "SENDQUERYDONEUS"
            const val GENERATECOLLEGESWORLDWIDE = "GENERATECOLLEGESWORLDWIDE"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class KhanResult {
        companion object {
            /**
             * Result codes that spell their names.
             */
            const val SENDQUERYDONE = "SENDQUERYDONE"
            const val NOVIDEOSFOUND = "NOVIDEOSFOUND"
            const val SERVERCONNECTIONPROBLEM = "SERVERCONNECTIONPROBLEM"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ReportProblemResult {
        companion object {
            /**
             * EMAILSENT has the same text as SuggestImprovementResult.EMAILSENT, so a bare string
             * equals both.
             */
            const val BEFORESENDEMAIL = "BEFORESENDEMAIL"
            const val EMAILSENT = "EMAILSENT"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SettingsResult {
        companion object {
            /**
             * UPDATEPASSWORDKO has the same text as ResetPasswordResult.UPDATEPASSWORDKO; every
             * value spells its constant's name.
             */
            const val CHANGEPASSWORDDONE = "CHANGEPASSWORDDONE"
            const val UPDATEPASSWORDOK = "UPDATEPASSWORDOK"
            const val UPDATEPASSWORDKO = "UPDATEPASSWORDKO"
            const val DELETEUSER_DODELETE = "DELETEUSER_DODELETE"
            const val DELETEUSER_NOTONLINE = "DELETEUSER_NOTONLINE"
            const val DELETEUSER_DELETEKO = "DELETEUSER_DELETEKO"
            const val WIPERECORDS_DOWIPE = "WIPERECORDS_DOWIPE"
            const val WIPERECORDSDONE = "WIPERECORDSDONE"
            const val DELETEUSERDONE = "DELETEUSERDONE"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SaveImageMode {
        companion object {
            /**
             * Two mode strings, upper case.
             */
            const val CREATE = "CREATE"
            const val UPDATE = "UPDATE"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class MyLevelReportResult{
        companion object {
            /**
             * Three result codes that spell their names.
             */
            const val USECHATGPTCACHEDRESPONSE = "USECHATGPTCACHEDRESPONSE"
            const val CALLCHATGPT = "CALLCHATGPT"
            const val SHOWMESSAGE = "SHOWMESSAGE"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class MainResult {
        companion object {
            /**
             * Codes that spell their names. Two of them carry a MAIN_ prefix and three do not.
             */
            const val MAIN_HAVETOLOGOFFUSER = "MAIN_HAVETOLOGOFFUSER"
            const val MAIN_STARTACTIVITY = "MAIN_STARTACTIVITY"
            const val SAVEFIRSTAPPRUNINPREFERENCES = "SAVEFIRSTAPPRUNINPREFERENCES"
            const val SCHEDULECHECK4NEWTESTSNOTIFICATION = "SCHEDULECHECK4NEWTESTSNOTIFICATION"
            const val SCHEDULETAKEATESTNOTIFICATION = "SCHEDULETAKEATESTNOTIFICATION"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class SuggestImprovementResult {
        companion object {
            const val EMAILSENT = "EMAILSENT"
            const val STARTEMAILSENDING = "STARTEMAILSENDING"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RequestPermissionSource {
        companion object {
            /**
             * Upper-case codes that spell their names, one per request kind.
             */
            const val WRITEPDF = "WRITEPDF"
            const val WRITEEXCEL = "WRITEEXCEL"
            const val EXPORTDATA = "EXPORTDATA"
            const val IMPORTDATA = "IMPORTDATA"
            const val RECORDAUDIO = "RECORDAUDIO"
            const val SHARERESULTS = "SHARERESULTS"
            const val SHARETHISAPP = "SHARETHISAPP"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogSource {
        companion object {
            /**
             * Camel-case values, unlike the upper-case WRITEPDF and WRITEEXCEL in
             * RequestPermissionSource, so those pairs never compare equal.
             */
            const val GENERATEPDF = "generatePdf"
            const val GENERATEEXCEL = "generateExcel"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ColorSource {
        companion object {
            /**
             * Upper-case codes that spell their names.
             */
            const val INTERACTIVEHELP = "INTERACTIVEHELP"
            const val INTERACTIVEHELPTEXT = "INTERACTIVEHELPTEXT"
            const val NEWSALERTBACKGROUND = "NEWSALERTBACKGROUND"
            const val NEWSALERTBUTTONCOLOR = "NEWSALERTBUTTONCOLOR"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class FileType {
        companion object {
            /**
             * Standard MIME types for PDF and legacy Excel files.
             */
            const val PDF = "application/pdf"
            const val EXCEL = "application/vnd.ms-excel"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TextAlign {
        companion object {
            /**
             * Lower-case alignment words.
             */
            const val JUSTIFY = "justify"
            const val LEFT = "left"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RegisterResult {
        companion object {
            /**
             * Every value spells its constant's name. CREATEAWSUSERKO and CREATEAWSUSEROK differ
             * from LoginResult.CREATEAWSUSER and LoginResult.CREATEAWSUSERRESULT.
             */
            const val CREATEAWSUSERKO = "CREATEAWSUSERKO"
            const val CREATEAWSUSEROK = "CREATEAWSUSEROK"
            const val EMAILALREADYREGISTERED = "EMAILALREADYREGISTERED"
            const val CREATELOCALUSEROK = "CREATELOCALUSEROK"
            const val CREATELOCALUSERKO = "CREATELOCALUSERKO"
            const val NOTONLINE = "NOTONLINE"
            const val EMAILACTIVATIONCODEOK = "EMAILACTIVATIONCODEOK"
            const val EMAILACTIVATIONCODEKO = "EMAILACTIVATIONCODEKO"
            const val SENDINGEMAIL = "SENDINGEMAIL"
            const val VERIFYEMAILALREADYREGISTERED = "VERIFYEMAILALREADYREGISTERED"
            const val INPUTDATAVALIDATIONERROR = "INPUTDATAVALIDATIONERROR"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class VoiceCountry {
        companion object {
            /**
             * Lower-case two-letter codes; ES has the same text as Language1.SPANISH.
             */
            const val ES = "es"
            const val US = "us"
            const val UK = "uk"
            const val AR = "ar"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Voice {
        companion object {
            /**
             * Lower-case voice names. RANDOM is one more value in the same set, not a name.
             */
            const val ELENA = "elena"
            const val SONIA = "sonia"
            const val RYAN = "ryan"
            const val MICHELLE = "michelle"
            const val TOMAS = "tomas"
            const val MANUEL = "manuel"
            const val ELVIRA = "elvira"
            const val CHRISTOPHER = "christopher"
            const val RANDOM = "random"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class GPTApiCallSource {
        companion object {
            /**
             * Mixed-case platform names, compared exactly as written.
             */
            const val ANDROID = "Android"
            const val IOS = "iOS"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ResultsResult {
        companion object {
            /**
             * Upper-case outcome words, separate from Result's OK and KO.
             */
            const val SUCCESS = "SUCCESS"
            const val FAIL = "FAIL"
        }
    }

    /**
     * Pairs a preference key with its default. defValue is typed Any, so a reader has to cast it
     * to the type that preference stores, and a cast to the wrong type throws at run time. The
     * defaults below mix types; RECORDSTOSHOW, for one, uses the Int -1.
     */
    class Settings(val key: String, val defValue: Any)

    /**
     * Unlike the groups above, these are plain vals rather than const, because each Settings is an
     * object built at run time. All of them are created together when the companion is first
     * initialized, and each default is evaluated at that moment and kept from then on.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TMSettings {
        companion object {
            val TESTTIME = Settings("pref_testtime", AppSettings.Companion.PrefDefValues.testTime)
            val SHUFFLEQUESTIONS = Settings(
                "pref_shufflequestions",
                AppSettings.Companion.PrefDefValues.shuffleQuestions
            )
            val LOOPIE = Settings("pref_loopie", AppSettings.Companion.PrefDefValues.loopie)
            val FONTSIZE = Settings("pref_fontsize", AppSettings.Companion.PrefDefValues.fontSize)
            val NOTIFICATIONS_INTERVAL = Settings(
                "pref_notifications_interval",
                AppSettings.Companion.PrefDefValues.notificationsInterval
            )
            val NOTIFICATIONS_RANDOMNOTIFICATIONS = Settings(
                "pref_randomnotifications",
                AppSettings.Companion.PrefDefValues.randomNotifications
            )
            val NOTIFICATIONS_NOTIFYOFNEWTESTS = Settings(
                "pref_notifyofnewtests",
                AppSettings.Companion.PrefDefValues.notifyOfNewTests
            )
            val VIDEORECOMMENDATIONS = Settings(
                "pref_videorecommendations",
                AppSettings.Companion.PrefDefValues.videoRecommendations
            )
            /**
             * Reads through AppSettings.props rather than PrefDefValues, so
             * AppSettings.props.appearance.font has to be reachable when the companion first
             * initializes. An exception thrown here comes out of the first access to any
             * TMSettings field.
             */
            val FONT = Settings("pref_font", AppSettings.props.appearance.font.defaultFont)
            /**
             * The defaults from here down that are not taken from AppSettings are literal values
             * written into this file.
             */
            val BUTTONSANIMATIONTYPE = Settings("pref_buttonsanimationtype", "")
            val BUTTONSOUND = Settings(
                "pref_buttonsound",
                AppSettings.Companion.PrefDefValues.buttonSound
            )
            val PAGEFLIPSOUND =
                Settings("pref_pageflipsound", AppSettings.Companion.PrefDefValues.pageFlipSound)
            val ENDTESTSOUND =
                Settings("pref_endtestsound", AppSettings.Companion.PrefDefValues.endTestSound)
            val SPEECHSYNTHESIS_SPEED = Settings("pref_speechsynthesis_speed", "")
            val SPEECHSYNTHESIS_PITCH = Settings("pref_speechsynthesis_pitch", "")
            val LOGGEDINAS = Settings("pref_loggedinas", "")
            val REMOVEMYACCOUNT = Settings("pref_removemyaccount", "")
            val WIPEMYRECORDS = Settings("pref_wipemyrecords", "")
            val REMOVEMYACCOUNT2NDCONFIRM = Settings("pref_removemyaccount_2ndconfirm", "")
            val CHANGEMYPASSWORD = Settings("pref_changemypassword", "")
            val RESYNCALLDATA = Settings("pref_resyncalldata", "")
            /**
             * Several keys lack the pref_ prefix, among them firstappruntimestamp,
             * lasttipshowndate, app_version, cached_tests, user_data and gpt_responses.
             */
            val FIRSTAPPRUNTIMESTAMP = Settings("firstappruntimestamp", "")
            val LASTTIPSHOWNDATE = Settings("lasttipshowndate", "")
            val LANGUAGE = Settings("pref_language", AppSettings.Companion.PrefDefValues.language)
            val APPVERSION = Settings("app_version", "")
            val VOICE_EN = Settings("pref_voice_en", AppSettings.Companion.PrefDefValues.voice_EN)
            val VOICE_ES = Settings("pref_voice_es", AppSettings.Companion.PrefDefValues.voice_ES)
            val CRASH_REPORTS =
                Settings("pref_reportcrashes", AppSettings.Companion.PrefDefValues.reportCrashes)
            val DARKMODE = Settings("pref_darkmode", AppSettings.Companion.PrefDefValues.darkMode)
            val WELCOMESCREEN =
                Settings("pref_welcomescreen", AppSettings.Companion.PrefDefValues.welcomeScreen)
            val SHOWTIP = Settings("pref_showtip", AppSettings.Companion.PrefDefValues.showTip)
            val TIPOFTHEDAY = Settings("pref_tipoftheday", AppSettings.Companion.PrefDefValues.tipOfTheDay)
            val CACHEDTESTS = Settings("cached_tests", "")
            val USERDATA = Settings("user_data", "")
            val GPTRESPONSES = Settings("gpt_responses", "")
            /**
             * Its default is the Int -1, not a String, so a reader casting to String fails for
             * this entry.
             */
            val RECORDSTOSHOW = Settings("pref_recordstoshow", -1)
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class FindTopicInKhan {
        companion object {
            /**
             * Lower-case and camel-case field names, compared exactly as written, including
             * API_KEY and PAGE_TOKEN.
             */
            const val URL = "url"
            const val TOPIC = "topic"
            const val API_KEY = "api_key"
            const val KHAN_CHANNEL_ID = "khan_channel_id"
            const val PAGE_TOKEN = "page_token"
            const val ID = "id"
            const val VIDEOID = "videoId"
            const val SNIPPET = "snippet"
            const val TITLE = "title"
            const val THUMBNAILS = "thumbnails"
            const val HIGH = "high"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Action {
        companion object {
            /**
             * Every value spells its constant's name, so a logged or passed value reads the same
             * as the constant.
             */
            const val NONE = "NONE"
            const val CREATE_USER = "CREATE_USER"
            const val UPDATE_USER = "UPDATE_USER"
            const val UPDATE_PASSWORD = "UPDATE_PASSWORD"
            const val DELETE_USER = "DELETE_USER"
            const val CREATE_QUESTION = "CREATE_QUESTION"
            const val CREATE_ANSWER = "CREATE_ANSWER"
            const val CREATE_RECORD = "CREATE_RECORD"
            const val UPDATE_LOCAL = "UPDATE_LOCAL"
            /**
             * Split across two lines only by formatting; the value is one plain string.
             */
            const val DOWNLOAD_IMAGES =
                "DOWNLOAD_IMAGES"
            const val DOWNLOAD_AUDIO =
                "DOWNLOAD_AUDIO"
            const val UPDATE_STATISTICS = "UPDATE_STATISTICS"
            const val TESTTYPES = "TESTTYPES"
            const val TESTMENU = "TESTMENU"
            const val TEST = "TEST"
            const val REVIEWTEST = "REVIEWTEST"
            const val RETAKETEST = "RETAKETEST"
            const val AUDIOLESSON = "AUDIOLESSON"
            const val RETAKEAUDIOLESSON = "RETAKEAUDIOLESSON"
            const val REVIEWAUDIOLESSON = "REVIEWAUDIOLESSON"
            const val AUDIOLESSONRECORDS = "AUDIOLESSONRECORDS"
            const val RECORDS = "RECORDS"
            const val PROGRESS = "PROGRESS"
            const val GOHOME = "GOHOME"
            const val SEND_EMAIL = "SEND_EMAIL"
            const val SUGGEST_IMPROVEMENTS = "SUGGEST_IMPROVEMENTS"
            const val FIND_COLLEGE = "FIND_COLLEGE"
            const val FIND_COLLEGE_WORLDWIDE = "FIND_COLLEGE_WORLDWIDE"
            const val FIND_TOPICINKHAN = "FIND_TOPICINKHAN"
            const val EXPORT2EXCEL = "EXPORT2EXCEL"
            const val EXPORT2PDF = "EXPORT2PDF"
            const val IMPORT = "IMPORT"
            const val EXPORT = "EXPORT"
            const val ITEMS_COUNT = "ITEMS_COUNT"
            const val GET_TESTTYPES = "GET_TESTTYPES"
            const val GET_ONLYTESTS = "GET_ONLYTESTS"
            const val GET_TESTS = "GET_TESTS"
            const val GET_QUESTIONS = "GET_QUESTIONS"
            const val GET_ANSWERS = "GET_ANSWERS"
            const val GET_USER = "GET_USER"
            const val GET_USERS = "GET_USERS"
            const val GET_USER_BY_EMAIL = "GET_USER_BY_EMAIL"
            const val LOGIN_USER = "LOGIN_USER"
            const val LOGOUT_USER = "LOGOUT_USER"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Page {
        companion object {
            /**
             * Four navigation directions, upper case.
             */
            const val FIRST = "FIRST"
            const val PREVIOUS = "PREVIOUS"
            const val NEXT = "NEXT"
            const val LAST = "LAST"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ResetPasswordResult {
        companion object {
            /**
             * Every value spells its constant's name. EMAILNOTFOUND matches LoginResult, and
             * UPDATEPASSWORDKO matches SettingsResult, by text.
             */
            const val EMAILNOTFOUND = "EMAILNOTFOUND"
            const val UPDATEPASSWORDDONE = "UPDATEPASSWORDDONE"
            const val SHOWRESETPASSWORDINSTRUCTIONSDIALOG = "SHOWRESETPASSWORDINSTRUCTIONSDIALOG"
            const val UPDATEPASSWORDKO = "UPDATEPASSWORDKO"
            const val CANNOTUPDATELOCAL = "CANNOTUPDATELOCAL"
            const val UPDATINGUSERPROBLEM = "UPDATINGUSERPROBLEM"
            const val NOEMAILENTERED = "NOEMAILENTERED"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class FooterMenu {
        companion object {
            /**
             * Lower-case values. FooterMenu.RECORDS is "records" while Action.RECORDS is
             * "RECORDS", and String equality is case-sensitive, so the two never match; the same
             * holds for PROGRESS.
             */
            const val RECORDS = "records"
            const val PROGRESS = "progress"
            const val IMPORTEXPORT = "importexport"
            const val PROGRESSCHART = "progresschart"
            const val USER = "user"
            const val TESTTYPEMENU = "testtypemenu"
            const val TESTMENU = "testmenu"
            const val COLLEGESEARCH = "collegesearch"
            const val DOWNLOADTESTS = "downloadtests"
            const val RESOURCES = "resources"
            const val HOWTOUSE = "howtouse"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class LeaveTestSource {
        companion object {
            /**
             * Two sources for leaving a test, upper case.
             */
            const val FINISHTESTBUTTON = "FINISHTESTBUTTON"
            const val BACKBUTTON = "BACKBUTTON"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class EmailKey {
        companion object {
            /**
             * Lower-case email field keys; CENTER_TEXT has an underscore in its value.
             */
            const val FROM = "from"
            const val RECIPIENTS = "recipients"
            const val SMTP = "smtp"
            const val SUBJECT = "subject"
            const val BODY = "body"
            const val CENTER_TEXT = "center_text"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class EncodeEmail {
        companion object {
            /**
             * Marker strings, each wrapped in # signs on both sides, named after a newline, a
             * double quote and a backslash.
             */
            const val NEWLINE = "#newline#"
            const val QUOTES = "#quotes#"
            const val BACKSLASH = "#backslash#"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CollegeSearchScope {
        companion object {
            /**
             * Upper-case scope values, separate from the lower-case keys in the groups below.
             */
            const val US = "US"
            const val WORLDWIDE = "WORLDWIDE"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CollegeSearchWorldwide {
        companion object {
            /**
             * COLLEGE_STATE is "state-province", the same text as CollegeSearchUS.STATE, and
             * COLLEGE_URL is "web_pages". Keys are matched exactly, hyphen and underscore
             * included.
             */
            const val PAGE = "page"
            const val COLLEGE_NAME = "name"
            const val COLLEGE_COUNTRY = "country"
            const val COLLEGE_STATE = "state-province"
            const val COLLEGE_URL = "web_pages"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class CollegeSearchUS {
        companion object {
            const val PAGE = "page"
            const val COLLEGE_NAME = "name"
            const val STATE = "state-province"
            /**
             * Dotted names are single strings with the dot as part of the text, not nested
             * lookups, when compared as written here.
             */
            const val SCHOOL_NAME = "school.name"
            const val SCHOOL_URL = "school.school_url"
            const val SCHOOL_CITY = "school.city"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class LogoffRedirection {
        companion object {
            /**
             * Constant names here are mixed case, unlike most groups, while the values are lower
             * case.
             */
            const val Login = "login"
            const val Signup = "signup"
            const val Start = "start"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class WelcomeTarget {
        companion object {
            /**
             * Lower-case targets; RESOURCES has the same text as FooterMenu.RESOURCES.
             */
            const val COLLEGE = "college"
            const val RESOURCES = "resources"
            const val TESTS = "tests"
        }
    }
}
