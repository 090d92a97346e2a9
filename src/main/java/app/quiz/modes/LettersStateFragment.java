/*
 * Builds the letter-mode question view for the pairing where the answer field is "name" and the
 * question field is "state", and passes every other pairing to the parent. The question text comes
 * from the item's own "question" resource when it is non-empty. Otherwise it comes from a shared
 * template with the state name put in. The text views and the item's picture are then stacked in a
 * BoundedLinearLayout, whose padding depends on screen orientation.
 */
package app.quiz.modes;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.asmolgam.quiz.fragments.LettersModeFragment;
import com.asmolgam.quiz.views.BoundedLinearLayout;
import com.asmolgam.quiz.views.ScalableTextView;
import com.asmolgam.switzerland.R;

import app.quiz.core.model.QuizItem;
import app.quiz.core.model.QuizTypes;
import app.quiz.core.util.ResourceText;
import app.quiz.core.util.ViewUtils;

public class LettersStateFragment extends LettersModeFragment {

  /**
   * Only forwards to the parent and adds no state of its own.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public View createQuestionView(QuizTypes quiz, int smallestFontSize, int questionFontSize) {
    String toDiscover = quiz.questionField;
    // Both conditions must hold for the custom view, so a "state" question with any other answer
    // field uses the parent's view.
    if (!"name".equals(quiz.answerField) || !"state".equals(toDiscover)) {
      return super.createQuestionView(quiz, smallestFontSize, questionFontSize);
    }
    QuizItem cardItem = quiz.getCurrentItem();
    // With no current item there is nothing to show, and null is returned instead of a partly
    // built view.
    if (cardItem == null) {
      return null;
    }
    Context context = getContext();
    int largeFontSize =
        context.getResources().getDimensionPixelSize(R.dimen.large_font_size);
    int imagePadding = context.getResources().getDimensionPixelSize(R.dimen.padding5);
    // A resource id of 0 means the item has no own question text, so question stays null and the
    // template branch runs.
    int questionId = cardItem.getResourceId("question");
    CharSequence question = questionId != 0 ?
        ResourceText.getText(context, questionId) : null;
    String stateName;
    // A non-empty per-item "question" text is used as it is, stateName is null, so a single text
    // view results.
    if (question != null && question.length() > 0) {
      stateName = null;
    } else {
      // put the highlighted state name in place of '$' in the question template
      stateName = ResourceText.getString(context, cardItem.getResourceId(toDiscover));
      String template = context.getString(R.string.country_to_capital_q);
      question = template;
      int position = template.indexOf('$');
      // For example, "Capital of $?" with "Vaud" puts the name at 11 and colors 11..15. Without
      // '$', stateName stays set and is shown as a separate colored view under the template.
      if (position >= 0) {
        SpannableStringBuilder tmp = new SpannableStringBuilder(question);
        tmp.replace(position, position + 1, stateName);
        tmp.setSpan(new ForegroundColorSpan(0xFF640000), 
            position, position + stateName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stateName = null;
        question = tmp;
      }
    }
    
    int picture = cardItem.getResourceId("picture");
    
    // the actual widgets
    ScalableTextView questionView = null;
    ScalableTextView stateView = null;
    // stateName is still set only when the template had no '$'. In that case the template uses the
    // large font and the state name gets questionFontSize and the same 0xFF640000 color as the
    // span.
    if (stateName != null) {
      questionView = createTextView(question, 0, smallestFontSize, largeFontSize);
      stateView = createTextView(stateName, 0, smallestFontSize, questionFontSize);
      stateView.setTextColor(0xFF640000);
    } else {
      questionView = createTextView(question, 0, smallestFontSize, questionFontSize);
    }
    
    BoundedLinearLayout view = new BoundedLinearLayout(context, null, 0);
    // Landscape pads left and right with the width dimension, and portrait pads only the top with
    // the height dimension.
    if (ViewUtils.isLandscape(getActivity())) {
      int hpadding = context.getResources().getDimensionPixelSize(
          R.dimen.letter_question_padding_w);
      view.setPadding(hpadding, 0, hpadding, 0);
    } else {
      view.setPadding(0, context.getResources().getDimensionPixelSize(
          R.dimen.letter_question_padding_h), 0, 0);
    }
    view.setGap(smallestFontSize);
    if (stateView != null) {
      // The split layout passes 30 and 40 for the two text views, the single text view gets 60,
      // and the picture is added last with 0.
      view.addChild(questionView, 30);
      view.addChild(stateView, 40);
    } else {
      view.addChild(questionView, 60);
    }
    ImageView pictureView = createImageView(picture, imagePadding,
        ImageView.ScaleType.CENTER_INSIDE, true, true);
    view.addChild(pictureView, 0);
    return view;
  }

}
