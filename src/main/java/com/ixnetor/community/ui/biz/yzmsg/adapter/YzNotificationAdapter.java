/*
 * Shows notification messages as RecyclerView rows and routes taps on a message to the screen or
 * web page that its click type names. Type 0 messages become a multi-line view with a title,
 * optional content, a time and a stack of icon/title/content item rows. Other types get an empty
 * TextView and are not bound. The click handler uses the BaseView passed in at construction to
 * start fragments and open web pages. A credit dialog it opens is kept in a field so the owner can
 * dismiss it later through cancelCreditDialog.
 */
package com.ixnetor.community.ui.biz.yzmsg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.eventbus.OnMedalMessageEvent;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringReplaceHelper;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.medal.entity.RespMedalTypeJsonBean;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMedal;
import com.ixnetor.common.util.CommonDirType;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.notify.GeneralMessage;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.live.widget.ZoneAnchorCreditDialog;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.biz.zuojiawarehouse.fragment.ZuojiaWarehouseFragment;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgMultiLineView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorSysMsgItemView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.HtmlUtils;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YzNotificationAdapter extends BaseRecyclerAdapter<NotifyMessage> {
    /**
     * Navigation host for every click action; it is also the source of the fragment manager that
     * shows the credit dialog.
     */
    private BaseView baseView;
    /**
     * Holds the most recent credit dialog created by click type 9, or null until one has been
     * opened.
     */
    private ZoneAnchorCreditDialog creditDialog;
    /**
     * Decoded icon bitmaps keyed by icon name; soft references let the runtime reclaim them under
     * memory pressure, after which showIcon reloads them from disk.
     */
    private Map<String, SoftReference<Bitmap>> iconCache = new HashMap<>();

    public YzNotificationAdapter(Context context, BaseView baseView) {
        super(context);
        this.baseView = baseView;
    }

    @Override
    public int getItemViewType(int position) {
        // Collapses message types into two view types: 0 stays 0, and any other value (1, 5, -1,
        // …) maps to 1.
        return mData.get(position).getType() != 0 ? 1 : 0;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int type) {
        View view;
        // Non-zero view types get a plain TextView without layout params, which onBindViewHolder
        // never fills.
        if (type != 0) {
            view = new TextView(mContext);
        } else {
            view = new IxneTorMsgMultiLineView(mContext);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list
            // and grows with its item count.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, NotifyMessage data, int position) {
        // Only type 0 is bound, and it is cast to GeneralMessage, so every type 0 message in mData
        // must be that subclass.
        if (data.getType() == 0) {
            bindGeneral(holder, (GeneralMessage) data, position);
        }
    }

    /**
     * 绑定普通消息数据
     */
    private void bindGeneral(BaseRecyclerAdapter.ViewHolder holder, final GeneralMessage data, int position) {
        final List<View> itemViewLists = new ArrayList<>();
        IxneTorMsgMultiLineView msgInfo = (IxneTorMsgMultiLineView) holder.itemView;
        msgInfo.mTopMsgTitle.setText(data.getTitle());

        if (StringUtils.isNotEmpty(data.getContent())) {
            // The replaced text is written back into the message, so each rebind of the same
            // position starts from text that has already been replaced.
            data.setContent(data.getContent().replace(ResourceUtils.getString(R.string.ya_zhai), ResourceUtils.getString(R.string.ya_bo)));
            data.setContent(StringReplaceHelper.replaceString(data.getContent()));

            msgInfo.mTopMsgContent.setVisibility(View.VISIBLE);
            msgInfo.mTopMsgContent.setText(data.getContent());
        } else {
            msgInfo.mTopMsgContent.setText("");
            msgInfo.mTopMsgContent.setVisibility(View.GONE);
        }
        msgInfo.ixnetorMsgTime.setText(DateUtils.formatDateTime(data.getTime()));

        List<NotifyMessage.Item<NotifyMessage.IconContentEntity>> items = data.getItems();
        int size = items.size();
        NotifyMessage.Item<NotifyMessage.IconContentEntity> item;
        // One params object gives every item after the first a top margin of margin_smaller, so
        // the first row sits flush and later rows are spaced.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.margin_smaller), 0, 0);

        // Item rows are rebuilt from scratch on every bind, since the recycled view may still hold
        // rows from another message.
        msgInfo.mBottomMsgContentLayout.removeAllViews();
        IxneTorSysMsgItemView msgItemView;

        int maxTitleItemWidth = 0;
        for (int i = 0; i < size; i++) {
            item = items.get(i);
            msgItemView = new IxneTorSysMsgItemView(mContext);
            item.title = StringReplaceHelper.replaceString(item.title);
            if (item != null && item.content != null)
                msgItemView.setContent(HtmlUtils.fromHtml(StringReplaceHelper.replaceString(item
                        .content.content)));
            // Title and icon are hidden first and shown again only when present, so a reused row
            // never keeps stale visibility.
            msgItemView.setTitleVisibility(View.GONE);
            if (item != null && StringUtils.isNotEmpty(item.title)) {
                msgItemView.setTitleVisibility(View.VISIBLE);
                msgItemView.settitle(item.title);
            }
            msgItemView.setIconVisibility(View.GONE);

            if (item.content != null && !StringUtils.isBlank(item.content.icon)) {
                msgItemView.setIconVisibility(View.VISIBLE);
                msgItemView.setIcon(item.content.icon);
            }
            msgItemView.setTitleTextColor(ResourceUtils.getColor(R.color.gray4_color));
            // With three items, the first is added with default params and the second and third
            // get the shared margin params.
            if (i == 0)
                msgInfo.mBottomMsgContentLayout.addView(msgItemView);
            else
                msgInfo.mBottomMsgContentLayout.addView(msgItemView, layoutParams);

            // Tracks the widest title so the columns can be aligned after all rows exist; with
            // widths 40, 60 and 50 the maximum is 60.
            if (maxTitleItemWidth < msgItemView.getTitleItemWidth())
                maxTitleItemWidth = msgItemView.getTitleItemWidth();

            itemViewLists.add(msgItemView);
        }

        // 对齐所有条目的标题宽度
        if (maxTitleItemWidth > 0) {
            for (int i = 0; i < itemViewLists.size(); i++) {
                View view = itemViewLists.get(i);
                if (view instanceof IxneTorSysMsgItemView)
                    ((IxneTorSysMsgItemView) view)
                            .setTitleItemWidth(maxTitleItemWidth);
            }
        }
        msgInfo.tvClickTips.setVisibility(View.GONE);
        // The tip text appears only for a positive click type that also has a click title, though
        // the click listener below is attached regardless.
        if (data.getClicktype() > 0 && StringUtils.isNotEmpty(data.getClickTitle())) {
            msgInfo.tvClickTips.setVisibility(View.VISIBLE);
            msgInfo.tvClickTips.setText(data.getClickTitle());
        }

        if (holder.itemView instanceof IxneTorMsgMultiLineView)
            ((IxneTorMsgMultiLineView) holder.itemView)
                    .mMainContent.setOnClickListener(v -> {
            // The click type is read when the tap happens; values outside the listed cases,
            // including 0 and 6, do nothing.
            switch (data.getClicktype()) {
                case 1:
                    // Click data is turned into a web address, and the page opens only if the
                    // result is non-empty.
                    String webSrc = UiTool.getWebSrc(data.getClickdata());
                    if (StringUtils.isNotEmpty(webSrc))
                        GoWebHelper.getInstance().goWebDefault(baseView, webSrc, false);
                    break;
                case 2:
                    String jumpuid = data.getClickdata();
                    if (StringUtils.isNotEmpty(jumpuid))
                        BusinessHelper.getInstance().goZonePage(baseView, jumpuid);
                    break;
                case 3:
                    // The room id must be numeric before it is parsed; non-numeric click data
                    // ignores the tap.
                    if (StringUtils.strIsNumber(data.getClickdata())) {
                        BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder()
                                .roomId(Integer.parseInt(data.getClickdata())).build(), "", null, null, 0, false);
                    }
                    break;
                case 4:
                    BuyGemStoneFragment.start(baseView);
                    break;
                case 5:
                    // Same as case 1, but the path segment "Nesting" is rewritten to
                    // "footseen/Nesting" and the page opens with the flag set to true.
                    String signSrc = UiTool.getWebSrc(data.getClickdata()).replace("Nesting", "footseen/Nesting");
                    if (StringUtils.isNotEmpty(signSrc))
                        GoWebHelper.getInstance().goWebDefault(baseView, signSrc, true);
                    break;
                case 7:
                    baseView.startFragment(NewVipFragment.class);
                    break;
                case 8:
                    String id = data.getClickdata();
                    // Opens a one-to-one chat with the click data as the peer id, using the
                    // message's face and nickname for display.
                    FragmentIntent intent = SingleChatFragment.getFragmentIntent(new ChatInfo(data.getFace(), data.getNickName(), id));
                    baseView.startFragment(intent);
                    break;
                case 9:
                    if (UserConfigHelper.getInstance().getConfig().videoCommentSwitch == 1) {//小视频开关打开
                        //信用分弹窗
                        creditDialog = ZoneAnchorCreditDialog.newInstance(AccountInfoUtils.getCurrentUid());
                        creditDialog.show(baseView.getFragment().getChildFragmentManager(), "ZoneAnchorCreditDialog");
                    }
                    break;
                case 10:
                    SettingFragment.launch(baseView);
                    break;
                case 11:
                    TaskFragment.launch(baseView);
                    break;
                case 12:
                    //勋章穿戴
                    EventBus.get().post(new OnMedalMessageEvent(false));
                    SingletonServiceHelper.getInstance().getSingleton(IProviderMedal.class).toMedalAdornFragment(baseView);
                    break;
                case 13:
                    //勋章墙，按消息数据中的勋章类型跳转
                    EventBus.get().post(new OnMedalMessageEvent(false));
                    // Click data is parsed as JSON into a medal type bean, and its medalType
                    // selects which wall to show.
                    RespMedalTypeJsonBean respMedalTypeJsonBean = JsonUtils.getBean(RespMedalTypeJsonBean.class, data.getClickdata());
                    LogUtils.e("YzNotificationAdapter------>" + respMedalTypeJsonBean);
                    SingletonServiceHelper.getInstance().getSingleton(IProviderMedal.class)
                            .toMedalWallFragment(baseView, "", false, "", respMedalTypeJsonBean.medalType);
                    break;
                case 14:
                    // 座驾仓库的跳转
                    baseView.startFragment(ZuojiaWarehouseFragment.class);
                    break;
                case 15:
                    //跳转到消息中指定用户的个人主页并打开弹窗
                    FragmentIntent myZone = new FragmentIntent(OtherZonePageFragment.class);
                    // The target user id comes from click data, and openDialog 1 asks the zone
                    // page to open its dialog on arrival.
                    myZone.putString("user_id", data.getClickdata());
                    myZone.putInt("openDialog", 1);
                    baseView.startFragment(myZone);
                    break;
            }
        });
    }

    private void setItemView(TextView title, TextView text, NotifyMessage.Item<String> item) {
        // Each text is set only when both its view and the item are non-null, so either view can
        // be passed as null.
        if (title != null && item != null) {
            title.setText(item.title);
        }
        if (text != null && item != null) {
            text.setText(item.content);
        }
    }

    //取消创建信用等级dialog
    public void cancelCreditDialog() {
        // Dismisses only a dialog that was created and is currently visible; otherwise the call
        // does nothing.
        if (creditDialog != null && creditDialog.isVisible()) {
            creditDialog.dismiss();
        }
    }

    private void showIcon(final ImageView view, final String icon_name) {
        // Lookup order is the memory cache first, then the file on disk, then a download.
        SoftReference<Bitmap> cacheRf = iconCache.get(icon_name);
        Bitmap cache = null;
        if (cacheRf != null) cache = cacheRf.get();

        if (cache != null) {
            view.setImageBitmap(cache);
            return;
        }

        // Icons are stored on disk as the icon name prefixed with "_", so an icon named "a.png" is
        // read from and written to "<common dir>/_a.png".
        final File dir = StorageUtils.getCommonDir(CommonDirType.COMMON_UNI_IMAGE_LOADER);
        final String filePath = dir.getPath();
        final String path = filePath + File.separator + "_" + icon_name;
        // The file is decoded in RGB_565 and bounded by 35dp by 25dp sizes; a missing or
        // unreadable file returns null and triggers the download.
        Bitmap bitmap = ImageUtil.decodeBitmapFromFile(BaseApplication.getAppContext().getResources(), path, DensityUtil.dip2px(mContext, 35), DensityUtil.dip2px(25), Bitmap.Config.RGB_565, 320);

        if (bitmap == null) {
            // The download callback saves the bitmap at full quality, then decodes it again from
            // disk so the shown and cached copy has the same size and config as a disk hit.
            ImageLoaderHelper.getInstance().getBitmapWithoutImageView(mContext, UiTool.getSrcPic(icon_name), -1, -1, false, -1, -1, new ImageLoaderHelper.SimpleBitmapListener() {

                @Override
                public void getOriginalBitmap(Bitmap mBitmap) {
                    super.getOriginalBitmap(mBitmap);
                    if (mBitmap != null) {
                        boolean save = ImageUtil.saveBitmap(filePath, "_" + icon_name, mBitmap, 100);
                        // If the save fails, nothing is set on the view and nothing is cached, so
                        // the next call downloads again.
                        if (save) {
                            Bitmap mbit = ImageUtil.decodeBitmapFromFile(BaseApplication.getAppContext().getResources(), path, DensityUtil.dip2px(mContext, 35), DensityUtil.dip2px(25), Bitmap.Config.RGB_565, 320);
                            view.setImageBitmap(mbit);
                            iconCache.put(icon_name, new SoftReference<>(mbit));
                        }
                    }
                }
            });
        } else {
            view.setImageBitmap(bitmap);
            // A disk hit is cached so later calls for the same name skip decoding.
            iconCache.put(icon_name, new SoftReference<>(bitmap));
        }
    }
}
