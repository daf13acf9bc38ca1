/*
 * Full-screen photo pager that reads a URL list and a start index from its fragment intent and
 * shows "current/total" in the title bar. Tapping a photo slides the title bar out of view or back
 * in. When opened from the user's own zone, the title bar's right button opens a dialog to set the
 * photo as avatar or delete it. The dialog choice goes through the presenter, and the result comes
 * back through the view callbacks. The images list and currentPosition are shared by the pager
 * listener, the dialog actions and those callbacks, so they must stay in step.
 */
package com.ixnetor.community.ui.biz.album.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.AlbumAnimationUtils;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAlbumBinding;
import com.ixnetor.community.entity.eventbus.PhotoDeleteEvent;
import com.ixnetor.community.helper.LoadImageHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.album.adapter.AlbumAdapter;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract;
import com.ixnetor.community.ui.biz.album.model.AlbumModel;
import com.ixnetor.community.ui.biz.album.presenter.AlbumPresenter;
import com.ixnetor.community.ui.widget.ViewPagerFixedView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;

public class AlbumFragment extends YzBaseFragment<FragmentAlbumBinding, AlbumModel, AlbumPresenter> implements AlbumContract.View {

    public static final String URL = "url";
    public static final String FROM_FLAG = "from_flag";
    public static final String URL_LIST = "url_list";
    public static final String POSITION = "position";

    private AlbumAdapter mAlbumAdapter;

    private ViewPagerFixedView mViewPagerFixedView;

    private int mPosition = 0;
    private boolean mIsFromMyZone = false;

    private YZTitleBar mYZTitleBar;

    private TextView mTextView;


    private ArrayList<String> images;
    private int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getArguments();
        if (bundle != null) {
            mPosition = bundle.getInt(POSITION);
            // Stays false when no arguments are given, which later hides the edit button.
            mIsFromMyZone = bundle.getBoolean(FROM_FLAG);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerEventBus();
        LoadImageHelper.clearCacheAlbum();

        mYZTitleBar = binding.zoneAlbumYzTitleBar;
        mTextView = (TextView) mYZTitleBar.getTitleView();

        mViewPagerFixedView = binding.zoneAlbumVp;

        FragmentIntent fragmentIntent = getIntent();

        images = fragmentIntent.getStringArrayList(URL_LIST);
        currentPosition = fragmentIntent.getInt(POSITION, 0);
        // From the own zone, the incoming position is one more than the list index, so position 3
        // shows images.get(2).
        if (mIsFromMyZone) {
            currentPosition -= 1;
        }
        // URL_LIST must be present, because images.size() is read here without a null check.
        setCurrenPositiontState(images.size(), currentPosition);
        mAlbumAdapter = new AlbumAdapter(images, getContext(), () -> {
            // Animations need a context, so taps that arrive after the fragment detaches are
            // ignored.
            if (getContext() == null) return;
            if (mYZTitleBar.isShown()) {
                AlbumAnimationUtils.startTranslateAnimation(mYZTitleBar,
                        R.anim.translate_up, View.GONE, getContext());
            } else {
                AlbumAnimationUtils.startTranslateAnimation(mYZTitleBar,
                        R.anim.translate_down_current, View.VISIBLE, getContext());
            }
        });
        mViewPagerFixedView.setAdapter(mAlbumAdapter);
        mViewPagerFixedView.setCurrentItem(currentPosition);
        mViewPagerFixedView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping the field current means the dialog actions and delete handling work on
                // the photo that is actually shown.
                currentPosition = position;
                setCurrenPositiontState(images.size(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The right button is only visible, and so the edit dialog only reachable, when opened
        // from the own zone.
        if (!mIsFromMyZone) {
            mYZTitleBar.getRightView().setVisibility(View.GONE);
        }
        mYZTitleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View.OnClickListener headTan = new View.OnClickListener() {//设为头像
                    @Override
                    public void onClick(View v) {
                        // The index is passed along so the result callback can find the same list
                        // entry again.
                        presenter.setHeadPhoto(images.get(currentPosition), currentPosition);

                    }
                };
                View.OnClickListener deleteTan = new View.OnClickListener() {//删除
                    @Override
                    public void onClick(View v) {
                        presenter.deletePhoto(images.get(currentPosition), currentPosition);
                    }
                };
                showDialog(CustomDialogUtils.showEditPhotoDialog(activity, activity.getString(R.string.operate_photo),
                        activity.getString(R.string.setting_header), activity.getString(R.string.delete_photo), headTan, deleteTan), DialogID.ALBUM_PHOTO);

            }
        });
    }

    @Override
    public void onSetHeadPhotoResult(boolean isSuc, int currentPosition) {
        // The dialog is closed whether the request succeeded or failed.
        cancelDialog(DialogID.ALBUM_PHOTO);
        if (!isSuc) {
            return;
        }
        YzToastUtils.show(getContext().getResources().getString(R.string.set_header_suc));
        // Removes the photo host prefix from the URL, so the stored face value is the part after
        // it, then saves it and posts an edit event.
        AccountInfoUtils.getCurrentUser().face = images.get(currentPosition).replace(HostManager.getInstance().get().getPhoto(), "");
        AccountInfoUtils.saveChange();
        EventBus.get().post(new EditInfoEvent(1));
    }

    @Override
    public void onDeletePhotoResult(boolean isSuc, int currentPosition) {
        cancelDialog(DialogID.ALBUM_PHOTO);
        if (isSuc) {
            YzToastUtils.show(getContext().getResources().getString(R.string.photo_delete_suc));
            // The URL is read before removal so the delete event can still carry it.
            String url = images.get(currentPosition);
            removePic(currentPosition);
            EventBus.get().post(new PhotoDeleteEvent(url));
            // Removing the only photo leaves nothing to show, so the screen closes.
            if (currentPosition == 0 && images.size() == 0) {
                finish();
                return;
            } else {
                mAlbumAdapter.notifyDataSetChanged();
                // If the last photo was deleted, the pager steps back one. With 3 images, deleting
                // index 2 leaves size 2, so the field becomes 1.
                if (currentPosition == images.size()) {
                    this.currentPosition = currentPosition - 1;
                    mAlbumAdapter.notifyDataSetChanged();
                    mViewPagerFixedView.setCurrentItem(this.currentPosition);
                }
                // Otherwise the index stays the same and now shows the photo that came after the
                // deleted one.
                if (currentPosition < images.size()) {
                    this.currentPosition = currentPosition;
                    mViewPagerFixedView.setCurrentItem(this.currentPosition);
                }
            }
            setCurrenPositiontState(images.size(), this.currentPosition);
        }
    }

    void setCurrenPositiontState(int allNum, int currentNum) {
        // Converts the 0-based index to a 1-based title, so index 0 of 4 shows "1/4".
        mTextView.setText((currentNum + 1) + "/" + allNum);
    }

    void removePic(int currentPosition) {
        images.remove(currentPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerEventBus call in initView.
        unregisterEventBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }
}
