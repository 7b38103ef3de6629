/*
 * A RecyclerView adapter that shows the answer choices for one question page, rendering each
 * answer's HTML in a WebView next to a checkbox image. It works in two modes, chosen by `action`.
 * In test mode, tapping an answer selects only that answer and records it in
 * `test.answeredQuestions[pageNumber]`. In review mode, each checkbox shows how the correct answer
 * compares with the user's stored selection, and a Lottie animation can play in the fragment
 * footer. Each bind first sets the checkbox, then loads the answer HTML; the question layout is
 * revealed only after every answer page has finished loading. `onAttachedToRecyclerView` must run
 * before binding, because it sets the context and the delegate.
 */
package com.quadevio.toeflsatactexamprep.ui.activities.test.test

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.quadevio.toeflsatactexamprep.R
import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestBinding
import com.quadevio.toeflsatactexamprep.databinding.ActivityTestFragmentBinding
import com.quadevio.toeflsatactexamprep.dto.AnswerDTO
import com.quadevio.toeflsatactexamprep.dto.QuestionDTO
import com.quadevio.toeflsatactexamprep.dto.TestDTO
import com.quadevio.toeflsatactexamprep.extensions.ExtSound
import com.quadevio.toeflsatactexamprep.extensions.ExtView
import com.quadevio.toeflsatactexamprep.pojo.Preferences
import com.quadevio.toeflsatactexamprep.ui.activities.test.interfaces.ILoadAnswersProcess

class RVAdapterTestQuestionAnswers : RecyclerView.Adapter<RVAdapterTestQuestionAnswers.AnswersViewHolder> {

    /**
     * Test mode constructor
     */
    constructor(
            pageNumber: Int,
            test: TestDTO,
            tBinding: ActivityTestBinding,
            source: String
    ) : super(){
        // The test-mode path reads answers from the test itself. `correctAnswer` and
        // `arrayTestState` are left empty because only review mode uses them, and `fBinding` is
        // never set, so the review-only footer code must not run in this mode.
        this.answers = test.questions[pageNumber].answers
        this.test = test
        this.pageNumber = pageNumber
        this.correctAnswer = ""
        this.tBinding = tBinding
        this.arrayTestState = null
        // `onBindViewHolder` compares this against "TEST"; any other value selects review mode.
        this.action = source
    }

    /**
     * Review mode constructor
     */
    constructor(
            test: TestDTO?,
            question: QuestionDTO,
            pageNumber: Int,
            correctAnswer: String,
            arrayTestState: Array<Array<String>>?,
            tBinding: ActivityTestBinding,
            fBinding: ActivityTestFragmentBinding,
            source: String
    ) : super(){
        // `test` is nullable here, but `onPageFinished` reads `test!!`, so the reveal step only
        // works when a test is passed.
        this.answers = question.answers
        this.pageNumber = pageNumber
        this.tBinding = tBinding
        this.fBinding = fBinding
        this.test = test
        this.correctAnswer = correctAnswer
        this.arrayTestState = arrayTestState
        this.action = source
    }

    /**
     * Shared by all answer WebViews of this adapter, so it counts finished loads across every
     * answer, not per view.
     */
    private var counter: Int = 0
    /**
     * Receives `loadAnswersFinished` from the WebChromeClient once the last-numbered answer
     * reaches full progress.
     */
    lateinit var delegate: ILoadAnswersProcess
    private val action: String

    private val answers: MutableList<AnswerDTO>
    private val arrayTestState: Array<Array<String>>?
    private val correctAnswer: String
    /**
     * Every bind appends its checkbox and nothing ever removes one, so a recycled holder can
     * appear more than once; the tag-matching loops update every entry that matches.
     */
    private val ivAnswers : MutableList<ImageView> = ArrayList()
    private val pageNumber: Int
    /**
     * Needed by `getPreferences` and the checkbox sound, so it must be set before any bind or tap.
     */
    private lateinit var context : Context
    private lateinit var fBinding: ActivityTestFragmentBinding
    private val test: TestDTO?
    private val tBinding: ActivityTestBinding

    class AnswersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCheckBox : ImageView = itemView.findViewById(R.id.ivCheckBox)
        val wbAnswer   : WebView   = itemView.findViewById(R.id.wbAnswer)
    }

    private        fun getPreferences(): Preferences {
        return Preferences.getPreferences(PreferenceManager.getDefaultSharedPreferences(context))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        // The cast throws `ClassCastException` if `AppSettings.context` does not implement
        // `ILoadAnswersProcess`.
        this.delegate = AppSettings.context as ILoadAnswersProcess
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AnswersViewHolder  {
        return AnswersViewHolder(LayoutInflater.from(viewGroup.context)
                                               .inflate(R.layout.testme_list_testquestionanswers, viewGroup, false))
    }

    override fun onBindViewHolder(answersViewHolder: AnswersViewHolder, position: Int) {
        val dto = answers[position]
        if (action == "TEST"){
            generateAnswerTestMode(answersViewHolder, dto)
        }else{
            generateAnswerReviewMode(answersViewHolder, dto)
        }
        // The WebView is set up after the checkbox state so that its load callbacks see a fully
        // bound row.
        generateWebView4Answer(dto, answersViewHolder)
    }

    private fun generateAnswerTestMode(answersViewHolder: AnswersViewHolder, answer: AnswerDTO) {
        // The tag lets the test-mode loops find this answer's image by `answerId`.
        answersViewHolder.ivCheckBox.tag = answer.answerId
        ivAnswers.add(answersViewHolder.ivCheckBox)
        // The answer id stored for this page decides which row starts checked, so selections
        // survive rebinding.
        val answerId = (test!!.answeredQuestions[pageNumber]).answerId
        if (answer.answerId == answerId) {
            answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_checked)
        } else {
            answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_unchecked)
        }
        // Returning true on `ACTION_DOWN` keeps the gesture so that `ACTION_UP` arrives here;
        // other events return false and stay with the WebView.
        answersViewHolder.wbAnswer.setOnTouchListener{ _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // `!answer.checked` is computed before `setCheckBoxCheckedStateTestMode` flips
                    // the flag, so it tells whether this tap selects or clears the answer.
                    checkUncheckAnswer(answer, !answer.checked)
                    true
                }
                MotionEvent.ACTION_DOWN -> true
                else ->  false
            }
        }
        answersViewHolder.ivCheckBox.setOnClickListener { checkUncheckAnswer(answer, !answer.checked) }
    }

    /**
     * Example with answers A and B, both unchecked: tapping B shows B checked, sets `B.checked` to
     * true and stores B's id. Tapping B again unchecks it and sets both stored ids to "".
     */
    private fun checkUncheckAnswer(answer: AnswerDTO, isChecked: Boolean) {
        ExtSound.playCheckboxSound(context)
        setCheckBoxCheckedStateTestMode(answers, answer)
        val question : QuestionDTO = test!!.questions[pageNumber]
        if (isChecked) {
            test.answeredQuestions[pageNumber].answerId = answer.answerId
            test.answeredQuestions[pageNumber].questionId = question.questionId
        } else {
            test.answeredQuestions[pageNumber].answerId = ""
            test.answeredQuestions[pageNumber].questionId = ""
        }
    }

    /**
     * Keeps a single selection: every other answer is shown unchecked and cleared. The selected
     * answer's image follows its old flag, and the flag is flipped only at the end.
     */
    private fun setCheckBoxCheckedStateTestMode(answers: List<AnswerDTO>, selectedAnswer: AnswerDTO) {
        for (currentAnswer in answers) {
            if (currentAnswer == selectedAnswer) {
                if (currentAnswer.checked)
                    setCheckBoxUncheckedTestMode(currentAnswer)
                else
                    setCheckBoxCheckedTestMode(currentAnswer)
            } else {
                setCheckBoxUncheckedTestMode(currentAnswer)
                currentAnswer.checked = false
            }
        }
        selectedAnswer.checked = !selectedAnswer.checked
    }

    private fun setCheckBoxUncheckedTestMode(answer: AnswerDTO) {
        for (checkBox in ivAnswers) {
            if (checkBox.tag == answer.answerId) {
                checkBox.setImageResource(R.drawable.checkbox_unchecked)
            }
        }
    }

    private fun setCheckBoxCheckedTestMode(answer: AnswerDTO) {
        for (checkBox in ivAnswers) {
            if (checkBox.tag == answer.answerId) {
                checkBox.setImageResource(R.drawable.checkbox_checked)
            }
        }
    }

    /**
     * Review mode only compares ids; it never changes stored answers.
     */
    private fun generateAnswerReviewMode(answersViewHolder: AnswersViewHolder, answer: AnswerDTO) {
        ivAnswers.add(answersViewHolder.ivCheckBox)
        val answerId = answer.answerId
        if (answerId == this.correctAnswer) {
            setCheckBoxCheckedReviewMode(pageNumber, answer, answersViewHolder)
        } else {
            setCheckBoxUncheckedReviewMode(pageNumber, answer, answersViewHolder)
        }
    }

    private fun setCheckBoxCheckedReviewMode(pageNumber: Int, answer: AnswerDTO, answersViewHolder: AnswersViewHolder) {
        // Column 1 of this page's row holds the id the user selected.
        val userSelection = arrayTestState!![pageNumber][1]
        if (answer.answerId == userSelection) {
            setLoopie(R.raw.loopie_thumb)
            answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_checked)
        } else if (userSelection == "0") {
            fBinding.testFooter.ivLoopie.setVisibility(View.GONE)
            answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_checked_gray)
        } else {
            // The user chose a different answer, so the correct one is marked checked, without the
            // thumb animation.
            answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_checked)
        }
    }

    private fun setCheckBoxUncheckedReviewMode(pageNumber: Int, rbAnswer: AnswerDTO, answersViewHolder: AnswersViewHolder) {
        val userSelection = arrayTestState!![pageNumber][1]
        // This wrong answer is the user's choice, so it gets the error image and the wrong
        // animation.
        if (rbAnswer.answerId == userSelection) {
            setLoopie(R.raw.loopie_wrong)
            answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_error)
        } else {
            answersViewHolder.ivCheckBox.setImageResource(R.drawable.checkbox_unchecked)
        }
    }

    /**
     * This does nothing unless the `loopie` preference is on. It loads the composition
     * synchronously and skips quietly if the result or its value is null.
     */
    private fun  setLoopie(loopie: Int) {
        if (this.getPreferences().loopie) {
            val composition = LottieCompositionFactory.fromRawResSync(AppSettings.context, loopie)
            if (composition != null) {
                val lottieComposition: LottieComposition? = composition.value
                if (lottieComposition != null) {
                    fBinding.testFooter.ivLoopie.visibility = View.VISIBLE
                    fBinding.testFooter.ivLoopie.setComposition(lottieComposition)
                }
            }
        }
    }

    private fun  generateWebView4Answer(dto :AnswerDTO, answersViewHolder :AnswersViewHolder) {
        ExtView.setCommonSettings(answersViewHolder.wbAnswer)

        var body = dto.answer
        // The HTML string is loaded with a null base URL and an empty history URL.
        answersViewHolder.wbAnswer.loadDataWithBaseURL(
                null,
                body,
                "text/html",
                "UTF-8",
                ""
        )
        answersViewHolder.wbAnswer.webViewClient = object :  WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                // Counts finished answer pages. With 4 answers, the question, answers and
                // explanations are revealed after the fourth onPageFinished, and the counter then
                // resets to 0 for the next round of loads.
                counter++
                if (counter == answers.size){
                    counter = 0
                    tBinding.llFetchingdata.tvFetchingData.text = ""
                    tBinding.llFetchingdata.tvFetchingData.visibility = View.GONE
                    tBinding.llTvQuestion.visibility = View.VISIBLE
                    // The instructions row appears only when the instructions contain more than
                    // whitespace.
                    if (test!!.questions[pageNumber].instructions.trim().isNotEmpty()) {
                        tBinding.llTvInstructions.visibility = View.VISIBLE
                    }
                    tBinding.llAnswers.visibility = View.VISIBLE
                    tBinding.llExplanations.visibility = View.VISIBLE
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load the URL itself instead of handing it to
                // another app.
                return false
            }
        }

        answersViewHolder.wbAnswer.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // This reads `view.progress` rather than `newProgress`, and only full progress
                // continues.
                val progress = view.progress
                if (progress == 100) {
                  // The script's result is ignored; the callback serves only as a point after the
                  // page is ready. With 4 answers, only the answer whose `answerNumber` is 4
                  // notifies the delegate.
                  view.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('span')[0].innerText+'</html>'); })();"){
                      if (dto.answerNumber == answers.size) {
                          delegate.loadAnswersFinished(answers)
                      }
                  }

                }
            }
        }
    }


    /**
     * This removes the answer from the adapter's own list, then rebinds the rows that shift up.
     * Example: with 4 items, removing position 1 leaves an `itemCount` of 3, and rows 1 to 2 are
     * refreshed.
     */
    fun removeItem(position: Int) {
        answers.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
    }

}
