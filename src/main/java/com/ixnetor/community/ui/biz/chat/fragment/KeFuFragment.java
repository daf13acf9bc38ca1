/*
 * Runs a chat with an official account, customer service by default, and acts as the view model of
 * its layout through the public observable fields and bound methods. Text input, the expression
 * panel and the album picker feed the presenter's send methods. The presenter answers through the
 * KeFuContract.View callbacks, and each new message passes through addMessage. Older pages are
 * asked for when the reversed list is scrolled to its far end. onViewCreated asks for the greeting
 * on every view creation and sends a pending screenshot once.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.StringUtils;
import com.kelin.mvvmlight.base.CustomObservableBoolean;
import com.kelin.mvvmlight.base.CustomObservableField;
import com.kelin.mvvmlight.base.CustomObservableInt;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.ExpressionFragmentAdapter;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentKefuChatBinding;
import com.ixnetor.community.entity.biz.PhotoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.ui.biz.album.fragment.AlbumSelectActivity;
import com.ixnetor.community.ui.biz.chat.adapter.KefuMessageAdapter;
import com.ixnetor.community.ui.biz.chat.contract.KeFuContract;
import com.ixnetor.community.ui.biz.chat.model.KeFuModel;
import com.ixnetor.community.ui.biz.chat.presenter.KeFuPresenter;
import com.ixnetor.community.util.SingleChatPhotoUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with customer service (uid "1000") or another official account: texts, expressions
 * and pictures from the album; older messages load when the list is scrolled to its top. It is
 * the view model of its layout's input and expression panel.
 */
public class KeFuFragment extends YzBaseFragment<FragmentKefuChatBinding, KeFuModel, KeFuPresenter> implements KeFuContract.View {
    /**
     * Uid that startDefault always opens; start can open any uid.
     */
    public static final String CUSTOMER_UID = "1000";
    private static final String EXTRA_UID = "uid";
    private static final String EXTRA_FACE = "face";
    private static final String EXTRA_NICK_NAME = "nick_name";
    private static final String EXTRA_SAY_HELLO = "say_hello_msg";
    private static final String EXTRA_SCREEN_SHOT = "screen_shot_path";

    /**
     * Text of the input box; expressions are appended to it and onPreSendMessage clears it.
     */
    public CustomObservableField<String> ofEtInputText = new CustomObservableField<>("");
    /**
     * Set to true when the panel opens or the list is touched.
     */
    public CustomObservableBoolean ofHideSoftInput = new CustomObservableBoolean(false);
    /**
     * Updated only in afterTextChanged: true for any text that is not blank after trimming.
     */
    public CustomObservableBoolean ofSendEnable = new CustomObservableBoolean(false);
    public CustomObservableInt ofSendVisible = new CustomObservableInt(View.VISIBLE);
    public CustomObservableInt ofCaremaBtVisible = new CustomObservableInt(View.VISIBLE);
    /**
     * Expression panel visibility: showPanel toggles it, and list touches, the album button and
     * every send hide it.
     */
    public CustomObservableInt ofPanelVisible = new CustomObservableInt(View.GONE);

    private KefuMessageAdapter adapter;
    /**
     * Sent once in onViewCreated, then nulled so a recreated view does not send it again.
     */
    private String screenShotPath;

    /**
     * Uses the same launch flag 2 as startDefault, but the caller supplies uid, nick name, face
     * and greeting.
     */
    public static void start(BaseView baseView, String uid, String nickName, String face, String sayHelloMsg) {
        FragmentIntent fragmentIntent = new FragmentIntent(KeFuFragment.class);
        fragmentIntent.setLaunchFlag(2);
        fragmentIntent.putString(EXTRA_UID, uid);
        fragmentIntent.putString(EXTRA_NICK_NAME, nickName);
        fragmentIntent.putString(EXTRA_FACE, face);
        fragmentIntent.putString(EXTRA_SAY_HELLO, sayHelloMsg);
        baseView.startFragment(fragmentIntent);
    }

    public static void startDefault(BaseView baseView) {
        startDefault(baseView, null);
    }

    /**
     * The customer service chat; a screenshot given is sent to it as a picture.
     */
    public static void startDefault(BaseView baseView, String screenShotFilePath) {
        FragmentIntent fragmentIntent = new FragmentIntent(KeFuFragment.class);
        fragmentIntent.setLaunchFlag(2);
        fragmentIntent.putString(EXTRA_UID, CUSTOMER_UID);
        fragmentIntent.putString(EXTRA_NICK_NAME, ResourceUtils.getString(R.string.customer_service));
        fragmentIntent.putString(EXTRA_SCREEN_SHOT, screenShotFilePath);
        baseView.startFragment(fragmentIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kefu_chat;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        screenShotPath = intent.getString(EXTRA_SCREEN_SHOT);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.yzTitleBar.setHost(this);
        adapter = new KefuMessageAdapter(this);
        // Reverse layout: item 0 sits at the bottom, so the newest message is at index 0 and older
        // ones grow upward.
        binding.lvMessageRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true));
        binding.lvMessageRecord.setAdapter(adapter);
        binding.lvMessageRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // With the reversed layout, being unable to scroll toward -1 means the oldest
                // shown message is reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    // Passes the number of messages already listed; with 20 shown, the call is
                    // loadMessages(20).
                    presenter.loadMessages(adapter.getItemCount());
                }
            }
        });
        // Returning false leaves the touch to the list so it still scrolls while the panel and
        // keyboard close.
        binding.lvMessageRecord.setOnTouchListener((v, event) -> {
            ofPanelVisible.set(View.GONE);
            ofHideSoftInput.set(true);
            return false;
        });
        ChatKeFuExpressionFragment expressionFragment = new ChatKeFuExpressionFragment();
        // An expression adds its text name and a space to the input, e.g. "hi" becomes "hi" + name
        // + " "; a null input counts as "".
        expressionFragment.setOnSendExpressionListener(face ->
                ofEtInputText.set(StringUtils.getNotNullString(ofEtInputText.get()) + ResourceUtils.getString(face.getName()) + " "));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(expressionFragment);
        binding.layoutBottom.layoutPanel.viewPager.setAdapter(new ExpressionFragmentAdapter(getChildFragmentManager(), fragments));
        // Binds the layout to this fragment's fields and handlers; executePendingBindings applies
        // them at once instead of on the next frame.
        binding.setViewModel(this);
        binding.executePendingBindings();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, so a recreated view asks for the greeting again.
        presenter.customerSayHello();
        if (StringUtils.isNotEmpty(screenShotPath)) {
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.setOriginalPath(screenShotPath);
            presenter.sendPictureMessage(photoEntity);
            // The field outlives the view, so clearing it keeps a later view creation from sending
            // the screenshot twice.
            screenShotPath = null;
        }
    }

    // ---- input (bound from layout_chat_input)

    public void beforeTextChange(EditText view, CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Whitespace alone keeps sending off: "  " trims to length 0.
        ofSendEnable.set(s != null && s.toString().trim().length() > 0);
    }

    public void sendTextMessage() {
        // Sends the trimmed input; the presenter's onPreSendMessage then clears it.
        presenter.sendTextMessage(StringUtils.getNotNullString(ofEtInputText.get()).trim());
    }

    public void showPanel() {
        // Pressing the button again closes an open panel; opening it also hides the soft keyboard.
        if (ofPanelVisible.get() == View.VISIBLE) {
            ofPanelVisible.set(View.GONE);
        } else {
            ofHideSoftInput.set(true);
            ofPanelVisible.set(View.VISIBLE);
        }
    }

    public void showCamera() {
        ofPanelVisible.set(View.GONE);
        // 6 is passed both as an argument and into the title text; the request code is the single
        // chat's, matched in onActivityResult below.
        AlbumSelectActivity.startFragment(this, 6, String.format(ResourceUtils.getString(R.string.image_choose_num), 6),
                0, 10, 90, SingleChatFragment.REQUEST_CODE_CHOOSE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SingleChatFragment.REQUEST_CODE_CHOOSE_PHOTO) {
            // The album result is handled by the same helper the single chat uses.
            SingleChatPhotoUtils.getInstance().onChooseAlbumResult(resultCode, data);
        }
    }

    // ---- KeFuContract.View

    @Override
    public void onPreSendMessage(int sendMessageType) {
        // Only message type 1 empties the input; every send hides the panel.
        if (sendMessageType == 1) {
            ofEtInputText.set("");
        }
        ofPanelVisible.set(View.GONE);
    }

    @Override
    public void onSendMessageResult(boolean normal, BaseSingleMessage preOperateMessage, String imageLocalUrl) {
        // On success the message is shown; otherwise a non-empty imageLocalUrl is shown as a toast
        // text.
        if (normal && preOperateMessage != null) {
            addMessage(preOperateMessage);
        } else if (StringUtils.isNotEmpty(imageLocalUrl)) {
            YzToastUtils.show(imageLocalUrl);
        }
    }

    @Override
    public void onUserInfoLoad(String userInfoEntity) {
        binding.yzTitleBar.setTitleText(userInfoEntity);
    }

    @Override
    public void onLoadMessagesResult(boolean success, List<BaseSingleMessage> data) {
        // Failed or null pages are ignored; the list keeps what it has.
        if (success && data != null) {
            adapter.addMessages(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReceiveMessage(BaseSingleMessage singleMessage) {
        addMessage(singleMessage);
    }

    @Override
    public void onLoadNotice(BaseSingleMessage baseSingleMessage) {
        addMessage(baseSingleMessage);
    }

    @Override
    public void onCustomerServiceSayHello(BaseSingleMessage baseSingleMessage) {
        addMessage(baseSingleMessage);
    }

    /**
     * Every single new message goes through here; scrolling to 0 brings the bottom, newest item
     * into view.
     */
    private void addMessage(BaseSingleMessage message) {
        adapter.addMessage(message);
        adapter.notifyDataSetChanged();
        binding.lvMessageRecord.scrollToPosition(0);
    }
}
