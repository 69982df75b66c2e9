/*
 * Puts icons into image views, drawer rows and the action bar. Picture loads go through Glide with
 * a circle transform, and each one has a fallback built first: initials from UserLetterDrawable or
 * LetterDrawable, or a tinted IconResizedDrawable. The action bar is not a view Glide can track,
 * so its pending load is kept in actionBarTargets and each new home icon cancels the one before.
 * File type and transfer icons need no loading and are set or returned at once.
 */
package com.valrinex.android.files.presentation.ui.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.drawable.IconResizedDrawable;
import com.valrinex.android.files.presentation.ui.drawable.LetterDrawable;
import com.valrinex.android.files.presentation.ui.drawable.UserLetterDrawable;
import com.valrinex.android.files.presentation.ui.widget.DrawerWorkspaceView;
import com.valrinex.android.files.presentation.ui.widget.GlideCircleTransform;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.glide.GlideApp;
import com.valrinex.android.files.util.glide.GlideRequests;
import com.valrinex.android.library.common.util.FileUtils;
import com.valrinex.android.library.common.util.ViewUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads the round icons of users, contacts and workspaces through Glide, with a drawn fallback
 * (initials on a colored circle, or a generic icon) shown while loading and when there is no
 * image; and gives the file type and transfer direction icons. Sizes are in dp.
 */
public final class IconHelper {

    /**
     * Size of the contact picture used as a notification large icon.
     */
    public static final int CONTACT_ICON_SIZE_NOTIFICATION = 64;

    /**
     * The first two sizes are converted with dpToPx before Glide uses them; TRANSFER_ICON_SIZE
     * goes to IconResizedDrawable as it is.
     */
    private static final int ACTION_BAR_ICON_SIZE = 32;
    private static final int DRAWER_WORKSPACE_ICON_SIZE = 32;
    private static final int TRANSFER_ICON_SIZE = 40;

    /**
     * Pending workspace icon load per action bar; a load whose target is no longer the one here
     * was overtaken by another home icon and is dropped.
     */
    private static final Map<ActionBar, Target<Drawable>> actionBarTargets = new WeakHashMap<>();

    private IconHelper() {
    }

    /**
     * @param padding space in dp left between the icon and the view's edges
     */
    public static void loadUserIconIntoImageView(Fragment fragment, User user, ImageView imageView, int size, int padding) {
        // Users are drawn with UI2 behind UI5 letters, the same colors
        // loadContactIconIntoImageView uses for senders.
        loadUserIcon(GlideApp.with(fragment), fragment.getContext(), user, imageView, size, padding, R.color.UI2, R.color.UI5);
    }

    /**
     * @param padding space in dp left between the icon and the view's edges
     */
    public static void loadUserIconIntoImageView(FragmentActivity activity, User user, ImageView imageView, int size, int padding) {
        // Same as the fragment overload, except that the load is tied to the activity's lifecycle
        // instead of the fragment's.
        loadUserIcon(GlideApp.with(activity), activity, user, imageView, size, padding, R.color.UI2, R.color.UI5);
    }

    /**
     * Users get their picture or initials, dropboxes their picture or an inbox icon, and groups
     * and other contacts a generic people icon.
     *
     * @param padding     space in dp left between the icon and the view's edges
     * @param isRecipient draws the initials of a user in inverted colors, so recipients of sent
     *                    packages read differently from senders
     */
    public static void loadContactIconIntoImageView(Fragment fragment, Contact contact, ImageView imageView, int size,
                                                    int padding, boolean isRecipient) {
        Context context = fragment.getContext();
        GlideRequests requests = GlideApp.with(fragment);
        // Only USER and DROPBOX contacts can show a picture; every other type gets the fixed
        // people icon.
        switch (contact.type()) {
            case USER:
                // For recipients the colors swap: a UI5 background with UI2 letters instead of UI2
                // with UI5.
                loadUserIcon(requests, context, contact.user(), imageView, size, padding,
                        isRecipient ? R.color.UI5 : R.color.UI2, isRecipient ? R.color.UI2 : R.color.UI5);
                break;
            case DROPBOX:
                setPadding(imageView, padding);
                loadRoundImage(requests, context, contact.dropbox().imageUrl(),
                        IconResizedDrawable.create(context, R.drawable.aoc_icn_inbox, size, R.color.UI2, true), imageView);
                break;
            default:
                setPadding(imageView, padding);
                // Clears the view first, so a picture still loading for the contact this view
                // showed before cannot replace the generic icon.
                requests.clear(imageView);
                imageView.setImageDrawable(IconResizedDrawable.create(context, R.drawable.aoc_icn_user_ui5_50, size, R.color.UI2, true));
                break;
        }
    }

    /**
     * The type icon of a file, or the folder icon; folders and links count as shared when
     * showSubfoldersAsSharedFolders is set, for links, and when they have permissions.
     */
    public static void loadFileTypeIconIntoFileListImageView(Fragment fragment, Afile afile, ImageView imageView, int size,
                                                             boolean showSubfoldersAsSharedFolders) {
        int iconResId;
        // Files are typed by title and MIME type; folders and links skip type detection.
        if (afile.type() == Afile.Type.FILE) {
            FileUtils.ExtType extType = FileHelper.getExtType(afile.title(), afile.mimeType());
            iconResId = FileHelper.getFileIcon(extType);
        } else {
            // Only a positive permissionsCount marks a folder as shared, e.g. a count of null or 0
            // gives the plain folder icon unless the flag is set or the item is a link.
            boolean isShared = showSubfoldersAsSharedFolders
                    || afile.type() == Afile.Type.LINK
                    || (afile.permissionsCount() != null && afile.permissionsCount() > 0);
            iconResId = isShared ? FileHelper.getSharedFolderIcon() : FileHelper.getFolderIcon();
        }
        // Built from the drawable resource on each call and scaled to size by IconResizedDrawable.
        imageView.setImageDrawable(IconResizedDrawable.create(ContextCompat.getDrawable(fragment.getContext(), iconResId), size));
    }

    /**
     * Shows the workspace picture (or its initials until and unless it loads) as the action
     * bar's home icon. With no workspace yet, nothing is drawn until it is called with one.
     */
    public static void loadWorkspaceIconIntoActionBar(FragmentActivity activity, @Nullable Workspace workspace, ActionBar actionBar) {
        // Cancels the pending picture for this action bar first, so an earlier workspace's image
        // cannot arrive after this call.
        clearActionBarTarget(activity, actionBar);
        // A null workspace stops right after the cancel and leaves the bar's current home icon
        // untouched.
        if (workspace == null) {
            return;
        }
        // The initials go up at once, so the bar has an icon while the picture loads, or if it
        // never does.
        actionBar.setHomeAsUpIndicator(createWorkspaceLetterDrawable(activity, workspace, ACTION_BAR_ICON_SIZE));
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (workspace.imageUrl() != null) {
            // A SimpleTarget has no view to measure, so its size is given in pixels up front.
            int sizePx = ViewUtils.dpToPx(ACTION_BAR_ICON_SIZE);
            Target<Drawable> target = new SimpleTarget<Drawable>(sizePx, sizePx) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Applied only if no other home icon was set since the load started.
                    if (actionBarTargets.get(actionBar) == this) {
                        // Removed before the icon is set, so the map holds only loads that are
                        // still pending.
                        actionBarTargets.remove(actionBar);
                        actionBar.setHomeAsUpIndicator(resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    forget();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    forget();
                }

                // The map's value holds its key, so a load that ends without a resource drops it.
                private void forget() {
                    if (actionBarTargets.get(actionBar) == this) {
                        actionBarTargets.remove(actionBar);
                    }
                }
            };
            // Registered before the load starts, because Glide can deliver a memory-cached image
            // synchronously inside into(), and onResourceReady must already find this target in
            // the map.
            actionBarTargets.put(actionBar, target);
            // Tied to the activity's lifecycle, so Glide clears the target when the activity is
            // destroyed, which reaches onLoadCleared.
            GlideApp.with(activity)
                    .load(workspace.imageUrl())
                    .transforms(new GlideCircleTransform(activity))
                    .into(target);
        }
    }

    /**
     * Shows the workspace picture (or its initials) as the icon of a drawer workspace row.
     */
    public static void loadWorkspaceIconIntoDrawerWorkspaceView(FragmentActivity activity, Workspace workspace,
                                                                DrawerWorkspaceView drawerWorkspaceView) {
        // Built once per call and shared by every state of the target, so loading, failure and
        // clearing all show the same initials.
        Drawable fallback = createWorkspaceLetterDrawable(activity, workspace, DRAWER_WORKSPACE_ICON_SIZE);
        GlideRequests requests = GlideApp.with(activity);
        // Bound to the row view, so Glide cancels the row's previous request when a new one is
        // started into the row or cleared from it.
        CustomViewTarget<DrawerWorkspaceView, Drawable> target = new CustomViewTarget<DrawerWorkspaceView, Drawable>(drawerWorkspaceView) {
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                view.setIcon(fallback);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setIcon(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setIcon(fallback);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                view.setIcon(fallback);
            }
        };
        if (workspace.imageUrl() == null) {
            // Cancels a load started for the workspace this recycled row showed before.
            requests.clear(target);
            drawerWorkspaceView.setIcon(fallback);
        } else {
            // override fixes the size in pixels; without it the target would wait for the row's
            // layout to learn a size.
            requests.load(workspace.imageUrl())
                    .override(ViewUtils.dpToPx(DRAWER_WORKSPACE_ICON_SIZE))
                    .transforms(new GlideCircleTransform(activity))
                    .into(target);
        }
    }

    /**
     * Puts back the menu (drawer) icon as the action bar's home icon.
     */
    public static void resetIconInActionBar(ActionBar actionBar) {
        // Drops the pending entry without cancelling its load; a picture that arrives later finds
        // itself missing from the map and is not shown.
        actionBarTargets.remove(actionBar);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
    }

    /**
     * Shows the theme's back arrow as the action bar's home icon.
     */
    public static void showBackButtonInActionBar(FragmentActivity activity, ActionBar actionBar) {
        // Cancels a pending workspace picture so that it cannot cover the arrow later.
        clearActionBarTarget(activity, actionBar);
        actionBar.setHomeAsUpIndicator(null);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Empties Glide's memory cache (on the main thread) and disk cache (on the calling thread,
     * which must not be the main thread), so changed pictures are loaded again.
     */
    public static void resetCache(Context context) {
        // The memory clear is queued and may run after this method returns, while the disk clear
        // is already finished by then.
        Glide glide = Glide.get(context);
        new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        glide.clearDiskCache();
    }

    public static Drawable getDownloadIcon(Context context) {
        // Rebuilt on each call at TRANSFER_ICON_SIZE with the B1 color, as is the upload icon
        // below.
        return IconResizedDrawable.create(context, R.drawable.ic_download_white_24dp, TRANSFER_ICON_SIZE, R.color.B1, true);
    }

    public static Drawable getUploadIcon(Context context) {
        return IconResizedDrawable.create(context, R.drawable.ic_upload_white_24dp, TRANSFER_ICON_SIZE, R.color.B1, true);
    }

    private static void loadUserIcon(GlideRequests requests, Context context, User user, ImageView imageView, int size,
                                     int padding, @ColorRes int backgroundColor, @ColorRes int letterColor) {
        // Padding is set before any load, so the fallback and the picture are inset by the same
        // amount.
        setPadding(imageView, padding);
        Drawable fallback = UserLetterDrawable.create(context, user, backgroundColor, letterColor, size);
        // A null user has no url, so only the fallback is shown.
        loadRoundImage(requests, context, user != null ? user.imageUrl() : null, fallback, imageView);
    }

    /**
     * Without a url the fallback is shown at once, after cancelling any load still pending for the
     * view.
     */
    private static void loadRoundImage(GlideRequests requests, Context context, FilesUrl url, Drawable fallback,
                                       ImageView imageView) {
        // Clearing matters for recycled views: without it, a picture still loading for the
        // previous item would land on this one.
        if (url == null) {
            requests.clear(imageView);
            imageView.setImageDrawable(fallback);
        } else {
            // The fallback serves as both the placeholder and the error image, and the circle
            // transform applies only to the loaded picture, not to those.
            requests.load(url)
                    .placeholder(fallback)
                    .error(fallback)
                    .transforms(new GlideCircleTransform(context))
                    .into(imageView);
        }
    }

    private static Drawable createWorkspaceLetterDrawable(Context context, Workspace workspace, int size) {
        // Initials come from the workspace name through NameHelper, on the same UI2 and UI5 colors
        // used for users.
        return LetterDrawable.create(context, NameHelper.getInitialsForUserName(workspace.name()),
                R.color.UI2, R.color.UI5, size);
    }

    private static void setPadding(ImageView imageView, int padding) {
        int paddingPx = ViewUtils.dpToPx(padding);
        imageView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
    }

    private static void clearActionBarTarget(FragmentActivity activity, ActionBar actionBar) {
        // Removed before the clear, so the target's onLoadCleared finds no entry of its own left
        // to drop.
        Target<Drawable> pending = actionBarTargets.remove(actionBar);
        if (pending != null) {
            GlideApp.with(activity).clear(pending);
        }
    }
}
