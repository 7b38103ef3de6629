/*
 * Runs when an alarm intent with action "start_service" arrives: it first reschedules the same
 * alarm from the intent's stored time fields, then takes the session user's first record, derives
 * a topic from that test's name and, when online, sends a KhanAPI query. A random item is picked
 * from the JSON reply, its thumbnail is downloaded and scaled to large-icon size, and a
 * notification is posted that opens TestTypeMenuActivity. The chain is asynchronous: sendQuery
 * passes its reply to findTopicInKhanResult, which starts the image download whose callback is
 * downloadImageDone. classIntent is shared state set in onStartCommand and read later by both
 * rescheduleAlarm and downloadImageDone.
 */
package com.quadevio.toeflsatactexamprep.ui.component.notification.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.extensions.Extensions
import com.quadevio.toeflsatactexamprep.common.helpers.backgroundtask.TaskRunner
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.json.TMJson
import com.quadevio.toeflsatactexamprep.common.helpers.locale.TMLocale
import com.quadevio.toeflsatactexamprep.common.helpers.network.Http
import com.quadevio.toeflsatactexamprep.common.helpers.security.Cryptography
import com.quadevio.toeflsatactexamprep.common.pojo.KhanAPI
import com.quadevio.toeflsatactexamprep.core.iservice.local.ITestService
import com.quadevio.toeflsatactexamprep.core.iservice.local.IUserService
import com.quadevio.toeflsatactexamprep.extensions.ExtGeneric
import com.quadevio.toeflsatactexamprep.helpers.session.TMSession
import com.quadevio.toeflsatactexamprep.ui.activities.test.testtypemenu.TestTypeMenuActivity
import com.quadevio.toeflsatactexamprep.ui.component.notification.TMNotification
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import org.json.JSONException
import com.quadevio.toeflsatactexamprep.common.app.Enum.TestMeNotification

/**
 * Started with action "start_service"; finds a video for the topic of the user's first record,
 * shows it as a notification. The alarm is scheduled again on every run.
 */
@AndroidEntryPoint
class AlarmWatchVideoService : Hilt_AlarmWatchVideoService() {
    /**
     * Injected by Hilt during service creation, so they are ready by onStartCommand but not yet
     * during init.
     */
    @Inject lateinit var userService: IUserService
    @Inject lateinit var testService: ITestService

    // LOCAL VARIABLES    
	private lateinit var classIntent: Intent
    private lateinit var khanAPI: KhanAPI
	private lateinit var tmJson: TMJson

    /**
     * Runs at construction; AppSettings.context must already be set, because setDependencies reads
     * it.
     */
    init {
        setDependencies()
    }

    private fun setDependencies() {
		// The entry point is resolved from the application context held in AppSettings, not from
		// this service.
		val dependencies = EntryPointAccessors.fromApplication(AppSettings.context,Dependencies.IEntryPoint::class.java)
		tmJson = dependencies.tmJson()
        khanAPI = dependencies.khanAPI()
    }

	override fun onStartCommand(intent:Intent, flags:Int, startId:Int) : Int {
		// A null or different action leaves the service idle, but the return below still applies.
		if (intent.action != null && intent.action == "start_service") {
			// Kept because rescheduleAlarm reads the alarm data from it now and downloadImageDone
			// reads it again after the async steps finish.
			classIntent = intent
			startAlarm()
		}
		// With START_NOT_STICKY the system does not recreate the service after its process is
		// killed.
		return START_NOT_STICKY
	}

    override fun onBind(intent:Intent) : IBinder? {
        return null 
    }

    private fun startAlarm() {
        try {
			// Rescheduling comes first, so the next alarm is set even if the record lookup below
			// finds nothing or throws.
			rescheduleAlarm()
			val userSession = TMSession().userSession
			// A null or empty result ends the run with no notification.
			val records = userService.getRecords(userSession.id, "")
			records?.let {
				if(records.isNotEmpty()) {
					// Only the first record's test is used.
					val testWithQuestions = testService.getTestWithQuestions(records[0].testId)
					// A blank testId is treated as no test found.
					if(testWithQuestions.testId.length > 0) {
						val strTopic: String = getTopic2Search(testWithQuestions.testName)
						findTopicInKhan(strTopic)
					}
				}
			}
        } catch(e: Exception) {
			// Any failure up to the hand-off in sendQuery is logged and swallowed, including a
			// test name without " Level".
			ExceptionHandler.logException(e)
        }
    }

    /**
     * The topic is the text before the first " Level": "Reading Level 2" gives "Reading". Without
     * " Level", indexOf returns -1 and substring throws, which startAlarm's catch logs.
     */
    private fun getTopic2Search(testName: String): String = testName.substring(0, testName.indexOf(" Level"))

	private fun rescheduleAlarm() {
		// Positions 2 to 5 are taken as hour, minute, second and millisecond. The alarm is
		// rescheduled only when all four are non-null; otherwise no next alarm is set.
		val notificationData = TMNotification.getNotificationData(classIntent)

		// RE-SCHEDULE
		notificationData[2]?.let { hour ->
            notificationData[3]?.let { minute ->
                notificationData[4]?.let { second ->
                    notificationData[5]?.let { milisec ->
						val params = arrayOf(
                            hour,
                            minute,
                            second,
                            milisec
                        )
						TMNotification.scheduleTakeTestAlarm(this, params, TestMeNotification.WATCHVIDEO)
					}
				}
			}
		}
	}

    private fun findTopicInKhan(strTopic: String) {
        // When offline or when the topic is empty, nothing is queried and no notification appears
        // for this run.
        if(Http.isOnline()) {
            if(strTopic.length > 0) {
				// Both stored values are decrypted with the app's crypto parameters, and the query
				// is sent only when neither result is empty.
				val yeKIPAebutuoY = Cryptography.decrypt(AppSettings.props.api.yeKIPAebutuoY, AppSettings.cryptoParams())
				val dIlennahCnahK = Cryptography.decrypt(AppSettings.props.api.dIlennahCnahK, AppSettings.cryptoParams())

                if (yeKIPAebutuoY != "" && dIlennahCnahK != "") {
                    sendQuery(KhanAPI(strTopic, yeKIPAebutuoY, dIlennahCnahK, ""))
                }
            }
        }
    }
    
    private fun sendQuery(khanAPI: KhanAPI) {
        // TaskRunner runs the callable and passes the string it returns to findTopicInKhanResult.
        val taskFindTopicInKhan = FindTopicInKhanNotificationTask(khanAPI)

		val taskRunner = TaskRunner()
		taskRunner.executeAsync(taskFindTopicInKhan, ::findTopicInKhanResult)
    }

    private fun findTopicInKhanResult(strResult: String) {
        // A reply of "KO" is dropped without logging, and so is a reply that toJson turns into
        // null.
        if (strResult != "KO") {
            val jsonStrResult = Extensions.toJson(strResult)

            if(jsonStrResult != null) {
                try {
                    // Each item is expected to hold id.videoId, snippet.title and
                    // snippet.thumbnails.high.url. A missing items, id, snippet, thumbnails or
                    // high object throws JSONException, which is caught below; a missing videoId,
                    // title or url falls back to an empty string.
                    val jsonArray = jsonStrResult.getJSONArray("items")

                    val numVideos = jsonStrResult.getJSONArray("items").length()
					if(numVideos != 0) {
						// One item is picked at random within the bounds 0 and numVideos, so
						// repeated runs on the same topic can show different videos.
						val videoIndex = ExtGeneric.generateRandom(Pair(0, numVideos));

						val jsonItem    = jsonArray.getJSONObject(videoIndex)
						val jsonId      = jsonItem.getJSONObject("id")
						val jsonSnippet = jsonItem.getJSONObject("snippet")
                        val jsonTmpl    = jsonSnippet.getJSONObject("thumbnails")
                        val jpgHigh    = jsonTmpl.getJSONObject("high")
                        val videoId     = if(jsonId.has("videoId")) jsonId.getString("videoId") else ""
						
						val topicTitle = if(jsonSnippet.has("title")) jsonSnippet.getString("title") else ""
                        val imageUrl = if(jpgHigh.has("url")) jpgHigh.getString("url") else ""

						// The image download is a second async step; the notification is built
						// only after the bitmap arrives.
						val taskDownloadImage = DownloadImageTask(imageUrl)

						val taskRunner = TaskRunner()
						taskRunner.executeAsync(taskDownloadImage) { bitmap ->
							downloadImageDone(bitmap, videoId, topicTitle)
						}
					}
                } catch (e: JSONException) {
                	ExceptionHandler.logException(e)
                }
            }
        }
    }

	private fun downloadImageDone(pBitmap: Bitmap, videoId: String, topicTitle: String) {
		val context = AppSettings.context

		// SHOW NOTIFICATION
		val notificationData = TMNotification.getNotificationData(classIntent)

		// The video id is appended directly to the configured base URL, so an empty id leaves just
		// the base.
		val videoUrl = AppSettings.props.api.youtubeApiBaseUrl + videoId;
		val videoNotificationIntent: Intent = Intent(AppSettings.context, TestTypeMenuActivity::class.java)
		// The activity receives WATCHVIDEO as the notification to dismiss and the URL to open.
		// NEW_TASK is needed because the activity is started from a non-activity context.
		videoNotificationIntent.putExtra("notificationdismiss", TestMeNotification.WATCHVIDEO)
		videoNotificationIntent.putExtra("videourl", videoUrl)
		videoNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

		// The target size is the platform's large-icon dimensions, in pixels for this device.
		val imageWidth =  context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
		val imageHeight = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
		val scaledBitmap = this.scaleBitmap(pBitmap, imageWidth, imageHeight)

		val channelId = "111"
		val notificationBuilder = NotificationCompat.Builder(context, channelId)
		// With request code WATCHVIDEO and FLAG_UPDATE_CURRENT, a later run updates the extras of
		// the same pending intent instead of creating a second one. A mutability flag such as
		// FLAG_IMMUTABLE is required when targeting Android 12 and later.
		notificationBuilder.setContentIntent(PendingIntent.getActivity(context, TestMeNotification.WATCHVIDEO, videoNotificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
		notificationBuilder.setSmallIcon(R.drawable.testme_notification)

		val contentTitle = TMLocale.getStringResourceByResId(R.string.app_name)
		val contentText =  TMLocale.getStringResourceByResId(R.string.reminder_watchvideo)

		notificationBuilder.setContentTitle(contentTitle)
		notificationBuilder.setContentText(contentText)
		notificationBuilder.setSubText(topicTitle)
		// Auto-cancel removes the notification once it is tapped.
		notificationBuilder.setAutoCancel(true)

		notificationBuilder.setLargeIcon(scaledBitmap)
		notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(contentText))

		val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		// Creating a channel whose id already exists does not duplicate it, so this can repeat on
		// every run.
		val notificationChannel = NotificationChannel(channelId, contentTitle, NotificationManager.IMPORTANCE_DEFAULT)
		notificationChannel.description = "Test Me! Notifications"
		notificationManager.createNotificationChannel(notificationChannel)
		notificationBuilder.setChannelId(channelId)

		// The notification is posted under id WATCHVIDEO, so a later run replaces it. The last-run
		// time below is recorded only after posting, so runs that end early leave it unchanged.
		startForeground(TestMeNotification.WATCHVIDEO, notificationBuilder.build())

		// RECORD LAST RUN
		TMNotification.updateAlarmLastRun(AppSettings.context, TestMeNotification.WATCHVIDEO)

		// DETACH ends the foreground state but keeps the notification showing; the service itself
		// is not stopped here.
		stopForeground(STOP_FOREGROUND_DETACH)
	}

	/**
	 * The source is drawn into a new ARGB_8888 bitmap of exactly the wanted size, and the source
	 * bitmap is left untouched.
	 */
	private fun scaleBitmap(bitmap: Bitmap, wantedWidth: Int, wantedHeight: Int) : Bitmap {
		val output = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888)
		val m = Matrix()
		// Each axis is scaled on its own, so aspect ratio is not kept: fitting 480x360 into
		// 128x128 uses scales 0.267 and 0.356.
		m.setScale((wantedWidth.toFloat()) / bitmap.width, (wantedHeight.toFloat()) / bitmap.height)
		val canvas = Canvas(output)
		// Filtering smooths the downscale, and dithering reduces colour banding.
		canvas.drawBitmap(bitmap, m, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))

		return output
	}
}
