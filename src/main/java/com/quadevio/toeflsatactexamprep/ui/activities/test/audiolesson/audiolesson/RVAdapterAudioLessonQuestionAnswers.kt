/*
 * Shows the answer choices of one audio-lesson question as rows, each with a checkbox image and a
 * WebView that renders the answer's HTML. The source string picks the mode. With "AUDIOLESSON" the
 * user can pick one answer, and the choice is written into test.answeredQuestions at pageNumber.
 * Any other source shows a review that compares correctAnswer with the user's stored choice in
 * arrayTestState. Each WebView's finished loads are counted, and once every answer has loaded the
 * activity's loading text is hidden and the question areas are shown. onAttachedToRecyclerView
 * must run before any click or web callback, because that is where context and delegate are set.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.audiolesson.audiolesson

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.databinding.ActivityAudiolessonBinding
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.ui.activities.shared.BaseActivity
import com.quadevio.toeflsatactexamprep.ui.activities.test.interfaces.ILoadAnswersProcess

class RVAdapterAudioLessonQuestionAnswers : RecyclerView.Adapter<RVAdapterAudioLessonQuestionAnswers.AudioLessonAnswersViewHolder> {

  /**
   * "AUDIOLESSON" selects test mode in onBindViewHolder, and "REVIEWAUDIOLESSON" also enables the
   * delegate callback. Any other value gets review rendering without that callback.
   */
  private val action: String
  private lateinit var context: Context
  private val answers: MutableList<AnswerDTO>
  private val pageNumber: Int
  private val correctAnswer: String
  /**
   * For each page, index 1 holds the answer id the user chose. It is null from the test-mode
   * constructor, and the review helpers dereference it with !!.
   */
  private val arrayTestState: Array<Array<String>>?
  private val ivAnswers = mutableListOf<ImageView>()
  private val tBinding: ActivityAudiolessonBinding
  private val test: TestDTO?
  private var counter = 0
  private lateinit var delegate: ILoadAnswersProcess

  /**
   * Test-mode constructor: the answers come from test.questions[pageNumber]. correctAnswer and
   * arrayTestState stay empty because only review mode reads them.
   */
  constructor(pageNumber: Int, test: TestDTO, tBinding: ActivityAudiolessonBinding, source: String) {
    this.answers = (test.questions[pageNumber] as QuestionDTO).answers as MutableList<AnswerDTO>
    this.test = test
    this.pageNumber = pageNumber
    this.correctAnswer = ""
    this.tBinding = tBinding
    this.arrayTestState = null
    this.action = source
  }

  /**
   * Review constructor: test is null, so the test-mode methods, which use test!!, must not be
   * reached and the source must not be "AUDIOLESSON".
   */
  constructor(question: QuestionDTO, pageNumber: Int, correctAnswer: String, arrayTestState: Array<Array<String>>?, tBinding: ActivityAudiolessonBinding, source: String){
    this.answers = question.answers as MutableList<AnswerDTO>
    this.pageNumber = pageNumber
    this.tBinding = tBinding
    this.test = null
    this.correctAnswer = correctAnswer
    this.arrayTestState = arrayTestState
    this.action = source
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.context = recyclerView.context
    // Fails with a cast exception if AppSettings.context does not implement ILoadAnswersProcess.
    delegate = AppSettings.context as ILoadAnswersProcess
  }

  class AudioLessonAnswersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivCheckBox: ImageView = itemView.findViewById(R.id.ivCheckBox)
    val wbAnswer: WebView = itemView.findViewById(R.id.wbAnswer)
  }

  override fun getItemCount(): Int {
    return answers.size
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AudioLessonAnswersViewHolder {
    val layoutView = LayoutInflater.from(viewGroup.context)
      .inflate(R.layout.testme_list_testquestionanswers, viewGroup, false)
    return AudioLessonAnswersViewHolder(layoutView)
  }

  override fun onBindViewHolder(answersViewHolder: AudioLessonAnswersViewHolder, i: Int) {
    val answer = answers[i]
    if(action == "AUDIOLESSON")
      generateAnswerTestMode(answersViewHolder, answer)
    else
      generateAnswerReviewMode(answersViewHolder, answer)
    generateWebView4Answer(answer, answersViewHolder)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun generateAnswerTestMode(answersViewHolder: AudioLessonAnswersViewHolder, answer: AnswerDTO) {
    answersViewHolder.ivCheckBox.tag = answer.answerId
    this.ivAnswers.add(answersViewHolder.ivCheckBox)
    // Comparing with the answer stored for this page re-checks an earlier choice when the page is
    // shown again.
    if (answer.answerId == this.test!!.answeredQuestions[this.pageNumber].answerId) {
      answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_checked)
    } else {
      answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_unchecked)
    }
    // ACTION_DOWN is consumed so that ACTION_UP is delivered, and the UP event toggles the answer.
    // All other events return false.
    answersViewHolder.wbAnswer.setOnTouchListener { v, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> return@setOnTouchListener true
        MotionEvent.ACTION_UP -> {
          checkUncheckAnswer(answer)
          return@setOnTouchListener true
        }
        else -> return@setOnTouchListener false
      }
    }
    answersViewHolder.ivCheckBox.setOnClickListener {
      checkUncheckAnswer(answer)
    }
  }

  /**
   * setCheckBoxCheckedStateTestMode flips answer.checked, so the lines below read the new state.
   * For example, tapping unchecked answer "B" stores "B" and the question id, and tapping it again
   * sets both back to "".
   */
  private fun checkUncheckAnswer(answer: AnswerDTO) {
    ExtSound.playCheckboxSound(context)
    setCheckBoxCheckedStateTestMode(answers, answer)
    val question = this.test!!.questions[this.pageNumber] as QuestionDTO
    // An unchecked answer leaves the question unanswered, as in the test screen
    this.test!!.answeredQuestions[this.pageNumber].answerId = if (answer.checked) answer.answerId else ""
    this.test!!.answeredQuestions[this.pageNumber].questionId = if (answer.checked) question.questionId else ""
  }

  /**
   * Works like a radio group. The tapped answer is toggled, and every other answer has its image
   * and its checked flag cleared.
   */
  private fun setCheckBoxCheckedStateTestMode(answers: List<AnswerDTO>, selectedAnswer: AnswerDTO) {
    for (answer in answers) {
      if (answer == selectedAnswer) {
        // The image is chosen from the state before the flip, so a checked answer is drawn as
        // unchecked and an unchecked one as checked.
        if (answer.checked)
          setCheckBoxUncheckedTestMode(answer)
        else
          setCheckBoxCheckedTestMode(answer)
      } else {
        setCheckBoxUncheckedTestMode(answer)
        answer.checked = false
      }
    }
    // The flip comes after the loop because the branch inside the loop reads the old value.
    selectedAnswer.checked = !selectedAnswer.checked
  }

  /**
   * Repaints every collected image whose tag matches. Tags are only set in test mode.
   */
  private fun setCheckBoxUncheckedTestMode(answer: AnswerDTO) {
    for (imageView in this.ivAnswers) {
      if (imageView.tag == answer.answerId) {
        imageView.setImageResource(R.drawable.checkbox_unchecked)
      }
    }
  }

  private fun setCheckBoxCheckedTestMode(answer: AnswerDTO) {
    for (imageView in this.ivAnswers) {
      if (imageView.tag == answer.answerId) {
        imageView.setImageResource(R.drawable.checkbox_checked)
      }
    }
  }

  /**
   * Review rows are not tagged, because the tag-based repaint helpers are only used in test mode.
   */
  private fun generateAnswerReviewMode(answersViewHolder: AudioLessonAnswersViewHolder, answer: AnswerDTO) {
    this.ivAnswers.add(answersViewHolder.ivCheckBox)
    // There are four outcomes. A correct answer the user chose shows as checked, and a correct one
    // the user did not choose shows gray. A wrong answer the user chose shows as an error, and any
    // other answer is unchecked.
    if (answer.answerId == this.correctAnswer) {
      setCheckBoxCheckedReviewMode(this.pageNumber, answer, answersViewHolder)
    } else {
      setCheckBoxUncheckedReviewMode(this.pageNumber, answer, answersViewHolder)
    }
  }

  private fun setCheckBoxCheckedReviewMode(pageNumber: Int, rbAnswer: AnswerDTO, answersViewHolder: AudioLessonAnswersViewHolder) {
    if (rbAnswer.answerId == this.arrayTestState!![pageNumber][1]) {
      answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_checked)
    } else {
      answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_checked_gray)
    }
  }

  private fun setCheckBoxUncheckedReviewMode(pageNumber: Int, rbAnswer: AnswerDTO, answersViewHolder: AudioLessonAnswersViewHolder) {
    if (rbAnswer.answerId == this.arrayTestState!![pageNumber][1]) {
      answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_error)
    } else {
      answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_unchecked)
    }
  }
  private fun generateWebView4Answer(answer: AnswerDTO, answersViewHolder: AudioLessonAnswersViewHolder) {
    ExtView.setCommonSettings(answersViewHolder.wbAnswer)
    // The answer's HTML string is loaded directly, with a null base URL.
    answersViewHolder.wbAnswer.loadDataWithBaseURL(null, answer.answer, "text/html", "UTF-8", "")
    answersViewHolder.wbAnswer.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView, url: String) {
        // After each load, the body text color is set to the app's theme color through JavaScript.
        view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"" + BaseActivity.getAppTextColor(
          AppSettings.context) + "\");");
        // Reveal the question area once the answer pages have finished loading
        counter++
        if (counter == answers.size) {
          // With 4 answers, the fourth finished page makes counter 4, which resets it and reveals
          // the question, answer and explanation areas.
          counter = 0
          tBinding.llFetchingdata.tvFetchingData.text = ""
          tBinding.llFetchingdata.tvFetchingData.visibility = View.GONE
          tBinding.llTvQuestion.visibility = View.VISIBLE
          tBinding.llAnswers.visibility = View.VISIBLE
          tBinding.llExplanations.visibility = View.VISIBLE
        }
      }
      @Deprecated("Deprecated in Java", ReplaceWith("false"))
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
      }
    }
    answersViewHolder.wbAnswer.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Runs only in review with source "REVIEWAUDIOLESSON", once the page reports progress 100.
        if (action == "REVIEWAUDIOLESSON" && view.progress == 100) {
          view.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('span')[0].innerText+'</html>'); })();") {
            // Only the answer whose answerNumber equals answers.size reports to the delegate. The
            // JavaScript result itself is not used.
            if (answer.answerNumber == answers.size)
              delegate.loadAnswersFinished(answers)
          }
        }
      }
    }
  }
  /**
   * Removes the item from the question's own answers list, then rebinds the rows after it so their
   * positions refresh. For example, removing position 1 of 4 leaves itemCount 3, so the range
   * covers 2 rows starting at position 1.
   */
  fun removeItem(position: Int) {
    answers.removeAt(position)
    notifyItemRemoved(position)
    notifyItemRangeChanged(position, itemCount - position)
  }
}
