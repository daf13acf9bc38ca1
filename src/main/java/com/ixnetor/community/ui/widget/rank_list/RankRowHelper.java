package com.ixnetor.community.ui.widget.rank_list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Fills one rank row (view_rank_4_after) and runs its two actions, shared by the rank row views:
 * the face opens the user's zone, the follow button follows the user.
 */
final class RankRowHelper {
    private RankRowHelper() {
    }

    /**
     * @param rank the rank shown at the row's start
     */
    static void bind(View row, RankListEntity entity, int rank, int scoreIcon) {
        ((TextView) row.findViewById(R.id.tv_rank_row_num)).setText(String.valueOf(rank));
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.face),
                (YzImageView) row.findViewById(R.id.yiv_rank_row_face), R.mipmap.avatar_circle_holder);
        ((TextView) row.findViewById(R.id.ytv_rank_row_name)).setText(entity.nickname);
        TextView score = row.findViewById(R.id.ytv_rank_row_score);
        score.setText(String.valueOf(entity.score));
        score.setCompoundDrawablesRelativeWithIntrinsicBounds(scoreIcon > 0 ? scoreIcon : 0, 0, 0, 0);
        boolean me = String.valueOf(entity.uid).equals(AccountInfoUtils.getCurrentUid());
        row.findViewById(R.id.tv_rank_row_follow).setVisibility(me || entity.isfollow == 1 ? View.GONE : View.VISIBLE);
    }

    static void openZone(Context context, long uid) {
        if (context instanceof BaseView) {
            BusinessHelper.getInstance().goZonePage((BaseView) context, String.valueOf(uid));
        }
    }

    /**
     * Follows the user; on success the entity is marked followed and done runs.
     */
    static void follow(RankListEntity entity, Runnable done) {
        HttpUtils.followRoom((int) entity.uid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.httpRequestSuccess()) {
                    entity.isfollow = 1;
                    done.run();
                } else {
                    YzToastUtils.show(bean.getMsg());
                }
            }
        });
    }
}
