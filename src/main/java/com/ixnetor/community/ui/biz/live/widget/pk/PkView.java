/*
 * Draws a PK between this room's anchor on the left and an opponent on the right, from data held
 * in a UiPkBean bound into the layout. setState starts a chain of ticks, one per second, that
 * refreshes the bean. When the remaining time reaches zero, the tick asks the presenter to finish
 * or end the PK. Score updates reweight two progress bars in proportion to the points. Support
 * events also update each side's top-three contribution list and float a "+n" label. touchToClick
 * lets a panel lying above this view forward taps to the follow and once-again controls.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewPkBinding;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.contract.ViewerContract;

import java.util.ArrayList;
import java.util.List;

/**
 * PK 画面：左边本房主播、右边对手，上方倒计时和双方积分条，下方双方的贡献榜。
 * 积分、状态（1 PK 中，2 有输赢，3 平局）、惩罚内容都在 UiPkBean 里，由布局绑定显示。
 * PK 画面在直播面板下层，面板把触摸交给 touchToClick，落在关注、再来一局上的抬手当作点击。
 */
public class PkView extends FrameLayout {
    public final ViewPkBinding binding;
    /**
     * Either an anchor or a viewer presenter. Several branches below check the concrete type.
     */
    private final BaseLiveContract.BaseLivePresent present;
    /**
     * May be null, so each public method checks it before use.
     */
    private UiPkBean uiPkBean;
    /**
     * Top contributors on the left side, laid out left to right.
     */
    private final DevoteAdapter leftAdapter = new DevoteAdapter();
    /**
     * Top contributors on the right side, in a list with reversed layout.
     */
    private final DevoteAdapter rightAdapter = new DevoteAdapter();

    public PkView(Context context, BaseLiveContract.BaseLivePresent present, BaseLiveContract.BaseLiveView view, UiPkBean bean) {
        super(context);
        this.present = present;
        binding = ViewPkBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setPkview(this);
        // The presenter variable is set only on the anchor side and stays unset for viewers.
        if (present instanceof AnchorContract.AnchorPresent) {
            binding.setPresenter((AnchorContract.AnchorPresent) present);
        }
        binding.recyclerViewLeftDevotion.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewLeftDevotion.setAdapter(leftAdapter);
        // reverseLayout fills the right list from its right edge, mirroring the left list.
        binding.recyclerViewDevotionRight.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        binding.recyclerViewDevotionRight.setAdapter(rightAdapter);
        binding.ivCareLive.setOnClickListener(v -> {
            // followOther is set right after the request, without waiting for a result. Repeated
            // taps therefore send at most one follow per bean.
            if (uiPkBean != null && !uiPkBean.getFollowOther()) {
                present.followAnchor(uiPkBean.getRightUid());
                uiPkBean.setFollowOther(true);
            }
        });
        binding.tvOnceAgain.setOnClickListener(v -> {
            // Only the anchor side can start another round. For viewers the tap does nothing.
            if (present instanceof AnchorContract.AnchorPresent) {
                ((AnchorContract.AnchorPresent) present).oneMore();
            }
        });
        setUiPkBean(bean);
    }

    public UiPkBean getUiPkBean() {
        return uiPkBean;
    }

    public void setUiPkBean(UiPkBean bean) {
        this.uiPkBean = bean;
        binding.setBean(bean);
        if (bean != null) {
            // Progress is computed only for a non-null bean, because updateProgress reads it.
            updateProgress();
        }
    }

    public void setState(int state, int timeSlice) {
        if (uiPkBean != null) {
            uiPkBean.setState(state, timeSlice);
            // The once-again control is shown or hidden again on every state change.
            binding.tvOnceAgain.setVisibility(uiPkBean.isAllowOnceMore() ? VISIBLE : GONE);
            // Any pending tick is removed first, so repeated setState calls keep a single
            // once-per-second chain instead of stacking them.
            removeCallbacks(tick);
            postDelayed(tick, 1000);
        }
    }

    /**
     * 每秒刷新剩余时间；PK 时间到了请求结果，惩罚时间到了主播结束 PK、观众向服务器确认 PK 已结束
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // notifyChange makes every bound view re-read the bean, including the remaining time.
            uiPkBean.notifyChange();
            // While time remains the tick reposts itself. At zero it acts once and stops. State 1
            // calls pkFinish. States 2 and 3 call checkPkEnd for a viewer presenter and stopPk
            // otherwise. Any other state just stops the chain.
            if (uiPkBean.getCurrentRemainingTime() > 0) {
                postDelayed(this, 1000);
            } else if (uiPkBean.getState() == 1) {
                present.pkFinish();
            } else if (uiPkBean.getState() == 2 || uiPkBean.getState() == 3) {
                if (present instanceof ViewerContract.ViewerPresent) {
                    ((ViewerContract.ViewerPresent) present).checkPkEnd();
                } else {
                    present.stopPk(false, false, true);
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick chain when the view leaves the window.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public void updatePoints(Integer leftScore, Integer rightScore) {
        // An update with any missing part is ignored as a whole.
        if (uiPkBean == null || leftScore == null || rightScore == null) {
            return;
        }
        uiPkBean.setPoints(leftScore, rightScore);
        updateProgress();
    }

    /**
     * Handles a left-side contribution: the points, the left list and the left "+n" label.
     */
    public void supportPkLeft(UiPkBean.DevoteUser user, int increment, int leftPoint, int rightPoint) {
        support(binding.rlLeftIncrement, leftAdapter, user, increment, leftPoint, rightPoint);
    }

    public void supportPkRight(UiPkBean.DevoteUser user, int increment, int leftPoint, int rightPoint) {
        support(binding.rlRightIncrement, rightAdapter, user, increment, leftPoint, rightPoint);
    }

    private void support(ViewGroup incrementView, DevoteAdapter adapter, UiPkBean.DevoteUser user, int increment, int leftPoint, int rightPoint) {
        // Scores are updated before the contribution list, so the bars and the list change
        // together.
        updatePoints(leftPoint, rightPoint);
        adapter.addOrUpdate(user, increment);
        showIncrement(incrementView, increment);
    }

    private void showIncrement(ViewGroup container, int increment) {
        TextView text = new TextView(getContext());
        // The label shows the increment with a plus sign. For example, 25 shows as "+25".
        text.setText("+" + increment);
        text.setTextColor(0xFFFFD54F);
        text.setTextSize(14);
        container.addView(text);
        // Floats the label from its start to 40 pixels above the container's height. For example,
        // a container 100 pixels high moves it to -140.
        ObjectAnimator animator = ObjectAnimator.ofFloat(text, View.TRANSLATION_Y, 0f, -container.getHeight() - 40f);
        animator.setDuration(800);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Each label is removed when its animation ends, so labels do not pile up in the
                // container.
                container.removeView(text);
            }
        });
        animator.start();
    }

    private void updateProgress() {
        // Points arrive as strings. Anything null or not a number counts as 0.
        int left = parse(uiPkBean.getLeftPoints());
        int right = parse(uiPkBean.getRightPoints());
        // 双方都是 0 时各占一半
        float leftWeight = left + right == 0 ? 1 : left;
        float rightWeight = left + right == 0 ? 1 : right;
        // Bar widths follow the points. For example, 30 against 10 gives weights 30 and 10, so the
        // left bar takes three quarters.
        setWeight(binding.vLeftProgress, leftWeight);
        setWeight(binding.vRightProgress, rightWeight);
    }

    private static void setWeight(View view, float weight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Covers both ConstraintLayout chain weights and LinearLayout weights. Other parameter
        // types are left unchanged.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).horizontalWeight = weight;
        } else if (params instanceof android.widget.LinearLayout.LayoutParams) {
            ((android.widget.LinearLayout.LayoutParams) params).weight = weight;
        }
        // Setting the parameters back is what makes the changed weight take effect.
        view.setLayoutParams(params);
    }

    private static int parse(String points) {
        try {
            // For example, null or "abc" both give 0.
            return points == null ? 0 : Integer.parseInt(points);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean leftWin() {
        return uiPkBean != null && uiPkBean.leftWin();
    }

    /**
     * 本房主播总在左边
     */
    public boolean isMyWin() {
        return leftWin();
    }

    public void setPunishContent(String content) {
        if (uiPkBean != null) {
            uiPkBean.setPunishContent(content);
        }
    }

    public void updateDevoteUser(List<UiPkBean.DevoteUser> left, List<UiPkBean.DevoteUser> right) {
        leftAdapter.setUsers(left);
        rightAdapter.setUsers(right);
    }

    /**
     * PK 开始的 VS 动画
     */
    public void showStartPkAnimationDelay() {
        // The VS animation asset is set after a 300 ms delay.
        postDelayed(() -> binding.ivVs.setAssetName("pk_vs"), 300);
    }

    public void reset() {
        // Clears both lists and zeroes the scores while keeping the same bean. The tick chain is
        // left running.
        leftAdapter.setUsers(null);
        rightAdapter.setUsers(null);
        if (uiPkBean != null) {
            uiPkBean.setPoints(0, 0);
            uiPkBean.setPunishContent(null);
            updateProgress();
        }
    }

    /**
     * 面板转来的触摸：抬手落在关注或再来一局上时点击它
     */
    public void touchToClick(MotionEvent event) {
        // Only finger-up counts, so a forwarded touch acts like a click when the finger lifts over
        // a control.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        // Follow is checked before once-again, and the first hit wins.
        for (View target : new View[]{binding.ivCareLive, binding.tvOnceAgain}) {
            // Only views currently shown can be hit. The event's raw coordinates are tested,
            // because the touch came from another view.
            if (target.isShown() && contains(target, event.getRawX(), event.getRawY())) {
                target.performClick();
                return;
            }
        }
    }

    private static boolean contains(View view, float rawX, float rawY) {
        Rect rect = new Rect();
        // Hit testing uses the view's global visible rect.
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) rawX, (int) rawY);
    }

    private static class DevoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each side shows at most three contributors.
         */
        private static final int MAX = 3;
        private final List<UiPkBean.DevoteUser> users = new ArrayList<>();

        void setUsers(List<UiPkBean.DevoteUser> list) {
            users.clear();
            if (list != null) {
                // Lists longer than three are cut to their first three as given, without sorting.
                // For example, five users keep the first three.
                users.addAll(list.subList(0, Math.min(MAX, list.size())));
            }
            notifyDataSetChanged();
        }

        void addOrUpdate(UiPkBean.DevoteUser user, int increment) {
            // Users without a uid are ignored.
            if (user == null || user.uid == null) {
                return;
            }
            UiPkBean.DevoteUser existing = null;
            // The scan does not stop at a match, so if the uid appears twice the last match is
            // updated.
            for (UiPkBean.DevoteUser u : users) {
                if (user.uid.equals(u.uid)) {
                    existing = u;
                }
            }
            if (existing == null) {
                // A new user gets at least the increment, and the passed object is changed. For
                // example, point 0 with increment 20 becomes 20, while point 50 stays 50.
                user.point = Math.max(user.point, increment);
                users.add(user);
            } else {
                // An existing user accumulates points. For example, 40 plus 20 gives 60.
                existing.point += increment;
            }
            // Sorts from highest to lowest, then drops the tail beyond three. For example, 90, 60
            // and 40 plus a newcomer with 20: the newcomer is added, sorted last and removed.
            users.sort((a, b) -> b.point - a.point);
            while (users.size() > MAX) {
                users.remove(users.size() - 1);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_devote_user, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row binds only the contributor's avatar, with a round placeholder image.
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(users.get(position).face),
                    (YzImageView) holder.itemView.findViewById(R.id.iv_devote_avatar), R.mipmap.avatar_circle_holder);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
