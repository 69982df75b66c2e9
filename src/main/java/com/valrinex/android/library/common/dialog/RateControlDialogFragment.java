/*
 * Lets the user pick two rate values, one for Wi-Fi and one for cellular, each shown both in a
 * text field and on a seek bar whose steps are the fixed numbers in seekbarValues. Typing stores
 * the number and snaps the bar to the first step not below it. Dragging the bar writes that step's
 * number into the text field, whose watcher then stores it. A switch enables the controls, and
 * turning it off resets both to the class-wide defaults. OK clamps each value to 1..1000 and sends
 * it with the switch state to the listener.
 */
package com.valrinex.android.library.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrinex.android.library.common.R;
import com.valrinex.android.library.common.util.ViewUtils;

public class RateControlDialogFragment extends BaseDialogFragment {

    private static final String ARG_OVERRIDE_DEFAULT_KEY = "overrideDefault";
    private static final String ARG_WIFI_VALUE_KEY = "wifiValue";
    private static final String ARG_CELLULAR_VALUE_KEY = "cellularValue";
    /**
     * Class-wide and changeable through setDefaultWifiValue and setDefaultCellularValue. These are
     * applied only when the switch is turned off, and only if they equal one of the seekbarValues
     * steps.
     */
    private static int DEFAULT_WIFI_VALUE = 100;
    private static int DEFAULT_CELLULAR_VALUE = 10;
    /**
     * Seek bar progress is used directly as an index into this array, so progress 2 means 10. The
     * first and last entries also set the clamp range applied on OK.
     */
    private final int[] seekbarValues = {1, 5, 10, 50, 100, 500, 1000};
    SwitchCompat overrideDefaultSwitch;
    TextView wifiTextView;
    TextView cellularTextView;
    EditText wifiEditText;
    EditText cellularEditText;
    SeekBar wifiSeekBar;
    SeekBar cellularSeekBar;
    private RateControlDialogFragmentListener mListener;
    private boolean overrideDefault;
    /**
     * Holds the last number parsed from the text field, not the bar position. For example, typing
     * 60 stores 60 while the bar sits on the 100 step.
     */
    private int wifiValue;
    private int cellularValue;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags are forwarded. Without this check, the setProgress call made by
            // setSeekBarValue would write the snapped step back into the text, turning a typed 60
            // into 100.
            if (fromUser) {
                onSeekBarValueChanged(seekBar.getId(), seekbarValues[progress]);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private TextWatcher wifiTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty or non-numeric text throws NumberFormatException, which is ignored, so
            // wifiValue keeps its previous number.
            try {
                int value = Integer.valueOf(s.toString());
                onEditTextValueChanged(R.id.wifiEditText, value);
            } catch (NumberFormatException ignore) {

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher cellularTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // As with Wi-Fi, unparsable text leaves cellularValue unchanged.
            try {
                int value = Integer.valueOf(s.toString());
                onEditTextValueChanged(R.id.cellularEditText, value);
            } catch (NumberFormatException ignore) {

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The arguments carry the switch state and the two current values, under the same keys that
     * onSaveInstanceState writes.
     */
    public static RateControlDialogFragment newInstance(boolean overrideDefault, int defaultWifiValue, int defaultCellularValue, int wifiValue, int cellularValue) {
        RateControlDialogFragment fragment = new RateControlDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_OVERRIDE_DEFAULT_KEY, overrideDefault);
        args.putInt(ARG_WIFI_VALUE_KEY, wifiValue);
        args.putInt(ARG_CELLULAR_VALUE_KEY, cellularValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs(getArguments());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ViewUtils.dpToPx(16);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_rate_control, null, false);

        overrideDefaultSwitch = (SwitchCompat) view.findViewById(R.id.overrideDefaultSwitch);
        wifiTextView = (TextView) view.findViewById(R.id.wifiTextView);
        cellularTextView = (TextView) view.findViewById(R.id.cellularTextView);
        wifiEditText = (EditText) view.findViewById(R.id.wifiEditText);
        cellularEditText = (EditText) view.findViewById(R.id.cellularEditText);
        wifiSeekBar = (SeekBar) view.findViewById(R.id.wifiSeekBar);
        cellularSeekBar = (SeekBar) view.findViewById(R.id.cellularSeekBar);

        // The checked state is set before the listener is attached. setDefaults later applies the
        // switch's effect on the other controls directly.
        overrideDefaultSwitch.setChecked(overrideDefault);
        overrideDefaultSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onOverrideDefaultValueChanged(isChecked));

        // Each field accepts an edit only when InputFilterMinMax finds the resulting number in
        // range.
        wifiEditText.setFilters(new InputFilter[]{new InputFilterMinMax(1, 1000)});
        wifiEditText.addTextChangedListener(wifiTextWatcher);

        cellularEditText.setFilters(new InputFilter[]{new InputFilterMinMax(1, 1000)});
        cellularEditText.addTextChangedListener(cellularTextWatcher);

        wifiSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        cellularSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);

        // Runs after the filters and watchers are attached, so the texts it sets pass through
        // them.
        setDefaults(overrideDefault, wifiValue, cellularValue);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.pref_rate_control_title);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Values are clamped to the first and last step. For example, a cellular value of 0 is
            // sent as 1, and 5000 is sent as 1000.
            if (wifiValue < seekbarValues[0]) {
                wifiValue = seekbarValues[0];
            }

            if (wifiValue > seekbarValues[seekbarValues.length - 1]) {
                wifiValue = seekbarValues[seekbarValues.length - 1];
            }

            if (cellularValue < seekbarValues[0]) {
                cellularValue = seekbarValues[0];
            }

            if (cellularValue > seekbarValues[seekbarValues.length - 1]) {
                cellularValue = seekbarValues[seekbarValues.length - 1];
            }

            // The switch state is read from the view, while the numbers come from the fields the
            // watchers keep. The fragment calls dismiss itself only when no listener is set.
            if (mListener != null) {
                mListener.onDialogPositiveButtonClicked(RateControlDialogFragment.this, overrideDefaultSwitch.isChecked(), wifiValue, cellularValue);
            } else {
                dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            if (mListener != null) {
                mListener.onDialogCanceled(RateControlDialogFragment.this);
            } else {
                dismiss();
            }
        });

        final AlertDialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);

        if (mListener != null) {
            mListener.onDialogCanceled(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(ARG_OVERRIDE_DEFAULT_KEY, overrideDefault);
        outState.putInt(ARG_WIFI_VALUE_KEY, wifiValue);
        outState.putInt(ARG_CELLULAR_VALUE_KEY, cellularValue);
    }

    /**
     * Places each bar at the step for its value and writes the numbers into the text fields, then
     * applies the switch state. When the switch is off, the class defaults then overwrite both
     * controls.
     */
    private void setDefaults(boolean overrideDefault, int defaultWifiValue, int defaultCellularValue) {
        overrideDefaultSwitch.setChecked(overrideDefault);

        setSeekBarValue(wifiSeekBar, defaultWifiValue);
        wifiEditText.setText(String.valueOf(defaultWifiValue));

        setSeekBarValue(cellularSeekBar, defaultCellularValue);
        cellularEditText.setText(String.valueOf(defaultCellularValue));

        onOverrideDefaultValueChanged(overrideDefault);
    }

    private void onOverrideDefaultValueChanged(boolean enabled) {
        wifiTextView.setEnabled(enabled);
        cellularTextView.setEnabled(enabled);

        wifiEditText.setEnabled(enabled);
        wifiSeekBar.setEnabled(enabled);

        cellularEditText.setEnabled(enabled);
        cellularSeekBar.setEnabled(enabled);

        // With DEFAULT_WIFI_VALUE at 100, the loop stops at index 4, setting progress 4 and text
        // "100". A default such as 20 matches no step and leaves that pair as it was.
        if (!enabled) {
            for (int i = 0; i < seekbarValues.length; i++) {
                if (seekbarValues[i] == DEFAULT_WIFI_VALUE) {
                    wifiSeekBar.setProgress(i);
                    wifiEditText.setText(String.valueOf(seekbarValues[i]));
                    break;
                }
            }

            for (int i = 0; i < seekbarValues.length; i++) {
                if (seekbarValues[i] == DEFAULT_CELLULAR_VALUE) {
                    cellularSeekBar.setProgress(i);
                    cellularEditText.setText(String.valueOf(seekbarValues[i]));
                    break;
                }
            }
        }
    }

    /**
     * The view id picks which pair to update. The value is stored as typed even when it falls
     * between steps.
     */
    private void onEditTextValueChanged(int viewId, int value) {
        if (viewId == R.id.wifiEditText) {
            setSeekBarValue(wifiSeekBar, value);
            wifiValue = value;
        } else if (viewId == R.id.cellularEditText) {
            setSeekBarValue(cellularSeekBar, value);
            cellularValue = value;
        }
    }

    /**
     * Only the text is set here. The stored value changes through the text watcher that this new
     * text triggers.
     */
    private void onSeekBarValueChanged(int viewId, int value) {
        if (viewId == R.id.wifiSeekBar) {
            wifiEditText.setText(String.valueOf(value));
        } else if (viewId == R.id.cellularSeekBar) {
            cellularEditText.setText(String.valueOf(value));
        }
    }

    // Moves the seek bar to the first step that is not below the given value.
    private void setSeekBarValue(SeekBar seekBar, int value) {
        // For example, 60 stops at index 4 (step 100) and 1 stops at index 0. A value above 1000
        // matches no step, so the bar stays where it was.
        for (int i = 0; i < seekbarValues.length; i++) {
            if (seekbarValues[i] >= value) {
                seekBar.setProgress(i);
                break;
            }
        }
    }

    /**
     * Static, so the change affects every instance the next time its switch is turned off.
     */
    public static void setDefaultWifiValue(int value) {
        DEFAULT_WIFI_VALUE = value;
    }

    public static void setDefaultCellularValue(int value) {
        DEFAULT_CELLULAR_VALUE = value;
    }

    public void setDialogListener(RateControlDialogFragmentListener listener) {
        mListener = listener;
    }

    /**
     * Called from onCreate with non-null arguments. A missing key reads as false or 0.
     */
    public void getArgs(Bundle arguments) {
        overrideDefault = arguments.getBoolean(ARG_OVERRIDE_DEFAULT_KEY);
        wifiValue = arguments.getInt(ARG_WIFI_VALUE_KEY);
        cellularValue = arguments.getInt(ARG_CELLULAR_VALUE_KEY);
    }

    public interface RateControlDialogFragmentListener {

        void onDialogPositiveButtonClicked(DialogFragment fragment, boolean overrideDefault, int wifiValue, int cellularValue);

        void onDialogCanceled(DialogFragment fragment);

    }

    /**
     * Accepts an edit only when the number it produces lies between two bounds, given in either
     * order.
     */
    private static class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                if (end == 1) {
                    this.min = Integer.parseInt(source.toString());
                }

                String current = dest.toString();
                String combined = current + source.toString();
                int input = Integer.parseInt(combined);

                if (isInRange(this.min, this.max, input)) {
                    return null;
                }
            } catch (NumberFormatException ignore) {

            }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // For example, isInRange(1, 1000, 50) and isInRange(1000, 1, 50) are both true.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }

    }

}
