/*
 * Shows a two-panel dialog: one button hides the first panel and shows the second with a text
 * field, another cancels and a third submits the text. The host passes a Listener through the
 * chained setListener; a non-empty submit reaches onSubmit, hides the keyboard and closes, and
 * cancel reaches onCancel and closes. Empty text only marks the field with an error and keeps the
 * dialog open. onStart sizes the window to 90% of the screen width.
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

import view.binding.CardOptionsBinding;

public final class OptionsDialogFragment extends DialogFragment {

    public interface Listener {
        void onSubmit(String code);

        void onCancel();
    }

    private CardOptionsBinding binding;
    /**
     * Stays null unless setListener is called; then both callbacks are skipped but the buttons
     * still close the dialog.
     */
    private Listener listener;

    private CardOptionsBinding getBinding() {
        CardOptionsBinding cardOptionsBinding = this.binding;
        Intrinsics.checkNotNull(cardOptionsBinding);
        return cardOptionsBinding;
    }

    /**
     * Swaps the panels and focuses the input with the keyboard open.
     */
    private static final void onShowInputClicked(OptionsDialogFragment optionsDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(optionsDialogFragment, "this$0");
        optionsDialogFragment.getBinding().firstLayout.setVisibility(View.GONE);
        optionsDialogFragment.getBinding().secondLayout.setVisibility(View.VISIBLE);
        EditTextUtils.showKeyboard(optionsDialogFragment.getBinding().editText);
        optionsDialogFragment.getBinding().editText.requestFocus();
    }

    private static final void onDismissClicked(OptionsDialogFragment optionsDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(optionsDialogFragment, "this$0");
        Listener listener = optionsDialogFragment.listener;
        if (listener != null) {
            listener.onCancel();
        }
        optionsDialogFragment.dismiss();
    }

    private static final void onSubmitClicked(OptionsDialogFragment optionsDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(optionsDialogFragment, "this$0");
        // Only zero length is refused, so text made of spaces is submitted as is.
        if (optionsDialogFragment.getBinding().editText.getText().toString().length() == 0) {
            optionsDialogFragment.getBinding().editText.setError(optionsDialogFragment.getString(R.string.field_required));
            return;
        }
        Listener listener = optionsDialogFragment.listener;
        if (listener != null) {
            // The listener sees the text before the keyboard hides and the dialog dismisses.
            listener.onSubmit(optionsDialogFragment.getBinding().editText.getText().toString());
        }
        EditTextUtils.hideKeyboard(optionsDialogFragment.getBinding().editText);
        optionsDialogFragment.dismiss();
    }

    /**
     * Returns this so calls chain; it must run before a button is pressed for that press to reach
     * the host.
     */
    public final OptionsDialogFragment setListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = CardOptionsBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // super.onStart has shown the dialog by now; width is 90% of the screen's pixel
                // width, truncated by the cast, and height wraps content.
                window.setLayout((int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lambda hands this fragment to a static handler, which checks it is not null.
        getBinding().secondButton.setOnClickListener((view2) ->
                onShowInputClicked(this, view2));
        getBinding().thirdButton.setOnClickListener((view2) ->
                onDismissClicked(this, view2));
        getBinding().firstButton.setOnClickListener((view2) ->
                onSubmitClicked(this, view2));
    }
}
