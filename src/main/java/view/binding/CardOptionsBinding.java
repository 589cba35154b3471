/*
 * Binds the card_options layout, a card with three buttons, a text field, two linear layouts and a
 * label, into one object with a final field per view. inflate creates the view tree and passes its
 * root to bind. bind fetches the seven children by id one after another and stops at the first one
 * not found, turning its id into the exception message. Callers get either a complete binding or
 * an exception, never a partly filled one.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardOptionsBinding {
  private final CardView rootView;

  /**
   * Bound to button_submit; secondButton is button_code and thirdButton is button_buy.
   */
  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final EditText editText;

  /**
   * Bound to layout_options; secondLayout is layout_code.
   */
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final TextView textView;

  private CardOptionsBinding(CardView rootView, Button firstButton,
      Button secondButton, Button thirdButton, EditText editText,
      LinearLayout firstLayout, LinearLayout secondLayout,
      TextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.editText = editText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.textView = textView;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CardOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply layout params here; the view is added to it below, and only
    // when asked.
    View root = inflater.inflate(com.aldano.R.layout.card_options, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a CardView with all seven ids present as the cast types; a view of the
   * wrong type fails with ClassCastException rather than the missing-view message.
   */
  public static CardOptionsBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // Each break leaves id set to the view just looked up, so control falls through to the throw
    // with the right id.
    missingId: {
      id = com.aldano.R.id.button_submit;
      Button firstButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = com.aldano.R.id.button_code;
      Button secondButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = com.aldano.R.id.button_buy;
      Button thirdButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = com.aldano.R.id.edit_text;
      EditText editText = (EditText) R.ViewFinder.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.aldano.R.id.layout_options;
      LinearLayout firstLayout = (LinearLayout) R.ViewFinder.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = com.aldano.R.id.layout_code;
      LinearLayout secondLayout = (LinearLayout) R.ViewFinder.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = com.aldano.R.id.text;
      TextView textView = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CardOptionsBinding((CardView) rootView, firstButton, secondButton, thirdButton,
          editText, firstLayout, secondLayout, textView);
    }
    // E.g. if layout_options is absent, the four lookups before it pass, the fifth breaks with id
    // set to layout_options, the message names it, and layout_code and text are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
