/*
 * Static helpers for dialogs and views. They send a hardware Enter to a shown dialog's positive
 * button, ask for the soft keyboard, toggle a view between VISIBLE and GONE, render a tinted
 * drawable into a bitmap, and show a one-button error dialog with the Enter handling attached. The
 * dialog helpers return the dialog they were given, so they can be chained on builder.show().
 */
package com.draletor.teccommon;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * UI helpers shared by the app's screens and dialogs.
 */
public final class TECUiUtils {
    private TECUiUtils() {
    } // prevent instantiation

    /**
     * Lets a hardware Enter key press the positive button of a dialog that is already shown. The
     * press goes through the button itself, so a listener put on the button after show() (for
     * example one that validates and keeps the dialog open) is the one that runs. Dialogs with no
     * visible, enabled positive button are left to their usual key handling.
     *
     * @return the same dialog.
     */
    public static AlertDialog addKeyHandlers(final AlertDialog dialog) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Other keys return false, so the dialog and its views handle them as usual.
                if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER)
                    return false;
                // Before the dialog is shown its buttons may not exist yet, and a null result lets
                // Enter fall through.
                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive == null || positive.getVisibility() != View.VISIBLE || !positive.isEnabled())
                    return false;
                // The down event is consumed too, so the focused view does not act on it.
                if (event.getAction() == KeyEvent.ACTION_UP)
                    positive.performClick();
                return true;
            }
        });
        return dialog;
    }

    /**
     * Opens the soft keyboard for the dialog's input field.
     *
     * @return the same dialog.
     */
    public static AlertDialog showSoftKeyboard(AlertDialog dialog) {
        // If there is no window, nothing changes and the dialog is returned as is.
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }

    /**
     * A hidden view is GONE, so it takes no space in the layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Draws a drawable (vector drawables included) tinted with a colour into a bitmap of its
     * intrinsic size, for APIs that take only bitmaps, such as map markers.
     */
    public static Bitmap getBitmapFromDrawable(Context context, @DrawableRes int drawableId, @ColorRes int colorId) {
        // mutate() gives this drawable its own state, so the tint does not change other drawables
        // loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableId)).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId));
        // The drawable must have a positive intrinsic width and height, because
        // Bitmap.createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds fill the whole canvas, so the drawable is drawn at exactly its intrinsic
        // size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Shows a message with an OK button.
     */
    public static AlertDialog showErrorDialog(Context context, @StringRes int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(messageId)
                .setPositiveButton(R.string.teccommon_dialog_ok_button_text, null);
        // builder.show() creates and shows the dialog, so its buttons exist when addKeyHandlers
        // looks them up.
        return addKeyHandlers(builder.show());
    }
}
