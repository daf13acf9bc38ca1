/*
 * Base presenter for the type-based live lists: it pages through the home-page room request and
 * offers small display helpers for the item views. Subclasses choose the list only through
 * getType(), while labelId, areaId and mDataKey narrow every request. refreshData fetches page 1
 * and resets mPageInex, loadMoreData fetches mPageInex + 1 and advances it only on a non-empty
 * page, and both report back through LiveCommonContract.CommonView. mModel and mView are cast
 * copies of the inherited model and view, so the model must implement ConmmonModel and the view
 * CommonView or the cast throws ClassCastException.
 */
package com.ixtevo.main.livelist.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.main.HomePageRoomDataBean;
import com.ixtevo.entity.main.RoomEntity;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.RxNetCacheCallbackSubscriber;
import com.ixtevo.main.R;
import com.ixtevo.main.livelist.contract.LiveCommonContract;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;

/**
 * 直播相关内容单独presenter
 */

public abstract class CommonPresenter<M extends BaseModel, V extends BaseView> extends BaseLivePresenter<M, V> {


    /**
     * Typed copies of the inherited model and view, so requests and callbacks need no cast at each
     * use.
     */
    private LiveCommonContract.ConmmonModel mModel;
    private LiveCommonContract.CommonView mView;

    /**
     * Last page loaded; 1 after a refresh and raised by one for each non-empty load-more page.
     */
    protected int mPageInex = 1;

    /**
     * Fixed page size sent with every request.
     */
    protected final int PAGE_SIZE = 50;//每页数量 固定 50条

    /**
     * Sent as the dataKey argument on every request; "0" unless a subclass changes it.
     */
    protected String mDataKey = "0";

    /**
     * Type codes returned by the subclasses' getType() and sent as the type argument.
     */
    protected final int TYPE_HOT_LIVE = 2;
    protected final int TYPE_NEW_LIVE = 1;
    protected final int TYPE_CARE_LIVE = 3;
    protected final int TYPE_NEWSHOW_LIVE = 5;
    /**
     * Label and area filters sent with every request; labelId starts at 0 and areaId at -1 until
     * updateLabelAreaId sets them.
     */
    public int labelId;
    public int areaId = -1;


    /**
     * Selects which list the shared requests fetch.
     */
    public abstract int getType();


    /** The page's initView asks for the list before onCreate, so the model and view are taken here. */
    @Override
    public void setMV(M model, V view) {
        super.setMV(model, view);
        mModel = (LiveCommonContract.ConmmonModel) model;
        mView = (LiveCommonContract.CommonView) view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Repeats the casts from setMV, so the typed fields follow whatever model and view the
        // base holds at creation.
        mModel = (LiveCommonContract.ConmmonModel) model;
        mView = (LiveCommonContract.CommonView) view;

    }

    public void refreshData() {
        // Refresh skips the cache (useCache false) and always asks for page 1; the city code is
        // turned into text by concatenation.
        mModel.requestHomePageHouseByType(false, AccountInfoUtils.getCurrentCityCode() + "", 1, PAGE_SIZE, getType(), mDataKey, labelId,areaId)
                .subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<HomePageRoomDataBean>() {
                                            @Override
                                            public void onRequestAndCache(boolean isNetBeforeCache, HomePageRoomDataBean result) {
                                                // Skips the delivery only when both the argument and
                                                // isNetBeforeCache() are true; otherwise the view
                                                // gets the result and paging restarts at 1.
                                                if (isNetBeforeCache && isNetBeforeCache()) {
                                                    return;
                                                }
                                                mView.onReFreshSuccess(result);
                                                mPageInex = 1;
                                            }

                                            @Override
                                            public void onFailed(int code, String msg) {
                                                super.onFailed(code, msg);
                                                mView.onReFreshFail(msg);
                                            }

                                            @Override
                                            public void onException(Throwable e) {
                                                super.onException(e);
                                                mView.onReFreshException();
                                            }
                                        },
                        new ErrorConsumer<Throwable>() {
                            @Override
                            public void errorDetail(String msg) {
                                mView.onReFreshException();
                            }
                        });
    }

    public void loadMoreData() {
        // Load-more uses the cache and requests mPageInex + 1, for example page 3 once two pages
        // are loaded.
        mModel.requestHomePageHouseByType(true, AccountInfoUtils.getCurrentCityCode() + "", mPageInex + 1, PAGE_SIZE, getType(), mDataKey, labelId,areaId)
                .compose(RxSchedulers.<HomePageRoomDataBean>io_main())
                .subscribe(new RxCallbackSubscriber<HomePageRoomDataBean>() {
                               @Override
                               public void onSuccess(HomePageRoomDataBean result) {
                                   if (result.httpRequestSuccess()) {
                                       mView.onLoadMoreSuccess(result);
                                       // Only a non-empty page moves the index; an empty one keeps
                                       // it and calls noMoreData after onLoadMoreSuccess has
                                       // already run.
                                       if(CollectionsUtils.isNotEmpty(result.getRooms())){
                                           mPageInex++;
                                       } else{
                                           mView.noMoreData();
                                       }
                                   } else {
                                       // A server-side failure is shown as a toast through the
                                       // result itself, and no view callback is made.
                                       result.toastDetail(getContext());
                                   }
                               }

                               @Override
                               public void onFailed(int code, String msg) {
                                   super.onFailed(code, msg);
                                   mView.onLoadMoreFail(msg);
                               }

                               @Override
                               public void onException(Throwable e) {
                                   super.onException(e);
                                   // Exceptions send an empty message and leave it to the view
                                   // whether to show anything.
                                   mView.onLoadMoreFail("");
                               }
                           },
                        new ErrorConsumer<Throwable>() {
                            @Override
                            public void errorDetail(String msg) {
                                mView.onLoadMoreFail("");
                            }
                        });
    }

    public void onItemClick(View view, int position, Bitmap bitmap) {
        // Forwards taps only when the attached view implements CommonView; any other view ignores
        // them.
        if (this.view instanceof LiveCommonContract.CommonView) {
            ((LiveCommonContract.CommonView) this.view).onItemClick(view, position, bitmap);
        }
    }

    /**
     * 获取昵称颜色值
     */
    @ColorInt
    public int getNickNameTextColor(int privilege_level) {
        // The hot-data provider maps the privilege level to a color resource, which is resolved to
        // a color int through this presenter's context.
        return getContext().getResources().getColor(SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).
                getColorByLevel(privilege_level, true));
    }

    public String getAnchorAge(int age) {
        // Age 0 gives an empty string; otherwise the number is followed by the R.string.age text,
        // so 23 becomes "23" plus that suffix.
        if (age == 0) return "";
        StringBuilder sb = new StringBuilder();
        sb.append(age);
        sb.append(getContext().getString(R.string.age));
        return sb.toString();
    }

    /**
     * 地区图标是否可见
     */
    public int cityIconVisiable(RoomEntity data) {
        // GONE for an empty city, so the icon never shows without a city name.
        return StringUtils.isEmpty(data.getCity()) ? View.GONE : View.VISIBLE;
    }

    /**
     * 添加布局描述是否可见
     */
    public int descTvVisiable(RoomEntity data) {
        // GONE for an empty introduction, so no blank description line is laid out.
        return StringUtils.isEmpty(data.getIntroduce()) ? View.GONE : View.VISIBLE;
    }

    /**
     * 更新标签id数据
     */
    public void updateLabelAreaId(int labelId, int areaId) {
        // Only stores the filters; they take effect on the next refreshData or loadMoreData call.
        this.labelId = labelId;
        this.areaId = areaId;
    }

}
