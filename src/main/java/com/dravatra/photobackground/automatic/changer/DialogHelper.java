/*
 * Each show method inflates its layout binding and lets showDialog create, wire and show the
 * Dialog. It then attaches the two action buttons through setAction. The dismiss listener set in
 * showDialog is the only place onDismissed is called. So it runs alike for cross taps, button taps
 * and any other close.
 */
package com.dravatra.photobackground.automatic.changer;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.dravatra.photobackground.automatic.changer.databinding.ExitdialoglayoutBinding;
import com.dravatra.photobackground.automatic.changer.databinding.ImagesaveddialoglayoutBinding;
import com.dravatra.photobackground.automatic.changer.databinding.OnbgremoverdialogBinding;
import com.dravatra.photobackground.automatic.changer.databinding.RatelayoutBinding;
import com.dravatra.photobackground.automatic.changer.databinding.SavedialoglayoutBinding;

/**
 * Builds the app's dialogs on their bindings. Every button closes its dialog, the cross only closes
 * it, and a closed dialog reports onDismissed.
 */
public class DialogHelper {

    /**
     * Callbacks for a two-button dialog plus its closing. Each dialog's positive and negative
     * buttons map to the first two.
     */
    public interface IUseraction {
        void onPositiveTap();

        void onNegativeTap();

        void onDismissed();
    }

    /**
     * Used by the image choice dialog, which calls only the two added methods and onDismissed,
     * never onPositiveTap or onNegativeTap.
     */
    public interface IUserActionOnImageCaptured extends IUseraction {
        void onOpenBackgroundRemover();

        void onOpenPhotoEditor();
    }

    public static void showExitDialog(Activity activity, IUseraction userAction) {
        ExitdialoglayoutBinding binding = ExitdialoglayoutBinding.inflate(activity.getLayoutInflater());
        // The Dialog is built before the buttons are wired because their listeners capture it in
        // order to dismiss it.
        Dialog dialog = showDialog(activity, binding.getRoot(), binding.crossBtn, userAction);
        setAction(binding.yesBtn, dialog, userAction::onPositiveTap);
        setAction(binding.noBtn, dialog, userAction::onNegativeTap);
    }

    public static void showRateUsDialog(Activity activity, IUseraction userAction) {
        RatelayoutBinding binding = RatelayoutBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = showDialog(activity, binding.getRoot(), binding.crossBtn, userAction);
        setAction(binding.rateBtn, dialog, userAction::onPositiveTap);
        setAction(binding.askMeLaterBtn, dialog, userAction::onNegativeTap);
    }

    public static void showImageSavedSuccess(Activity activity, IUseraction userAction) {
        ImagesaveddialoglayoutBinding binding = ImagesaveddialoglayoutBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = showDialog(activity, binding.getRoot(), binding.crossBtn, userAction);
        setAction(binding.saveBtnn, dialog, userAction::onPositiveTap);
        setAction(binding.discardBtn, dialog, userAction::onNegativeTap);
    }

    /** Asks whether an unsaved image is saved or discarded. */
    public static void showSaveDialog(Activity activity, IUseraction userAction) {
        SavedialoglayoutBinding binding = SavedialoglayoutBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = showDialog(activity, binding.getRoot(), binding.crossBtn, userAction);
        setAction(binding.saveBtnn, dialog, userAction::onPositiveTap);
        setAction(binding.discardBtn, dialog, userAction::onNegativeTap);
    }

    /** Shows the image at uri and lets the user send it to the background remover or the editor. */
    public static void showUserSelectionDialog(Activity activity, IUserActionOnImageCaptured userAction, Uri uri) {
        OnbgremoverdialogBinding binding = OnbgremoverdialogBinding.inflate(activity.getLayoutInflater());
        // The image is set before showing, so the dialog opens with it.
        binding.ivImageCaptured.setImageURI(uri);
        Dialog dialog = showDialog(activity, binding.getRoot(), binding.crossBtn, userAction);
        // Whole layouts act as the two choices.
        setAction(binding.llBgRemover, dialog, userAction::onOpenBackgroundRemover);
        setAction(binding.llPhotoEditor, dialog, userAction::onOpenPhotoEditor);
    }

    private static Dialog showDialog(Activity activity, View root, View crossBtn, IUseraction userAction) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(root);
        // A Dialog keeps one dismiss listener, so this is the only route to onDismissed.
        dialog.setOnDismissListener(d -> userAction.onDismissed());
        crossBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    private static void setAction(View button, Dialog dialog, Runnable action) {
        // The dialog is dismissed before the action runs. So an action that opens a new dialog,
        // such as saveImage in BGRemoverActivity, does so after this one is closing.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            action.run();
        });
    }
}
