/*
 * Builds six-answer mode answer views for items whose discovered field is "state" and that have a
 * picture. Each such view shows the state name, with the picture below it, inside the shared
 * answer padding. Any other item uses the parent's default answer view. paddingPx is read in
 * onCreate, so it has to be set before createAnswerView builds a picture.
 */
package app.quiz.modes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.asmolgam.quiz.fragments.SixModeFragment;
import com.asmolgam.quiz.views.BoundedLinearLayout;
import com.asmolgam.quiz.views.ScalableTextView;
import com.asmolgam.switzerland.R;

import app.quiz.core.model.QuizItem;
import app.quiz.core.util.ResourceText;

public class SixStateFragment extends SixModeFragment {

  // padding in px around the answer picture
  public int paddingPx; 

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    paddingPx = getResources().getDimensionPixelSize(R.dimen.padding5);
  }
  
  @Override
  public View createAnswerView(QuizItem cardItem, String toDiscover) {
    int picture = cardItem.getResourceId("picture");
    // The default view is used when the discovered field is not "state", or when the item's
    // picture id is 0.
    if (!"state".equals(toDiscover) || (picture == 0)) {
      return createDefaultAnswerView(cardItem, toDiscover, mAnswerPadding,
          mSmallestFontSize, mAnswerFontSize, false);
    }
    Context context = getContext();
    // state name is answer, plus picture below
    BoundedLinearLayout view = new BoundedLinearLayout(getContext(), null, 0);
    // set answer padding
    view.setPadding(mAnswerPadding, mAnswerPadding,
        mAnswerPadding, mAnswerPadding);
    String stateName = ResourceText.getString(context, cardItem.getResourceId(toDiscover));
    ScalableTextView stateView =
        createTextView(stateName, 0, mSmallestFontSize, mAnswerFontSize);
    // The name gets 60 and the picture 0, the same split the letters question view uses for one
    // text plus picture.
    view.addChild(stateView, 60);
    ImageView pictureView = createImageView(picture, paddingPx, ImageView.ScaleType.CENTER_INSIDE,
        true, false);
    view.addChild(pictureView, 0);
    return view;
  }

}
