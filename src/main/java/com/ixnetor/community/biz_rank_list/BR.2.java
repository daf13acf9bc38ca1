package com.ixnetor.community.biz_rank_list;

/**
 * Data binding variable ids for this module. Each name maps to one fixed int that setVariable and
 * change notifications use to address a layout variable. The values are not in name order, so add
 * or look up entries by name, not position.
 */
public class BR {
    /**
     * Zero is the data binding id meaning every variable at once. It is the only id that
     * DataBinderMapperImpl's lookup can turn back into a name. convertBrIdToString returns null
     * for every other id here, and FragmentRankListBaseBizBindingImpl's setVariable stores none of
     * them.
     */
    public static final int _all = 0;

    public static final int account = 76;

    public static final int adapter = 3;

    public static final int albumAdapter = 54;

    public static final int anchor = 71;

    public static final int anchorAvatar = 62;

    public static final int baseView = 69;

    public static final int bean = 33;

    public static final int bitmap = 17;

    public static final int bmpAd = 24;

    public static final int clickListener = 60;

    public static final int code = 47;

    public static final int connectTipsIcon = 65;

    public static final int connectTipsVisibility = 61;

    public static final int countdownTime = 49;

    public static final int data = 5;

    public static final int devotePoints = 72;

    public static final int dialog = 53;

    public static final int displayName = 48;

    public static final int displayTime = 21;

    public static final int extendPunishButtonVisibility = 56;

    public static final int followOther = 29;

    public static final int fragment = 68;

    public static final int inviteBackground = 34;

    public static final int inviteText = 45;

    public static final int item = 2;

    public static final int item_name = 64;

    public static final int leftPoints = 32;

    public static final int listAdapter = 55;

    public static final int listEntity = 40;

    public static final int mPhoneBind = 22;

    public static final int message = 67;

    public static final int myInfoContentView = 70;

    public static final int myInfoHeaderView = 27;

    public static final int onClickListener = 8;

    public static final int password = 26;

    public static final int photosAdapter = 63;

    public static final int photosAdapters = 37;

    public static final int pkProgressVisibility = 42;

    public static final int pkResultCenterVisible = 44;

    public static final int pkResultLeftRes = 74;

    public static final int pkResultRightRes = 39;

    public static final int pkResultVisible = 36;

    public static final int pkview = 30;

    public static final int position = 18;

    public static final int presenter = 4;

    public static final int progressVisible = 50;

    public static final int punishBackgroundResource = 25;

    public static final int punishContent = 66;

    public static final int punishTextResource = 38;

    public static final int rTag1 = 6;

    public static final int refuseBtnStr = 73;

    public static final int registerBean = 58;

    public static final int result = 52;

    public static final int resultText = 19;

    public static final int rightAvatarUrl = 23;

    public static final int rightConnectTips = 28;

    public static final int rightName = 41;

    public static final int rightPoints = 20;

    public static final int room = 9;

    public static final int state = 31;

    public static final int tag1 = 1;

    public static final int tag2 = 10;

    public static final int tag3 = 11;

    public static final int taskNumView = 46;

    public static final int te = 12;

    public static final int theme1 = 16;

    public static final int theme2 = 15;

    public static final int theme3 = 13;

    public static final int updateBean = 51;

    public static final int user = 75;

    public static final int userstatehelper = 7;

    public static final int video_face_url = 35;

    public static final int view = 14;

    public static final int viewModel = 43;

    public static final int zuojiaBean = 59;

    public static final int zuojiaWarehousePresenter = 57;
}
