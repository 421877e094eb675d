/*
 * Builds and shows AlertDialogs that let the user pick one item from an array or type one value,
 * and reports the outcome through small listener interfaces. SelectionBuilder and InputBuilder
 * store settings from chained setters and read them only when show() runs. Both pass clicks and
 * dismissal to adapter objects. The adapter records in onClick which button or item was chosen,
 * then in onDismiss picks the callback to run, so outcome callbacks run as the dialog closes and a
 * dismissal with nothing recorded is treated as cancel. InputBuilder leaves formatting, parsing
 * and fallback values to its Integer, Float and String subclasses.
 */
package com.draletor.teccommon;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Utility classes for showing UI dialog controls.
 */
public abstract class DialogBuilders {
    /**
     * Because the class is abstract and this constructor is private, the outer class is never
     * instantiated and only serves as a holder for the nested types.
     */
    private DialogBuilders() {
    } // prevent instantiation

    /**
     * Object used to configure and show a list selection dialog box.
     *
     * @param <T> the type of the items in the list.
     */
    public static class SelectionBuilder<T> {
        private final Context mContext;
        /**
         * The array is kept by reference, and every index the dialog reports is mapped back into
         * it, so its length and order must not change while the dialog is open.
         */
        private T[] mItems;

        private String mTitle;
        private String mMessage;
        /**
         * Picks the dialog style: null gives a plain tap-to-choose list, and non-null gives radio
         * buttons with an OK button and that item pre-checked.
         */
        private T mSelectedItem;
        /**
         * When null, each item's label comes from String.valueOf, so a null item is shown as the
         * text "null".
         */
        private ItemTextHelper<T> mItemTextHelper;
        private OnOkListener<T> mOnOkListener;
        private OnCancelListener mOnCancelListener;
        /**
         * Boxed so that null can mean "not set"; newDialogBuilder then falls back to not
         * cancelable.
         */
        private Boolean mIsCancelable;

        /**
         * Create an instance.
         *
         * @param context the context to use for message strings and other resources.
         * @param items   the items from which the user will select one.
         */
        public SelectionBuilder(Context context, T[] items) {
            // Items must be non-null because newDialogBuilder reads their length without a check.
            mContext = context;
            mItems = items;
        }

        public SelectionBuilder<T> setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * The resource string is resolved right away through the context, so the title is fixed
         * when this is called.
         */
        public SelectionBuilder<T> setTitle(int titleId) {
            return setTitle(mContext.getString(titleId));
        }

        public SelectionBuilder<T> setMessage(String message) {
            mMessage = message;
            return this;
        }

        public SelectionBuilder<T> setMessage(int messageId) {
            return setMessage(mContext.getString(messageId));
        }

        public SelectionBuilder<T> setSelectedItem(T item) {
            mSelectedItem = item;
            return this;
        }

        public SelectionBuilder<T> setItemTextHelper(ItemTextHelper<T> itemTextHelper) {
            mItemTextHelper = itemTextHelper;
            return this;
        }

        public SelectionBuilder<T> setOnOkListener(OnOkListener<T> onOkListener) {
            mOnOkListener = onOkListener;
            return this;
        }

        public SelectionBuilder<T> setOnCancelListener(OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public SelectionBuilder<T> setCancelable(Boolean cancelable) {
            mIsCancelable = cancelable;
            return this;
        }

        /**
         * Build the dialog box and display it.
         *
         * @return the dialog box.
         */
        public AlertDialog show() {
            // The dialog is shown first and then passed to TECUiUtils.addKeyHandlers, and the
            // dialog that call returns is what the caller gets.
            return TECUiUtils.addKeyHandlers(newDialogBuilder().show());
        }

        /**
         * Converts the stored settings into a builder: first the labels and the index of the
         * selected item, then one of two listener setups, chosen by whether a selected item was
         * given.
         */
        private AlertDialog.Builder newDialogBuilder() {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            // Radio buttons only if an item is currently selected
            boolean hasSelectedItem = mSelectedItem != null;

            if (mTitle != null)
                builder.setTitle(mTitle);
            if (mMessage != null)
                builder.setMessage(mMessage);
            // If setCancelable was never called, back or outside touches do not close the dialog,
            // so the user must leave through a button or by tapping an item.
            if (mIsCancelable != null)
                builder.setCancelable(mIsCancelable);
            else
                builder.setCancelable(false);

            // Convert items to string list and determine selected index.
            CharSequence[] charSeqItems = new CharSequence[mItems.length];
            // Stays 0 when the selected item matches no element, so with items {A, B} and
            // selection C the first radio button is checked.
            int selectedIdx = 0;
            for (int i = 0; i < charSeqItems.length; i++) {
                T item = mItems[i];
                if (mItemTextHelper == null) {
                    charSeqItems[i] = String.valueOf(item);
                } else {
                    charSeqItems[i] = mItemTextHelper.toItemText(item);
                }
                // The loop keeps going after a match, so with duplicates the last one wins: items
                // {A, B, A} with selection A give index 2.
                if (Objects.equals(mSelectedItem, item))
                    selectedIdx = i;
            }

            // Plain-list mode: tapping an item closes the dialog, and the adapter keeps the tapped
            // index until onDismiss reads it.
            if (!hasSelectedItem) {
                // hit on list item -> OK action.
                OnSelectCancelDismissAdapter selectListener = new OnSelectCancelDismissAdapter();
                if (mOnOkListener != null) {
                    selectListener.setOnSelectListener(new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // The index reported by the list is the position in mItems, because
                            // the labels were built in array order.
                            mOnOkListener.onOk(mItems[which]);
                        }
                    });
                }
                if (mOnCancelListener != null) {
                    selectListener.setOnCancelListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialogInterface) {
                            mOnCancelListener.onCancel();
                        }
                    });
                }
                // The same adapter handles both item clicks and dismissal, which is how a recorded
                // tap reaches onDismiss; the Cancel button has no listener, so its dismissal
                // leaves the index at -1 and takes the cancel path.
                builder.setItems(charSeqItems, selectListener)
                        .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                        .setOnDismissListener(selectListener);

            } else {
                // marked radio item and press OK button -> OK action.
                final SelectionHandler selectionHandler = new SelectionHandler(selectedIdx);
                // Radio-mode: radio clicks only update selectionHandler, and this adapter learns
                // from the OK button click that the current radio index should be reported.
                OnButtonDismissAdapter okListener = new OnButtonDismissAdapter();
                if (mOnOkListener != null) {
                    okListener.setOnOkListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialogInterface) {
                            // The index is read when the dialog closes, so the item reported is
                            // the last radio button tapped before OK, or the pre-selected one if
                            // none was tapped.
                            mOnOkListener.onOk(mItems[selectionHandler.getSelectedItemIdx()]);
                        }
                    });
                }
                if (mOnCancelListener != null) {
                    okListener.setOnCancelListener(new DialogInterface.OnDismissListener() {
                        public void onDismiss(DialogInterface dialogInterface) {
                            mOnCancelListener.onCancel();
                        }
                    });
                }
                // The Cancel button has no listener, so OK never sets its flag and onDismiss runs
                // the cancel callback, as it does for any other way of closing.
                builder.setSingleChoiceItems(charSeqItems, selectedIdx, selectionHandler)
                        .setPositiveButton(R.string.teccommon_dialog_ok_button_text, okListener)
                        .setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null)
                        .setOnDismissListener(okListener);
            }
            return builder;
        }
    }

    /**
     * Object that converts objects to text strings for display in a selection dialog.
     *
     * @param <T> the type of the items in the list.
     */
    public interface ItemTextHelper<T> {
        CharSequence toItemText(T item);
    }

    /**
     * Listener interface that receives callbacks when a user clicks the "Ok" button.
     *
     * @param <T> the type of item selected.
     */
    public interface OnOkListener<T> {
        /**
         * Receives an element of the builder's item array, or, for input dialogs, the parsed value
         * or its fallback.
         */
        void onOk(T selection);
    }

    /**
     * Listener interface that receives callbacks when a user clicks the "Cancel" button.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Listener interface that receives callbacks when a user clicks the "Clear" button.
     */
    public interface OnClearListener {
        /**
         * Called only by InputBuilder dialogs, after a Clear press followed by dismissal.
         */
        void onClear();
    }

    /**
     * Holds the radio index most recently tapped. It starts at the pre-selected index, so pressing
     * OK without tapping reports that item.
     */
    private static final class SelectionHandler implements DialogInterface.OnClickListener {
        private int mSelectedItemIdx;

        SelectionHandler(int selectedIdx) {
            mSelectedItemIdx = selectedIdx;
        }

        public void onClick(DialogInterface dialog, int which) {
            mSelectedItemIdx = which;
        }

        int getSelectedItemIdx() {
            return mSelectedItemIdx;
        }
    }

    /**
     * Splits the work between the two events: onClick only sets flags, and onDismiss runs exactly
     * one of the three callbacks. The flags are never cleared, so one instance serves one dialog.
     */
    public static class OnButtonDismissAdapter implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        private DialogInterface.OnDismissListener mOnOkListener;
        private DialogInterface.OnDismissListener mOnClearListener;
        private DialogInterface.OnDismissListener mOnCancelListener;
        private boolean mOkPressed = false;
        private boolean mClearPressed = false;

        public OnButtonDismissAdapter() {
        }

        public OnButtonDismissAdapter setOnOkListener(DialogInterface.OnDismissListener onOk) {
            mOnOkListener = onOk;
            return this;
        }

        public OnButtonDismissAdapter setOnClearListener(DialogInterface.OnDismissListener onClear) {
            mOnClearListener = onClear;
            return this;
        }

        public OnButtonDismissAdapter setOnCancelListener(DialogInterface.OnDismissListener onCancel) {
            mOnCancelListener = onCancel;
            return this;
        }

        /**
         * A negative-button press counts as Clear only when a clear listener exists; other buttons
         * set no flag and therefore lead to the cancel path.
         */
        public void onClick(DialogInterface dialogInterface, int whichButton) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE)
                mOkPressed = true;
            else if (mOnClearListener != null && whichButton == DialogInterface.BUTTON_NEGATIVE)
                mClearPressed = true;
        }

        /**
         * OK is checked before Clear, and anything else, including back, outside taps or buttons
         * without listeners, is treated as cancel.
         */
        public void onDismiss(DialogInterface dialogInterface) {
            if (mOkPressed) {
                if (mOnOkListener != null)
                    mOnOkListener.onDismiss(dialogInterface);
            } else if (mClearPressed) {
                if (mOnClearListener != null)
                    mOnClearListener.onDismiss(dialogInterface);
            } else {
                if (mOnCancelListener != null)
                    mOnCancelListener.onDismiss(dialogInterface);
            }
        }
    }

    /**
     * Delays a list item's action until the dialog is dismissed; a selection of -1 means no item
     * was tapped.
     */
    public static class OnSelectCancelDismissAdapter implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
        private DialogInterface.OnClickListener mSelectOkListener;
        private DialogInterface.OnDismissListener mOnCancelListener;
        private int mSelection = -1;

        public OnSelectCancelDismissAdapter() {
        }

        public OnSelectCancelDismissAdapter setOnSelectListener(DialogInterface.OnClickListener onSelectOkListener) {
            mSelectOkListener = onSelectOkListener;
            return this;
        }

        public OnSelectCancelDismissAdapter setOnCancelListener(DialogInterface.OnDismissListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public void onClick(DialogInterface dialogInterface, int selection) {
            mSelection = selection;
        }

        /**
         * Calls the stored select listener's onClick with the recorded index, so the item action
         * runs after the dialog has closed.
         */
        public void onDismiss(DialogInterface dialogInterface) {
            if (mSelection < 0) {
                if (mOnCancelListener != null)
                    mOnCancelListener.onDismiss(dialogInterface);
            } else {
                if (mSelectOkListener != null)
                    mSelectOkListener.onClick(dialogInterface, mSelection);
            }
        }
    }

    /**
     * Object used to configure and show an input dialog box.
     *
     * @param <T> the type of the input value expected.
     */
    public static abstract class InputBuilder<T> {
        /**
         * Subclasses supply formatValue, parseValue and getValue; the constructor is
         * package-private, so only this package can add new value types.
         */
        private final Context mContext;

        private String mTitle;
        private String mMessage;
        private String mHint;
        /**
         * -1 is a marker for "never set", which leaves the EditText's own input type unchanged.
         */
        private int mInputType = -1;
        private boolean mMultiLine = false;
        private T mValue;
        private T mDefault;
        private OnOkListener<T> mOnOkListener;
        private OnClearListener mOnClearListener;
        private OnCancelListener mOnCancelListener;
        private Boolean mIsCancelable;

        InputBuilder(Context context) {
            mContext = context;
        }

        public InputBuilder<T> setTitle(String title) {
            mTitle = title;
            return this;
        }

        public InputBuilder<T> setTitle(int titleId) {
            return setTitle(mContext.getString(titleId));
        }

        public InputBuilder<T> setMessage(String message) {
            mMessage = message;
            return this;
        }

        public InputBuilder<T> setMessage(int messageId) {
            return setMessage(mContext.getString(messageId));
        }

        public InputBuilder<T> setHint(String hint) {
            mHint = hint;
            return this;
        }

        public InputBuilder<T> setHint(int hintId) {
            return setHint(mContext.getString(hintId));
        }

        /**
         * The first call replaces the marker and later calls OR in more bits, for example
         * TYPE_CLASS_NUMBER then TYPE_NUMBER_FLAG_DECIMAL keeps both; bits once added cannot be
         * removed through this method.
         */
        public InputBuilder<T> setInputType(int inputType) {
            if (mInputType == -1)
                mInputType = inputType;
            else
                mInputType |= inputType;
            return this;
        }

        public InputBuilder<T> setMultiLine(boolean multiLine) {
            mMultiLine = multiLine;
            // Multi-line input is text, so the flag comes with the text class.
            if (multiLine)
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            return this;
        }

        public InputBuilder<T> setValue(T value) {
            mValue = value;
            return this;
        }

        /**
         * The default serves twice: as the hint when no hint is set, and as the first fallback
         * when the typed text parses to null.
         */
        public InputBuilder<T> setDefault(T dflt) {
            mDefault = dflt;
            return this;
        }

        public InputBuilder<T> setOnOkListener(OnOkListener<T> onOkListener) {
            mOnOkListener = onOkListener;
            return this;
        }

        public InputBuilder<T> setOnClearListener(OnClearListener onClearListener) {
            mOnClearListener = onClearListener;
            return this;
        }

        public InputBuilder<T> setOnCancelListener(OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public InputBuilder<T> setCancelable(Boolean cancelable) {
            mIsCancelable = cancelable;
            return this;
        }

        /**
         * Build the dialog box and display it.
         *
         * @return the dialog box.
         */
        public AlertDialog show() {
            // The steps are: build a padded layout holding an EditText, set title, message and
            // cancelable, attach the button adapter, show the dialog, then open the soft keyboard.
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            // Determine padding
            TypedArray attributes = builder.getContext().obtainStyledAttributes(
                    new int[]{R.attr.dialogPreferredPadding});
            // Uses 50 pixels if the theme does not resolve dialogPreferredPadding.
            final int dialogPadding = attributes.getDimensionPixelOffset(0, 50);
            // The TypedArray is recycled as soon as its single value has been read.
            attributes.recycle();

            // Create an AppCompatEditText and add it to a padded parent control.
            LinearLayoutCompat llc = new LinearLayoutCompat(builder.getContext());
            llc.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            llc.setOrientation(LinearLayoutCompat.VERTICAL);
            int llcLeft = dialogPadding;
            int llcRight = dialogPadding;
            // Top padding is added only when there is no message, and then it is half the side
            // padding, for example 48 gives 24.
            int llcTop = mMessage == null ? dialogPadding / 2 : 0;
            int llcBottom = 0;
            llc.setPadding(llcLeft, llcTop, llcRight, llcBottom);

            // The text is set before configureEditText so that the cursor placement there sees the
            // final text length.
            final AppCompatEditText input = new AppCompatEditText(builder.getContext());
            if (mValue != null) {
                input.setText(formatValue(mValue));
            }
            configureEditText(input);
            llc.addView(input);

            if (mTitle != null)
                builder.setTitle(mTitle);
            if (mMessage != null)
                builder.setMessage(mMessage);
            if (mIsCancelable != null)
                builder.setCancelable(mIsCancelable);
            else
                builder.setCancelable(false);

            OnButtonDismissAdapter buttonHandler = new OnButtonDismissAdapter();
            if (mOnOkListener != null) {
                buttonHandler.setOnOkListener(dialogInterface -> {
                    // On OK the text goes through parseValue and then getValue, so a blank or
                    // unparseable entry is replaced by the subclass fallback before the listener
                    // sees it.
                    mOnOkListener.onOk(getValue(parseValue(input.getText().toString()), mDefault));
                });
            }
            if (mOnClearListener != null) {
                buttonHandler.setOnClearListener(dialogInterface -> {
                    mOnClearListener.onClear();
                });
            }
            if (mOnCancelListener != null) {
                buttonHandler.setOnCancelListener(dialogInterface -> {
                    mOnCancelListener.onCancel();
                });
            }
            // The adapter gets the OK click and the dismissal, which is the pairing onDismiss
            // relies on to tell OK apart from cancel.
            builder.setView(llc)
                    .setPositiveButton(R.string.teccommon_dialog_ok_button_text, buttonHandler)
                    .setOnDismissListener(buttonHandler);
            // With a clear listener, Clear takes the negative slot and reaches the adapter, while
            // Cancel moves to the neutral slot with no listener and so falls through to the cancel
            // callback.
            if (mOnClearListener != null) {
                builder.setNegativeButton(R.string.teccommon_dialog_clear_button_text, buttonHandler)
                        .setNeutralButton(R.string.teccommon_dialog_cancel_button_text, null);
            } else {
                builder.setNegativeButton(R.string.teccommon_dialog_cancel_button_text, null);
            }

            AlertDialog alertDialog = builder.show();
            // The keyboard is requested only after show(), once the dialog window exists.
            TECUiUtils.showSoftKeyboard(alertDialog);

            // Multi-line dialogs skip TECUiUtils.addKeyHandlers, and single-line ones are returned
            // as wrapped by that call.
            if (mMultiLine)
                return alertDialog;
            else
                return TECUiUtils.addKeyHandlers(alertDialog);
        }

        /**
         * An explicit hint beats the formatted default, and subclasses call this first and then
         * add their input filters.
         */
        protected void configureEditText(final EditText editText) {
            if (mHint != null) {
                editText.setHint(mHint);
            } else if (mDefault != null) {
                editText.setHint(formatValue(mDefault));
            }
            if (mInputType != -1) {
                editText.setInputType(mInputType);
            }
            if (!mMultiLine) {
                editText.setSingleLine();
                // Place the cursor at the end of the text.
                final int len = editText.getText().length();
                // Only when the field has text is the cursor moved to the end, for example to
                // position 3 after "123".
                if (len > 0)
                    editText.setSelection(len);
            }
        }

        /**
         * Turns a value into the text shown in the field and used for the default hint.
         */
        protected abstract CharSequence formatValue(T value);

        /**
         * Turns the field's text into a value, returning null when it cannot be parsed; the text
         * passed in is never null.
         */
        protected abstract T parseValue(String value);

        /**
         * Chooses the result when parsing gave null; a non-null parsed value is returned unchanged
         * by all three subclasses.
         */
        protected abstract T getValue(T value, T dflt);
    }

    /**
     * Input dialog specifically for integer data having optional minimum and maximum values.
     */
    public static class IntegerInputBuilder extends InputBuilder<Integer> {
        private final InputValidators.ValidatorList mValidatorList;
        private Integer mMin;
        private Integer mMax;

        public IntegerInputBuilder(Context context) {
            super(context);
            mValidatorList = new InputValidators.ValidatorList(false, true);
        }

        /**
         * Set the minimum and maximum values for the input.  Default is no restriction.
         *
         * @param min the minimum value.
         * @param max the maximum value.
         * @return this object.
         */
        public IntegerInputBuilder setMinMax(int min, int max) {
            // Both bounds are stored together, and configureEditText checks only mMin to decide
            // whether the range filter is added.
            mMin = min;
            mMax = max;
            return this;
        }

        @Override
        protected void configureEditText(final EditText editText) {
            super.configureEditText(editText);
            // Each call adds a validator to the shared list and then installs the list's whole
            // filter set on the field.
            if (mMin != null) {
                // min and max constraints
                mValidatorList.add(new InputValidators.MinMaxIntInputValidator(mMin, mMax));
                editText.setFilters(mValidatorList.getFilters());
            }
        }

        @Override
        protected CharSequence formatValue(Integer value) {
            // Formats in the default locale, so the digits match what parseInLocale reads back.
            return String.format(Locale.getDefault(), "%d", value);
        }

        @Override
        protected Integer parseValue(String value) {
            if (value == null)
                return null;
            // A null result means the text could not be read in the current locale, and intValue
            // drops any fraction of the number returned.
            Number num = TECUtils.parseInLocale(value);
            return num == null ? null : num.intValue();
        }

        @Override
        protected Integer getValue(Integer value, Integer dflt) {
            // Fallback order is default, then minimum, then 0, so empty text with no default and a
            // minimum of 5 gives 5.
            if (value == null)
                return dflt != null ? dflt : (mMin != null ? mMin : Integer.valueOf(0));
            return value;
        }
    }

    /**
     * Input dialog specifically for float data having optional minimum and maximum values.
     */
    public static class FloatInputBuilder extends InputBuilder<Float> {
        private final InputValidators.ValidatorList mValidatorList;

        private int mFractionalDigits;

        private Float mMin;
        private Float mMax;

        /**
         * Create an instance.
         *
         * @param context the context to use for message strings and other resources.
         */
        public FloatInputBuilder(Context context) {
            super(context);
            mValidatorList = new InputValidators.ValidatorList(false, true);
            // With no setFractionalDigits call, one digit after the decimal point is allowed.
            mFractionalDigits = 1;
        }

        /**
         * Set the number of allowed fractional digits.
         *
         * @param fractionalDigits the number of allowed fractional digits.
         * @return this object.
         */
        public FloatInputBuilder setFractionalDigits(int fractionalDigits) {
            mFractionalDigits = fractionalDigits;
            return this;
        }

        /**
         * Set the minimum and maximum values for the input.  Default is no restriction.
         *
         * @param min the minimum value.
         * @param max the maximum value.
         */
        public FloatInputBuilder setMinMax(float min, float max) {
            mMin = min;
            mMax = max;
            return this;
        }

        @Override
        protected void configureEditText(final EditText editText) {
            super.configureEditText(editText);
            // The fraction-digit filter is always added, while the range filter is added only
            // after setMinMax.
            mValidatorList.add(new InputValidators.FractionalDigitsInputValidator(mFractionalDigits));
            Float min = mMin;
            Float max = mMax;
            if (min != null) {
                // data must satisfy min and max constraints
                mValidatorList.add(new InputValidators.MinMaxFloatInputValidator(min, max));
            }
            editText.setFilters(mValidatorList.getFilters());
        }

        @Override
        protected CharSequence formatValue(Float value) {
            // Example with two fractional digits: 3 gives "3.0" because at least one digit is
            // kept, and 3.456 gives "3.46". With zero digits, 3.6 gives "4". Grouping is off, so
            // 12345.5 stays "12345.5".
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMaximumFractionDigits(mFractionalDigits);
            if (mFractionalDigits > 0)
                nf.setMinimumFractionDigits(1);
            nf.setGroupingUsed(false);
            return nf.format(value);
        }

        @Override
        protected Float parseValue(String value) {
            if (value == null)
                return null;
            Number num = TECUtils.parseInLocale(value);
            return num == null ? null : num.floatValue();
        }

        @Override
        protected Float getValue(Float value, Float dflt) {
            // Same fallback order as the integer version, ending in 0.0f when there is neither a
            // default nor a minimum.
            if (value == null)
                return dflt != null ? dflt : (mMin != null ? mMin : 0.f);
            return value;
        }
    }

    /**
     * Input dialog specifically for string data.
     */
    public static class StringInputBuilder extends InputBuilder<String> {

        /**
         * Create an instance.
         *
         * @param context the context to use for message strings and other resources.
         */
        public StringInputBuilder(Context context) {
            super(context);
        }

        @Override
        protected CharSequence formatValue(String value) {
            // Strings are shown exactly as given.
            return value;
        }

        @Override
        protected String parseValue(String value) {
            // The text is returned as is, so this never returns null for text read from the field.
            return value;
        }

        @Override
        protected String getValue(String value, String dflt) {
            // Because the field's text is never null, an empty field returns "" here, and the
            // default or "" is used only when null is passed in.
            if (value == null)
                value = dflt != null ? dflt : "";
            return value;
        }
    }
}
