/*
 * Binds the publication form under a root view: two text inputs plus the save and cancel buttons.
 * Each is found by id and kept as a public field, and a NullPointerException names the first one
 * that is missing.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The publication dialog's tag and url fields and its two buttons.
 */
public final class InputDialogBinding {
  private final LinearLayout rootView;

  public final EditText tagInput;

  public final EditText urlInput;

  public final Button saveButton;

  public final Button cancelButton;

  private InputDialogBinding(LinearLayout rootView, EditText tagInput, EditText urlInput, Button saveButton, Button cancelButton) {
    this.rootView = rootView;
    this.tagInput = tagInput;
    this.urlInput = urlInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static InputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent's layout params apply to the
    // root while the addView below decides attachment.
    View root = inflater.inflate(com.aldano.R.layout.input_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputDialogBinding bind(View rootView) {
    // id holds the last looked-up view, so the exception names the one that is missing.
    int id;
    // Each step records the id before searching, then breaks out on null, leaving the later fields
    // unsearched.
    missingId: {
      id = com.aldano.R.id.tagInput;
      EditText tagInput = (EditText) R.ViewFinder.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = com.aldano.R.id.urlInput;
      EditText urlInput = (EditText) R.ViewFinder.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      id = com.aldano.R.id.saveButton;
      Button saveButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = com.aldano.R.id.cancelButton;
      Button cancelButton = (Button) R.ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // All four were found; the root has to be a LinearLayout for this cast to succeed.
      return new InputDialogBinding((LinearLayout) rootView, tagInput, urlInput, saveButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
