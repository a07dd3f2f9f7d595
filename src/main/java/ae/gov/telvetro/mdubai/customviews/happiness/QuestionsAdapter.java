/*
 * Shows a list of survey questions, each with three rating buttons, and records at most one rating
 * per question. Ratings live in a map keyed by question id rather than in the row views, because
 * rows are recycled: binding reads the map to restore button states, and clicks write to it. The
 * adapter itself is the click listener for every button, and each button's tag points back to its
 * row holder so a click can find its question. Callers read the collected ratings with getAnswers
 * and reset them with clearAnswers.
 */
package ae.gov.telvetro.mdubai.customviews.happiness;

import ae.gov.telvetro.happinessmeter.client.HAPPINESS_MODE;
import ae.gov.telvetro.happinessmeter.client.questions.response.QuestionResponse;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import java.util.HashMap;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.ViewHolder> implements View.OnClickListener {

	/**
	 * A question id with no entry means unanswered; an entry holds the single chosen mode, so
	 * choosing another button replaces it.
	 */
	private HashMap<String, HAPPINESS_MODE> answers = new HashMap<>();
	private List<QuestionResponse> questions;

	QuestionsAdapter(List<QuestionResponse> questions) {
		this.questions = questions;
	}

	@Override
	public int getItemCount() {
		return questions.size();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		QuestionResponse question = questions.get(position);
		if (LocalizationUtility.isArabic()) {
			holder.txtQuestion.setText(question.getQuestionAR());
		} else {
			holder.txtQuestion.setText(question.getQuestionEN());
		}
		// Recycled rows may still show another question's selection, so all three buttons are
		// cleared when this question has no stored answer.
		if (answers.get(question.getQuestionId()) == null) {
			holder.buttonHappy.setSelected(false);
			holder.buttonNormal.setSelected(false);
			holder.buttonSad.setSelected(false);
		} else
			updateVote(holder, answers.get(question.getQuestionId()));
		// Tagging each button with its holder lets onClick reach the holder, and through it the
		// question assigned just below.
		holder.buttonHappy.setTag(holder);
		holder.buttonNormal.setTag(holder);
		holder.buttonSad.setTag(holder);
		holder.question = question;
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_row, parent, false);
		view.findViewById(R.id.img_happy).setOnClickListener(this);
		view.findViewById(R.id.img_normal).setOnClickListener(this);
		view.findViewById(R.id.img_sad).setOnClickListener(this);

		return new ViewHolder(view);
	}

	@Override
	public void onClick(View v) {
		// The state must be read before the buttons are cleared: tapping the already selected
		// button removes the answer, while tapping any other one selects only it. For example,
		// with HAPPY stored, tapping sad stores NOT_HAPPY; tapping sad again removes the entry.
		boolean selected = v.isSelected();
		ViewHolder holder = (ViewHolder) v.getTag();
		holder.buttonHappy.setSelected(false);
		holder.buttonNormal.setSelected(false);
		holder.buttonSad.setSelected(false);
		if (selected) {
			answers.remove(holder.question.getQuestionId());
		} else {
			v.setSelected(true);
			switch (v.getId()) {
				case R.id.img_happy:
					answers.put(holder.question.getQuestionId(), HAPPINESS_MODE.HAPPY);
					break;
				case R.id.img_normal:
					answers.put(holder.question.getQuestionId(), HAPPINESS_MODE.NEUTRAL);
					break;
				case R.id.img_sad:
					answers.put(holder.question.getQuestionId(), HAPPINESS_MODE.NOT_HAPPY);
					break;
			}
		}

	}

	void clearAnswers() {
		answers.clear();
		// Rebinding every row makes each find no answer and deselect its buttons.
		notifyDataSetChanged();
	}

	/**
	 * Returns the adapter's own map, so later clicks keep changing what the caller holds.
	 */
	HashMap<String, HAPPINESS_MODE> getAnswers() {
		return answers;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView txtQuestion;
		QuestionResponse question;
		ImageButton buttonHappy;
		ImageButton buttonNormal;
		ImageButton buttonSad;

		public ViewHolder(View v) {
			super(v);
			txtQuestion = (TextView) v.findViewById(R.id.questionText);
			buttonHappy = (ImageButton) v.findViewById(R.id.img_happy);
			buttonNormal = (ImageButton) v.findViewById(R.id.img_normal);
			buttonSad = (ImageButton) v.findViewById(R.id.img_sad);
			ColorUtils.setPrimaryColorFilter(buttonNormal.getContext(),buttonNormal.getBackground());
			ColorUtils.setPrimaryColorFilter(buttonHappy.getContext(),buttonHappy.getBackground());
			ColorUtils.setPrimaryColorFilter(buttonSad.getContext(),buttonSad.getBackground());
		}
	}

	/**
	 * Clears all three buttons first so exactly one ends up selected for the stored mode.
	 */
	private void updateVote(ViewHolder holder, HAPPINESS_MODE selectedVote) {

		holder.buttonHappy.setSelected(false);
		holder.buttonNormal.setSelected(false);
		holder.buttonSad.setSelected(false);
		switch (selectedVote) {
			case HAPPY:
				holder.buttonHappy.setSelected(true);
				break;
			case NEUTRAL:
				holder.buttonNormal.setSelected(true);
				break;
			case NOT_HAPPY:
				holder.buttonSad.setSelected(true);
				break;
		}
	}
}
