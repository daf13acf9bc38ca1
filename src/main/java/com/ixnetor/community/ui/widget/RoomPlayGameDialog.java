/*
 * Bottom dialog that lists room games in a three-column grid. onCreate sizes the window to the
 * screen width, builds the adapter over mlist and starts the request through initData, and
 * updateData repeats that request. Tapping a game asks the owning BaseView, which must also be a
 * BaseLiveContract.BaseLiveView, to open a half-screen web dialog with the game's URL and
 * height-to-width ratio. It then has that BaseView cancel the dialog registered as ROOM_WEB_GAME.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseRecycleQuickAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespRoomGame;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

import java.util.ArrayList;
import java.util.List;

public class RoomPlayGameDialog extends CustomDialog {

    private Context mContext;
    private TextView mTvNoGameHint;
    private RecyclerView mRecycelRoomGame;
    private BaseRecycleQuickAdapter<RespRoomGame.ResultRoomBean> mAdapter;
    /**
     * The adapter is built on this same list, and the click handler indexes it by position. It
     * must therefore change only together with notifyDataSetChanged.
     */
    private List<RespRoomGame.ResultRoomBean> mlist = new ArrayList<>();

    private BaseView mBaseView;

    public RoomPlayGameDialog(BaseView baseView, Context context) {
        // Uses the bottom-slide dialog style. Views are looked up in onCreate, so the other
        // methods need onCreate to have run.
        super(R.layout.layout_room_palay_game_dilog, context, R.style.animation_from_bottom_dialog);
        mContext = context;
        mBaseView = baseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window spans the full screen width and is anchored to the bottom edge.
        lp.width = ScreenUtils.getScreenWidth(mContext);
        lp.gravity = Gravity.BOTTOM;
        mTvNoGameHint = (TextView) findViewById(R.id.tv_no_game_hint);
        mRecycelRoomGame = (RecyclerView) findViewById(R.id.recycle_room_game);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRecycelRoomGame.setLayoutManager(layoutManager);

        mAdapter = new BaseRecycleQuickAdapter<RespRoomGame.ResultRoomBean>(R.layout.recycler_item_room_game_son, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, RespRoomGame.ResultRoomBean item) {
                helper.setText(R.id.tv_room_game_name, item.getGameName());
                // Each icon is loaded at a fixed 55 dp square, with the circle placeholder shown
                // until the image arrives.
                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(item.getPhoto()), (YzImageView) helper.getView(R.id.yv_room_game),
                        DensityUtil.dip2px(55),
                        DensityUtil.dip2px(55),R.mipmap.avatar_circle_holder);
            }
        };
        mRecycelRoomGame.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RespRoomGame.ResultRoomBean resultRoomBean = mlist.get(position);
            // Ratio of height to width: 400 high and 800 wide gives 0.5. If either value is 0 the
            // ratio stays 0 and no division happens.
            double height = 0;
            if(resultRoomBean.getHeight() != 0 && resultRoomBean.getWidth() != 0){
                height = (double) resultRoomBean.getHeight() / resultRoomBean.getWidth();
            }

            showHalfWebViewDialog(resultRoomBean.getUrl(),height);
            // Opens the web dialog first, then asks the BaseView to close the dialog with the
            // ROOM_WEB_GAME id.
            mBaseView.cancelDialog(DialogID.ROOM_WEB_GAME);
        });
        initData();
    }

    /**
     * Casts mBaseView, so a BaseView that is not a BaseLiveView throws here on the first tap.
     */
    private void showHalfWebViewDialog(String url, double height){
        ((BaseLiveContract.BaseLiveView)mBaseView).showHalfScreenWebDialog(mContext,url, height);
    }


    private void initData() {
        // On success the list is replaced: it is cleared, then either refilled or left empty with
        // the hint shown. On failure only the hint is shown and the previous list stays.
        HttpUtils.requestRoomGame().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespRoomGame>() {
            @Override
            public void onSuccess(RespRoomGame respRoomGame) {
                mTvNoGameHint.setVisibility(View.GONE);
                mlist.clear();
                if (respRoomGame.getResult() == null || respRoomGame.getResult().isEmpty()) {
                    mTvNoGameHint.setVisibility(View.VISIBLE);
                } else {
                    mlist.addAll(respRoomGame.getResult());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Throwable e) {
                mTvNoGameHint.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Must be called after onCreate, because the callbacks use the hint view and the adapter set
     * up there.
     */
    public void updateData() {
        initData();
    }
}
