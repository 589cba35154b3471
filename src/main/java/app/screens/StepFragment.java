/*
 * Shows one of four guide steps: a title, text and picture picked by its Step, plus an action
 * button on the last step whose clicks go to a Listener. Companion.newInstance creates the
 * fragment with its step set, onCreate restores the step on recreation, and onViewCreated fills
 * the views from it. The step must be set by one of these before the view is created, or binding
 * throws.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.aldano.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import view.binding.ItemActionBinding;

public final class StepFragment extends Fragment {

    /**
     * Saved state holds these constants by name, so renaming one breaks restoring a bundle saved
     * under the old name.
     */
    public enum Step {
        ONE,
        TWO,
        THREE,
        FOUR
    }

    public interface Listener {
        void onAction();
    }

    public static final Companion Companion = new Companion(null);

    private ItemActionBinding binding;
    private Step step;
    /**
     * Not kept in saved state, so after recreation it is null until set again and clicks do
     * nothing.
     */
    private Listener listener;

    /**
     * The step lives in this field, not in fragment arguments; onSaveInstanceState keeps it, so an
     * instance that the system recreates gets it back in onCreate.
     */
    public static final void setStep(StepFragment stepFragment, Step step) {
        stepFragment.step = step;
    }

    private ItemActionBinding getBinding() {
        // Throws if called before onCreateView has set the binding.
        ItemActionBinding itemActionBinding = this.binding;
        Intrinsics.checkNotNull(itemActionBinding);
        return itemActionBinding;
    }

    private static final void onActionClicked(StepFragment stepFragment, View view) {
        Intrinsics.checkNotNullParameter(stepFragment, "this$0");
        Listener listener = stepFragment.listener;
        if (listener != null) {
            listener.onAction();
        }
    }

    private final void bindStep() {
        Step step = this.step;
        // throwUninitializedPropertyAccessException throws, so the switch never runs with a null
        // step.
        if (step == null) {
            Intrinsics.throwUninitializedPropertyAccessException("step");
            step = null;
        }
        switch (step) {
            case FOUR:
                getBinding().subtitleText.setText(getString(R.string.guide_four_text));
                getBinding().titleText.setText(getString(R.string.guide_four_title));
                // Only FOUR makes the action button visible. Other steps keep
                // the layout's own visibility.
                getBinding().actionButton.setVisibility(View.VISIBLE);
                getBinding().iconView.setImageResource(R.drawable.guide_step_four);
                return;

            case THREE:
                getBinding().subtitleText.setText(getString(R.string.guide_three_text));
                getBinding().titleText.setText(getString(R.string.guide_three_title));
                getBinding().iconView.setImageResource(R.drawable.guide_step_three);
                return;

            case TWO:
                getBinding().subtitleText.setText(getString(R.string.guide_two_text));
                getBinding().titleText.setText(getString(R.string.guide_two_title));
                getBinding().iconView.setImageResource(R.drawable.guide_step_two);
                return;

            case ONE:
                getBinding().subtitleText.setText(getString(R.string.guide_one_text));
                getBinding().titleText.setText(getString(R.string.guide_one_title));
                getBinding().iconView.setImageResource(R.drawable.guide_step_one);
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bundle is null on first creation, so the step from newInstance stays; on recreation
        // the saved value replaces it.
        if (bundle != null) {
            this.step = (Step) bundle.getSerializable("step");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Written under the same "step" key that onCreate reads back.
        bundle.putSerializable("step", this.step);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = ItemActionBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Binds before the click listener is attached; this needs the step from newInstance or
        // from onCreate.
        bindStep();
        getBinding().actionButton.setOnClickListener((view2) ->
                onActionClicked(this, view2));
    }

    /**
     * Takes null, which makes clicks do nothing; unlike the dialogs' setters it does not return
     * this.
     */
    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public static final class Companion {
        private Companion() {
        }

        public final StepFragment newInstance(Step step) {
            // Rejects a null step, then stores it with setStep.
            Intrinsics.checkNotNullParameter(step, "step");
            StepFragment stepFragment = new StepFragment();
            StepFragment.setStep(stepFragment, step);
            return stepFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
