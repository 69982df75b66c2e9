/*
 * Shows the details of one file, folder or link. The host activity supplies the node and file ids
 * and its header image views, the presenter loads the data, and the presenter's callbacks fill a
 * RecyclerView adapter and the header. onAttach, onCreateView and onActivityCreated must run in
 * that order, because later callbacks use the listener, the bound recycler view and the adapter
 * that these three set up. The file last passed to setAfile is kept so that a thumbnail tap can
 * open its preview through the host.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.Account;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.presenter.FileInfoPresenter;
import com.valrinex.android.files.presentation.ui.adapter.FileInfoAdapter;
import com.valrinex.android.files.presentation.ui.helper.FileHelper;
import com.valrinex.android.files.presentation.ui.view.FileInfoView;
import com.valrinex.android.files.util.glide.GlideApp;
import com.valrinex.android.library.common.util.FileUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public abstract class FileInfoFragment
        extends BaseMainFragment<FileInfoPresenter> implements FileInfoView {

    /**
     * Argument key read in onCreate; when true, every folder gets the shared-folder icon.
     */
    protected static final String ARG_SHOW_FOLDER_AS_SHARED_FOLDER = "ARG_SHOW_FOLDER_AS_SHARED_FOLDER";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private FileInfoAdapter adapter;

    /**
     * Stays false when the fragment has no arguments or the key is absent.
     */
    private boolean showFolderAsSharedFolder = false;
    private FileInfoListener activityListener;
    private Afile afile;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showFolderAsSharedFolder =
                    getArguments().getBoolean(ARG_SHOW_FOLDER_AS_SHARED_FOLDER, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every host activity must implement FileInfoListener; any other host fails here with an
        // exception instead of later with a null listener.
        if (context instanceof FileInfoListener) {
            activityListener = (FileInfoListener) context;
        } else {
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_info, container, false);
        // Binds recyclerView, which onActivityCreated needs before it can set the layout manager.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is created before presenter.init because setAfile, setNode and the count
        // setters all write to it.
        adapter = new FileInfoAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // The ids come from the host rather than from arguments, so the host must have them by the
        // time its activity is created.
        presenter.init(activityListener.getNodeId(), activityListener.getFileId());
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                result = true;
                break;
            default:
                // Any item other than the toolbar home button goes to the standard options
                // handling.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public NodeDependencies getNodeDependencies(Account account, Node node) {
        // A new NodeDependencies is built on every call and filled from the node component for
        // this account and node; nothing is cached.
        NodeDependencies dependencies = new NodeDependencies();
        AsperaApplication.get(getContext())
                .DI().getNodeComponent(account, node)
                .inject(dependencies);
        return dependencies;
    }

    @Override
    public void setAfile(Afile afile) {
        // Kept for onThumbnailClicked, which reads its node and file ids.
        this.afile = afile;
        adapter.setAfile(afile);

        // The extension type, taken from the title and mime type, picks the file icon and decides
        // whether the video play icon shows after the preview loads.
        FileUtils.ExtType extType = FileHelper.getExtType(afile.title(), afile.mimeType());

        ImageView icon = activityListener.getIcon();

        switch (afile.type()) {
            case FILE:
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        FileHelper.getFileIcon(extType)));
                break;
            case FOLDER:
                // The plain folder icon is used only when the flag is off and the permission count
                // is null or at most zero. For example, a count of 3 or a set flag gives the
                // shared-folder icon.
                if (!showFolderAsSharedFolder
                        && (afile.permissionsCount() == null || afile.permissionsCount() <= 0)) {
                    icon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            FileHelper.getFolderIcon()));
                } else {
                    icon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            FileHelper.getSharedFolderIcon()));
                }
                break;
            case LINK:
                icon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        FileHelper.getSharedFolderIcon()));
                break;
            // Any other type leaves the host icon unchanged.
            default:
                break;
        }

        ImageView imageView = activityListener.getToolbarBackgroundImageView();
        // The play icon is clickable straight away, but its visibility is set only after a preview
        // has loaded.
        activityListener.getVideoPlayIcon().setOnClickListener(v -> onThumbnailClicked());

        // Loads the preview into the toolbar background with a 300 ms cross-fade; the listener
        // finishes the setup only when the load succeeds.
        GlideApp.with(getContext())
                .load(afile.previewUrl())
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                            Target<Drawable> target, DataSource dataSource,
                            boolean isFirstResource) {
                        // The tint, the play icon visibility and the tap target are applied only
                        // when the image arrives. Returning false lets Glide still place the
                        // drawable into imageView.
                        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.file_info_thumbnail_tint));
                        activityListener.getVideoPlayIcon().setVisibility(extType == FileUtils.ExtType.VIDEO ? View.VISIBLE : View.GONE);
                        imageView.setOnClickListener(v -> onThumbnailClicked());
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                            Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; in this case the image
                        // gets no tint and no click listener.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void setNode(Node node) {
        adapter.setNode(node);
    }

    @Override
    public void setCollaborators(Integer count) {
        adapter.setCollaborators(count);
    }

    @Override
    public void setSharedLinks(Integer count) {
        adapter.setSharedLinks(count);
    }

    @Override
    public void onThumbnailClicked() {
        // Depends on setAfile having run first; before that, afile is null.
        activityListener.navigateToPreview(afile.nodeId(), afile.id());
    }

    /**
     * Contract the host activity fulfils: it provides the ids to load and the header views this
     * fragment fills, and it carries out navigation to the preview.
     */
    public interface FileInfoListener {

        String getNodeId();

        String getFileId();

        ImageView getIcon();

        ImageView getToolbarBackgroundImageView();

        ImageView getVideoPlayIcon();

        void navigateToPreview(String nodeId, String fileId);
    }
}
