package ae.gov.telvetro.mdubai.appbase.trivia.view.fragment

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.appbase.trivia.view.activity.QRLandingActivity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.databinding.DataBindingUtil

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.TriviaFragmentBinding
import com.ixdemex.mdubai.databinding.TriviaQuizItemBinding
import com.ixdemex.mdubai.databinding.TriviaRowItemBinding

/**
 * The trivia challenge, pushed by CategoryServicesVC2 once the trivia check lets the user take part:
 * the quiz. Its questions and answers ship with the app (values/trivia.xml), each question a
 * trivia_quiz_item with its answers as trivia_row_item rows, of which the user picks one. Finish
 * refuses while a question is unanswered; otherwise it opens QRLandingActivity in its result mode,
 * where the result is scanned at the stand and sent.
 */
class TriviaFragment : MDubaiBaseFragment() {

    private val questions = ArrayList<TriviaQuizItemBinding>()

    override fun getLayoutId(): Int {
        return R.layout.trivia_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServicesManager.getCurrentService()?.let { setTitle(it.name) }
        val binding: TriviaFragmentBinding = DataBindingUtil.bind(view.findViewById(R.id.layoutTrivia))!!
        val inflater = LayoutInflater.from(context)
        val answers = resources.obtainTypedArray(R.array.trivia_answers)
        questions.clear()
        for ((index, question) in resources.getStringArray(R.array.trivia_questions).withIndex()) {
            val item = TriviaQuizItemBinding.inflate(inflater, binding.layoutQuestions, false)
            item.textViewQuestion.text = question
            for (answer in resources.getStringArray(answers.getResourceId(index, 0))) {
                val row = TriviaRowItemBinding.inflate(inflater, item.radioGroupAnswers, false)
                (row.root as RadioButton).text = answer
                item.radioGroupAnswers.addView(row.root)
            }
            binding.layoutQuestions.addView(item.root)
            questions.add(item)
        }
        answers.recycle()
        binding.buttonFinish.setOnClickListener { finishQuiz() }
    }

    private fun finishQuiz() {
        // The position of the answer picked to each question, -1 where none is.
        val picked = questions.map {
            val group = it.radioGroupAnswers
            if (group.checkedRadioButtonId == View.NO_ID) -1 else group.indexOfChild(group.findViewById(group.checkedRadioButtonId))
        }
        if (picked.contains(-1)) {
            showAlertAndSetListener(getString(R.string.trivia_answer_every_question), false)
            return
        }
        val right = resources.getIntArray(R.array.trivia_right_answers)
        val score = picked.indices.count { picked[it] == right[it] }
        val intent = Intent(activity, QRLandingActivity::class.java)
        // The challenge is passed only when every answer is right.
        intent.putExtra("TriviaResult", score == picked.size)
        intent.putExtra("ResultMessage", getString(R.string.trivia_score, score, picked.size))
        activity?.startActivityForResult(intent, 700)
        // The quiz is done: the user comes back to the category's services.
        gotoPreviousFragment()
    }
}
