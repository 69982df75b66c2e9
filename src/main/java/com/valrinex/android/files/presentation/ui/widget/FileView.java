/*
 * A frame layout that inflates a file-row layout into itself, binds its child views through
 * ButterKnife and redraws them for one Afile on each update call. update first cancels any Glide
 * load on the thumbnail, then branches on the file type. Files get an extension-based icon, a size
 * line, and either a lock placeholder for encrypted local copies or a thumbnail loaded from the
 * local URI or the preview URL. Links and folders get the folder overlay, a shared or plain folder
 * icon and a transparent info background. The showMenu flag fixed at construction picks the menu
 * button over the pin, and the progress bar finally reflects transfer progress or a queued
 * decryption.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.service.DecryptionService;
import com.valrinex.android.files.presentation.ui.helper.FileHelper;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.util.glide.GlideApp;
import com.valrinex.android.library.common.util.FileUtils;
import com.valrinex.android.library.common.widget.ThreeTwoRatioFrameLayout;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

import me.zhanghai.android.materialprogressbar.HorizontalProgressDrawable;
import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FileView extends ThreeTwoRatioFrameLayout {
    /**
     * Public, unlike the other bound views, so code outside this package can reach the content
     * container.
     */
    @BindView(R.id.content_layout)
    public FrameLayout contentLayout;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.placeholder_icon)
    ImageView placeholderIcon;
    @BindView(R.id.placeholder_text)
    TextView placeholderText;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.progress)
    MaterialProgressBar progressBar;
    @BindView(R.id.pin)
    ImageView pin;
    @BindView(R.id.info_layout)
    FrameLayout infoLayout;
    @BindView(R.id.folder_overlay_view)
    FolderOverlayView folderOverlayView;
    @BindView(R.id.menu_button)
    ImageView menuButton;

    /**
     * Set by update to the file currently shown.
     */
    Afile afile;

    /**
     * Fixed by the constructor; in every branch of update, true shows the menu button and hides
     * the pin, while false hides the menu button and shows the pin only for LOCAL_AND_REMOTE
     * files.
     */
    boolean showMenu = false;

    public FileView(@NonNull Context context) {
        // Each shorter constructor delegates down to the four-argument one, which stores showMenu
        // and then inflates the views.
        this(context, false);
    }

    /**
     * @param showMenu set true if you needs to show meatballs menu button instead of pining icon
     */
    public FileView(@NonNull Context context, boolean showMenu) {
        this(context, null, showMenu);

    }

    public FileView(Context context, AttributeSet attrs, boolean showMenu) {
        this(context, attrs, 0, showMenu);
    }

    public FileView(Context context, AttributeSet attrs, int defStyleAttr, boolean showMenu) {
        super(context, attrs, defStyleAttr);
        this.showMenu = showMenu;
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout's views as children of this view,
        // so the returned root is this view and binding against it finds them.
        View rootView = inflater.inflate(R.layout.row_file, this);
        // Fills the @BindView fields through FileView_ViewBinding; this must follow inflation, or
        // the required-view lookups fail.
        ButterKnife.bind(this, rootView);

        progressBar.setProgressDrawable(new HorizontalProgressDrawable(getContext()));
        progressBar.setIndeterminateDrawable(new IndeterminateHorizontalProgressDrawable(getContext()));
        progressBar.setUseIntrinsicPadding(false);
    }

    /**
     * The listener only has an effect while update leaves the button visible, which needs showMenu
     * to be true.
     */
    public void setMenuButtonListener(OnClickListener listener) {
        menuButton.setOnClickListener(listener);
    }

    /**
     * isSharedWithMe forces the shared-folder icon and isMyStorage decides whether a folder shows
     * its size; neither flag affects the FILE branch.
     */
    public void update(Afile afile, boolean isSharedWithMe, boolean isMyStorage) {

        this.afile = afile;
        // Reset on each call because the same view can show different files in turn.
        infoLayout.setVisibility(View.VISIBLE);

        // Cancels the previous file's Glide request on the thumbnail, so a late result cannot land
        // on this file, and the lock and folder branches start from an empty image.
        GlideApp.with(getContext()).clear(thumbnail);

        switch (afile.type()) {
            case FILE:
                infoLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.A1_70));
                text.setText(afile.title());
                FileUtils.ExtType extType = FileHelper.getExtType(afile.title(), afile.mimeType());
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(), FileHelper.getFileIcon(extType)));
                text2.setText(FormattingHelper.getFormattedFileSize(getContext(), afile));
                folderOverlayView.setVisibility(View.GONE);

                // Encrypted files that have a local copy are not previewed; the lock icon replaces
                // the extension text and the thumbnail.
                if ((afile.state() == Afile.State.LOCAL_AND_REMOTE || afile.state() == Afile.State.LOCAL)
                        && afile.isEncrypted()) {
                    placeholderText.setVisibility(GONE);
                    placeholderIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lock_black_24dp));
                    placeholderIcon.setVisibility(VISIBLE);
                    thumbnail.setImageDrawable(null);
                    if (showMenu) {
                        pin.setVisibility(GONE);
                        menuButton.setVisibility(VISIBLE);
                    } else {
                        // The pin marks files that exist both locally and remotely.
                        pin.setVisibility(afile.state() == Afile.State.LOCAL_AND_REMOTE ? VISIBLE : GONE);
                        menuButton.setVisibility(GONE);
                    }
                } else {
                    placeholderIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.aspera_icn_preview_unavailable_48dp));
                    // Example: "report.final.pdf" gives lastDot 12 and ext "PDF", which matches
                    // \w+, so "PDF" is shown. "README" gives lastDot -1 and is rejected. "name."
                    // gives an empty ext, which fails \w+.
                    boolean extensionFound = false;
                    if (afile.title() != null) {
                        int lastDot = afile.title().lastIndexOf(".");
                        String ext = afile.title().substring(lastDot + 1).toUpperCase(Locale.getDefault());
                        if (lastDot != -1 && ext.matches("\\w+")) {
                            // Visibility is left to the preview listener, which shows this text
                            // only if the load fails.
                            placeholderText.setText(ext);
                            extensionFound = true;
                        } else placeholderText.setVisibility(GONE);
                    } else placeholderText.setVisibility(GONE);
                    // Copied into a final local so the anonymous listener can capture it.
                    final boolean hasExtension = extensionFound;

                    // shows the extension text or the generic icon when no preview could be loaded
                    RequestListener<Drawable> previewListener = new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure, the extension text is shown when one was found;
                            // otherwise the generic "preview unavailable" icon is shown. Returning
                            // false lets Glide carry on with its default failure handling.
                            placeholderText.setVisibility(hasExtension ? VISIBLE : GONE);
                            placeholderIcon.setVisibility(hasExtension ? GONE : VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A loaded preview hides both placeholders so the image is visible.
                            placeholderText.setVisibility(GONE);
                            placeholderIcon.setVisibility(GONE);
                            return false;
                        }
                    };

                    switch (afile.state()) {
                        case LOCAL:
                            pin.setVisibility(GONE);
                            menuButton.setVisibility(showMenu ? VISIBLE : GONE);
                            // With no local URI, no request is made, so the listener never fires
                            // and placeholder visibility keeps whatever was set earlier.
                            if (afile.localUriString() != null)
                                GlideApp
                                        .with(getContext())
                                        .load(Uri.parse(afile.localUriString()))
                                        .transition(DrawableTransitionOptions.withCrossFade(300))
                                        .listener(previewListener)
                                        .into(thumbnail);
                            break;
                        case REMOTE:
                            pin.setVisibility(GONE);
                            menuButton.setVisibility(showMenu ? VISIBLE : GONE);
                            GlideApp
                                    .with(getContext())
                                    .load(afile.previewUrl())
                                    .listener(previewListener)
                                    .into(thumbnail);
                            break;
                        case LOCAL_AND_REMOTE:
                            if (showMenu) {
                                pin.setVisibility(GONE);
                                menuButton.setVisibility(VISIBLE);
                            } else {
                                pin.setVisibility(VISIBLE);
                                menuButton.setVisibility(GONE);
                            }
                            // The local copy is preferred; the remote preview is used only when
                            // there is no local URI.
                            if (afile.localUriString() != null)
                                GlideApp
                                        .with(getContext())
                                        .load(Uri.parse(afile.localUriString()))
                                        .listener(previewListener)
                                        .into(thumbnail);
                            else
                                GlideApp
                                        .with(getContext())
                                        .load(afile.previewUrl())
                                        .listener(previewListener)
                                        .into(thumbnail);
                            break;
                    }
                }
                break;

            case LINK:
            case FOLDER:
                // A link shows its target's title when the target is present, and otherwise its
                // own title.
                text.setText(((afile.type() == Afile.Type.LINK) && (afile.linkFile() != null)) ? afile.linkFile().title() : afile.title());
                if (showMenu) {
                    pin.setVisibility(GONE);
                    menuButton.setVisibility(VISIBLE);
                } else {
                    pin.setVisibility(afile.state() == Afile.State.LOCAL_AND_REMOTE ? VISIBLE : GONE);
                    menuButton.setVisibility(GONE);
                }
                placeholderIcon.setVisibility(GONE);
                placeholderText.setVisibility(GONE);
                thumbnail.setImageDrawable(null);
                folderOverlayView.setVisibility(VISIBLE);
                // The folder overlay draws the A1_70 fill in a folder shape, so a plain background
                // here would cover the tab outline.
                infoLayout.setBackgroundColor(Color.TRANSPARENT);
                if (isMyStorage) {
                    text2.setText(FormattingHelper.getFormattedFileSize(getContext(), afile));
                } else {
                    text2.setText("");
                }

                // A folder counts as shared when listed as shared with me, when it is a link, or
                // when its permission count is positive; a null count counts as not shared.
                // Example: an own folder with count 0 gets the plain folder icon.
                boolean isRoot = isSharedWithMe || (afile.type() == Afile.Type.LINK) || (afile.permissionsCount() != null && afile.permissionsCount() > 0);
                if (isRoot)
                    icon.setImageDrawable(ContextCompat.getDrawable(getContext(), FileHelper.getSharedFolderIcon()));
                else
                    icon.setImageDrawable(ContextCompat.getDrawable(getContext(), FileHelper.getFolderIcon()));

                break;
        }
        // Transfer progress takes precedence; the decryption queue is checked only when the file
        // has no progress object.
        if (afile.progress() != null) {
            // Only INFO_RESOLVED and IN_PROGRESS show the bar.
            switch (afile.progress().state()) {
                case NONE:
                case SUCCESSFUL:
                case ERROR:
                    progressBar.setVisibility(GONE);
                    break;
                case INFO_RESOLVED:
                case IN_PROGRESS:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (afile.localUriString() != null) {//for decrypting progress
            // A queued decryption has no percentage to report, so the bar is switched to
            // indeterminate mode.
            if (DecryptionService.isQueued(afile.localUriString())) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setIndeterminate(true);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }

    }

}
