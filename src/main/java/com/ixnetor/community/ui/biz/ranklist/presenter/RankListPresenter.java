/*
 * Turns each rank list request into one model call and subscribes to it through load, or through
 * its own subscriber for the family list. Replies are written into dataList and otherDataList,
 * which are cleared and refilled in place, so holders of those list objects see the new contents.
 * On success the view receives, in order, the header data, a redraw, either the no-data or the
 * success state, and the rest time with currentPage. A failed call, or a reply not marked
 * successful, ends in loadMoreFailed. Week and month keys come from weekOf and monthOf, which read
 * the device calendar.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.ui.biz.ranklist.contract.RankListMainContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Loads one rank list and keeps it in dataList (the adapter shares the list): the top three go to
 * the head, the time left until the list is counted again to its countdown. Week and month lists
 * are this period's or, after setRequestLast(true), the one before.
 */
public class RankListPresenter extends RankListMainContract.Presenter {
    /**
     * This list object is only cleared and refilled here, never replaced, so an adapter holding it
     * stays in step.
     */
    public List<RankListEntity> dataList = new ArrayList<>();
    public List<RankOtherEntity> otherDataList = new ArrayList<>();
    /**
     * True from the start of a request until its reply or failure is handled. refresh also resets
     * it.
     */
    public boolean isGettingData;
    /**
     * The page code of the list shown (hour, day, week, month of a board), handed back with the
     * countdown.
     */
    private int currentPage;
    /**
     * Read when a request is made. It selects the previous period for the charm week, rich week,
     * video week and the month calls without isLast, and it is sent as a 1/0 flag to the charm
     * week, rich week and hour calls. The PK week and day lists ignore it.
     */
    private boolean requestLast;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setRequestLast(boolean requestLast) {
        this.requestLast = requestLast;
    }

    @Override
    public void refresh() {
        isGettingData = false;
    }

    @Override
    public void getCharmWeekList(int type, int page, boolean isNormal) {
        int[] week = weekOf(requestLast);
        // week[0] is the week-year and week[1] the week number, in that order in this call.
        load(model.getCharmWeekList(week[0], week[1], isNormal, requestLast ? 1 : 0));
    }

    @Override
    public void getRichWeekList(boolean isNormal, int type, int page) {
        int[] week = weekOf(requestLast);
        // In this call the week number goes before the year, the reverse of the charm week call.
        load(model.getRichWeekList(isNormal, week[1], week[0], requestLast ? 1 : 0));
    }

    @Override
    public void getCharmDayList(int spanHour, boolean isNormal) {
        // The day list always sends 0 as its last argument, whatever requestLast is.
        load(model.getCharmDayList(spanHour, isNormal, 0));
    }

    public void getCharmMonthRankList(boolean isNormal) {
        // This overload is for callers that don't pass isLast; it uses the stored requestLast.
        getCharmMonthRankList(isNormal, requestLast);
    }

    @Override
    public void getCharmMonthRankList(boolean isNormal, boolean isLast) {
        int[] month = monthOf(isLast);
        // month[1] is 1-based, and the second argument is an empty string.
        load(model.getCharmMonthRankList(isNormal, "", month[0], month[1]));
    }

    @Override
    public void getBaoshiHourList(boolean isNormal, int page) {
        load(model.getBaoshiHourList(isNormal, page, requestLast ? 1 : 0));
    }

    @Override
    public void getYinghuoHourList(boolean isNormal, int page) {
        load(model.getYinghuoHourList(isNormal, page, requestLast ? 1 : 0));
    }

    @Override
    public void getVideoWeekList(boolean isNormal, int type) {
        int[] week = weekOf(requestLast);
        load(model.getVideoWeekList(isNormal, week[0], week[1]));
    }

    @Override
    public void getPKWeekList(boolean isNormal, int pkType) {
        // Always the current week: requestLast is not read, and the last argument is 0.
        int[] week = weekOf(false);
        load(model.getPKList(isNormal, pkType, week[0], week[1], 0));
    }

    @Override
    public void getFamilyWeekList(String familyId, boolean isNormal) {
        // The family list needs its own subscriber because its reply type is FamilyRankListBean.
        // It still ends in onLoaded or loadFailed.
        isGettingData = true;
        manage.add(model.getFamilyWeekList(familyId, isNormal, 0).subscribeUiHttpRequest(new RxCallbackSubscriber<FamilyRankListBean>() {
            @Override
            public void onSuccess(FamilyRankListBean bean) {
                // Family replies carry no extra entries or rest time, so null and 0 are passed,
                // and the header then gets an empty otherDataList.
                onLoaded(bean.httpRequestSuccess(), bean.ranklist, null, 0);
            }

            @Override
            public void onFailed(int code, String msg) {
                loadFailed();
            }

            @Override
            public void onException(Throwable e) {
                loadFailed();
            }
        }));
    }

    @Override
    public void getRichDayList(int spanHour, boolean isReload) {
        load(model.getRichDayList(spanHour, isReload, 0));
    }

    @Override
    public String getWeek(boolean isLast) {
        // Returns only the week number, as text. For example, week 5 gives "5".
        return String.valueOf(weekOf(isLast)[1]);
    }

    public void getRichMonthRankList(boolean isNormal) {
        getRichMonthRankList(isNormal, requestLast);
    }

    @Override
    public void getRichMonthRankList(boolean isNormal, boolean isLast) {
        int[] month = monthOf(isLast);
        load(model.getRichMonthRankList(isNormal, "", month[0], month[1]));
    }

    @Override
    public void getVideoMonthList(boolean isNormal, int flag) {
        int[] month = monthOf(requestLast);
        load(model.getVideoMonthList(isNormal, month[0], month[1]));
    }

    @Override
    public void getPKAllList(boolean isNormal, int spanHour) {
        // All-time PK list: pkType, year and week are 0, and the caller's spanHour is the last
        // argument.
        load(model.getPKList(isNormal, 0, 0, 0, spanHour));
    }

    private void load(ObservableWrapper<OnLineRankListBean> request) {
        // Set before subscribing and cleared in onLoaded or loadFailed.
        isGettingData = true;
        manage.add(request.subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineRankListBean>() {
            @Override
            public void onSuccess(OnLineRankListBean bean) {
                onLoaded(bean.httpRequestSuccess(), bean.ranklist, bean.rankOther, bean.rankTime);
            }

            @Override
            public void onFailed(int code, String msg) {
                loadFailed();
            }

            @Override
            public void onException(Throwable e) {
                loadFailed();
            }
        }));
    }

    private void onLoaded(boolean success, List<RankListEntity> list, List<RankOtherEntity> others, long restTime) {
        isGettingData = false;
        // If no view is attached when the reply arrives, the reply is dropped and the lists keep
        // their old contents.
        if (view == null) {
            return;
        }
        // A reply that arrives but isn't marked successful is treated as a failure, and the old
        // lists stay untouched.
        if (!success) {
            view.loadMoreFailed();
            return;
        }
        // The lists are cleared and refilled rather than replaced, because adapters hold these
        // same list objects. A null list leaves them empty.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        otherDataList.clear();
        if (others != null) {
            otherDataList.addAll(others);
        }
        // The header gets the lists before the redraw, so the head and the rows show the same
        // reply.
        view.setHeaderData(dataList, otherDataList);
        view.notifyDataSetChanged();
        // An empty list is reported as no data instead of success.
        if (dataList.isEmpty()) {
            view.refreshNoData();
        } else {
            view.loadMoreSuccess();
        }
        // The rest time is sent on every successful reply, even an empty one, tagged with the page
        // code.
        view.showRestTime(restTime, currentPage);
    }

    private void loadFailed() {
        isGettingData = false;
        if (view != null) {
            view.loadMoreFailed();
        }
    }

    /**
     * {year, week of the year} of this week or the last one.
     */
    public static int[] weekOf(boolean last) {
        Calendar calendar = Calendar.getInstance();
        if (last) {
            // Calendar.add crosses year boundaries, so stepping back from the first week of a year
            // lands in a week of the year before.
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
        }
        // getWeekYear pairs with WEEK_OF_YEAR rather than YEAR: around New Year a week can belong
        // to the neighbouring year.
        return new int[]{calendar.getWeekYear(), calendar.get(Calendar.WEEK_OF_YEAR)};
    }

    /**
     * {year, month (1 to 12)} of this month or the last one.
     */
    public static int[] monthOf(boolean last) {
        Calendar calendar = Calendar.getInstance();
        if (last) {
            calendar.add(Calendar.MONTH, -1);
        }
        // Calendar.MONTH is 0-based, hence the + 1, so January gives 1. Stepping back from January
        // gives 12 of the previous year.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1};
    }
}
