/*
 * Shows one line of text describing the live push-stream configuration obtained from
 * LiveConfigHelper. On success the resolution is turned into a name from RESOLUTIONS when its
 * value is a valid index; frame rate and the three bitrates go straight into the format string. On
 * failure only a toast with the helper's message appears, and the text view keeps whatever the
 * layout gave it.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.live.LiveConfigHelper;
import com.ixnetor.community.util.YzToastUtils;
import com.ixtevo.entity.hotdata.entity.RespLiveConfig;

/**
 * Shows the push-stream settings the server gives the anchor's live (resolution, frame rate,
 * bitrate), as LiveConfigHelper fetches them for the streamer.
 */
public class StreamSettingsFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /** The names of StreamManager's VIDEO_RESOLUTION_* values, by value. */
    private static final String[] RESOLUTIONS = {"360P", "480P", "540P", "720P"};

    /**
     * Callers open this page by starting the returned intent.
     */
    public static FragmentIntent getFragmentIntent() {
        return new FragmentIntent(StreamSettingsFragment.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stream_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(R.string.stream_settings_title);
        view.findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        TextView detail = view.findViewById(R.id.tv_stream_settings);
        LiveConfigHelper.getInstance().getLiveConfig(new LiveConfigHelper.LiveConfigCallback() {
            @Override
            public void onSuccess(RespLiveConfig.ConfigBean config) {
                // An in-range value is named and any other is printed raw. For example, 2 gives
                // "540P", while 4 or -1 show as "4" or "-1".
                String resolution = config.resolution >= 0 && config.resolution < RESOLUTIONS.length ? RESOLUTIONS[config.resolution] : String.valueOf(config.resolution);
                // The arguments must match the placeholder order of stream_settings_detail:
                // resolution, fps, target bitrate, minimum bitrate, maximum bitrate.
                detail.setText(getString(R.string.stream_settings_detail, resolution, config.fps, config.targetbitrate, config.minbitrate, config.maxbitrate));
            }

            @Override
            public void onFail(String msg) {
                YzToastUtils.show(msg);
            }
        });
    }
}
