/*
 * Resolves Android layout resource ids and root-view tags to the data binding classes for this
 * module's layouts. A static SparseIntArray turns each R.layout id into an internal number
 * from 1 to 189. getDataBinder splits that number into blocks of fifty and passes it to one of
 * four switch methods. Each of those checks the root view's tag string and constructs the binding.
 * A lazily built map turns tag strings back into R.layout ids for getLayoutId, a second table maps
 * small integer ids to property names, and collectDependencies returns the mappers of other
 * modules, whose layouts this class does not resolve.
 */
package com.ixnetor.community;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.databinding.ActivityMainBindingImpl;
import com.ixnetor.community.databinding.ActivityTestBindingImpl;
import com.ixnetor.community.databinding.DialogBeGuardianBindingImpl;
import com.ixnetor.community.databinding.DialogBindingAccountOfNomalBindingImpl;
import com.ixnetor.community.databinding.DialogCurrentPkReceivedInvitationBindingImpl;
import com.ixnetor.community.databinding.DialogGuardianListBindingImpl;
import com.ixnetor.community.databinding.DialogInvitePkBindingImpl;
import com.ixnetor.community.databinding.DialogLiveHardBindingImpl;
import com.ixnetor.community.databinding.DialogRandomOrActPkBindingImpl;
import com.ixnetor.community.databinding.DialogSomeoneRefuseYourPkInvitationBindingImpl;
import com.ixnetor.community.databinding.DialogUpdateVersionBindingImpl;
import com.ixnetor.community.databinding.FragmentAddFriendBindingImpl;
import com.ixnetor.community.databinding.FragmentAddFriendVerifyInfoBindingImpl;
import com.ixnetor.community.databinding.FragmentAfterRegisterBindingImpl;
import com.ixnetor.community.databinding.FragmentAlbumBindingImpl;
import com.ixnetor.community.databinding.FragmentAlbumPreviewBindingImpl;
import com.ixnetor.community.databinding.FragmentAlbumSelectBindingImpl;
import com.ixnetor.community.databinding.FragmentBackpackWebBindingImpl;
import com.ixnetor.community.databinding.FragmentBuyGemstoneBindingImpl;
import com.ixnetor.community.databinding.FragmentChatExpressionBindingImpl;
import com.ixnetor.community.databinding.FragmentChatKefuExpressionBindingImpl;
import com.ixnetor.community.databinding.FragmentChooseVideoFromLocalLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentExchangeGoldFireflyLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentLiveBaseBindingImpl;
import com.ixnetor.community.databinding.FragmentLiveZhaixinBindingImpl;
import com.ixnetor.community.databinding.FragmentMemberBaseLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentMyInfoLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentMyinfoFriendLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentOnlineLevelRankLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentRankListBaseBindingImpl;
import com.ixnetor.community.databinding.FragmentRankListDialogBindingImpl;
import com.ixnetor.community.databinding.FragmentRankSecondIndidatorBindingImpl;
import com.ixnetor.community.databinding.FragmentRanklistMainPageBindingImpl;
import com.ixnetor.community.databinding.FragmentRealVerifiedBindingImpl;
import com.ixnetor.community.databinding.FragmentRecordingLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentRegisterInputPhoneBindingImpl;
import com.ixnetor.community.databinding.FragmentReportLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentRoomManagerSettingsBindingImpl;
import com.ixnetor.community.databinding.FragmentRoomRemoveManageBindingImpl;
import com.ixnetor.community.databinding.FragmentSearchFriendBindingImpl;
import com.ixnetor.community.databinding.FragmentSettingBindingImpl;
import com.ixnetor.community.databinding.FragmentSingleChatCallBindingImpl;
import com.ixnetor.community.databinding.FragmentSingleChatModifyLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentStartLivingBindingImpl;
import com.ixnetor.community.databinding.FragmentTaskBindingImpl;
import com.ixnetor.community.databinding.FragmentUserGuideBindingImpl;
import com.ixnetor.community.databinding.FragmentUserIdLoginBindingImpl;
import com.ixnetor.community.databinding.FragmentUserPhoneLoginBindingImpl;
import com.ixnetor.community.databinding.FragmentWebNetworkDetectBindingImpl;
import com.ixnetor.community.databinding.FragmentYinghuoRankBaseLayoutBindingImpl;
import com.ixnetor.community.databinding.FragmentZhaiXinBindingImpl;
import com.ixnetor.community.databinding.ItemMyInfoLayoutBindingImpl;
import com.ixnetor.community.databinding.ItemPkInviteBindingImpl;
import com.ixnetor.community.databinding.ItemPkModeSelectorBindingImpl;
import com.ixnetor.community.databinding.ItemPkSettingsBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageCardFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageCardToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageGiftToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageInviteCallToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuPictureFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuPictureToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuTextFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageKefuTextToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageLiveRoomFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageLiveRoomToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageLocationFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageLocationToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessagePictureFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessagePictureToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessagePrivateLiveFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessagePrivateLiveToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageTextFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageTextToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageTipsFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageTransferFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageTransferToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVideoCallFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVideoCallToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVideoFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVideoToBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceFromBindingImpl;
import com.ixnetor.community.databinding.ItemSinglechatMessageVoiceToBindingImpl;
import com.ixnetor.community.databinding.LayoutChatInputBindingImpl;
import com.ixnetor.community.databinding.LayoutChatInputSingleShatByLiveroomViewBindingImpl;
import com.ixnetor.community.databinding.LayoutChatInputSingleShatViewNewBindingImpl;
import com.ixnetor.community.databinding.LayoutChatKefuBottomBindingImpl;
import com.ixnetor.community.databinding.LayoutChatMainSingleChatViewBindingImpl;
import com.ixnetor.community.databinding.LayoutChatPanelSingleChatViewBindingImpl;
import com.ixnetor.community.databinding.LayoutChatTopSingleChatViewBindingImpl;
import com.ixnetor.community.databinding.LayoutRoomGameHalfscreenDilogBindingImpl;
import com.ixnetor.community.databinding.LayoutRoomPushWebviewBindingImpl;
import com.ixnetor.community.databinding.LayoutSinglechatMessageCommonBindingImpl;
import com.ixnetor.community.databinding.PkInstructionsBindingImpl;
import com.ixnetor.community.databinding.PopupRemarkBindingImpl;
import com.ixnetor.community.databinding.ViewLiveAnimationStatusLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewMyinfoHeaderLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewMyinfoViewContentLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewNicknameAndLevelLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewPkBindingImpl;
import com.ixnetor.community.databinding.ViewRankTop3BindingImpl;
import com.ixnetor.community.databinding.ViewSingleChatMainLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewTaskLayoutBindingImpl;
import com.ixnetor.community.databinding.ViewUserInformationCardHideBindingImpl;
import com.ixnetor.community.databinding.ViewVipPowerDescBindingImpl;
import com.ixnetor.community.databinding.ViewZuojiaWarehouseItemBindingImpl;
import com.ixnetor.community.databinding.FragmentStrangerMessageBindingImpl;
import com.ixnetor.community.databinding.FragmentZhaiyouBindingImpl;
import com.ixnetor.community.databinding.FragmentZoneBaseNewContentLayout2BindingImpl;
import com.ixnetor.community.databinding.LayoutChatKefuPanelBindingImpl;
import com.ixnetor.community.databinding.LayoutChatBottomSingleChatViewBindingImpl;
import com.ixnetor.community.databinding.LayoutChatInputSingleShatViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initializers, so instances carry no fields and any
 * instance answers the same way. The internal numbers below never leave the class; callers see
 * only R.layout ids, tag strings and binding objects. A constant's value may change if it stays
 * unique and above 0 and its case sits in the switch method whose block of fifty contains it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Numbering starts at 1 because SparseIntArray.get answers 0 for an absent key, and
     * getDataBinder treats only results above 0 as registered, so 0 cannot name a layout. Id 1
     * gives (1 - 1) / 50 = 0, which would route to internalGetViewDataBinding0.
     */

    /**
     * Ids 1 through 50 share internalGetViewDataBinding0. If this value were raised past 50
     * without moving its case, getDataBinder would call a method with no matching case and return
     * null for activity_main instead of a binding or an exception.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYTEST = 6;

    /**
     * Values need only be unique and positive. Two constants with the same value inside one switch
     * would not compile, because Java rejects duplicate case labels.
     */
    private static final int LAYOUT_DIALOGBEGUARDIAN = 8;

    private static final int LAYOUT_DIALOGBINDINGACCOUNTOFNOMAL = 9;

    /**
     * The dialog layouts take consecutive values 8 through 19 in file-name order, all in block 0.
     */
    private static final int LAYOUT_DIALOGCURRENTPKRECEIVEDINVITATION = 10;

    private static final int LAYOUT_DIALOGGUARDIANLIST = 11;

    private static final int LAYOUT_DIALOGINVITEPK = 12;

    private static final int LAYOUT_DIALOGLIVEHARD = 13;

    private static final int LAYOUT_DIALOGRANDOMORACTPK = 17;

    private static final int LAYOUT_DIALOGSOMEONEREFUSEYOURPKINVITATION = 18;

    private static final int LAYOUT_DIALOGUPDATEVERSION = 19;

    private static final int LAYOUT_FRAGMENTADDFRIEND = 21;

    private static final int LAYOUT_FRAGMENTADDFRIENDVERIFYINFO = 22;

    private static final int LAYOUT_FRAGMENTAFTERREGISTER = 23;

    private static final int LAYOUT_FRAGMENTALBUM = 24;

    private static final int LAYOUT_FRAGMENTALBUMPREVIEW = 25;

    private static final int LAYOUT_FRAGMENTALBUMSELECT = 26;

    private static final int LAYOUT_FRAGMENTBACKPACKWEB = 27;

    private static final int LAYOUT_FRAGMENTBUYGEMSTONE = 28;

    private static final int LAYOUT_FRAGMENTCHATEXPRESSION = 29;

    private static final int LAYOUT_FRAGMENTCHATKEFUEXPRESSION = 30;

    /**
     * 33 gives 32 / 50 = 0. A long layout name makes no difference, since only the number is
     * switched on.
     */
    private static final int LAYOUT_FRAGMENTCHOOSEVIDEOFROMLOCALLAYOUT = 33;

    private static final int LAYOUT_FRAGMENTEXCHANGEGOLDFIREFLYLAYOUT = 39;

    /**
     * 47 gives 46 / 50 = 0, three ids short of the end of the block.
     */
    private static final int LAYOUT_FRAGMENTLIVEBASE = 47;

    private static final int LAYOUT_FRAGMENTLIVEZHAIXIN = 48;

    private static final int LAYOUT_FRAGMENTMEMBERBASELAYOUT = 49;

    /**
     * Declared before the constant worth 52 but valued 53; only the numbers matter. Both fall in
     * block 1, and both the cases and the static puts list fragment_my_info_layout (52) before
     * fragment_myinfo_friend_layout (53).
     */
    private static final int LAYOUT_FRAGMENTMYINFOFRIENDLAYOUT = 53;

    /**
     * 52 gives 51 / 50 = 1, the same block as the constant above, so swapping the two values would
     * change nothing outside this class.
     */
    private static final int LAYOUT_FRAGMENTMYINFOLAYOUT = 52;

    private static final int LAYOUT_FRAGMENTONLINELEVELRANKLAYOUT = 59;

    private static final int LAYOUT_FRAGMENTRANKLISTBASE = 63;

    /**
     * 64 gives 63 / 50 = 1.
     */
    private static final int LAYOUT_FRAGMENTRANKLISTDIALOG = 64;

    /**
     * Valued 67 though declared before the constants worth 65 and 66. fragment_ranklist_main_page
     * sorts after fragment_rank_my_guard and fragment_rank_second_indidator by file name, and both
     * the static puts and the switch follow that value order.
     */
    private static final int LAYOUT_FRAGMENTRANKLISTMAINPAGE = 67;

    /**
     * 66 gives 65 / 50 = 1. Together with 65 and 67 it fills the run 65 to 67; no value from 1
     * to 189 is used twice.
     */
    private static final int LAYOUT_FRAGMENTRANKSECONDINDIDATOR = 66;

    private static final int LAYOUT_FRAGMENTREALVERIFIED = 68;

    private static final int LAYOUT_FRAGMENTRECORDINGLAYOUT = 69;

    private static final int LAYOUT_FRAGMENTREGISTERINPUTPHONE = 70;

    /**
     * 72 gives 71 / 50 = 1.
     */
    private static final int LAYOUT_FRAGMENTREPORTLAYOUT = 72;

    private static final int LAYOUT_FRAGMENTROOMMANAGERSETTINGS = 73;

    private static final int LAYOUT_FRAGMENTROOMREMOVEMANAGE = 74;

    private static final int LAYOUT_FRAGMENTSEARCHFRIEND = 75;

    private static final int LAYOUT_FRAGMENTSETTING = 76;

    private static final int LAYOUT_FRAGMENTSINGLECHATCALL = 77;

    private static final int LAYOUT_FRAGMENTSINGLECHATMODIFYLAYOUT = 78;

    private static final int LAYOUT_FRAGMENTSTARTLIVING = 79;

    private static final int LAYOUT_FRAGMENTTASK = 82;

    private static final int LAYOUT_FRAGMENTUSERGUIDE = 83;

    private static final int LAYOUT_FRAGMENTUSERIDLOGIN = 84;

    private static final int LAYOUT_FRAGMENTUSERPHONELOGIN = 85;

    private static final int LAYOUT_FRAGMENTWEBNETWORKDETECT = 86;

    /**
     * 88 gives 87 / 50 = 1.
     */
    private static final int LAYOUT_FRAGMENTYINGHUORANKBASELAYOUT = 88;

    private static final int LAYOUT_FRAGMENTZHAIXIN = 90;

    private static final int LAYOUT_ITEMMYINFOLAYOUT = 103;

    private static final int LAYOUT_ITEMPKINVITE = 105;

    private static final int LAYOUT_ITEMPKMODESELECTOR = 106;

    private static final int LAYOUT_ITEMPKSETTINGS = 107;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGECARDFROM = 111;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGECARDTO = 112;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEGIFTTO = 114;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEINVITECALLTO = 115;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEKEFUPICTUREFROM = 116;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEKEFUPICTURETO = 117;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEKEFUTEXTFROM = 118;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEKEFUTEXTTO = 119;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGELIVEROOMFROM = 120;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGELIVEROOMTO = 121;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGELOCATIONFROM = 122;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGELOCATIONTO = 123;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEPICTUREFROM = 124;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEPICTURETO = 125;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVEFROM = 126;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO = 127;

    /**
     * 128 gives 127 / 50 = 2.
     */
    private static final int LAYOUT_ITEMSINGLECHATMESSAGETEXTFROM = 128;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGETEXTTO = 129;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGETIPSFROM = 130;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGETRANSFERFROM = 131;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGETRANSFERTO = 132;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLFROM = 133;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLTO = 134;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEVIDEOFROM = 135;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEVIDEOTO = 136;

    private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICEFROM = 137;

    /**
     * 138 gives 137 / 50 = 2, the last of the item_singlechat_message run.
     */
    private static final int LAYOUT_ITEMSINGLECHATMESSAGEVOICETO = 138;

    private static final int LAYOUT_LAYOUTCHATINPUT = 145;

    private static final int LAYOUT_LAYOUTCHATINPUTSINGLESHATBYLIVEROOMVIEW = 146;

    private static final int LAYOUT_LAYOUTCHATINPUTSINGLESHATVIEWNEW = 147;

    private static final int LAYOUT_LAYOUTCHATKEFUBOTTOM = 148;

    private static final int LAYOUT_LAYOUTCHATMAINSINGLECHATVIEW = 152;

    private static final int LAYOUT_LAYOUTCHATPANELSINGLECHATVIEW = 153;

    private static final int LAYOUT_LAYOUTCHATTOPSINGLECHATVIEW = 154;

    private static final int LAYOUT_LAYOUTROOMGAMEHALFSCREENDILOG = 157;

    private static final int LAYOUT_LAYOUTROOMPUSHWEBVIEW = 158;

    private static final int LAYOUT_LAYOUTSINGLECHATMESSAGECOMMON = 159;

    private static final int LAYOUT_PKINSTRUCTIONS = 161;

    private static final int LAYOUT_POPUPREMARK = 162;

    private static final int LAYOUT_VIEWLIVEANIMATIONSTATUSLAYOUT = 166;


    private static final int LAYOUT_VIEWMYINFOHEADERLAYOUT = 168;

    private static final int LAYOUT_VIEWMYINFOVIEWCONTENTLAYOUT = 169;

    private static final int LAYOUT_VIEWNICKNAMEANDLEVELLAYOUT = 170;

    /**
     * 171 gives 170 / 50 = 3.
     */
    private static final int LAYOUT_VIEWPK = 171;

    private static final int LAYOUT_VIEWRANKTOP3 = 172;

    private static final int LAYOUT_VIEWSINGLECHATMAINLAYOUT = 173;

    private static final int LAYOUT_VIEWTASKLAYOUT = 174;

    private static final int LAYOUT_VIEWUSERINFORMATIONCARDHIDE = 177;

    private static final int LAYOUT_VIEWVIPPOWERDESC = 178;

    /**
     * Ids go up to 189 below. A new layout given 190 through 200 would still compute index 3 and need its case
     * in internalGetViewDataBinding3. 201 would compute (201 - 1) / 50 = 4, which getDataBinder
     * has no case for, so it would return null.
     */
    private static final int LAYOUT_VIEWZUOJIAWAREHOUSEITEM = 179;
    private static final int LAYOUT_FRAGMENTSTRANGERMESSAGE = 180;
    private static final int LAYOUT_FRAGMENTZHAIYOU = 181;
    private static final int LAYOUT_FRAGMENTZONEBASENEWCONTENTLAYOUT2 = 182;
    private static final int LAYOUT_LAYOUTCHATKEFUPANEL = 183;
    private static final int LAYOUT_LAYOUTCHATBOTTOMSINGLECHATVIEW = 184;
    private static final int LAYOUT_LAYOUTCHATINPUTSINGLESHATVIEW = 185;
    private static final int LAYOUT_FRAGMENTCHATEXPRESSIONEMOJ = 186;
    private static final int LAYOUT_FRAGMENTKEFUCHAT = 187;
    private static final int LAYOUT_ITEMSINGLECHATMESSAGEGIFTFROM = 188;
    private static final int LAYOUT_ITEMSINGLECHATMESSAGEBLACK = 189;
    private static final int LAYOUT_VIEWZONEPAGEHEADERVERSION2 = 199;
    private static final int LAYOUT_VIEWZONEPAGECONTENTVERSION2 = 200;
    private static final int LAYOUT_DIALOGINFOHEAD = 196;
    private static final int LAYOUT_ITEMSTRANGERMESSAGE = 197;
    private static final int LAYOUT_FRAGMENTVIPLAYOUT = 198;

    /**
     * Maps R.layout ids, which are large resource integers, to the internal ids above. A
     * capacity of 179 exceeds the number of puts, so the array need not grow during class
     * initialization. Any R.layout id not put here, including other modules' layouts, reads back
     * as 0 and makes both getDataBinder overloads return null.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

    static {
        // A layout needs three entries before it can be bound from a tag: a put here, a case in
        // the switch method for its block, and a key in InnerLayoutIdLookup. Without this put,
        // getDataBinder returns null for the layout even when its case exists.
        // R.layout values are resource ids whose size and order are unrelated to the internal ids
        // 1 to 189. The array is keyed by them and keeps its keys sorted internally, whatever
        // order the puts come in.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        // Dialog layouts follow, internal ids 8 to 19; the puts run in increasing internal-id
        // order from 1 to 189.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_be_guardian, LAYOUT_DIALOGBEGUARDIAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_binding_account_of_nomal, LAYOUT_DIALOGBINDINGACCOUNTOFNOMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_current_pk_received_invitation, LAYOUT_DIALOGCURRENTPKRECEIVEDINVITATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_guardian_list, LAYOUT_DIALOGGUARDIANLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_invite_pk, LAYOUT_DIALOGINVITEPK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_live_hard, LAYOUT_DIALOGLIVEHARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_random_or_act_pk, LAYOUT_DIALOGRANDOMORACTPK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_someone_refuse_your_pk_invitation, LAYOUT_DIALOGSOMEONEREFUSEYOURPKINVITATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_update_version, LAYOUT_DIALOGUPDATEVERSION);
        // fragment_add_friend takes internal id 21, the first of the fragment layouts. Fragment,
        // dialog and item layouts share one numbering and differ only in which block they land in.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_add_friend, LAYOUT_FRAGMENTADDFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_add_friend_verify_info, LAYOUT_FRAGMENTADDFRIENDVERIFYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_after_register, LAYOUT_FRAGMENTAFTERREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_album_preview, LAYOUT_FRAGMENTALBUMPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_album_select, LAYOUT_FRAGMENTALBUMSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_backpack_web, LAYOUT_FRAGMENTBACKPACKWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_buy_gemstone, LAYOUT_FRAGMENTBUYGEMSTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_chat_expression, LAYOUT_FRAGMENTCHATEXPRESSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_chat_kefu_expression, LAYOUT_FRAGMENTCHATKEFUEXPRESSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_choose_video_from_local_layout, LAYOUT_FRAGMENTCHOOSEVIDEOFROMLOCALLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_exchange_gold_firefly_layout, LAYOUT_FRAGMENTEXCHANGEGOLDFIREFLYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_live_base, LAYOUT_FRAGMENTLIVEBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_live_zhaixin, LAYOUT_FRAGMENTLIVEZHAIXIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_member_base_layout, LAYOUT_FRAGMENTMEMBERBASELAYOUT);
        // Internal id 52. This put and the next run in value order, 52 then 53, although the
        // constants were declared the other way round.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_my_info_layout, LAYOUT_FRAGMENTMYINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_myinfo_friend_layout, LAYOUT_FRAGMENTMYINFOFRIENDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_online_level_rank_layout, LAYOUT_FRAGMENTONLINELEVELRANKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_rank_list_base, LAYOUT_FRAGMENTRANKLISTBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_rank_list_dialog, LAYOUT_FRAGMENTRANKLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_rank_second_indidator, LAYOUT_FRAGMENTRANKSECONDINDIDATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_ranklist_main_page, LAYOUT_FRAGMENTRANKLISTMAINPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_real_verified, LAYOUT_FRAGMENTREALVERIFIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_recording_layout, LAYOUT_FRAGMENTRECORDINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_register_input_phone, LAYOUT_FRAGMENTREGISTERINPUTPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_report_layout, LAYOUT_FRAGMENTREPORTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_room_manager_settings, LAYOUT_FRAGMENTROOMMANAGERSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_room_remove_manage, LAYOUT_FRAGMENTROOMREMOVEMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_search_friend, LAYOUT_FRAGMENTSEARCHFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_single_chat_call, LAYOUT_FRAGMENTSINGLECHATCALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_single_chat_modify_layout, LAYOUT_FRAGMENTSINGLECHATMODIFYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_start_living, LAYOUT_FRAGMENTSTARTLIVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_user_guide, LAYOUT_FRAGMENTUSERGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_user_id_login, LAYOUT_FRAGMENTUSERIDLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_user_phone_login, LAYOUT_FRAGMENTUSERPHONELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_web_network_detect, LAYOUT_FRAGMENTWEBNETWORKDETECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_yinghuo_rank_base_layout, LAYOUT_FRAGMENTYINGHUORANKBASELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_zhai_xin, LAYOUT_FRAGMENTZHAIXIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_my_info_layout, LAYOUT_ITEMMYINFOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_pk_invite, LAYOUT_ITEMPKINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_pk_mode_selector, LAYOUT_ITEMPKMODESELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_pk_settings, LAYOUT_ITEMPKSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_card_from, LAYOUT_ITEMSINGLECHATMESSAGECARDFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_card_to, LAYOUT_ITEMSINGLECHATMESSAGECARDTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_gift_to, LAYOUT_ITEMSINGLECHATMESSAGEGIFTTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_invite_call_to, LAYOUT_ITEMSINGLECHATMESSAGEINVITECALLTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_kefu_picture_from, LAYOUT_ITEMSINGLECHATMESSAGEKEFUPICTUREFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_kefu_picture_to, LAYOUT_ITEMSINGLECHATMESSAGEKEFUPICTURETO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_kefu_text_from, LAYOUT_ITEMSINGLECHATMESSAGEKEFUTEXTFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_kefu_text_to, LAYOUT_ITEMSINGLECHATMESSAGEKEFUTEXTTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_live_room_from, LAYOUT_ITEMSINGLECHATMESSAGELIVEROOMFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_live_room_to, LAYOUT_ITEMSINGLECHATMESSAGELIVEROOMTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_location_from, LAYOUT_ITEMSINGLECHATMESSAGELOCATIONFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_location_to, LAYOUT_ITEMSINGLECHATMESSAGELOCATIONTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_picture_from, LAYOUT_ITEMSINGLECHATMESSAGEPICTUREFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_picture_to, LAYOUT_ITEMSINGLECHATMESSAGEPICTURETO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_private_live_from, LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVEFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_private_live_to, LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_text_from, LAYOUT_ITEMSINGLECHATMESSAGETEXTFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_text_to, LAYOUT_ITEMSINGLECHATMESSAGETEXTTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_tips_from, LAYOUT_ITEMSINGLECHATMESSAGETIPSFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_transfer_from, LAYOUT_ITEMSINGLECHATMESSAGETRANSFERFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_transfer_to, LAYOUT_ITEMSINGLECHATMESSAGETRANSFERTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_video_call_from, LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_video_call_to, LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_video_from, LAYOUT_ITEMSINGLECHATMESSAGEVIDEOFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_video_to, LAYOUT_ITEMSINGLECHATMESSAGEVIDEOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_voice_from, LAYOUT_ITEMSINGLECHATMESSAGEVOICEFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_voice_to, LAYOUT_ITEMSINGLECHATMESSAGEVOICETO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_input, LAYOUT_LAYOUTCHATINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_input_single_shat_by_liveroom_view, LAYOUT_LAYOUTCHATINPUTSINGLESHATBYLIVEROOMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_input_single_shat_view_new, LAYOUT_LAYOUTCHATINPUTSINGLESHATVIEWNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_kefu_bottom, LAYOUT_LAYOUTCHATKEFUBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_main_single_chat_view, LAYOUT_LAYOUTCHATMAINSINGLECHATVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_panel_single_chat_view, LAYOUT_LAYOUTCHATPANELSINGLECHATVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_top_single_chat_view, LAYOUT_LAYOUTCHATTOPSINGLECHATVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_room_game_halfscreen_dilog, LAYOUT_LAYOUTROOMGAMEHALFSCREENDILOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_room_push_webview, LAYOUT_LAYOUTROOMPUSHWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_singlechat_message_common, LAYOUT_LAYOUTSINGLECHATMESSAGECOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.pk_instructions, LAYOUT_PKINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.popup_remark, LAYOUT_POPUPREMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_live_animation_status_layout, LAYOUT_VIEWLIVEANIMATIONSTATUSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_myinfo_header_layout, LAYOUT_VIEWMYINFOHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_myinfo_view_content_layout, LAYOUT_VIEWMYINFOVIEWCONTENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_nickname_and_level_layout, LAYOUT_VIEWNICKNAMEANDLEVELLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_pk, LAYOUT_VIEWPK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_rank_top_3, LAYOUT_VIEWRANKTOP3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_single_chat_main_layout, LAYOUT_VIEWSINGLECHATMAINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_task_layout, LAYOUT_VIEWTASKLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_user_information_card_hide, LAYOUT_VIEWUSERINFORMATIONCARDHIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_vip_power_desc, LAYOUT_VIEWVIPPOWERDESC);
        // Internal id 179. A second put with an existing R.layout id would overwrite
        // the earlier mapping in SparseIntArray, leaving the earlier internal id unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_zuojia_warehouse_item, LAYOUT_VIEWZUOJIAWAREHOUSEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_stranger_message, LAYOUT_FRAGMENTSTRANGERMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_zhaiyou, LAYOUT_FRAGMENTZHAIYOU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_zone_base_new_content_layout2, LAYOUT_FRAGMENTZONEBASENEWCONTENTLAYOUT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_kefu_panel, LAYOUT_LAYOUTCHATKEFUPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_bottom_single_chat_view, LAYOUT_LAYOUTCHATBOTTOMSINGLECHATVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.layout_chat_input_single_shat_view, LAYOUT_LAYOUTCHATINPUTSINGLESHATVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_chat_expression_emoj, LAYOUT_FRAGMENTCHATEXPRESSIONEMOJ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_kefu_chat, LAYOUT_FRAGMENTKEFUCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_gift_from, LAYOUT_ITEMSINGLECHATMESSAGEGIFTFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_singlechat_message_black, LAYOUT_ITEMSINGLECHATMESSAGEBLACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_zone_page_header_version2, LAYOUT_VIEWZONEPAGEHEADERVERSION2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.view_zone_page_content_version2, LAYOUT_VIEWZONEPAGECONTENTVERSION2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.dialog_info_head, LAYOUT_DIALOGINFOHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.item_stranger_message, LAYOUT_ITEMSTRANGERMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixnetor.community.R.layout.fragment_vip_layout, LAYOUT_FRAGMENTVIPLAYOUT);
    }

    /**
     * Builds the binding for internal ids 1 to 50. Each case compares the tag with the exact
     * string for its layout and, on a match, constructs the binding from the component and the
     * view. Any other tag throws IllegalArgumentException naming the layout and echoing the tag.
     * getDataBinder has already rejected a null tag before calling.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Only constants valued 1 to 50 have cases here; any other id falls through to the null
        // return at the end.
        switch(internalId) {
            // Every case ends in a return or a throw, so control never falls from one case into
            // the next.
            // Id 2. A root of activity_main that carries another layout's tag fails here, so no
            // binding is built over the wrong views.
            case  LAYOUT_ACTIVITYMAIN:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case  LAYOUT_ACTIVITYTEST:
                if ("layout/activity_test_0".equals(tag)) {
                    return new ActivityTestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
            // Id 8, the first dialog layout. Dialogs run to id 19, and this method serves all of
            // them.
            case  LAYOUT_DIALOGBEGUARDIAN:
                if ("layout/dialog_be_guardian_0".equals(tag)) {
                    return new DialogBeGuardianBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_be_guardian is invalid. Received: " + tag);
            case  LAYOUT_DIALOGBINDINGACCOUNTOFNOMAL:
                if ("layout/dialog_binding_account_of_nomal_0".equals(tag)) {
                    return new DialogBindingAccountOfNomalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_binding_account_of_nomal is invalid. Received: " + tag);
            case  LAYOUT_DIALOGCURRENTPKRECEIVEDINVITATION:
                if ("layout/dialog_current_pk_received_invitation_0".equals(tag)) {
                    return new DialogCurrentPkReceivedInvitationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_current_pk_received_invitation is invalid. Received: " + tag);
            case  LAYOUT_DIALOGGUARDIANLIST:
                if ("layout/dialog_guardian_list_0".equals(tag)) {
                    return new DialogGuardianListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_guardian_list is invalid. Received: " + tag);
            case  LAYOUT_DIALOGINVITEPK:
                if ("layout/dialog_invite_pk_0".equals(tag)) {
                    return new DialogInvitePkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_invite_pk is invalid. Received: " + tag);
            case  LAYOUT_DIALOGLIVEHARD:
                if ("layout/dialog_live_hard_0".equals(tag)) {
                    return new DialogLiveHardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_live_hard is invalid. Received: " + tag);
            case  LAYOUT_DIALOGRANDOMORACTPK:
                if ("layout/dialog_random_or_act_pk_0".equals(tag)) {
                    return new DialogRandomOrActPkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_random_or_act_pk is invalid. Received: " + tag);
            case  LAYOUT_DIALOGSOMEONEREFUSEYOURPKINVITATION:
                if ("layout/dialog_someone_refuse_your_pk_invitation_0".equals(tag)) {
                    return new DialogSomeoneRefuseYourPkInvitationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_someone_refuse_your_pk_invitation is invalid. Received: " + tag);
            case  LAYOUT_DIALOGUPDATEVERSION:
                if ("layout/dialog_update_version_0".equals(tag)) {
                    return new DialogUpdateVersionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update_version is invalid. Received: " + tag);
            // Id 21, the first fragment case; fragments continue through the rest of this method
            // and most of the next.
            case  LAYOUT_FRAGMENTADDFRIEND:
                if ("layout/fragment_add_friend_0".equals(tag)) {
                    return new FragmentAddFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_friend is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTADDFRIENDVERIFYINFO:
                if ("layout/fragment_add_friend_verify_info_0".equals(tag)) {
                    return new FragmentAddFriendVerifyInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_friend_verify_info is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTAFTERREGISTER:
                if ("layout/fragment_after_register_0".equals(tag)) {
                    return new FragmentAfterRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_after_register is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTALBUM:
                if ("layout/fragment_album_0".equals(tag)) {
                    return new FragmentAlbumBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTALBUMPREVIEW:
                if ("layout/fragment_album_preview_0".equals(tag)) {
                    return new FragmentAlbumPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_album_preview is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTALBUMSELECT:
                if ("layout/fragment_album_select_0".equals(tag)) {
                    return new FragmentAlbumSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_album_select is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTBACKPACKWEB:
                if ("layout/fragment_backpack_web_0".equals(tag)) {
                    return new FragmentBackpackWebBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_backpack_web is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTBUYGEMSTONE:
                if ("layout/fragment_buy_gemstone_0".equals(tag)) {
                    return new FragmentBuyGemstoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buy_gemstone is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTCHATEXPRESSION:
                if ("layout/fragment_chat_expression_0".equals(tag)) {
                    return new FragmentChatExpressionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_expression is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTCHATKEFUEXPRESSION:
                if ("layout/fragment_chat_kefu_expression_0".equals(tag)) {
                    return new FragmentChatKefuExpressionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_kefu_expression is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTCHOOSEVIDEOFROMLOCALLAYOUT:
                if ("layout/fragment_choose_video_from_local_layout_0".equals(tag)) {
                    return new FragmentChooseVideoFromLocalLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_choose_video_from_local_layout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTEXCHANGEGOLDFIREFLYLAYOUT:
                if ("layout/fragment_exchange_gold_firefly_layout_0".equals(tag)) {
                    return new FragmentExchangeGoldFireflyLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange_gold_firefly_layout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTLIVEBASE:
                if ("layout/fragment_live_base_0".equals(tag)) {
                    return new FragmentLiveBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_base is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTLIVEZHAIXIN:
                if ("layout/fragment_live_zhaixin_0".equals(tag)) {
                    return new FragmentLiveZhaixinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_zhaixin is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTMEMBERBASELAYOUT:
                if ("layout/fragment_member_base_layout_0".equals(tag)) {
                    return new FragmentMemberBaseLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_member_base_layout is invalid. Received: " + tag);
        }
        // Reached only for an id without a case here. getDataBinder sends only ids 1 to 50 to this
        // method, so null comes back from here only if a constant's value and the method holding
        // its case stop agreeing.
        return null;
    }

    /**
     * Builds bindings for internal ids 51 to 100 by the same rule as internalGetViewDataBinding0.
     * An exact tag match constructs the binding, any other tag throws IllegalArgumentException,
     * and an id without a case returns null.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Cases for ids from 51 through 100.
        switch(internalId) {
            // Cases are listed in value order, 52 then 53. Java selects a case by its value, so
            // their order here affects nothing.
            case  LAYOUT_FRAGMENTMYINFOLAYOUT:
                if ("layout/fragment_my_info_layout_0".equals(tag)) {
                    return new FragmentMyInfoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_info_layout is invalid. Received: " + tag);
            // Id 53. Its tag literal differs from its neighbour's in the middle, "myinfo" against
            // "my_info", so each root must carry exactly its own tag.
            case  LAYOUT_FRAGMENTMYINFOFRIENDLAYOUT:
                if ("layout/fragment_myinfo_friend_layout_0".equals(tag)) {
                    return new FragmentMyinfoFriendLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_myinfo_friend_layout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTONLINELEVELRANKLAYOUT:
                if ("layout/fragment_online_level_rank_layout_0".equals(tag)) {
                    return new FragmentOnlineLevelRankLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_online_level_rank_layout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTRANKLISTBASE:
                if ("layout/fragment_rank_list_base_0".equals(tag)) {
                    return new FragmentRankListBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_list_base is invalid. Received: " + tag);
            // Id 64. fragment_rank_list_dialog and fragment_ranklist_main_page, id 67, differ by
            // the underscore in rank_list, and the comparisons are exact, so each tag matches only
            // its own case.
            case  LAYOUT_FRAGMENTRANKLISTDIALOG:
                if ("layout/fragment_rank_list_dialog_0".equals(tag)) {
                    return new FragmentRankListDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_list_dialog is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTRANKSECONDINDIDATOR:
                if ("layout/fragment_rank_second_indidator_0".equals(tag)) {
                    return new FragmentRankSecondIndidatorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_second_indidator is invalid. Received: " + tag);
            // Id 67, placed after 65 and 66 to follow value order rather than the order the
            // constants were declared.
            case  LAYOUT_FRAGMENTRANKLISTMAINPAGE:
                if ("layout/fragment_ranklist_main_page_0".equals(tag)) {
                    return new FragmentRanklistMainPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranklist_main_page is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTREALVERIFIED:
                if ("layout/fragment_real_verified_0".equals(tag)) {
                    return new FragmentRealVerifiedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_real_verified is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTRECORDINGLAYOUT:
                if ("layout/fragment_recording_layout_0".equals(tag)) {
                    return new FragmentRecordingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recording_layout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTREGISTERINPUTPHONE:
                if ("layout/fragment_register_input_phone_0".equals(tag)) {
                    return new FragmentRegisterInputPhoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_input_phone is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTREPORTLAYOUT:
                if ("layout/fragment_report_layout_0".equals(tag)) {
                    return new FragmentReportLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_report_layout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTROOMMANAGERSETTINGS:
                if ("layout/fragment_room_manager_settings_0".equals(tag)) {
                    return new FragmentRoomManagerSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_room_manager_settings is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTROOMREMOVEMANAGE:
                if ("layout/fragment_room_remove_manage_0".equals(tag)) {
                    return new FragmentRoomRemoveManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_room_remove_manage is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTSEARCHFRIEND:
                if ("layout/fragment_search_friend_0".equals(tag)) {
                    return new FragmentSearchFriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_friend is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTSETTING:
                if ("layout/fragment_setting_0".equals(tag)) {
                    return new FragmentSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTSINGLECHATCALL:
                if ("layout/fragment_single_chat_call_0".equals(tag)) {
                    return new FragmentSingleChatCallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_chat_call is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTSINGLECHATMODIFYLAYOUT:
                if ("layout/fragment_single_chat_modify_layout_0".equals(tag)) {
                    return new FragmentSingleChatModifyLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_single_chat_modify_layout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTSTARTLIVING:
                if ("layout/fragment_start_living_0".equals(tag)) {
                    return new FragmentStartLivingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_start_living is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTTASK:
                if ("layout/fragment_task_0".equals(tag)) {
                    return new FragmentTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTUSERGUIDE:
                if ("layout/fragment_user_guide_0".equals(tag)) {
                    return new FragmentUserGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_guide is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTUSERIDLOGIN:
                if ("layout/fragment_user_id_login_0".equals(tag)) {
                    return new FragmentUserIdLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_id_login is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTUSERPHONELOGIN:
                if ("layout/fragment_user_phone_login_0".equals(tag)) {
                    return new FragmentUserPhoneLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_phone_login is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTWEBNETWORKDETECT:
                if ("layout/fragment_web_network_detect_0".equals(tag)) {
                    return new FragmentWebNetworkDetectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_network_detect is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTYINGHUORANKBASELAYOUT:
                if ("layout/fragment_yinghuo_rank_base_layout_0".equals(tag)) {
                    return new FragmentYinghuoRankBaseLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_yinghuo_rank_base_layout is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTZHAIXIN:
                if ("layout/fragment_zhai_xin_0".equals(tag)) {
                    return new FragmentZhaiXinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zhai_xin is invalid. Received: " + tag);
        }
        // Null only for an id without a case; getDataBinder sends only 51 to 100 here.
        return null;
    }

    /**
     * Builds bindings for internal ids 101 to 150 by the same tag rule as the other switch
     * methods.
     */
    private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
            int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_ITEMMYINFOLAYOUT:
                if ("layout/item_my_info_layout_0".equals(tag)) {
                    return new ItemMyInfoLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_info_layout is invalid. Received: " + tag);
            case  LAYOUT_ITEMPKINVITE:
                if ("layout/item_pk_invite_0".equals(tag)) {
                    return new ItemPkInviteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pk_invite is invalid. Received: " + tag);
            case  LAYOUT_ITEMPKMODESELECTOR:
                if ("layout/item_pk_mode_selector_0".equals(tag)) {
                    return new ItemPkModeSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pk_mode_selector is invalid. Received: " + tag);
            case  LAYOUT_ITEMPKSETTINGS:
                if ("layout/item_pk_settings_0".equals(tag)) {
                    return new ItemPkSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pk_settings is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGECARDFROM:
                if ("layout/item_singlechat_message_card_from_0".equals(tag)) {
                    return new ItemSinglechatMessageCardFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_card_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGECARDTO:
                if ("layout/item_singlechat_message_card_to_0".equals(tag)) {
                    return new ItemSinglechatMessageCardToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_card_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEGIFTTO:
                if ("layout/item_singlechat_message_gift_to_0".equals(tag)) {
                    return new ItemSinglechatMessageGiftToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_gift_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEINVITECALLTO:
                if ("layout/item_singlechat_message_invite_call_to_0".equals(tag)) {
                    return new ItemSinglechatMessageInviteCallToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_invite_call_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEKEFUPICTUREFROM:
                if ("layout/item_singlechat_message_kefu_picture_from_0".equals(tag)) {
                    return new ItemSinglechatMessageKefuPictureFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_kefu_picture_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEKEFUPICTURETO:
                if ("layout/item_singlechat_message_kefu_picture_to_0".equals(tag)) {
                    return new ItemSinglechatMessageKefuPictureToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_kefu_picture_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEKEFUTEXTFROM:
                if ("layout/item_singlechat_message_kefu_text_from_0".equals(tag)) {
                    return new ItemSinglechatMessageKefuTextFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_kefu_text_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEKEFUTEXTTO:
                if ("layout/item_singlechat_message_kefu_text_to_0".equals(tag)) {
                    return new ItemSinglechatMessageKefuTextToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_kefu_text_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGELIVEROOMFROM:
                if ("layout/item_singlechat_message_live_room_from_0".equals(tag)) {
                    return new ItemSinglechatMessageLiveRoomFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_live_room_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGELIVEROOMTO:
                if ("layout/item_singlechat_message_live_room_to_0".equals(tag)) {
                    return new ItemSinglechatMessageLiveRoomToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_live_room_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGELOCATIONFROM:
                if ("layout/item_singlechat_message_location_from_0".equals(tag)) {
                    return new ItemSinglechatMessageLocationFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_location_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGELOCATIONTO:
                if ("layout/item_singlechat_message_location_to_0".equals(tag)) {
                    return new ItemSinglechatMessageLocationToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_location_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEPICTUREFROM:
                if ("layout/item_singlechat_message_picture_from_0".equals(tag)) {
                    return new ItemSinglechatMessagePictureFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_picture_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEPICTURETO:
                if ("layout/item_singlechat_message_picture_to_0".equals(tag)) {
                    return new ItemSinglechatMessagePictureToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_picture_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVEFROM:
                if ("layout/item_singlechat_message_private_live_from_0".equals(tag)) {
                    return new ItemSinglechatMessagePrivateLiveFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_private_live_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEPRIVATELIVETO:
                if ("layout/item_singlechat_message_private_live_to_0".equals(tag)) {
                    return new ItemSinglechatMessagePrivateLiveToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_private_live_to is invalid. Received: " + tag);
            // Ids 128 and 129 are the text from and text to layouts. Their tags differ only in the
            // word before the suffix, and each still needs an exact match.
            case  LAYOUT_ITEMSINGLECHATMESSAGETEXTFROM:
                if ("layout/item_singlechat_message_text_from_0".equals(tag)) {
                    return new ItemSinglechatMessageTextFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_text_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGETEXTTO:
                if ("layout/item_singlechat_message_text_to_0".equals(tag)) {
                    return new ItemSinglechatMessageTextToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_text_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGETIPSFROM:
                if ("layout/item_singlechat_message_tips_from_0".equals(tag)) {
                    return new ItemSinglechatMessageTipsFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_tips_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGETRANSFERFROM:
                if ("layout/item_singlechat_message_transfer_from_0".equals(tag)) {
                    return new ItemSinglechatMessageTransferFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_transfer_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGETRANSFERTO:
                if ("layout/item_singlechat_message_transfer_to_0".equals(tag)) {
                    return new ItemSinglechatMessageTransferToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_transfer_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLFROM:
                if ("layout/item_singlechat_message_video_call_from_0".equals(tag)) {
                    return new ItemSinglechatMessageVideoCallFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_video_call_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEVIDEOCALLTO:
                if ("layout/item_singlechat_message_video_call_to_0".equals(tag)) {
                    return new ItemSinglechatMessageVideoCallToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_video_call_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEVIDEOFROM:
                if ("layout/item_singlechat_message_video_from_0".equals(tag)) {
                    return new ItemSinglechatMessageVideoFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_video_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEVIDEOTO:
                if ("layout/item_singlechat_message_video_to_0".equals(tag)) {
                    return new ItemSinglechatMessageVideoToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_video_to is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEVOICEFROM:
                if ("layout/item_singlechat_message_voice_from_0".equals(tag)) {
                    return new ItemSinglechatMessageVoiceFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_voice_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEVOICETO:
                if ("layout/item_singlechat_message_voice_to_0".equals(tag)) {
                    return new ItemSinglechatMessageVoiceToBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_voice_to is invalid. Received: " + tag);
            // Id 145. layout_chat_input is a separate layout from the two
            // layout_chat_input_single_shat layouts after it; exact matching keeps their tags
            // apart even though they share a prefix.
            case  LAYOUT_LAYOUTCHATINPUT:
                if ("layout/layout_chat_input_0".equals(tag)) {
                    return new LayoutChatInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_input is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTCHATINPUTSINGLESHATBYLIVEROOMVIEW:
                if ("layout/layout_chat_input_single_shat_by_liveroom_view_0".equals(tag)) {
                    return new LayoutChatInputSingleShatByLiveroomViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_input_single_shat_by_liveroom_view is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTCHATINPUTSINGLESHATVIEWNEW:
                if ("layout/layout_chat_input_single_shat_view_new_0".equals(tag)) {
                    return new LayoutChatInputSingleShatViewNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_input_single_shat_view_new is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTCHATKEFUBOTTOM:
                if ("layout/layout_chat_kefu_bottom_0".equals(tag)) {
                    return new LayoutChatKefuBottomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_kefu_bottom is invalid. Received: " + tag);
        }
        // Null only for an id without a case; getDataBinder sends only 101 to 150 here.
        return null;
    }

    /**
     * Builds bindings for internal ids 151 to 189, fewer than a full block.
     */
    private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
            int internalId, Object tag) {
        switch(internalId) {
            case  LAYOUT_LAYOUTCHATMAINSINGLECHATVIEW:
                if ("layout/layout_chat_main_single_chat_view_0".equals(tag)) {
                    return new LayoutChatMainSingleChatViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_main_single_chat_view is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTCHATPANELSINGLECHATVIEW:
                if ("layout/layout_chat_panel_single_chat_view_0".equals(tag)) {
                    return new LayoutChatPanelSingleChatViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_panel_single_chat_view is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTCHATTOPSINGLECHATVIEW:
                if ("layout/layout_chat_top_single_chat_view_0".equals(tag)) {
                    return new LayoutChatTopSingleChatViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_top_single_chat_view is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTROOMGAMEHALFSCREENDILOG:
                if ("layout/layout_room_game_halfscreen_dilog_0".equals(tag)) {
                    return new LayoutRoomGameHalfscreenDilogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_room_game_halfscreen_dilog is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTROOMPUSHWEBVIEW:
                if ("layout/layout_room_push_webview_0".equals(tag)) {
                    return new LayoutRoomPushWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_room_push_webview is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTSINGLECHATMESSAGECOMMON:
                if ("layout/layout_singlechat_message_common_0".equals(tag)) {
                    return new LayoutSinglechatMessageCommonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_singlechat_message_common is invalid. Received: " + tag);
            case  LAYOUT_PKINSTRUCTIONS:
                if ("layout/pk_instructions_0".equals(tag)) {
                    return new PkInstructionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for pk_instructions is invalid. Received: " + tag);
            case  LAYOUT_POPUPREMARK:
                if ("layout/popup_remark_0".equals(tag)) {
                    return new PopupRemarkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_remark is invalid. Received: " + tag);
            case  LAYOUT_VIEWLIVEANIMATIONSTATUSLAYOUT:
                if ("layout/view_live_animation_status_layout_0".equals(tag)) {
                    return new ViewLiveAnimationStatusLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_live_animation_status_layout is invalid. Received: " + tag);
            case  LAYOUT_VIEWMYINFOHEADERLAYOUT:
                if ("layout/view_myinfo_header_layout_0".equals(tag)) {
                    return new ViewMyinfoHeaderLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_myinfo_header_layout is invalid. Received: " + tag);
            case  LAYOUT_VIEWMYINFOVIEWCONTENTLAYOUT:
                if ("layout/view_myinfo_view_content_layout_0".equals(tag)) {
                    return new ViewMyinfoViewContentLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_myinfo_view_content_layout is invalid. Received: " + tag);
            case  LAYOUT_VIEWNICKNAMEANDLEVELLAYOUT:
                if ("layout/view_nickname_and_level_layout_0".equals(tag)) {
                    return new ViewNicknameAndLevelLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_nickname_and_level_layout is invalid. Received: " + tag);
            // Worked trace: getDataBinder with R.layout.view_pk looks up 171, computes (171 - 1) /
            // 50 = 3, calls this method and reaches this case. On the tag "layout/view_pk_0" it
            // returns a new ViewPkBindingImpl. getLayoutId maps that same tag back to
            // R.layout.view_pk.
            case  LAYOUT_VIEWPK:
                if ("layout/view_pk_0".equals(tag)) {
                    return new ViewPkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_pk is invalid. Received: " + tag);
            case  LAYOUT_VIEWRANKTOP3:
                if ("layout/view_rank_top_3_0".equals(tag)) {
                    return new ViewRankTop3BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_rank_top_3 is invalid. Received: " + tag);
            case  LAYOUT_VIEWSINGLECHATMAINLAYOUT:
                if ("layout/view_single_chat_main_layout_0".equals(tag)) {
                    return new ViewSingleChatMainLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_single_chat_main_layout is invalid. Received: " + tag);
            case  LAYOUT_VIEWTASKLAYOUT:
                if ("layout/view_task_layout_0".equals(tag)) {
                    return new ViewTaskLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_task_layout is invalid. Received: " + tag);
            case  LAYOUT_VIEWUSERINFORMATIONCARDHIDE:
                if ("layout/view_user_information_card_hide_0".equals(tag)) {
                    return new ViewUserInformationCardHideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_user_information_card_hide is invalid. Received: " + tag);
            case  LAYOUT_VIEWVIPPOWERDESC:
                if ("layout/view_vip_power_desc_0".equals(tag)) {
                    return new ViewVipPowerDescBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vip_power_desc is invalid. Received: " + tag);
            // Id 179.
            case  LAYOUT_VIEWZUOJIAWAREHOUSEITEM:
                if ("layout/view_zuojia_warehouse_item_0".equals(tag)) {
                    return new ViewZuojiaWarehouseItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_zuojia_warehouse_item is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTSTRANGERMESSAGE:
                if ("layout/fragment_stranger_message_0".equals(tag)) {
                    return new FragmentStrangerMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stranger_message is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTZHAIYOU:
                if ("layout/fragment_zhaiyou_0".equals(tag)) {
                    return new FragmentZhaiyouBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zhaiyou is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTZONEBASENEWCONTENTLAYOUT2:
                if ("layout/fragment_zone_base_new_content_layout2_0".equals(tag)) {
                    return new FragmentZoneBaseNewContentLayout2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_zone_base_new_content_layout2 is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTCHATKEFUPANEL:
                if ("layout/layout_chat_kefu_panel_0".equals(tag)) {
                    return new LayoutChatKefuPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_kefu_panel is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTCHATBOTTOMSINGLECHATVIEW:
                if ("layout/layout_chat_bottom_single_chat_view_0".equals(tag)) {
                    return new LayoutChatBottomSingleChatViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_bottom_single_chat_view is invalid. Received: " + tag);
            case  LAYOUT_LAYOUTCHATINPUTSINGLESHATVIEW:
                if ("layout/layout_chat_input_single_shat_view_0".equals(tag)) {
                    return new LayoutChatInputSingleShatViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_chat_input_single_shat_view is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTCHATEXPRESSIONEMOJ:
                if ("layout/fragment_chat_expression_emoj_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.FragmentChatExpressionEmojBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_expression_emoj is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTKEFUCHAT:
                if ("layout/fragment_kefu_chat_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.FragmentKefuChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_kefu_chat is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEGIFTFROM:
                if ("layout/item_singlechat_message_gift_from_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.ItemSinglechatMessageGiftFromBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_gift_from is invalid. Received: " + tag);
            case  LAYOUT_ITEMSINGLECHATMESSAGEBLACK:
                if ("layout/item_singlechat_message_black_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.ItemSinglechatMessageBlackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_singlechat_message_black is invalid. Received: " + tag);
            case  LAYOUT_VIEWZONEPAGEHEADERVERSION2:
                if ("layout/view_zone_page_header_version2_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.ViewZonePageHeaderVersion2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_zone_page_header_version2 is invalid. Received: " + tag);
            case  LAYOUT_VIEWZONEPAGECONTENTVERSION2:
                if ("layout/view_zone_page_content_version2_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.ViewZonePageContentVersion2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_zone_page_content_version2 is invalid. Received: " + tag);
            case  LAYOUT_DIALOGINFOHEAD:
                if ("layout/dialog_info_head_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.DialogInfoHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_info_head is invalid. Received: " + tag);
            case  LAYOUT_ITEMSTRANGERMESSAGE:
                if ("layout/item_stranger_message_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.ItemStrangerMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_stranger_message is invalid. Received: " + tag);
            case  LAYOUT_FRAGMENTVIPLAYOUT:
                if ("layout/fragment_vip_layout_0".equals(tag)) {
                    return new com.ixnetor.community.databinding.FragmentVipLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vip_layout is invalid. Received: " + tag);
        }
        // Null only for an id without a case. Ids 151 to 200 all compute index 3 and come here.
        return null;
    }

    /**
     * Binds a single root view. The R.layout id is turned into an internal id, the root's tag is
     * required, and (id - 1) / 50 chooses which of the four switch methods builds the binding.
     * Layouts not registered in INTERNAL_LAYOUT_ID_LOOKUP return null, which is how layouts of
     * other modules are passed over.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a layoutId that was never put.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The view is not touched for an unregistered id, so a null view with such an id returns
        // null rather than throwing.
        if(localizedLayoutId > 0) {
            // A registered id with a null view throws NullPointerException here. The tag is read
            // once and passed down, so every comparison sees the same object this null check saw.
            final Object tag = view.getTag();
            // A registered layout whose root has no tag is an error, not a null result. The
            // message does not name the layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Subtracting 1 before dividing keeps each multiple of fifty in the block it closes: 1
            // and 50 give 0, 51 and 100 give 1, 101 and 150 give 2, 151 and 189 give 3.
            int index = (localizedLayoutId - 1) / 50;
            // Registered ids 1 to 189 always produce an index from 0 to 3, so one of these four
            // cases always runs for them.
            switch(index) {
                case 0: {
                    // Ids 1 to 50.
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    // Ids 51 to 100.
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    // Ids 101 to 150.
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case 3: {
                    // Ids 151 to 185.
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Null for unregistered layouts. A registered layout never reaches this line, because each
        // case returns the chosen method's result.
        return null;
    }

    /**
     * Binds a layout whose binding class takes several root views. The three such layouts
     * (layout_anchor_bottom, layout_viewer_bottom, view_user_infomation_card) bind views that stay
     * out of the build (see the README), so every layout returns null here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup, which also keeps views[0] below
        // within range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload; an unregistered layoutId reads back as
        // 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views' tags are never read. A null
            // first element throws NullPointerException here.
            final Object tag = views[0].getTag();
            // Same rule as the single-view path: a missing tag on the first root is an error.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        // Reached for every id, such as activity_main with internal id 2.
        return null;
    }

    /**
     * Maps a root-view tag back to its R.layout id through InnerLayoutIdLookup and returns 0 when
     * the tag is null or not one of its keys. The first read of InnerLayoutIdLookup.sKeys
     * initializes that nested class, so its map is built on the first call with a non-null tag,
     * not when this class loads.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return keeps a null tag from initializing InnerLayoutIdLookup. The map holds
        // no null key, so a lookup would have missed anyway.
        if (tag == null) {
            return 0;
        }
        // Exact match only: "layout/view_pk_0" yields R.layout.view_pk, while "layout/view_pk" or
        // a tag from another module's layout yields null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // 0 is the not-found value, as in INTERNAL_LAYOUT_ID_LOOKUP. The null test has to come
        // first because unboxing a null Integer would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name registered for a small integer id: for example, 23 gives
     * "viewModel" and 0 gives "_all". Ids outside 0 to 85 have no entry and come back as null,
     * which is returned unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call initializes InnerBrLookup and fills its array; later calls only read it.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of fourteen other modules. Their layouts are absent from
     * INTERNAL_LAYOUT_ID_LOOKUP, so for them both getDataBinder overloads return null and
     * getLayoutId returns 0. Each call allocates a new list and new mapper instances; nothing is
     * cached.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An initial capacity of 14 equals the number of adds below, so the list does not grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        // The library's base adapters mapper comes first; the other thirteen follow in
        // package-name order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chat.recyclerview.DataBinderMapperImpl());
        result.add(new com.ixtevo.biz_turntable.DataBinderMapperImpl());
        result.add(new com.ixtevo.hot.data.DataBinderMapperImpl());
        result.add(new com.ixtevo.lib.ui.DataBinderMapperImpl());
        result.add(new com.ixtevo.log.DataBinderMapperImpl());
        result.add(new com.ixtevo.main.DataBinderMapperImpl());
        result.add(new com.ixtevo.post.DataBinderMapperImpl());
        result.add(new com.ixtevo.webview.DataBinderMapperImpl());
        result.add(new com.ixtevo.zone.DataBinderMapperImpl());
        result.add(new com.kelin.mvvmlight.DataBinderMapperImpl());
        result.add(new com.ixnetor.common.DataBinderMapperImpl());
        result.add(new com.ixnetor.community.biz_rank_list.DataBinderMapperImpl());
        result.add(new com.ixnetor.medal.mvp.DataBinderMapperImpl());
        // The list is mutable and owned by the caller. Changes to it do not affect later calls,
        // which each build a fresh list.
        return result;
    }

    /**
     * A nested class, so the puts below run only when convertBrIdToString first reads sKeys. The
     * JVM initializes a nested class on its first use, not when the outer class loads, and
     * finishes that initialization before any thread can read the field.
     */
    private static class InnerBrLookup {
        /**
         * Keys run densely from 0 to 85. SparseArray keeps its keys sorted and finds them by
         * binary search, and since the puts come in increasing order, each new key lands after all
         * earlier ones.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(87);

        static {
            // "_all" holds id 0. Each name below appears exactly once, and the ids increase by one
            // per line.
            sKeys.put(0, "_all");
            sKeys.put(1, "isMulti");
            sKeys.put(2, "cover");
            sKeys.put(3, "view");
            sKeys.put(4, "homepageListView");
            sKeys.put(5, "presenter");
            sKeys.put(6, "peopleCount");
            sKeys.put(7, "position");
            sKeys.put(8, "bean");
            sKeys.put(9, "room");
            sKeys.put(10, "isCommentDetailView");
            sKeys.put(11, "respDetail");
            sKeys.put(12, "contentMaxLine");
            sKeys.put(13, "likeUserView");
            sKeys.put(14, "tips");
            sKeys.put(15, "moment");
            sKeys.put(16, "dialog");
            sKeys.put(17, "momentDetailView");
            sKeys.put(18, "commentDetailView");
            sKeys.put(19, "commentEditorController");
            sKeys.put(20, "parentComment");
            sKeys.put(21, "isLastComment");
            sKeys.put(22, "replyId");
            // Id 23; convertBrIdToString(23) returns this name.
            sKeys.put(23, "viewModel");
            sKeys.put(24, "likeUser");
            sKeys.put(25, "comment");
            sKeys.put(26, "fromEdit");
            sKeys.put(27, "user");
            sKeys.put(28, "resultText");
            sKeys.put(29, "rightPoints");
            sKeys.put(30, "displayTime");
            sKeys.put(31, "data");
            // Id 32. Names are stored exactly as written and returned without change.
            sKeys.put(32, "mPhoneBind");
            sKeys.put(33, "rightAvatarUrl");
            sKeys.put(34, "isAnchor");
            sKeys.put(35, "bmpAd");
            sKeys.put(36, "punishBackgroundResource");
            sKeys.put(37, "password");
            sKeys.put(38, "myInfoHeaderView");
            sKeys.put(39, "rightConnectTips");
            sKeys.put(40, "followOther");
            sKeys.put(41, "pkview");
            sKeys.put(42, "state");
            sKeys.put(43, "leftPoints");
            sKeys.put(44, "inviteBackground");
            sKeys.put(45, "adapter");
            // Id 46. Names may contain underscores, as this one and item_name at 74 do.
            sKeys.put(46, "video_face_url");
            sKeys.put(47, "pkResultVisible");
            sKeys.put(48, "photosAdapters");
            sKeys.put(49, "punishTextResource");
            sKeys.put(50, "pkResultRightRes");
            sKeys.put(51, "listEntity");
            sKeys.put(52, "rightName");
            sKeys.put(53, "pkProgressVisibility");
            sKeys.put(54, "pkResultCenterVisible");
            sKeys.put(55, "inviteText");
            sKeys.put(56, "taskNumView");
            sKeys.put(57, "code");
            sKeys.put(58, "displayName");
            sKeys.put(59, "countdownTime");
            sKeys.put(60, "bottomView");
            sKeys.put(61, "progressVisible");
            sKeys.put(62, "updateBean");
            sKeys.put(63, "result");
            sKeys.put(64, "albumAdapter");
            sKeys.put(65, "listAdapter");
            sKeys.put(66, "extendPunishButtonVisibility");
            sKeys.put(67, "zuojiaWarehousePresenter");
            sKeys.put(68, "registerBean");
            sKeys.put(69, "zuojiaBean");
            sKeys.put(70, "clickListener");
            sKeys.put(71, "connectTipsVisibility");
            sKeys.put(72, "anchorAvatar");
            sKeys.put(73, "photosAdapter");
            sKeys.put(74, "item_name");
            sKeys.put(75, "connectTipsIcon");
            sKeys.put(76, "punishContent");
            sKeys.put(77, "message");
            sKeys.put(78, "fragment");
            sKeys.put(79, "baseView");
            sKeys.put(80, "myInfoContentView");
            sKeys.put(81, "anchor");
            sKeys.put(82, "devotePoints");
            sKeys.put(83, "refuseBtnStr");
            sKeys.put(84, "pkResultLeftRes");
            // Id 85, the highest; convertBrIdToString(86) finds no entry and returns null.
            sKeys.put(85, "account");
        }
    }

    /**
     * Holds the tag-to-layout map read by getLayoutId and is initialized on first use, like
     * InnerBrLookup. Its keys are the tag literals the switch methods compare against. Each key
     * maps to the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP turns into an internal id, so a tag
     * resolves to a layout whose case accepts that same tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested 179 up to 256 slots, whose resize threshold at the default
         * load factor of 0.75 is 192, so the 116 puts fit without rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

        static {
            // Every key has the "layout/" prefix and the "_0" suffix exactly as in the switch
            // methods. A key spelled differently here would make getLayoutId return 0 for a tag
            // those methods accept.
            sKeys.put("layout/activity_main_0", com.ixnetor.community.R.layout.activity_main);
            sKeys.put("layout/activity_test_0", com.ixnetor.community.R.layout.activity_test);
            sKeys.put("layout/dialog_be_guardian_0", com.ixnetor.community.R.layout.dialog_be_guardian);
            sKeys.put("layout/dialog_binding_account_of_nomal_0", com.ixnetor.community.R.layout.dialog_binding_account_of_nomal);
            sKeys.put("layout/dialog_current_pk_received_invitation_0", com.ixnetor.community.R.layout.dialog_current_pk_received_invitation);
            sKeys.put("layout/dialog_guardian_list_0", com.ixnetor.community.R.layout.dialog_guardian_list);
            sKeys.put("layout/dialog_invite_pk_0", com.ixnetor.community.R.layout.dialog_invite_pk);
            sKeys.put("layout/dialog_live_hard_0", com.ixnetor.community.R.layout.dialog_live_hard);
            sKeys.put("layout/dialog_random_or_act_pk_0", com.ixnetor.community.R.layout.dialog_random_or_act_pk);
            sKeys.put("layout/dialog_someone_refuse_your_pk_invitation_0", com.ixnetor.community.R.layout.dialog_someone_refuse_your_pk_invitation);
            sKeys.put("layout/dialog_update_version_0", com.ixnetor.community.R.layout.dialog_update_version);
            sKeys.put("layout/fragment_add_friend_0", com.ixnetor.community.R.layout.fragment_add_friend);
            sKeys.put("layout/fragment_add_friend_verify_info_0", com.ixnetor.community.R.layout.fragment_add_friend_verify_info);
            sKeys.put("layout/fragment_after_register_0", com.ixnetor.community.R.layout.fragment_after_register);
            sKeys.put("layout/fragment_album_0", com.ixnetor.community.R.layout.fragment_album);
            sKeys.put("layout/fragment_album_preview_0", com.ixnetor.community.R.layout.fragment_album_preview);
            sKeys.put("layout/fragment_album_select_0", com.ixnetor.community.R.layout.fragment_album_select);
            sKeys.put("layout/fragment_backpack_web_0", com.ixnetor.community.R.layout.fragment_backpack_web);
            sKeys.put("layout/fragment_buy_gemstone_0", com.ixnetor.community.R.layout.fragment_buy_gemstone);
            sKeys.put("layout/fragment_chat_expression_0", com.ixnetor.community.R.layout.fragment_chat_expression);
            sKeys.put("layout/fragment_chat_kefu_expression_0", com.ixnetor.community.R.layout.fragment_chat_kefu_expression);
            sKeys.put("layout/fragment_choose_video_from_local_layout_0", com.ixnetor.community.R.layout.fragment_choose_video_from_local_layout);
            sKeys.put("layout/fragment_exchange_gold_firefly_layout_0", com.ixnetor.community.R.layout.fragment_exchange_gold_firefly_layout);
            sKeys.put("layout/fragment_live_base_0", com.ixnetor.community.R.layout.fragment_live_base);
            sKeys.put("layout/fragment_live_zhaixin_0", com.ixnetor.community.R.layout.fragment_live_zhaixin);
            sKeys.put("layout/fragment_member_base_layout_0", com.ixnetor.community.R.layout.fragment_member_base_layout);
            // Entries for internal ids 51 onward continue here without a break. This map is not
            // split into blocks; only getDataBinder divides.
            // "my_info" and "myinfo" are distinct keys. HashMap compares whole strings, so neither
            // tag resolves to the other's layout.
            sKeys.put("layout/fragment_my_info_layout_0", com.ixnetor.community.R.layout.fragment_my_info_layout);
            sKeys.put("layout/fragment_myinfo_friend_layout_0", com.ixnetor.community.R.layout.fragment_myinfo_friend_layout);
            sKeys.put("layout/fragment_online_level_rank_layout_0", com.ixnetor.community.R.layout.fragment_online_level_rank_layout);
            sKeys.put("layout/fragment_rank_list_base_0", com.ixnetor.community.R.layout.fragment_rank_list_base);
            sKeys.put("layout/fragment_rank_list_dialog_0", com.ixnetor.community.R.layout.fragment_rank_list_dialog);
            sKeys.put("layout/fragment_rank_second_indidator_0", com.ixnetor.community.R.layout.fragment_rank_second_indidator);
            // fragment_ranklist_main_page and fragment_rank_list_base above are distinct keys that
            // map to distinct layouts.
            sKeys.put("layout/fragment_ranklist_main_page_0", com.ixnetor.community.R.layout.fragment_ranklist_main_page);
            sKeys.put("layout/fragment_real_verified_0", com.ixnetor.community.R.layout.fragment_real_verified);
            sKeys.put("layout/fragment_recording_layout_0", com.ixnetor.community.R.layout.fragment_recording_layout);
            sKeys.put("layout/fragment_register_input_phone_0", com.ixnetor.community.R.layout.fragment_register_input_phone);
            sKeys.put("layout/fragment_report_layout_0", com.ixnetor.community.R.layout.fragment_report_layout);
            sKeys.put("layout/fragment_room_manager_settings_0", com.ixnetor.community.R.layout.fragment_room_manager_settings);
            sKeys.put("layout/fragment_room_remove_manage_0", com.ixnetor.community.R.layout.fragment_room_remove_manage);
            sKeys.put("layout/fragment_search_friend_0", com.ixnetor.community.R.layout.fragment_search_friend);
            sKeys.put("layout/fragment_setting_0", com.ixnetor.community.R.layout.fragment_setting);
            sKeys.put("layout/fragment_single_chat_call_0", com.ixnetor.community.R.layout.fragment_single_chat_call);
            sKeys.put("layout/fragment_single_chat_modify_layout_0", com.ixnetor.community.R.layout.fragment_single_chat_modify_layout);
            sKeys.put("layout/fragment_start_living_0", com.ixnetor.community.R.layout.fragment_start_living);
            sKeys.put("layout/fragment_task_0", com.ixnetor.community.R.layout.fragment_task);
            sKeys.put("layout/fragment_user_guide_0", com.ixnetor.community.R.layout.fragment_user_guide);
            sKeys.put("layout/fragment_user_id_login_0", com.ixnetor.community.R.layout.fragment_user_id_login);
            sKeys.put("layout/fragment_user_phone_login_0", com.ixnetor.community.R.layout.fragment_user_phone_login);
            sKeys.put("layout/fragment_web_network_detect_0", com.ixnetor.community.R.layout.fragment_web_network_detect);
            sKeys.put("layout/fragment_yinghuo_rank_base_layout_0", com.ixnetor.community.R.layout.fragment_yinghuo_rank_base_layout);
            sKeys.put("layout/fragment_zhai_xin_0", com.ixnetor.community.R.layout.fragment_zhai_xin);
            sKeys.put("layout/item_my_info_layout_0", com.ixnetor.community.R.layout.item_my_info_layout);
            sKeys.put("layout/item_pk_invite_0", com.ixnetor.community.R.layout.item_pk_invite);
            sKeys.put("layout/item_pk_mode_selector_0", com.ixnetor.community.R.layout.item_pk_mode_selector);
            sKeys.put("layout/item_pk_settings_0", com.ixnetor.community.R.layout.item_pk_settings);
            sKeys.put("layout/item_singlechat_message_card_from_0", com.ixnetor.community.R.layout.item_singlechat_message_card_from);
            sKeys.put("layout/item_singlechat_message_card_to_0", com.ixnetor.community.R.layout.item_singlechat_message_card_to);
            sKeys.put("layout/item_singlechat_message_gift_to_0", com.ixnetor.community.R.layout.item_singlechat_message_gift_to);
            sKeys.put("layout/item_singlechat_message_invite_call_to_0", com.ixnetor.community.R.layout.item_singlechat_message_invite_call_to);
            sKeys.put("layout/item_singlechat_message_kefu_picture_from_0", com.ixnetor.community.R.layout.item_singlechat_message_kefu_picture_from);
            sKeys.put("layout/item_singlechat_message_kefu_picture_to_0", com.ixnetor.community.R.layout.item_singlechat_message_kefu_picture_to);
            sKeys.put("layout/item_singlechat_message_kefu_text_from_0", com.ixnetor.community.R.layout.item_singlechat_message_kefu_text_from);
            sKeys.put("layout/item_singlechat_message_kefu_text_to_0", com.ixnetor.community.R.layout.item_singlechat_message_kefu_text_to);
            sKeys.put("layout/item_singlechat_message_live_room_from_0", com.ixnetor.community.R.layout.item_singlechat_message_live_room_from);
            sKeys.put("layout/item_singlechat_message_live_room_to_0", com.ixnetor.community.R.layout.item_singlechat_message_live_room_to);
            sKeys.put("layout/item_singlechat_message_location_from_0", com.ixnetor.community.R.layout.item_singlechat_message_location_from);
            sKeys.put("layout/item_singlechat_message_location_to_0", com.ixnetor.community.R.layout.item_singlechat_message_location_to);
            sKeys.put("layout/item_singlechat_message_picture_from_0", com.ixnetor.community.R.layout.item_singlechat_message_picture_from);
            sKeys.put("layout/item_singlechat_message_picture_to_0", com.ixnetor.community.R.layout.item_singlechat_message_picture_to);
            sKeys.put("layout/item_singlechat_message_private_live_from_0", com.ixnetor.community.R.layout.item_singlechat_message_private_live_from);
            sKeys.put("layout/item_singlechat_message_private_live_to_0", com.ixnetor.community.R.layout.item_singlechat_message_private_live_to);
            sKeys.put("layout/item_singlechat_message_text_from_0", com.ixnetor.community.R.layout.item_singlechat_message_text_from);
            sKeys.put("layout/item_singlechat_message_text_to_0", com.ixnetor.community.R.layout.item_singlechat_message_text_to);
            sKeys.put("layout/item_singlechat_message_tips_from_0", com.ixnetor.community.R.layout.item_singlechat_message_tips_from);
            sKeys.put("layout/item_singlechat_message_transfer_from_0", com.ixnetor.community.R.layout.item_singlechat_message_transfer_from);
            sKeys.put("layout/item_singlechat_message_transfer_to_0", com.ixnetor.community.R.layout.item_singlechat_message_transfer_to);
            sKeys.put("layout/item_singlechat_message_video_call_from_0", com.ixnetor.community.R.layout.item_singlechat_message_video_call_from);
            sKeys.put("layout/item_singlechat_message_video_call_to_0", com.ixnetor.community.R.layout.item_singlechat_message_video_call_to);
            sKeys.put("layout/item_singlechat_message_video_from_0", com.ixnetor.community.R.layout.item_singlechat_message_video_from);
            sKeys.put("layout/item_singlechat_message_video_to_0", com.ixnetor.community.R.layout.item_singlechat_message_video_to);
            sKeys.put("layout/item_singlechat_message_voice_from_0", com.ixnetor.community.R.layout.item_singlechat_message_voice_from);
            sKeys.put("layout/item_singlechat_message_voice_to_0", com.ixnetor.community.R.layout.item_singlechat_message_voice_to);
            // Array-rooted layout. getLayoutId treats it like any other layout and returns its
            // R.layout id.
            sKeys.put("layout/layout_chat_input_0", com.ixnetor.community.R.layout.layout_chat_input);
            sKeys.put("layout/layout_chat_input_single_shat_by_liveroom_view_0", com.ixnetor.community.R.layout.layout_chat_input_single_shat_by_liveroom_view);
            sKeys.put("layout/layout_chat_input_single_shat_view_new_0", com.ixnetor.community.R.layout.layout_chat_input_single_shat_view_new);
            sKeys.put("layout/layout_chat_kefu_bottom_0", com.ixnetor.community.R.layout.layout_chat_kefu_bottom);
            sKeys.put("layout/layout_chat_main_single_chat_view_0", com.ixnetor.community.R.layout.layout_chat_main_single_chat_view);
            sKeys.put("layout/layout_chat_panel_single_chat_view_0", com.ixnetor.community.R.layout.layout_chat_panel_single_chat_view);
            sKeys.put("layout/layout_chat_top_single_chat_view_0", com.ixnetor.community.R.layout.layout_chat_top_single_chat_view);
            sKeys.put("layout/layout_room_game_halfscreen_dilog_0", com.ixnetor.community.R.layout.layout_room_game_halfscreen_dilog);
            sKeys.put("layout/layout_room_push_webview_0", com.ixnetor.community.R.layout.layout_room_push_webview);
            sKeys.put("layout/layout_singlechat_message_common_0", com.ixnetor.community.R.layout.layout_singlechat_message_common);
            sKeys.put("layout/pk_instructions_0", com.ixnetor.community.R.layout.pk_instructions);
            sKeys.put("layout/popup_remark_0", com.ixnetor.community.R.layout.popup_remark);
            sKeys.put("layout/view_live_animation_status_layout_0", com.ixnetor.community.R.layout.view_live_animation_status_layout);
            sKeys.put("layout/view_myinfo_header_layout_0", com.ixnetor.community.R.layout.view_myinfo_header_layout);
            sKeys.put("layout/view_myinfo_view_content_layout_0", com.ixnetor.community.R.layout.view_myinfo_view_content_layout);
            sKeys.put("layout/view_nickname_and_level_layout_0", com.ixnetor.community.R.layout.view_nickname_and_level_layout);
            sKeys.put("layout/view_pk_0", com.ixnetor.community.R.layout.view_pk);
            sKeys.put("layout/view_rank_top_3_0", com.ixnetor.community.R.layout.view_rank_top_3);
            sKeys.put("layout/view_single_chat_main_layout_0", com.ixnetor.community.R.layout.view_single_chat_main_layout);
            sKeys.put("layout/view_task_layout_0", com.ixnetor.community.R.layout.view_task_layout);
            // Array-rooted. The key on the next line belongs to a different layout.
            sKeys.put("layout/view_user_information_card_hide_0", com.ixnetor.community.R.layout.view_user_information_card_hide);
            sKeys.put("layout/view_vip_power_desc_0", com.ixnetor.community.R.layout.view_vip_power_desc);
            // Key 110. A repeated key would replace the earlier value, because
            // HashMap.put overwrites.
            sKeys.put("layout/view_zuojia_warehouse_item_0", com.ixnetor.community.R.layout.view_zuojia_warehouse_item);
            sKeys.put("layout/fragment_stranger_message_0", com.ixnetor.community.R.layout.fragment_stranger_message);
            sKeys.put("layout/fragment_zhaiyou_0", com.ixnetor.community.R.layout.fragment_zhaiyou);
            sKeys.put("layout/fragment_zone_base_new_content_layout2_0", com.ixnetor.community.R.layout.fragment_zone_base_new_content_layout2);
            sKeys.put("layout/layout_chat_kefu_panel_0", com.ixnetor.community.R.layout.layout_chat_kefu_panel);
            sKeys.put("layout/layout_chat_bottom_single_chat_view_0", com.ixnetor.community.R.layout.layout_chat_bottom_single_chat_view);
            sKeys.put("layout/layout_chat_input_single_shat_view_0", com.ixnetor.community.R.layout.layout_chat_input_single_shat_view);
            sKeys.put("layout/fragment_chat_expression_emoj_0", com.ixnetor.community.R.layout.fragment_chat_expression_emoj);
            sKeys.put("layout/fragment_kefu_chat_0", com.ixnetor.community.R.layout.fragment_kefu_chat);
            sKeys.put("layout/item_singlechat_message_gift_from_0", com.ixnetor.community.R.layout.item_singlechat_message_gift_from);
            sKeys.put("layout/item_singlechat_message_black_0", com.ixnetor.community.R.layout.item_singlechat_message_black);
            sKeys.put("layout/view_zone_page_header_version2_0", com.ixnetor.community.R.layout.view_zone_page_header_version2);
            sKeys.put("layout/view_zone_page_content_version2_0", com.ixnetor.community.R.layout.view_zone_page_content_version2);
            sKeys.put("layout/dialog_info_head_0", com.ixnetor.community.R.layout.dialog_info_head);
            sKeys.put("layout/item_stranger_message_0", com.ixnetor.community.R.layout.item_stranger_message);
            sKeys.put("layout/fragment_vip_layout_0", com.ixnetor.community.R.layout.fragment_vip_layout);
        }
    }
}
