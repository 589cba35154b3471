/*
 * Gives typed access to the views of the card_form layout, a card with two buttons, a text field
 * and a label. inflate builds the layout and hands its root to bind. bind looks up each child by
 * id in a fixed order and returns an instance holding all four, or throws naming the first id it
 * could not find. Every field is final and set once in the private constructor, so a binding
 * either has every view or is never created.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardFormBinding {
  /**
   * The view passed to bind, cast to CardView; code outside this class reaches it only through
   * getRoot.
   */
  private final CardView rootView;

  /**
   * Bound to button_cancel, not to button_submit.
   */
  public final Button firstButton;

  /**
   * Bound to button_submit.
   */
  public final Button secondButton;

  public final EditText editText;

  public final TextView textView;

  private CardFormBinding(CardView rootView, Button firstButton,
      Button secondButton, EditText editText, TextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
    this.textView = textView;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CardFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params; attaching
    // is done by hand below, so both cases go through the same bind path.
    View root = inflater.inflate(com.aldano.R.layout.card_form, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CardView holding children with the four ids, each of the cast
   * type, or a ClassCastException is thrown instead of the missing-view message.
   */
  public static CardFormBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    missingId: {
      id = com.aldano.R.id.button_cancel;
      Button firstButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = com.aldano.R.id.button_submit;
      Button secondButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = com.aldano.R.id.edit_text;
      EditText editText = (EditText) R.ViewFinder.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = com.aldano.R.id.text;
      TextView textView = (TextView) R.ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CardFormBinding((CardView) rootView, firstButton, secondButton, editText,
          textView);
    }
    // Only the first missing id in lookup order is reported; e.g. if both button_submit and text
    // are absent, the message names button_submit and text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
