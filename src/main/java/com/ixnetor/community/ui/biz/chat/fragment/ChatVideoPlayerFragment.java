/*
 * Plays one chat video and shows its thumbnail until playback starts. getFragmentIntent packs the
 * thumbnail path, the local path and the server path into the intent. initExtra settles on a
 * single source: the local file when it still exists, else the server path. onViewCreated loads
 * the thumbnail, starts the video once it is prepared and shows the thumbnail again when the video
 * ends. onPause pauses the video and onDestroyView stops it, in that lifecycle order.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;

import java.io.File;

/**
 * Plays a chat video full screen: the local file when it is still on the device, else the sent
 * copy on the server; the thumbnail shows until the video starts.
 */
public class ChatVideoPlayerFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /**
     * Keys under which getFragmentIntent stores its three paths and initExtra reads them back.
     */
    private static final String EXTRA_THUMBNAIL = "thumbnail_path";
    private static final String EXTRA_LOCAL_PATH = "object_path";
    private static final String EXTRA_NET_PATH = "net_path";
    private String thumbnailPath;
    /**
     * Chosen once in initExtra; empty when the local file is gone and no server path was given.
     */
    private String videoPath;
    private VideoView videoView;

    /**
     * Null when the video has neither a local file nor a server copy.
     */
    public static FragmentIntent getFragmentIntent(String thumbnailPath, String localPath, String netPath) {
        // A local path alone passes this check even if its file was deleted later; initExtra then
        // falls back to netPath.
        if (StringUtils.isEmpty(localPath) && StringUtils.isEmpty(netPath)) {
            return null;
        }
        FragmentIntent fragmentIntent = new FragmentIntent(ChatVideoPlayerFragment.class);
        fragmentIntent.putString(EXTRA_THUMBNAIL, thumbnailPath);
        fragmentIntent.putString(EXTRA_LOCAL_PATH, localPath);
        fragmentIntent.putString(EXTRA_NET_PATH, netPath);
        return fragmentIntent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_video_player;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        thumbnailPath = intent.getString(EXTRA_THUMBNAIL);
        String localPath = intent.getString(EXTRA_LOCAL_PATH);
        videoPath = StringUtils.isNotEmpty(localPath) && new File(localPath).exists() ? localPath : intent.getString(EXTRA_NET_PATH);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final YzImageView thumbnail = view.findViewById(R.id.iv_thumbnail);
        if (StringUtils.isNotEmpty(thumbnailPath)) {
            ImageLoaderHelper.getInstance().showMiddleImage(new File(thumbnailPath).exists() ? "file://" + thumbnailPath : thumbnailPath, thumbnail);
        }
        view.findViewById(R.id.tv_close).setOnClickListener(v -> finish());
        videoView = view.findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(getContext()));
        // Playback starts only after preparation, so the thumbnail covers the view while the
        // source loads.
        videoView.setOnPreparedListener(mp -> {
            thumbnail.setVisibility(View.GONE);
            videoView.start();
        });
        // The thumbnail comes back when the video finishes, so the last frame is not left on
        // screen.
        videoView.setOnCompletionListener(mp -> thumbnail.setVisibility(View.VISIBLE));
        // With no path nothing is prepared, so the thumbnail and close button are all that show.
        if (StringUtils.isNotEmpty(videoPath)) {
            videoView.setVideoURI(Uri.parse(videoPath));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // videoView is assigned only in onViewCreated, hence the null check.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            // Stopping before super releases the player while the view still exists.
            videoView.stopPlayback();
        }
        super.onDestroyView();
    }
}
