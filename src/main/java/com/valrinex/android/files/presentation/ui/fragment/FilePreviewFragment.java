/*
 * Shows a swipeable pager of file previews for a host activity that must implement
 * FilePreviewListener. onActivityCreated builds the action bar and gesture detector, then starts
 * the presenter with ids from the host. The presenter's displayItems call supplies the list and
 * the starting page. Each instantiated page gets an ItemViewHolder, stored in viewHolderList by
 * position, that loads the preview image with Glide and, for video mime types, lazily creates an
 * ExoPlayer. currentAdapterPosition is shared by the pager callbacks, the toolbar, the action
 * permissions and the auto-play rule, and it survives recreation through saved state; visibility
 * of the action bar and player controls follows the host's system-UI flag with 300 ms fades.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.presenter.FilePreviewPresenter;
import com.valrinex.android.files.presentation.ui.helper.FileHelper;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView;
import com.valrinex.android.files.presentation.ui.widget.NameTextWatcher;
import com.valrinex.android.files.util.glide.GlideApp;
import com.valrinex.android.library.common.util.FileUtils;
import com.valrinex.android.library.common.util.ViewUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.util.List;

public abstract class FilePreviewFragment extends BaseMainFragment<FilePreviewPresenter>
        implements FilePreviewView, ViewPager.OnPageChangeListener {

    /**
     * This Bundle key holds the pager's current item. It is written in onSaveInstanceState and
     * read back in onActivityCreated.
     */
    protected static final String SIS_ADAPTER_POSITION = "SIS_ADAPTER_POSITION";

    @BindView(R.id.base_layout)
    FrameLayout baseLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The host activity, checked and cast in onAttach. It supplies ids, the toolbar, permissions
     * and the system-UI state, and it receives taps, info requests and deletions.
     */
    private FilePreviewListener activityListener;

    /**
     * These views come from the action bar include inflated in onActivityCreated, not from the
     * fragment layout bound by ButterKnife.
     */
    private LinearLayout fileActionsLayout;
    private ImageView actionRename;
    private ImageView actionDownload;
    private ImageView actionDelete;

    /**
     * The dialog is kept so onPause can dismiss it, and the focus listener in showRenameFileDialog
     * reads its window.
     */
    private AlertDialog renameFileDialog;

    /**
     * Turns confirmed single taps on the pager and the video views into onScreenTap. Confirmed
     * means a double tap has been ruled out first.
     */
    private GestureDetector tapGestureDetector;

    private FilePreviewPagerAdapter adapter;

    /**
     * The same list instance is handed to the adapter and indexed by currentAdapterPosition in
     * setToolbarAndFilePermissions.
     */
    private List<Afile> afileList;

    // PagerAdapter result item view holder map
    private SparseArray<ItemViewHolder> viewHolderList = new SparseArray<>();

    /**
     * Set the first time the starting page is instantiated with auto-play. Once set, later
     * re-creations of that page by the pager do not restart playback.
     */
    private boolean firstItemAutoPlayed = false;

    /**
     * A value of -1 means no position is known yet. displayItems adopts the presenter's position
     * only while this is negative, so a restored position wins.
     */
    private int currentAdapterPosition = -1;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Failing at attach time surfaces a wrong host immediately, instead of as a
        // ClassCastException or NPE later.
        if (!(context instanceof FilePreviewListener)) {
            throw new IllegalStateException("Activity must implement listener");
        }
        activityListener = (FilePreviewListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_file_preview, container, false);
        // This fills baseLayout and viewPager from the inflated layout; both are used in
        // onActivityCreated and displayItems.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tapGestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapConfirmed(final MotionEvent e) {
                        activityListener.onScreenTap();
                        // The return value is not relied on, because both touch listeners ignore
                        // the detector's result and return false themselves.
                        return false;
                    }
                });

        final View viewActionBar = LayoutInflater.from(getActivity())
                .inflate(R.layout.include_file_preview_actions_bar, baseLayout, false);

        fileActionsLayout = (LinearLayout) viewActionBar.findViewById(R.id.file_actions_layout);

        actionRename = (ImageView) viewActionBar.findViewById(R.id.action_rename);
        actionRename.setOnClickListener(v -> onRenameClicked());
        // All three actions stay disabled until setFileActionsPermissions runs for the first
        // displayed file.
        actionRename.setEnabled(false);

        actionDownload = (ImageView) viewActionBar.findViewById(R.id.action_download);
        actionDownload.setOnClickListener(v -> onDownloadClicked());
        actionDownload.setEnabled(false);

        actionDelete = (ImageView) viewActionBar.findViewById(R.id.action_delete);
        actionDelete.setOnClickListener(v -> onDeleteClicked());
        actionDelete.setEnabled(false);

        // Pushes the action bar above the bottom system inset. When that inset is 0 the margin is
        // left as it was.
        ViewCompat.setOnApplyWindowInsetsListener(fileActionsLayout, (view, insets) -> {
            if (insets.getSystemWindowInsetBottom() > 0) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams())
                        .bottomMargin = insets.getSystemWindowInsetBottom();
            }
            return insets;
        });

        baseLayout.addView(viewActionBar);

        // A restored position takes precedence over the presenter's starting position in
        // displayItems.
        if (savedInstanceState != null) {
            currentAdapterPosition = savedInstanceState.getInt(SIS_ADAPTER_POSITION, -1);
        }

        // The views and gesture detector created above are used by displayItems and the click
        // handlers, so they are set up before the presenter starts.
        presenter.init(activityListener.getNodeId(), activityListener.getFileId(),
                activityListener.getParentNodeId(), activityListener.getParentFileId(),
                activityListener.getPackageId(), activityListener.getWorkspaceId());
    }

    @Override
    public void onDestroy() {
        // Release view holders
        for (int i = viewHolderList.size() - 1; i >= 0; i--) {
            releaseViewHolder(viewHolderList.keyAt(i));
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // The pager's live item is saved, which matches currentAdapterPosition after any
        // onPageSelected.
        outState.putInt(SIS_ADAPTER_POSITION, viewPager.getCurrentItem());
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The inflated menu provides the info item handled in onMenuItemSelected.
        inflater.inflate(R.menu.menu_file_preview, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home arrow behaves like the back button.
                getActivity().onBackPressed();
                return true;

            case R.id.menu_file_info:
                onInfoClicked();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The dialog is dismissed and dropped on pause. showRenameFileDialog builds a new one for
        // each rename.
        if (renameFileDialog != null && renameFileDialog.isShowing()) {
            renameFileDialog.dismiss();
        }
        renameFileDialog = null;
    }

    /**
     * Re-syncs the player bar and buttons of every live page with the host's current system-UI
     * state. Pages without a player are left alone inside the holder methods.
     */
    public void updatePlayerUI() {
        for (int i = 0; i < viewHolderList.size(); i++) {
            final ItemViewHolder holder = viewHolderList.get(viewHolderList.keyAt(i));
            if (holder != null) {
                holder.updatePlayerBarUI();
                holder.updatePlayerButtonsUI();
            }
        }
    }

    /**
     * Fades the action bar in 300 ms. VISIBLE is set at the start so the fade-in can be seen, and
     * GONE only at the end so the fade-out plays before the bar stops taking space.
     */
    public void updateFileActionsBarUI() {
        if (activityListener.isSystemUiVisible()) {
            fileActionsLayout.animate()
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(final Animator animation) {
                            fileActionsLayout.setVisibility(View.VISIBLE);
                        }
                    })
                    .alpha(1)
                    .setDuration(300)
                    .start();
        } else {
            fileActionsLayout.animate()
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            fileActionsLayout.setVisibility(View.GONE);
                        }
                    })
                    .alpha(0)
                    .setDuration(300)
                    .start();
        }
    }

    private void onRenameClicked() {
        if (adapter != null) {
            // The file is read from the pager's current item, which matches currentAdapterPosition
            // after onPageSelected.
            final Afile afile = adapter.getItem(viewPager.getCurrentItem());
            if (afile != null) {
                showRenameFileDialog(afile.id(), afile.title());
            }
        }
    }

    private void onInfoClicked() {
        if (adapter != null) {
            final Afile afile = adapter.getItem(viewPager.getCurrentItem());
            if (afile != null) {
                // For a link with a target, the title comes from the linked file, while the node
                // and file ids passed on are still the link's own.
                final Afile afileData =
                        afile.type() == Afile.Type.LINK && afile.linkFile() != null
                                ? afile.linkFile()
                                : afile;

                activityListener.showFileInfo(afile.nodeId(), afile.id(), afileData.title());
            }
        }
    }

    private void onDownloadClicked() {
        final Afile afile = adapter.getItem(viewPager.getCurrentItem());
        // The whole Afile is passed here, whereas rename and delete pass only its id.
        presenter.downloadFile(afile);
    }

    private void onDeleteClicked() {
        if (adapter != null) {
            final Afile afile = adapter.getItem(viewPager.getCurrentItem());
            if (afile != null) {
                presenter.deleteFile(afile.id());
            }
        }
    }

    /**
     * Builds a player whose track selection adapts to measured bandwidth. shouldAutoPlay sets
     * playWhenReady, so playback starts by itself once prepared only for the auto-play page.
     */
    private SimpleExoPlayer createPlayer(final boolean shouldAutoPlay) {
        final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        final AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        final DefaultTrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        final SimpleExoPlayer exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
        exoPlayer.setPlayWhenReady(shouldAutoPlay);

        return exoPlayer;
    }

    private void setViewHolder(final int position, final ItemViewHolder viewHolder) {
        // A holder already stored at this position is released first, so its player is stopped and
        // freed before the entry is replaced.
        if (viewHolderList.get(position) != null) {
            releaseViewHolder(position);
        }
        viewHolderList.put(position, viewHolder);
    }

    private void releaseViewHolder(final int position) {
        final ItemViewHolder viewHolder = viewHolderList.get(position);
        // Positions with no holder are ignored, which makes repeated releases harmless.
        if (viewHolder != null) {
            viewHolder.release();
            viewHolderList.remove(position);
        }
    }

    /**
     * Shows the no-preview layout. A FILE gets an icon chosen from its extension and mime type;
     * every other type gets the shared or plain folder icon.
     */
    private void showPlaceholder(@NonNull final ItemViewHolder holder, @NonNull final Afile afile) {
        holder.placeholderLayout.setVisibility(View.VISIBLE);

        holder.placeholderText.setText(getString(afile.type() == Afile.Type.FILE
                ? R.string.no_preview_for_file
                : R.string.no_preview_folder));

        // Cancels any Glide request tied to the icon view, so a late result cannot overwrite the
        // drawable set below.
        GlideApp.with(this).clear(holder.placeholderIcon);

        if (afile.type() == Afile.Type.FILE) {
            final FileUtils.ExtType extType = FileHelper.getExtType(afile.title(), afile.mimeType());
            holder.placeholderIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                            getContext(),
                            FileHelper.getFileIcon(extType)));
        } else {
            // Because && binds tighter than ||, this reads as: subfolders are shared, or it is a
            // link, or permissionsCount is positive. For example, a non-link folder with
            // permissionsCount 0 and the host flag false gets the plain folder icon.
            final boolean isSharedFolder =
                    activityListener.getSubfoldersAreSharedFolders()
                            || afile.type() == Afile.Type.LINK
                            || afile.permissionsCount() != null
                            && afile.permissionsCount() > 0L;

            if (isSharedFolder) {
                holder.placeholderIcon.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), FileHelper.getSharedFolderIcon()));
            } else {
                holder.placeholderIcon.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), FileHelper.getFolderIcon()));
            }
        }
    }

    /**
     * Starts the image load with the spinner showing, then, for video files, attaches the holder's
     * player and prepares the preview stream. Glide's callbacks resolve image pages, and the
     * player's loading callback resolves video pages.
     */
    private void renderItem(@NonNull final ItemViewHolder holder, @NonNull final Afile afile) {
        holder.placeholderLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);

        // Taps on the zoomable image are reported to the host directly, not through
        // tapGestureDetector.
        holder.imageView.setOnViewTapListener((view, x, y) -> activityListener.onScreenTap());

        GlideApp.with(this)
                .load(afile.previewUrl())
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable final GlideException e, final Object model,
                                                final Target<Drawable> target, final boolean isFirstResource) {
                        // For video files the spinner and placeholder are driven by the player, so
                        // Glide's outcome leaves them alone.
                        if (!hasItemVideoPreview(afile)) {
                            holder.progressBar.setVisibility(View.GONE);

                            showPlaceholder(holder, afile);
                        }
                        // Returning false lets Glide go on with its default handling of the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, final Object model,
                                                   final Target<Drawable> target, final DataSource dataSource,
                                                   final boolean isFirstResource) {
                        if (!hasItemVideoPreview(afile)) {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.placeholderLayout.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(holder.imageView);

        if (hasItemVideoPreview(afile)) {
            // The bar's starting visibility matches the host's current system-UI state.
            if (activityListener.isSystemUiVisible()) {
                holder.showPlayerBarUI();
            } else {
                holder.hidePlayerBarUI();
            }

            holder.videoView.setPlayer(holder.getPlayer());
            // With hide-on-touch off and a negative timeout, the built-in controller never hides
            // by itself.
            holder.videoView.setControllerHideOnTouch(false);
            holder.videoView.setControllerShowTimeoutMs(-1);
            // Taps feed the gesture detector, and returning false lets the view's own touch
            // handling continue.
            holder.videoView.setOnTouchListener((view, motionEvent) -> {
                tapGestureDetector.onTouchEvent(motionEvent);
                return false;
            });

            // The stream URI is the node's base URL followed by files/{id}/preview. For example, a
            // base ending in /api becomes /api/files/{id}/preview.
            final Uri uri = Uri.parse(presenter.getNode().url())
                    .buildUpon()
                    .appendPath("files")
                    .appendPath(afile.id())
                    .appendPath("preview")
                    .build();

            // The null handler and listener mean no media-source load events are delivered.
            final ExtractorMediaSource mediaSource = new ExtractorMediaSource(uri, presenter.getDataSourceFactory(),
                    new DefaultExtractorsFactory(), null, null);

            // While loading, the video view is hidden and the spinner shown; afterwards it is the
            // reverse, and the bar and buttons are re-synced.
            holder.getPlayer().addListener(new Player.EventListener() {

                @Override
                public void onLoadingChanged(final boolean isLoading) {
                    holder.videoView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                    holder.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

                    holder.updatePlayerBarUI();
                    holder.updatePlayerButtonsUI();

                    // requestApplyInsets exists only from API 20. It re-dispatches insets so the
                    // holder's inset listener recomputes the bar margins after visibility changes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        holder.view.requestApplyInsets();
                    }
                }

                @Override
                public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
                    // Play and pause changes decide whether the buttons stay visible; see
                    // updatePlayerButtonsUI.
                    holder.updatePlayerButtonsUI();
                }

                // The remaining callbacks are unused but must be implemented, because
                // Player.EventListener is an interface here.
                @Override
                public void onTimelineChanged(final Timeline timeline, final Object manifest) {
                }

                @Override
                public void onTracksChanged(final TrackGroupArray trackGroups,
                                            final TrackSelectionArray trackSelections) {
                }

                @Override
                public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
                }

                @Override
                public void onPlayerError(final ExoPlaybackException error) {
                }

                @Override
                public void onPositionDiscontinuity() {
                }

                @Override
                public void onRepeatModeChanged(final int repeatMode) {
                }
            });

            // Preparing starts buffering. Playback begins only if createPlayer set playWhenReady
            // through the auto-play rule.
            holder.getPlayer().prepare(mediaSource);
        }
    }

    private boolean hasItemVideoPreview(@NonNull final Afile afile) {
        // For example, "video/mp4" gives true, while "image/png" or a null mime type gives false.
        return afile.mimeType() != null && afile.mimeType().startsWith("video/");
    }

    private void setFileActionsPermissions(@NonNull final Afile afile) {
        // Rename and delete each need editing rights plus the matching access level. Null access
        // levels disable both.
        final boolean shouldEnableAction_rename =
                activityListener.canEditFile()
                        && afile.accessLevels() != null
                        && afile.accessLevels().contains(AccessLevels.AccessLevel.RENAME);

        final boolean shouldEnableAction_delete =
                activityListener.canEditFile()
                        && afile.accessLevels() != null
                        && afile.accessLevels().contains(AccessLevels.AccessLevel.DELETE);

        // Download is always enabled when the user cannot edit. Otherwise it needs a non-link file
        // with READ, so an editable LINK is disabled even with READ.
        boolean shouldEnableAction_download =
                !activityListener.canEditFile()
                        || afile.type() != Afile.Type.LINK
                        && (afile.accessLevels() != null
                        && afile.accessLevels().contains(AccessLevels.AccessLevel.READ));

        actionRename.setEnabled(shouldEnableAction_rename);
        actionDownload.setEnabled(shouldEnableAction_download);
        actionDelete.setEnabled(shouldEnableAction_delete);
    }

    private void showRenameFileDialog(@NonNull final String fileId, @NonNull final String fileName) {
        // The dialog layout is inflated without a parent because AlertDialog supplies the
        // container.
        final View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_file_naming, null);
        final EditText nameText = (EditText) dialogLayout.findViewById(R.id.name_text);
        final TextInputLayout nameLayout =
                (TextInputLayout) dialogLayout.findViewById(R.id.text_input_layout);
        nameLayout.setHint(getString(R.string.rename_file_hint));

        renameFileDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setView(dialogLayout)
                .setTitle(getString(R.string.action_rename_file))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The raw text is sent as typed, and any checks are left to the presenter and
                    // NameTextWatcher.
                    presenter.renameFile(fileId, nameText.getText().toString());
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .create();
        // The dialog is created before the listeners below, because the focus listener reads its
        // window.
        renameFileDialog.show();

        nameText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Forces the soft keyboard open whenever the name field gains focus.
                renameFileDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        nameText.setText(fileName);
        // Selecting the whole name lets typing replace it at once.
        nameText.selectAll();
        // The watcher is added after setText, so filling in the current name does not trigger it.
        nameText.addTextChangedListener(new NameTextWatcher(renameFileDialog));
    }

    /**
     * Requires afileList to be set and currentAdapterPosition to be in range, because List.get
     * throws otherwise.
     */
    private void setToolbarAndFilePermissions() {
        final Toolbar toolbar = activityListener.getToolbar();

        final Afile afile = afileList.get(currentAdapterPosition);

        // A link with a target shows the target's title, as in onInfoClicked.
        toolbar.setTitle(afile.type() == Afile.Type.LINK && afile.linkFile() != null
                ? afile.linkFile().title()
                : afile.title());
        // Files without an update time show the unknown string instead of a date.
        toolbar.setSubtitle(getString(R.string.file_preview_last_updated_at,
                afile.updatedAt() != null
                        ? FormattingHelper.getFormattedLongDate(afile.updatedAt())
                        : getString(R.string.unknown)));

        setFileActionsPermissions(afile);
    }

    @Override
    public int getCurrentAdapterPosition() {
        // This gives the presenter the page the user is on, or -1 before any position is known.
        return currentAdapterPosition;
    }

    @Override
    public NodeDependencies getNodeDependencies(@NonNull final Credentials credentials,
                                                 @NonNull final Node node) {
        // Picks the dependency component by credential type. Any other type returns the object
        // without injection.
        final NodeDependencies nodeDependencies = new NodeDependencies();

        switch (credentials.type()) {
            case ACCOUNT:
                AsperaApplication.get(getContext())
                        .DI()
                        .getNodeComponent(credentials.account(), node)
                        .inject(nodeDependencies);
                break;
            case URL_TOKEN:
                AsperaApplication.get(getContext())
                        .DI()
                        .getNodeComponent(credentials.urlTokenCredentials(), node)
                        .inject(nodeDependencies);
                break;
            default:
                break;
        }

        return nodeDependencies;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void displayItems(@NonNull final List<Afile> afileList, final int adapterPosition) {
        this.afileList = afileList;

        // A position restored from saved state, or set by an earlier onPageSelected, is kept over
        // the one passed in.
        currentAdapterPosition = currentAdapterPosition < 0
                ? adapterPosition
                : currentAdapterPosition;

        adapter = new FilePreviewPagerAdapter(afileList);
        // The adapter is set before setCurrentItem so the target position exists.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(currentAdapterPosition);

        // Returning false lets the pager still handle swipes after the detector has seen the
        // event.
        viewPager.setOnTouchListener((view, motionEvent) -> {
            tapGestureDetector.onTouchEvent(motionEvent);
            return false;
        });

        // onPageSelected is not guaranteed to fire for the initial item, for example at position
        // 0, so the toolbar and actions are set here directly.
        setToolbarAndFilePermissions();
    }

    @Override
    public void onFileDeleted(@NonNull final String fileId) {
        activityListener.onFileDeleted(fileId);
    }

    @Override
    public void onDownloadStarted() {
        showToast(getString(R.string.download_started_message));
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Pauses the page being left, but only when a previous position is known.
        if (currentAdapterPosition != position && currentAdapterPosition != -1) {
            final ItemViewHolder itemHolder = viewHolderList.get(currentAdapterPosition);
            if (itemHolder != null && itemHolder.player != null) {
                // Only an existing player is paused, so leaving an image page allocates no
                // player.
                itemHolder.player.setPlayWhenReady(false);
            }
        }

        // The new position drives the toolbar, the action permissions and later pause decisions.
        currentAdapterPosition = position;
        setToolbarAndFilePermissions();
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    /**
     * The contract the host activity must fulfil. It is read in onAttach, onActivityCreated, the
     * click handlers and whenever visibility or permissions are computed.
     */
    public interface FilePreviewListener {

        Toolbar getToolbar();

        String getNodeId();

        String getFileId();

        String getParentNodeId();

        String getParentFileId();

        String getPackageId();

        String getWorkspaceId();

        boolean getSubfoldersAreSharedFolders();

        boolean isSystemUiVisible();

        boolean canEditFile();

        void onScreenTap();

        void showFileInfo(@NonNull final String nodeId, @NonNull final String fileId,
                          @NonNull final String fileName);

        void onFileDeleted(@NonNull final String fileId);
    }

    /**
     * Inflates one page per position and creates its holder, registering it in viewHolderList.
     * destroyItem releases the holder and removes the view, so a page's player lives only while
     * the pager keeps that page.
     */
    public class FilePreviewPagerAdapter extends PagerAdapter {

        private final List<Afile> afileList;

        public FilePreviewPagerAdapter(@NonNull final List<Afile> afileList) {
            this.afileList = afileList;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.fragment_file_preview_item, container, false);

            // The pager requires instantiateItem to add the page to the container itself.
            container.addView(layout);

            // Only the starting page, and only on its first instantiation, auto-plays. For
            // example, starting at 3, pages 2, 3 and 4 are built but only 3 plays; if 3 is
            // destroyed and rebuilt later it gets false.
            final boolean shouldAutoPlay =
                    position == currentAdapterPosition && !firstItemAutoPlayed;

            if (shouldAutoPlay) {
                firstItemAutoPlayed = true;
            }

            final ItemViewHolder itemHolder = new ItemViewHolder(layout, shouldAutoPlay);
            // Registering by position lets onPageSelected pause the page and lets destroyItem and
            // onDestroy release it.
            setViewHolder(position, itemHolder);

            renderItem(itemHolder, afileList.get(position));

            return layout;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // The holder and its player are released before its view is detached.
            releaseViewHolder(position);
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return afileList.size();
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // instantiateItem returns the page layout itself as the key object, so identity
            // comparison suffices.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return null;
        }

        public Afile getItem(final int position) {
            return afileList.get(position);
        }
    }

    /**
     * Holds one page's bound views and an optional player. The player exists only after getPlayer
     * is called, which renderItem does for video files.
     */
    class ItemViewHolder {

        private final View view;
        /**
         * Fixed at construction and used only when the player is first created.
         */
        private final boolean autoPlay;
        @BindView(R.id.imageView)
        PhotoView imageView;
        @BindView(R.id.videoView)
        SimpleExoPlayerView videoView;
        @BindView(R.id.playback_controller_buttons)
        LinearLayout playerControllerButtonsLayout;
        @BindView(R.id.playback_controller_bar)
        LinearLayout playerControllerBarLayout;
        @BindView(R.id.placeholder_layout)
        LinearLayout placeholderLayout;
        @BindView(R.id.placeholder_icon)
        ImageView placeholderIcon;
        @BindView(R.id.placeholder_text)
        TextView placeholderText;
        @BindView(R.id.progress)
        ProgressBar progressBar;

        // Created lazily on first access
        private SimpleExoPlayer player;

        public ItemViewHolder(final View view, final boolean shouldAutoPlay) {
            this.view = view;
            autoPlay = shouldAutoPlay;
            ButterKnife.bind(this, view);

            // Places the player bar above the bottom inset plus 68 dp. When only one side has an
            // inset, that inset is used on both sides, so the bar stays centered, plus 16 dp each.
            // For example, left 0 and right 96 give left = right = 96 + 16 dp.
            ViewCompat.setOnApplyWindowInsetsListener(playerControllerBarLayout,
                    (barView, insets) -> {
                        int bottom = insets.getSystemWindowInsetBottom() > 0
                                ? 0 + insets.getSystemWindowInsetBottom()
                                : 0;
                        bottom += ViewUtils.dpToPx(68);

                        int left;
                        int right;
                        if (insets.getSystemWindowInsetLeft() > 0
                                && insets.getSystemWindowInsetRight() <= 0) {
                            left = insets.getSystemWindowInsetLeft();
                            right = insets.getSystemWindowInsetLeft();
                        } else if (insets.getSystemWindowInsetLeft() <= 0
                                && insets.getSystemWindowInsetRight() > 0) {
                            left = insets.getSystemWindowInsetRight();
                            right = insets.getSystemWindowInsetRight();
                        } else {
                            left = insets.getSystemWindowInsetLeft();
                            right = insets.getSystemWindowInsetRight();
                        }
                        left += ViewUtils.dpToPx(16);
                        right += ViewUtils.dpToPx(16);

                        ((ViewGroup.MarginLayoutParams) barView.getLayoutParams()).bottomMargin = bottom;
                        ((ViewGroup.MarginLayoutParams) barView.getLayoutParams()).leftMargin = left;
                        ((ViewGroup.MarginLayoutParams) barView.getLayoutParams()).rightMargin = right;

                        // The insets are returned unconsumed, so other views can still receive
                        // them.
                        return insets;
                    });
        }

        public void release() {
            // The player is stopped and then released. Clearing the reference means a later
            // getPlayer would build a fresh one.
            if (player != null) {
                player.stop();
                player.release();
            }
            player = null;
        }

        public SimpleExoPlayer getPlayer() {
            // The player is created on first call with the holder's autoPlay flag.
            if (player == null) {
                player = createPlayer(autoPlay);
            }
            return player;
        }

        public void updatePlayerBarUI() {
            // Pages without a player, such as images, keep their bar untouched.
            if (player != null) {
                if (activityListener.isSystemUiVisible()) {
                    showPlayerBarUI();
                } else {
                    hidePlayerBarUI();
                }
            }
        }

        private void showPlayerBarUI() {
            // The same fade pattern as the action bar: visible at the start of a fade-in, gone at
            // the end of a fade-out, 300 ms each.
            playerControllerBarLayout.animate()
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(final Animator animation) {
                            playerControllerBarLayout.setVisibility(View.VISIBLE);
                        }
                    })
                    .alpha(1)
                    .setDuration(300)
                    .start();
        }

        private void hidePlayerBarUI() {
            playerControllerBarLayout.animate()
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            playerControllerBarLayout.setVisibility(View.GONE);
                        }
                    })
                    .alpha(0)
                    .setDuration(300)
                    .start();
        }

        public void updatePlayerButtonsUI() {
            if (player != null) {
                // The buttons hide only when system UI is hidden and playback is on. A paused
                // video keeps its buttons visible so it can be resumed.
                if (!activityListener.isSystemUiVisible()
                        && (player == null || player.getPlayWhenReady())) {
                    hidePlayerButtonsUI();
                } else {
                    showPlayerButtonsUI();
                }
            }
        }

        private void showPlayerButtonsUI() {
            playerControllerButtonsLayout.animate()
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(final Animator animation) {
                            playerControllerButtonsLayout.setVisibility(View.VISIBLE);
                        }
                    })
                    .alpha(1)
                    .setDuration(300)
                    .start();
        }

        private void hidePlayerButtonsUI() {
            // GONE is applied only after the 300 ms fade finishes.
            playerControllerButtonsLayout.animate()
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            playerControllerButtonsLayout.setVisibility(View.GONE);
                        }
                    })
                    .alpha(0)
                    .setDuration(300)
                    .start();
        }
    }
}
