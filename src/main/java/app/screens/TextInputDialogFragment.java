/*
 * Asks the user for text in a dialog whose title, hint and listener the host sets through chained
 * setters. onViewCreated copies title and hint into the views, wires the buttons and opens the
 * keyboard on the field. OK with empty text marks the field with an error and stays open;
 * otherwise it hands the text to the listener, hides the keyboard and dismisses. Cancel only hides
 * the keyboard and dismisses, without a callback.
 */
package app.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.setup.EditTextUtils;

import com.aldano.R;

import kotlin.jvm.internal.Intrinsics;

import view.binding.CardFormBinding;

public final class TextInputDialogFragment extends DialogFragment {

    public interface Listener {
        void onTextConfirmed(String input);
    }

    private CardFormBinding binding;
    /**
     * Null unless setListener is called; OK then closes the dialog without passing the text on.
     */
    private Listener listener;

    /**
     * Both default to empty and are read once in onViewCreated, so setting them after the view
     * exists changes nothing on screen.
     */
    private String title = "";
    private String hint = "";

    public final TextInputDialogFragment setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        return this;
    }

    public final TextInputDialogFragment setHint(String hint) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.hint = hint;
        return this;
    }

    public final TextInputDialogFragment setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        return this;
    }

    private CardFormBinding getBinding() {
        CardFormBinding cardFormBinding = this.binding;
        Intrinsics.checkNotNull(cardFormBinding);
        return cardFormBinding;
    }

    private static final void onOkClicked(TextInputDialogFragment textInputDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(textInputDialogFragment, "this$0");
        // Only zero length is refused; text made of spaces passes.
        if (textInputDialogFragment.getBinding().editText.getText().toString().length() == 0) {
            textInputDialogFragment.getBinding().editText.setError(textInputDialogFragment.getString(R.string.field_required));
            return;
        }
        Listener listener = textInputDialogFragment.listener;
        if (listener != null) {
            // The text reaches the listener before the keyboard hides and the dialog closes.
            listener.onTextConfirmed(textInputDialogFragment.getBinding().editText.getText().toString());
        }
        EditTextUtils.hideKeyboard(textInputDialogFragment.getBinding().editText);
        textInputDialogFragment.dismiss();
    }

    private static final void onCancelClicked(TextInputDialogFragment textInputDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(textInputDialogFragment, "this$0");
        EditTextUtils.hideKeyboard(textInputDialogFragment.getBinding().editText);
        textInputDialogFragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = CardFormBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Blocks back-press and outside-touch dismissal on each start, so the user closes the
        // dialog through its buttons.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is 90% of the screen width and height wraps content. For example, a
                // 1080 px wide screen gives 972 px.
                window.setLayout((int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().textView.setText(this.title);
        getBinding().editText.setHint(this.hint);
        // secondButton acts as OK and firstButton as cancel.
        getBinding().secondButton.setOnClickListener(view2 ->
                onOkClicked(this, view2));
        getBinding().firstButton.setOnClickListener(view2 ->
                onCancelClicked(this, view2));
        // The keyboard opens and the field takes focus each time the view is created.
        EditTextUtils.showKeyboard(getBinding().editText);
        getBinding().editText.requestFocus();
    }
}
