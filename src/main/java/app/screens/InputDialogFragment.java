/*
 * Shows a dialog with tag and URL fields, sized to 90% of screen width, and hands both values to
 * the listener given to setListener. Save checks that both fields are non-empty and marks the
 * first empty one with an error; otherwise it calls the listener, hides the keyboard and
 * dismisses. Cancel only hides the keyboard and dismisses, and the dialog cannot be closed any
 * other way.
 */
package app.screens;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

import app.setup.EditTextUtils;

import com.aldano.R;

import view.binding.InputDialogBinding;

/** Dialog fragment that collects publication tag and url from the user. */
public final class InputDialogFragment extends DialogFragment {

    private OnInputListener listener;

    private InputDialogBinding binding;

    private InputDialogBinding getBinding() {
        InputDialogBinding value = binding;
        Objects.requireNonNull(value);
        return value;
    }

    /**
     * Returns this so the caller can chain show; if the listener stays null, Save still closes the
     * dialog but reports nothing.
     */
    public final InputDialogFragment setListener(OnInputListener listener) {
        this.listener = listener;
        return this;
    }

    /** Receives the tag and url values entered by the user. */
    public interface OnInputListener {
        void onSubmit(String tag, String url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InputDialogBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With cancel disabled, back press or a touch outside cannot close the dialog, so only the
        // two buttons dismiss it.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // 90% of the screen width; the height wraps its content.
        int width = (int) ((double) requireContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InputDialogFragment fragment = this;
        getBinding().saveButton.setOnClickListener(observedView -> onSaveClicked(fragment, observedView));
        getBinding().cancelButton.setOnClickListener(observedView -> onCancelClicked(fragment, observedView));
        EditTextUtils.showKeyboard(getBinding().tagInput);
        getBinding().tagInput.requestFocus();
    }

    private static final void onSaveClicked(InputDialogFragment fragment, View view) {
        TextView targetField = null;
        // Fields are checked in order and only the first empty one gets the error: with both
        // empty, only tagInput is marked. Whitespace counts as content, since length is checked
        // without trimming.
        if (fragment.getBinding().tagInput.getText().toString().length() == 0) {
            targetField = fragment.getBinding().tagInput;
        } else if (fragment.getBinding().urlInput.getText().toString().length() == 0) {
            targetField = fragment.getBinding().urlInput;
        } else {
            OnInputListener listener = fragment.listener;
            if (listener != null) {
                String enteredTag = fragment.getBinding().tagInput.getText().toString();
                String enteredUrl = fragment.getBinding().urlInput.getText().toString();
                listener.onSubmit(enteredTag, enteredUrl);
            }
            // The keyboard is hidden for both fields, since either may hold focus.
            EditTextUtils.hideKeyboard(fragment.getBinding().tagInput);
            EditTextUtils.hideKeyboard(fragment.getBinding().urlInput);
            fragment.dismiss();
            return;
        }
        targetField.setError(fragment.getString(R.string.field_required));
    }

    private static final void onCancelClicked(InputDialogFragment fragment, View view) {
        EditTextUtils.hideKeyboard(fragment.getBinding().tagInput);
        EditTextUtils.hideKeyboard(fragment.getBinding().urlInput);
        fragment.dismiss();
    }
}
