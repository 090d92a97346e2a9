/*
 * Fills a custom info panel for a state item. adjustSize narrows the measured width and makes the
 * height wrap its content. bindItem sets the map SVG, the coat image, the state name and a capital
 * line.
 */
package app.quiz.state.info;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asmolgam.quiz.views.ScalableTextView;
import com.asmolgam.switzerland.R;

import app.quiz.core.info.ItemInfoFragment;
import app.quiz.core.model.QuizItem;
import app.quiz.core.model.SvgImage;
import app.quiz.core.util.ResourceText;
import app.quiz.core.util.ViewUtils;

public class StateInfoRenderer extends ItemInfoFragment {

  @Override
  public boolean hasCustomLayout() {
    return true;
  }

  /**
   * Changes and returns the same Point; for example, a width of 600 gives 600 * 5 / 6 = 500, since
   * multiplying first keeps integer division from truncating to 0.
   */
  @Override
  public Point adjustSize(Point measured) {
    // narrower width, height wraps the content
    measured.x = measured.x * 5 / 6;
    // WRAP_CONTENT is a layout flag, not a pixel count, so y no longer holds a measured size.
    measured.y = ViewGroup.LayoutParams.WRAP_CONTENT;
    return measured;
  }

  @Override
  public void bindItem(View view, QuizItem cardItem) {
    Context context = getContext();
    SvgImage mapResource = (SvgImage) cardItem.getValue("map");
    ImageView mapV = view.findViewById(R.id.image_map);
    // The map is drawn only when the layout has a map view and the item has a map value.
    if (mapV != null && mapResource != null) {
      ViewUtils.setSvg(mapResource, mapV, 0);
    }
    int resid = cardItem.getResourceId("coat");
    setImage(resid, view.findViewById(R.id.image_coat), false);
    ScalableTextView stateV = view.findViewById(R.id.text_state);
    stateV.setText(ResourceText.getString(context, cardItem.getResourceId("state")));
    int capitalId = cardItem.getResourceId("capital");
    ScalableTextView capV = view.findViewById(R.id.text_capital);
    // An item without a capital gets an empty string, so the capital view never keeps earlier
    // text.
    String text = capitalId == 0 ? "" : context.getString(R.string.capital_swiss) +
        ResourceText.getString(context, capitalId);
    capV.setText(text);
  }

}
