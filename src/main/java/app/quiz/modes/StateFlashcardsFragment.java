/*
 * Picks and fills a flashcard layout from the item's class. getCardType maps an item to 1 to 4,
 * and getCardLayout and bindCard both switch on that number, so the layout and the binding code
 * stay matched. markAnswer goes on views whose field differs from questionField. Type-1 cards keep
 * their map drawable in mapDrawable. bindCard turns its highlight off when the name is hidden, and
 * onCardFlipped turns it back on.
 */
package app.quiz.modes;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asmolgam.quiz.fragments.FlashcardsModeFragment;
import com.asmolgam.quiz.views.ScalableTextView;
import com.asmolgam.switzerland.R;

import app.quiz.core.graphics.SvgDrawable;
import app.quiz.core.model.QuizItem;
import app.quiz.core.model.QuizTypes;
import app.quiz.core.model.SvgImage;
import app.quiz.core.util.ResourceText;
import app.quiz.core.util.ViewUtils;
import app.locale.cantons.NamePictureItem;
import app.locale.cantons.PictureMapItem;
import app.locale.cantons.NamedStateItem;

public class StateFlashcardsFragment extends FlashcardsModeFragment {

  /**
   * Set only when a type-1 card is bound and cleared only in onDestroyView, so it keeps the last
   * type-1 drawable while other card types are shown.
   */
  public SvgDrawable mapDrawable;
  
  @Override
  public void onDestroyView() {
    // Drops the reference to a drawable of the destroyed view, so a later flip cannot change a
    // drawable that is no longer on screen.
    this.mapDrawable = null;
    super.onDestroyView();
  }
  
  @Override
  public int getCardLayout(QuizTypes quiz, QuizItem cardItem) {
    int cardType = getCardType(cardItem);
    
    // Types 1 and 2 both fall through to the default card_layout.
    switch (cardType) {
    case 3:
      return R.layout.card_capitals_layout;
    case 4:
      return R.layout.card_all_layout;
    }
    return R.layout.card_layout;
  }

  @Override
  public void bindCard(ViewGroup view, QuizTypes quiz, QuizItem cardItem) {
    int cardType = getCardType(cardItem);
    String fieldToHide = quiz.questionField;
    
    switch (cardType) {
    case 1: {
      ImageView pictureV = view.findViewById(R.id.question_image);
      ScalableTextView textView = view.findViewById(R.id.question_text);
      Object o = cardItem.getValue("picture");
      // The cast after setSvg relies on setSvg leaving an SvgDrawable in the view; non-SVG values
      // leave mapDrawable unchanged.
      if (o instanceof SvgImage) {
        ViewUtils.setSvg((SvgImage) o, pictureV, 0);
        mapDrawable = (SvgDrawable) pictureV.getDrawable();
      }
      setItemText(textView, cardItem, "name");
      // With the name hidden, the map highlight is switched off and redrawn, and onCardFlipped
      // restores it. Otherwise the name text is marked instead.
      if ("name".equals(fieldToHide)) {
        if (mapDrawable != null) {
          SvgDrawable.SvgState state = mapDrawable.state;
          if (state != null && state.highlighted) {
            state.highlighted = false;
            mapDrawable.invalidateSelf();
          }
        }
      } else {
        markAnswer(textView);
      }
      break;
    }
    case 2: {
      ImageView pictureV = view.findViewById(R.id.question_image);
      ScalableTextView textView = view.findViewById(R.id.question_text);
      int pictureType = cardItem.getValueType("picture");
      // Value type 1 loads a resource, 4 draws an SVG, and 5 loads a resource after setting
      // CENTER_INSIDE; any other type leaves the image as it is. Case 5 is last, so it needs no
      // break.
      switch (pictureType) {
      case 1:
        {
          int pictureId = cardItem.getResourceId("picture");
          setImage(pictureId, pictureV, true);
          break;
        }
      case 4:
        {
          Object o = cardItem.getValue("picture");
          if (o instanceof SvgImage) {
            ViewUtils.setSvg((SvgImage) o, pictureV, 0);
          }
        }
        break;
      case 5:
        pictureV.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pictureId = cardItem.getResourceId("picture");
        setImage(pictureId, pictureV, true);
      }
      setItemText(textView, cardItem, "name");
      if ("name".equals(fieldToHide)) {
        // The view for the field that is not hidden gets marked: the picture when the name is
        // hidden, the text otherwise.
        markAnswer(pictureV);
      } else {
        markAnswer(textView);
      }
      break;
    }
    case 3:
    {
      Context context = getContext();
      ScalableTextView leftV = view.findViewById(R.id.text_state);
      leftV.setText(ResourceText.getString(context, cardItem.getResourceId("state")));
      ScalableTextView rightV = view.findViewById(R.id.text_capital);
      rightV.setText(context.getString(R.string.capital_swiss) +
          ResourceText.getString(context, cardItem.getResourceId("name")));
      ImageView imageV = view.findViewById(R.id.image_capital);
      int imageVid = cardItem.getResourceId("picture");
      int pictureType = cardItem.getValueType("picture");
      switch (pictureType) {
      case 1:
        setImage(imageVid, imageV, true);
        break;
      case 5:
        imageV.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setImage(imageVid, imageV, true);
      }
      // In this layout the image is always marked, while each text is marked only when its field
      // is not the hidden one.
      markAnswer(imageV);
      if (!"state".equals(fieldToHide)) {
        markAnswer(leftV);
      }
      if (!"name".equals(fieldToHide)) {
        markAnswer(rightV);
      }
      break;
    }
    case 4: {
      Context context = getContext();
      ImageView mapV = view.findViewById(R.id.image_map);
      if (mapV != null) {
        // The "map" value is cast straight to SvgImage, and the view lookup can fail in layouts
        // without a map, hence both null checks.
        SvgImage mapResource = (SvgImage) cardItem.getValue("map");
        if (mapResource != null) {
          ViewUtils.setSvg(mapResource, mapV, 0);
        }
      }
      int resid = cardItem.getResourceId("coat");
      ImageView coatV = view.findViewById(R.id.image_coat);
      setImage(resid, coatV, false);
      ScalableTextView stateV = view.findViewById(R.id.text_state);
      stateV.setText(ResourceText.getString(context, cardItem.getResourceId("state")));
      int capitalId = cardItem.getResourceId("capital");
      ScalableTextView capV = view.findViewById(R.id.text_capital);
      // With no capital id the text is not set, so capV keeps whatever text the layout gave it.
      if (capitalId != 0) {
        capV.setText(context.getString(R.string.capital_swiss) +
            ResourceText.getString(context, cardItem.getResourceId("capital")));
      }
      if (!"state".equals(fieldToHide)) {
        markAnswer(stateV);
      }
      if (!"capital".equals(fieldToHide)) {
        markAnswer(capV);
      }
      if (!"coat".equals(fieldToHide)) {
        markAnswer(coatV);
      }
      if (!"map".equals(fieldToHide)) {
        markAnswer(mapV);
      }
      break;
    }
    }
  }

  @Override
  public void onCardFlipped(QuizTypes quiz, QuizItem cardItem) {
    // Only switches a highlight that is off, so repeated flips do not redraw for nothing.
    if (mapDrawable != null) {
      SvgDrawable.SvgState state = mapDrawable.state;
      if (state != null && !state.highlighted) {
        state.highlighted = true;
        mapDrawable.invalidateSelf();
      }

    }
  }

  /**
   * Checks run in this order, so an item matching more than one class gets the first number; any
   * other item, including null, gets 4.
   */
  public final int getCardType(QuizItem cardItem) {
    if (cardItem instanceof PictureMapItem) {
      return 1;
    } else if (cardItem instanceof NamePictureItem) {
      return 2;
    } else if (cardItem instanceof NamedStateItem) {
      return 3;
    }
    return 4;
  }

}
