/*
 * Base for live-room widgets that share one view, presenter and model. ready() stores the three,
 * runs the subclass's initView() and registers the widget on the host by reflection.
 * findChildViewById passes the same three objects down to nested widgets. The room getters read
 * the model, so they need ready() or resetViewPresetModel() to have run first.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

import java.lang.reflect.Method;

public abstract class BaseCustomView extends FrameLayout {
    protected RespJoinRoom  respJoinRoom;
    protected BaseLiveContract.BaseLiveView view;
    protected BaseLiveContract.BaseLivePresent      present;
    protected BaseLiveContract.BaseLiveModel  model;

    public BaseCustomView(Context context) {
        super(context);
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fields are set before initView() so that subclasses can use them there, and registration
     * with the host runs last.
     */
    public void ready(BaseLiveContract.BaseLiveView view, BaseLiveContract.BaseLivePresent present, BaseLiveContract.BaseLiveModel model) {
        LogUtils.i(getClass().getSimpleName() + " view ready：-->" + view + " model:-->" + model + " present:-->" + present);
        this.view = view;
        this.present = present;
        this.model=model;
        initView();
        registerToHost(view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    protected abstract void initView();

    public void release() {
    }

    public boolean isAnchor() {
        return model.isAnchor();
    }

    public void onJoinRoom() {
    }

    public void onExitRoom() {
    }

    protected int getLiveType() {
        return model.getmLiveType();
    }

    /**
     * 通过反射调用宿主的 "set" + 类名 方法，把自身注册到宿主
     */
    protected void registerToHost(BaseLiveContract.BaseLiveView view) {
        // A subclass named GiftView needs a public host method setGiftView(GiftView). getMethod
        // matches the exact runtime class, so a setter that takes a superclass parameter is not
        // found.
        String name = "set" + getClass().getSimpleName();
        try {
            Method method = view.getClass()
                                .getMethod(name, new Class[]{getClass()});
            method.invoke(this.view, new Object[]{this});
        } catch (Exception e) {
            e.printStackTrace();
            // Debug builds rethrow, so a missing setter fails at once; other builds only print the
            // stack trace and log.
            if (CommonConfig.DEBUG_MODE) {
                throw new RuntimeException("registerToHost method has Exception ---->" + getClass().getSimpleName());
            }
            LogUtils.i("baozhale");
        }

    }

    public RespJoinRoom getJoinRoomResult() {
        return model.getJoinRoomResult();
    }

    /**
     * 查找子View，若为 BaseCustomView 则自动调用 ready
     */
    protected <T extends View> T findChildViewById(int id) {
        T view = findViewById(id);
        readyView(view);
        return view;
    }

    /**
     * Null views, and views that are not BaseCustomView, are skipped by the instanceof check.
     */
    protected void readyView(View view) {
        if (view instanceof BaseCustomView) {
            BaseCustomView simpleManageView = (BaseCustomView) view;
            simpleManageView.ready(this.view, present, model);
        }
    }

    public int getRoomId() {
        return model.getRoomId();
    }

    /**
     * Clears only the cached join result; the view, presenter and model stay set.
     */
    public void reset() {
        respJoinRoom = null;
    }

    public void joinRoomSuccess(RespJoinRoom respJoinRoom) {
        this.respJoinRoom = respJoinRoom;
    }

    /**
     * Unlike ready(), this neither reruns initView() nor registers with the host again.
     */
    public final void resetViewPresetModel( BaseLiveContract.BaseLiveView view, BaseLiveContract.BaseLivePresent present, BaseLiveContract.BaseLiveModel model){
        this.view =view ;
        this.present=present ;
        this.model =model ;
    }
}
