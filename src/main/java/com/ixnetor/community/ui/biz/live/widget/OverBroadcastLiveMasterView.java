/*
 * Shows the end-of-live summary for the broadcaster: duration, new Zhai tickets, viewer count, new
 * followers, dew points, anchor name and head image, and the live label. Construction inflates the
 * layout, binds the widgets and wires only the back button; the host then pushes each value in
 * through the setters. A back click logs an analytics event and calls the listener, and nothing
 * happens when no listener is set. setLabelName turns a label id into its name through a hot-data
 * request and writes it into the live style text.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.http.connection.HotDataGetterCallback;
import com.ixtevo.http.connection.net.CommonHotDataGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.helper.HttpUtils;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;

public class OverBroadcastLiveMasterView extends RelativeLayout implements View.OnClickListener, BaseLiveViewImpl.BaseLiveViewInterface {
    private YzTextView duration;
    private YzTextView addZhaiTicket;
    private YzTextView circuseeNum;
    private YzTextView addAttention;
    private YzTextView live_style;
    private YzTextView backRoom;
    private YzTextView yztvDew;
    private View linearDew;

    private ImageView iv_live_over_bg;
    private YzImageView yziv_anchor_head;
    private YzTextView yztv_anchor_name;
    private ViewOnClickListener viewListener;
    private Context context;

    public interface ViewOnClickListener {
        void viewOnClick();
    }

    public OverBroadcastLiveMasterView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OverBroadcastLiveMasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public OverBroadcastLiveMasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_over_broadcast_live, this, true);
        duration = (YzTextView) findViewById(R.id.yztv_broadcast_live_duration);
        addZhaiTicket = (YzTextView) findViewById(R.id.yztv_add_zhai_ticket);
        circuseeNum = (YzTextView) findViewById(R.id.yztv_circusee_num);
        addAttention = (YzTextView) findViewById(R.id.yztv_add_attention);
        live_style = (YzTextView) findViewById(R.id.live_style);
        backRoom = (YzTextView) findViewById(R.id.yztv_back_room);
        iv_live_over_bg = (ImageView) findViewById(R.id.iv_live_over_bg);
        yziv_anchor_head = findViewById(R.id.yziv_anchor_head);
        yztv_anchor_name = findViewById(R.id.yztv_anchor_name);
        linearDew = findViewById(R.id.linear_dew);
        yztvDew = findViewById(R.id.yztv_dew);
        // In right-to-left layouts the dew row is hidden, although setAddDew still writes to its
        // text view.
        if (UiTool.isRTL(getContext())) {
            linearDew.setVisibility(GONE);
        }
        setButtonOnClickListener();
    }


    private void setButtonOnClickListener() {
        backRoom.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The analytics event is logged only when a listener is present, so clicks made without a
        // listener are not counted.
        if (viewListener != null) {
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "endstream_return");
            viewListener.viewOnClick();
        }
    }

    /**
     * 设置直播时长
     */
    public void setBroadcastLiveDuration(long liveDurationTime) {
        // Milliseconds are cut to whole seconds before UnitUtils formats them, so 3600999 passes
        // 3600.
        duration.setText(UnitUtils.roundingTime((int) (liveDurationTime / 1000)));
    }

    /**
     * 设置新增宅票数
     */
    public void setAddZhaiTicket(long num) {
        addZhaiTicket.setText("" + num);
    }

    /**
     * 设置观看人数
     */
    public void setCircuseeNum(long num) {
        circuseeNum.setText("" + num);
    }

    /**
     * 设置新增关注人数
     */
    public void setAddAttention(long num) {
        addAttention.setText("" + num);
    }

    /**
     * 设置露点
     */
    public void setAddDew(long dewPoint) {
        yztvDew.setText("" + dewPoint);
    }

    public void setViewOnClickListener(ViewOnClickListener listener) {
        this.viewListener = listener;
    }

    @Override
    public ImageView getBackgroundView() {
        return iv_live_over_bg;
    }

    public void setRoomNameAndRoomFace(String roomName, String roomFace) {
        yztv_anchor_name.setText(roomName);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(roomFace), yziv_anchor_head);
    }

    public void setLabelName(final int labelId) {
        // Scans the returned labels for labelId and fills the footseen_live_type format with the
        // first match's name, then stops. A labelId of 0 never matches, and neither does an id
        // that is absent, so the text keeps its earlier value. The fail and getting callbacks
        // leave the view unchanged, and isOldData always answers false.
        CommonHotDataGetter.getInstance().get(HttpUtils.updateRoomFilterItem(), new HotDataGetterCallback<RespLabelFilterBean>() {
            @Override
            public void success(RespLabelFilterBean bean) {
                for (int i = 0; i < bean.getLabels().size(); i++) {
                    if (bean.getLabels().get(i).getLabelId() == labelId && labelId != 0) {
                        String labelName = bean.getLabels().get(i).getLabelName();
                        live_style.setText(String.format(ResourceUtils.getString(R.string.footseen_live_type), labelName));
                        break;
                    }
                }
            }

            @Override
            public void fail(String noDataHint) {

            }

            @Override
            public void getting() {

            }

            @Override
            public String getVerifyKey() {
                return null;
            }

            @Override
            public boolean isOldData(RespLabelFilterBean respLabelFilterBean) {
                return false;
            }
        }, RespLabelFilterBean.class, true, YzSharedPreferenceHelper.buildCommonDefault(getContext()).getSharePreference());

    }
}
