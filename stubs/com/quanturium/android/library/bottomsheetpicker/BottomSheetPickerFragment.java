/*
 * Stand-in for com.quanturium.android.library.bottomsheetpicker.BottomSheetPickerFragment
 * (quanturium bottomsheetpicker, not served here). Instead of the library's grid of recent media,
 * the sheet offers two rows that go through the platform: take a photo (camera capture intent, see
 * IntentUtils) and choose files (ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE, limited to the
 * selection mode's MIME types). The chosen URIs, at most maxItems, go to the listener's
 * onFilesSelected. No thumbnails are shown, so onFileLoad is not called.
 */
package com.quanturium.android.library.bottomsheetpicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lets the user pick files or take a photo. Made with {@link Builder}; the
 * listener is not kept across re-creation and must be set again.
 */
public class BottomSheetPickerFragment extends BottomSheetDialogFragment {

    private static final String ARG_MAX_ITEMS = "maxItems";
    private static final String ARG_SELECTION_MODE = "selectionMode";
    private static final String STATE_CAMERA_URI = "cameraUri";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;

    private BottomSheetPickerListener listener;
    private Uri cameraUri;

    public enum SelectionMode {
        IMAGES_AND_VIDEOS("image/*", "video/*");

        final String[] mimeTypes;

        SelectionMode(String... mimeTypes) {
            this.mimeTypes = mimeTypes;
        }
    }

    public interface BottomSheetPickerListener {
        void onFilesSelected(List<Uri> uris);

        void onFileLoad(ImageView imageView, Uri uri);
    }

    public void setListener(BottomSheetPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(row(android.R.drawable.ic_menu_camera, "Take a photo", view ->
                cameraUri = IntentUtils.sendCameraImageIntent(this, REQUEST_CAMERA)));
        layout.addView(row(android.R.drawable.ic_menu_gallery, "Choose files", view -> pickFiles()));
        return layout;
    }

    private TextView row(int icon, CharSequence text, View.OnClickListener onClickListener) {
        final Context context = getContext();
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        final TypedValue background = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);

        final TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        row.setCompoundDrawablePadding(padding);
        row.setBackgroundResource(background.resourceId);
        row.setOnClickListener(onClickListener);
        return row;
    }

    private void pickFiles() {
        final SelectionMode selectionMode = (SelectionMode) getArguments().getSerializable(ARG_SELECTION_MODE);
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, selectionMode.mimeTypes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getInt(ARG_MAX_ITEMS) != 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            uris.add(cameraUri);
        } else if (requestCode == REQUEST_PICK && data != null) {
            final ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        final int maxItems = getArguments().getInt(ARG_MAX_ITEMS);
        if (!uris.isEmpty() && listener != null) {
            listener.onFilesSelected(maxItems > 0 && uris.size() > maxItems
                    ? new ArrayList<>(uris.subList(0, maxItems)) : uris);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    public static class Builder {
        private int maxItems;
        private SelectionMode selectionMode = SelectionMode.IMAGES_AND_VIDEOS;

        /**
         * At most this many items are returned; 0 means no limit.
         */
        public Builder setMaxItems(int maxItems) {
            this.maxItems = maxItems;
            return this;
        }

        public Builder setSelectionMode(SelectionMode selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public BottomSheetPickerFragment build() {
            final Bundle arguments = new Bundle();
            arguments.putInt(ARG_MAX_ITEMS, maxItems);
            arguments.putSerializable(ARG_SELECTION_MODE, selectionMode);
            final BottomSheetPickerFragment fragment = new BottomSheetPickerFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
