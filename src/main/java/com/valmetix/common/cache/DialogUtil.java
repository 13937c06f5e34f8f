/*
 * Builds and shows the app's dialogs on a shared base: newDialog creates a CommonDialog-styled
 * Dialog from a layout and sets whether back and outside taps close it. The notice and bottom-list
 * dialogs fill that base directly. The confirm/cancel and input dialogs go through Builder, whose
 * build picks the layout, fills title, text or hint and buttons, and wires confirm to a
 * SimpleCallback. Many public methods are alternate names that forward to one of these, so they
 * behave the same. The image preview uses its own style and a full-window ImageView instead of
 * newDialog.
 */
package com.valmetix.common.cache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.R;

/**
 * The app's small dialogs: a title/message dialog with confirm and cancel (Builder), a text input
 * dialog, a notice with one button, a bottom list of strings, a full-screen image preview and a
 * loading dialog.
 */
public class DialogUtil {

    /**
     * Input types of showInputDialog.
     */
    public static final int INPUT_TYPE_TEXT = 0;
    /**
     * These values are stored by Builder.setInputType and turned into Android InputType flags by
     * toAndroidInputType; any other value falls back to plain text.
     */
    public static final int INPUT_TYPE_NUMBER = 1;
    public static final int INPUT_TYPE_NUMBER_PASSWORD = 2;
    public static final int INPUT_TYPE_TEXT_PASSWORD = 3;

    /**
     * A notice with one confirm button.
     */
    public static void showMessageDialog(Context context, String title, String content) {
        // The notice is cancelable, so back or a tap outside closes it too, without any callback.
        Dialog dialog = newDialog(context, R.layout.dialog_simple_tip, true);
        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        // A null or empty title hides the title view, so the message stands alone.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ((TextView) dialog.findViewById(R.id.content)).setText(content);
        // The only button just closes the dialog; nothing is reported to the caller.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * This overload and the three names below all show the same untitled notice with one button.
     */
    public static void showMessageDialog(Context context, String content) {
        showMessageDialog(context, null, content);
    }

    public static void showSimpleDialog(Context context, String content) {
        showMessageDialog(context, null, content);
    }

    public static void showTipDialog(Context context, String content) {
        showMessageDialog(context, null, content);
    }

    public static void showSimpleTipDialog(Context context, String content) {
        showMessageDialog(context, null, content);
    }

    /**
     * A question with confirm and cancel; confirm closes it and calls back. A DialogCallback also
     * hears cancel.
     */
    public static void showSimpleDialog(Context context, String content, boolean cancelable, SimpleCallback callback) {
        // cancelable governs both back and outside taps here. Whether cancel is heard depends on
        // the callback's type, because Builder attaches a cancel listener only for a
        // DialogCallback.
        new Builder(context)
                .setContent(content)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(cancelable)
                .setClickCallback(callback)
                .build()
                .show();
    }

    /**
     * This overload defaults to cancelable, so back and outside taps close the dialog.
     */
    public static void showSimpleDialog(Context context, String content, SimpleCallback callback) {
        showSimpleDialog(context, content, true, callback);
    }

    /**
     * Both names only narrow the callback to DialogCallback so the caller also hears cancel; the
     * dialog is the same as showSimpleDialog's.
     */
    public static void showConfirmDialog(Context context, String content, boolean cancelable, DialogCallback callback) {
        showSimpleDialog(context, content, cancelable, callback);
    }

    public static void showDialog(Context context, String content, boolean cancelable, DialogCallback callback) {
        showSimpleDialog(context, content, cancelable, callback);
    }

    /**
     * Asks for a text (inputType: INPUT_TYPE_*). Confirm hands over the dialog and the text and
     * leaves the dialog open: the callback closes it when the text was accepted.
     */
    public static void showInputDialog(Context context, String title, int inputType, SimpleCallback callback) {
        // No content is set, so the field has no hint beyond the layout's own, and back and
        // outside taps keep Builder's default of closing it.
        new Builder(context)
                .setTitle(title)
                .setInput(true)
                .setInputType(inputType)
                .setClickCallback(callback)
                .build()
                .show();
    }

    /**
     * A list of strings at the bottom of the screen, given by their resource ids; a tap closes it
     * and hands over the text and its resource id.
     */
    public static void showStringArrayDialog(Context context, Integer[] strRes, StringArrayDialogCallback callback) {
        // The list is cancelable, so back or an outside tap closes it without a callback.
        Dialog dialog = newDialog(context, R.layout.dialog_string_array, true);
        Window window = dialog.getWindow();
        // When there is a window, it is pinned to the bottom and stretched to full width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.container);
        LayoutInflater inflater = LayoutInflater.from(context);
        // One row is added per resource id, in array order; an empty array leaves only the cancel
        // button.
        for (final Integer res : strRes) {
            final TextView item = (TextView) inflater.inflate(R.layout.item_dialog_string_array, container, false);
            // setText with an Integer unboxes to the int overload, so each entry must be a string
            // resource id.
            item.setText(res);
            item.setOnClickListener(v -> {
                // The list closes before the callback runs. The callback gets the shown text and
                // the same id as its tag.
                dialog.dismiss();
                if (callback != null) {
                    callback.onItemClick(item.getText().toString(), res);
                }
            });
            container.addView(item);
        }
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * MenuListener adds nothing to StringArrayDialogCallback, so this is the same bottom list.
     */
    public static void showMenu(Activity activity, Integer[] items, MenuListener listener) {
        showStringArrayDialog(activity, items, listener);
    }

    /**
     * The image at url over the whole screen; a tap closes it.
     */
    public static void showImagePreview(View anchor, String url) {
        // The preview does not go through newDialog, so a Dialog's default cancel behaviour
        // applies and back closes it.
        Dialog dialog = new Dialog(anchor.getContext(), R.style.CommonImagePreview);
        ImageView imageView = new ImageView(anchor.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            // The window is stretched as well as the content so the image can fill the screen;
            // FIT_CENTER keeps its aspect ratio.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        imageView.setOnClickListener(v -> dialog.dismiss());
        ImageLoader.load(url, imageView);
        dialog.show();
    }

    /**
     * A spinner with "loading"; the caller shows and dismisses it. Back does not close it.
     */
    public static Dialog createLoadingDialog(Context context) {
        // Passing false means neither back nor an outside tap closes the dialog, so only the
        // caller's dismiss does.
        Dialog dialog = newDialog(context, R.layout.dialog_loading, false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * cancelable sets both back and outside taps together; Builder.build sets the outside-tap rule
     * again afterwards so the two can differ.
     */
    private static Dialog newDialog(Context context, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * Builds the confirm/cancel dialog (or, with setInput, the input dialog).
     */
    public static class Builder {
        /**
         * The defaults are both ways of cancelling on, plain text input, no title and no button
         * labels, so the layout's own button text stays.
         */
        private final Context context;
        private String title;
        private String content;
        private String confirmString;
        private String cancelString;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean input;
        private int inputType = INPUT_TYPE_TEXT;
        private SimpleCallback clickCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * setMessage, setPositiveButton and setNegativeButton are alternate names for the setters
         * they call.
         */
        public Builder setMessage(String message) {
            return setContent(message);
        }

        public Builder setConfirmString(String confirmString) {
            this.confirmString = confirmString;
            return this;
        }

        public Builder setPositiveButton(String text) {
            return setConfirmString(text);
        }

        public Builder setCancelString(String cancelString) {
            this.cancelString = cancelString;
            return this;
        }

        public Builder setNegativeButton(String text) {
            return setCancelString(text);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setInput(boolean input) {
            this.input = input;
            return this;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /**
         * Called on confirm with the dialog and (for an input dialog) the text.
         */
        public Builder setClickCallback(SimpleCallback clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            // The listener is adapted by method reference; a null listener clears the callback
            // instead of wrapping null.
            return setClickCallback(listener == null ? null : listener::onConfirm);
        }

        public Dialog build() {
            // input picks dialog_input over dialog_simple. Both layouts need title, btn_confirm
            // and btn_cancel; dialog_simple also needs content, and dialog_input also needs input.
            final Dialog dialog = newDialog(context, input ? R.layout.dialog_input : R.layout.dialog_simple, cancelable);
            // This is set after newDialog, which copied cancelable to both settings, so outside
            // taps can follow their own flag.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            TextView titleView = (TextView) dialog.findViewById(R.id.title);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            // R.id.input is looked up only in the input layout. For the plain layout inputView
            // stays null, and that null is what the confirm handler tests.
            final EditText inputView = input ? (EditText) dialog.findViewById(R.id.input) : null;
            if (inputView != null) {
                inputView.setInputType(toAndroidInputType(inputType));
                // In an input dialog the content becomes the hint, not a message; empty content
                // leaves the layout's hint.
                if (!TextUtils.isEmpty(content)) {
                    inputView.setHint(content);
                }
            } else {
                ((TextView) dialog.findViewById(R.id.content)).setText(content);
            }
            TextView confirmView = (TextView) dialog.findViewById(R.id.btn_confirm);
            TextView cancelView = (TextView) dialog.findViewById(R.id.btn_cancel);
            // Empty labels keep the layout's default button text.
            if (!TextUtils.isEmpty(confirmString)) {
                confirmView.setText(confirmString);
            }
            if (!TextUtils.isEmpty(cancelString)) {
                cancelView.setText(cancelString);
            }
            // The callback is copied into a local, so the listeners keep the one set at build
            // time; a later setClickCallback on the Builder does not change a dialog that was
            // already built.
            final SimpleCallback callback = clickCallback;
            confirmView.setOnClickListener(v -> {
                // An input dialog stays open and hands over the current text, which is "" when
                // nothing was typed, so the callback must dismiss it. A plain dialog is dismissed
                // first and then called with null.
                if (inputView != null) {
                    if (callback != null) {
                        callback.onConfirmClick(dialog, inputView.getText().toString());
                    }
                } else {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onConfirmClick(dialog, null);
                    }
                }
            });
            // cancel() is used rather than dismiss() so the cancel listener runs, the same as for
            // back or an outside tap.
            cancelView.setOnClickListener(v -> dialog.cancel());
            // Only a DialogCallback hears cancel, whether from the button, back or an outside tap;
            // with any other callback, cancel is silent.
            if (callback instanceof DialogCallback) {
                dialog.setOnCancelListener(d -> ((DialogCallback) callback).onCancel());
            }
            return dialog;
        }

        /**
         * For example, INPUT_TYPE_NUMBER_PASSWORD (2) gives a number keyboard with hidden digits.
         * INPUT_TYPE_TEXT (0) and any unknown value give plain text.
         */
        private static int toAndroidInputType(int type) {
            switch (type) {
                case INPUT_TYPE_NUMBER:
                    return InputType.TYPE_CLASS_NUMBER;
                case INPUT_TYPE_NUMBER_PASSWORD:
                    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                case INPUT_TYPE_TEXT_PASSWORD:
                    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                default:
                    return InputType.TYPE_CLASS_TEXT;
            }
        }
    }

    /**
     * Confirm was tapped: the dialog and the entered text (null without an input).
     */
    public interface SimpleCallback {
        void onConfirmClick(Dialog dialog, String content);
    }

    /**
     * Confirm (under either name) and cancel.
     */
    public abstract static class DialogCallback implements SimpleCallback {
        /**
         * Confirm is routed to onConfirm, and both onConfirm and onCancel do nothing by default,
         * so a subclass overrides only what it needs.
         */
        @Override
        public void onConfirmClick(Dialog dialog, String content) {
            onConfirm(dialog, content);
        }

        public void onConfirm(Dialog dialog, String content) {
        }

        public void onCancel() {
        }
    }

    /**
     * This has the same shape as SimpleCallback.onConfirmClick, which lets setOnConfirmListener
     * adapt it.
     */
    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, String content);
    }

    /**
     * A string of the list was tapped: its text and resource id.
     */
    public interface StringArrayDialogCallback {
        void onItemClick(String text, int tag);
    }

    /**
     * It adds no methods, and any MenuListener is a StringArrayDialogCallback, which lets showMenu
     * forward it.
     */
    public interface MenuListener extends StringArrayDialogCallback {
    }
}
