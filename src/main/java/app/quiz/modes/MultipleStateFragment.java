/*
 * Builds the multiple-choice question view when a state is shown and its name is the answer. It
 * shows the state name, with the item's picture under it if it has one. Other field pairings use
 * the parent's view. adjustQuestionView skips the parent's adjustment for "map" questions, and for
 * "coat" questions in landscape.
 */
package app.quiz.modes;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.asmolgam.quiz.fragments.MultipleModeFragment;
import com.asmolgam.quiz.views.BoundedLinearLayout;
import com.asmolgam.quiz.views.ScalableTextView;
import com.asmolgam.switzerland.R;

import app.quiz.core.model.QuizItem;
import app.quiz.core.model.QuizTypes;
import app.quiz.core.util.ResourceText;
import app.quiz.core.util.ViewUtils;

public class MultipleStateFragment extends MultipleModeFragment {

  @Override
  public View createQuestionView(QuizTypes quiz, int smallestFontSize, int questionFontSize) {
    String toDiscover = quiz.questionField;
    if (!"name".equals(quiz.answerField) || !"state".equals(toDiscover)) {
      return super.createQuestionView(quiz, smallestFontSize, questionFontSize);
    }
    QuizItem cardItem = quiz.getCurrentItem();
    if (cardItem == null) {
      return null;
    }
    Context context = getContext();
    int imagePadding = context.getResources().getDimensionPixelSize(R.dimen.padding5);
    // The field looked up is questionField, which the check above has fixed to "state".
    String stateName = ResourceText.getString(context, cardItem.getResourceId(toDiscover));
    int picture = cardItem.getResourceId("picture");

    // the actual widgets
    ScalableTextView questionView =
        createTextView(stateName, 0, smallestFontSize, questionFontSize);
    
    BoundedLinearLayout view = new BoundedLinearLayout(context, null, 0);
    view.setGravity(Gravity.CENTER);
    view.setGap(smallestFontSize);
    view.addChild(questionView, 50);
    // A picture id of 0 means no picture, so the layout may hold only the centered name.
    if (picture != 0) {
      ImageView pictureView = createImageView(picture, imagePadding,
          ImageView.ScaleType.CENTER_INSIDE, true, true);
      view.addChild(pictureView, 70);
    }
    return view;
  }

  @Override
  public void adjustQuestionView(View questionView, QuizTypes quiz) {
    // Returning early leaves the view exactly as createQuestionView built it, without the parent's
    // adjustment.
    String prompt = quiz.questionField;
    if ("map".equals(prompt)) {
      return;
    }
    if (ViewUtils.isLandscape(getActivity()) && "coat".equals(prompt)) {
      return;
    }
    super.adjustQuestionView(questionView, quiz);
  }

}
