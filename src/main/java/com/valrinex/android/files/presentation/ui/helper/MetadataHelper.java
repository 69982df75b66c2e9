/*
 * Builds a dropbox metadata form into a LinearLayout and converts entered values to and from a
 * Bundle. renderMetaData adds one field view per metadata entry. That entry's index is the
 * position carried by every MetaDataListener callback, and showRequiredErrorForMetaData uses it to
 * find the field again, so the layout must not be reordered between rendering and showing an
 * error. Each field is a vertical layout whose last child is an error line marked with TAG_ERROR.
 * The two bundle methods reverse each other, except that values pass through a set, so duplicates
 * and order are not kept.
 */
package com.valrinex.android.files.presentation.ui.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.DropboxMetadata;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;
import com.valrinex.android.files.presentation.ui.adapter.MetaDataDropdownAdapter;
import com.valrinex.android.files.presentation.ui.widget.DatePickerDialogCustom;
import com.valrinex.android.library.common.util.ViewUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The metadata form of a dropbox (shared inbox) package: one field per DropboxMetadata, and the
 * conversions between entered values and the Bundle the compose presenter keeps them in (one
 * string array per field name; a missing key means no value).
 */
public final class MetadataHelper {

    /**
     * Tag on each field's error line; showRequiredErrorForMetaData finds that line by this tag
     * instead of by child index.
     */
    private static final String TAG_ERROR = "metadata_error";

    private MetadataHelper() {
    }

    /**
     * Adds one field per metadata entry to layout, in order, so the child at a position is the
     * field of the metadata at that position. Fields start with the values of the entry with the
     * same name in values (which may be null or hold null entries). Every change is reported to
     * listener with the field position; date fields hand the picker to the listener to show.
     */
    public static void renderMetaData(Context context, LinearLayout layout, List<DropboxMetadata> metaDataList,
                                      List<DropboxMetadataValue> values, MetaDataListener listener) {
        // The child index equals position only when layout has no children before this call;
        // otherwise error lookups land on the wrong field.
        for (int position = 0; position < metaDataList.size(); position++) {
            DropboxMetadata metadata = metaDataList.get(position);
            layout.addView(createField(context, position, metadata, findValues(values, metadata.name()), listener));
        }
    }

    /**
     * Shows the "required" message under the field at position.
     */
    public static void showRequiredErrorForMetaData(Context context, LinearLayout layout, int position) {
        // Finds the error line inside the field's subtree; the field must come from
        // renderMetaData, which always adds a tagged error line.
        TextView errorText = layout.getChildAt(position).findViewWithTag(TAG_ERROR);
        errorText.setText(context.getString(R.string.error_missing_metadata));
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * One entry per metadata field of the dropbox, in its order, with null where the bundle has
     * no key for that field; an empty list when the dropbox has no metadata and null for a null
     * dropbox.
     */
    public static List<DropboxMetadataValue> bundleToDropboxMetaDataValueList(Dropbox dropbox, Bundle bundle) {
        if (dropbox == null) {
            return null;
        }
        List<DropboxMetadataValue> metaDataValueList = new ArrayList<>();
        if (dropbox.metadata() != null) {
            for (DropboxMetadata metadata : dropbox.metadata()) {
                // Only a present key counts; the null placeholder below keeps the list index equal
                // to the metadata position, so callers can index the list by field position.
                if (bundle.containsKey(metadata.name())) {
                    // Stored arrays go into a HashSet, so duplicates collapse and order is lost:
                    // an array of a, a, b becomes the set of a and b.
                    metaDataValueList.add(DropboxMetadataValue.builder()
                            .name(metadata.name())
                            .values(new HashSet<>(Arrays.asList(bundle.getStringArray(metadata.name()))))
                            .build());
                } else {
                    metaDataValueList.add(null);
                }
            }
        }
        return metaDataValueList;
    }

    /**
     * Each value set under its field name; null entries and entries without values are left
     * out. Returns null for a null list.
     */
    public static Bundle dropboxMetaDataValueListToBundle(List<DropboxMetadataValue> metadataValues) {
        if (metadataValues == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (DropboxMetadataValue value : metadataValues) {
            if (value != null && value.values() != null) {
                // The array follows the set's iteration order; an empty set still writes a key
                // with an empty array, so that field then counts as present in
                // bundleToDropboxMetaDataValueList.
                bundle.putStringArray(value.name(), value.values().toArray(new String[0]));
            }
        }
        return bundle;
    }

    /**
     * The first entry with that exact name and a non-null set wins; otherwise an empty set comes
     * back, so createField can call isEmpty and contains without null checks.
     */
    private static Set<String> findValues(List<DropboxMetadataValue> values, String name) {
        if (values != null) {
            for (DropboxMetadataValue value : values) {
                if (value != null && value.name().equals(name) && value.values() != null) {
                    return value.values();
                }
            }
        }
        return new HashSet<>();
    }

    /**
     * Label (with " *" when required), the input for the field's type and a hidden error line.
     */
    private static View createField(Context context, int position, DropboxMetadata metadata, Set<String> values,
                                    MetaDataListener listener) {
        // 16 dp on the sides and 8 dp at top and bottom, since the vertical padding is half.
        int padding = ViewUtils.dpToPx(16);
        LinearLayout field = new LinearLayout(context);
        field.setOrientation(LinearLayout.VERTICAL);
        field.setPadding(padding, padding / 2, padding, padding / 2);

        TextView label = new TextView(context);
        label.setText(metadata.required() ? metadata.name() + " *" : metadata.name());
        field.addView(label);

        // Single-value inputs use one element of the set; if it holds several, which one is used
        // depends on the set's iteration order.
        String firstValue = values.isEmpty() ? null : values.iterator().next();

        // An input type not handled here gets no input, only its label and error line.
        switch (metadata.inputType()) {
            case SINGLE_TEXT:
            case TEXTBOX:
                field.addView(createTextInput(context, position, metadata.inputType() == DropboxMetadata.InputType.TEXTBOX,
                        firstValue, listener));
                break;
            case SINGLE_DROPDOWN:
                field.addView(createDropdown(context, position, metadata.choices(), firstValue, listener));
                break;
            case MULTIPLE_CHECKBOX:
                // One checkbox per choice, checked when the stored set contains that choice; null
                // choices give a field with no checkboxes.
                if (metadata.choices() != null) {
                    for (String choice : metadata.choices()) {
                        field.addView(createCheckbox(context, position, choice, values.contains(choice), listener));
                    }
                }
                break;
            case DATE_TIME:
                field.addView(createDateInput(context, position, firstValue, listener));
                break;
        }

        TextView errorText = new TextView(context);
        errorText.setTag(TAG_ERROR);
        errorText.setTextColor(ContextCompat.getColor(context, R.color.S1));
        // GONE takes no space until showRequiredErrorForMetaData makes it visible.
        errorText.setVisibility(View.GONE);
        field.addView(errorText);
        return field;
    }

    private static View createTextInput(Context context, int position, boolean multiLine, String value,
                                        MetaDataListener listener) {
        EditText editText = new EditText(context);
        // TEXTBOX gets a multi-line field at least three lines tall, and SINGLE_TEXT gets a
        // one-line field.
        if (multiLine) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setMinLines(3);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setSingleLine(true);
        }
        // Filled before the watcher is added, so the initial value is not reported back.
        editText.setText(value);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the whole current text after every edit, so clearing the field sends an
                // empty string.
                listener.onMetaDataTextChanged(position, s.toString());
            }
        });
        return editText;
    }

    /**
     * The adapter puts a blank entry first, which stands for "no value" and is reported as "".
     */
    private static View createDropdown(Context context, int position, List<String> choices, String value,
                                       MetaDataListener listener) {
        Spinner spinner = new Spinner(context);
        ColorStateList emptyStateTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.T2));
        MetaDataDropdownAdapter adapter = new MetaDataDropdownAdapter(context,
                choices != null ? new ArrayList<>(choices) : new ArrayList<>(), emptyStateTextColor);
        spinner.setAdapter(adapter);
        if (value != null) {
            // Any negative position is clamped to 0, the blank entry.
            spinner.setSelection(Math.max(0, adapter.getPosition(value)));
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {
                // The selected row is mapped back through the adapter, so the reported string is
                // the item itself, not its index.
                listener.onMetaDataItemSelected(position, adapter.getItem(itemPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return spinner;
    }

    private static View createCheckbox(Context context, int position, String choice, boolean checked,
                                       MetaDataListener listener) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(choice);
        // Checked before the listener is set, so the initial state is not reported back.
        checkBox.setChecked(checked);
        // Each toggle reports this checkbox's choice with its new state; all checkboxes of one
        // field share the same position.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                listener.onMetaDataCheckboxChanged(position, choice, isChecked));
        return checkBox;
    }

    /**
     * Tapping opens a date picker starting at today; the picked day is shown and reported as an
     * ISO date, e.g. "2019-12-14".
     */
    private static View createDateInput(Context context, int position, String value, MetaDataListener listener) {
        TextView dateText = new TextView(context);
        int padding = ViewUtils.dpToPx(8);
        dateText.setPadding(0, padding, 0, padding);
        // Without a stored value, the empty-state text shows until a date is picked.
        dateText.setText(value != null ? value : context.getString(R.string.dropdown_empty_state_text));
        dateText.setOnClickListener(view -> {
            LocalDate today = LocalDate.now();
            // A new picker is built on each tap; nothing here shows it.
            DatePickerDialogCustom datePicker = new DatePickerDialogCustom();
            datePicker.initialize((picker, year, monthOfYear, dayOfMonth) -> {
                // The picker's months count from 0, hence + 1: December arrives as 11 and becomes
                // month 12. LocalDate.toString gives the yyyy-MM-dd form.
                String isoDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth).toString();
                dateText.setText(isoDate);
                listener.onMetaDataDateSet(position, isoDate);
            }, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
            listener.onDatePickerFragmentCreated(datePicker);
        });
        return dateText;
    }

    /**
     * Callbacks for every field change; position is the field's index in the list given to
     * renderMetaData.
     */
    public interface MetaDataListener {
        void onMetaDataTextChanged(int position, String newText);

        void onMetaDataItemSelected(int position, String selectedItem);

        /**
         * Called once per toggled choice, not with the whole selection.
         */
        void onMetaDataCheckboxChanged(int position, String item, boolean isSelected);

        /**
         * @param date ISO date, e.g. "2019-12-14"
         */
        void onMetaDataDateSet(int position, String date);

        /**
         * The picker for a date field is ready to be shown.
         */
        void onDatePickerFragmentCreated(DatePickerDialog datePickerFragment);
    }
}
