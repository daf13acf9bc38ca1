/*
 * Integer ids for the data-binding variables and properties used by the hot data module. The
 * binding runtime uses them to name which variable a binding sets and which property a
 * notifyPropertyChanged call reports. The ids run from 0 to 85, and each value is used exactly
 * once, so no two names collide. The fields are listed in no particular order, and the numbers
 * carry no meaning beyond identity.
 */
package com.ixtevo.hot.data;

/**
 * Only static constants, read by binding code and by observables that raise property-change
 * notifications.
 */
public class BR {
    /**
     * Id 0 is the data-binding convention for "all properties changed", so notifying with it
     * refreshes every bound expression on the object.
     */
    public static final int _all = 0;

    /**
     * The highest id in the set; a new id must not reuse any value from 0 to 85.
     */
    public static final int account = 85;

    public static final int adapter = 45;

    public static final int albumAdapter = 64;

    public static final int anchor = 81;

    public static final int anchorAvatar = 72;

    public static final int baseView = 79;

    public static final int bean = 8;

    public static final int bmpAd = 35;

    public static final int bottomView = 60;

    public static final int clickListener = 70;

    public static final int code = 57;

    public static final int comment = 25;

    public static final int commentDetailView = 18;

    public static final int commentEditorController = 19;

    public static final int connectTipsIcon = 75;

    public static final int connectTipsVisibility = 71;

    public static final int contentMaxLine = 12;

    public static final int countdownTime = 59;

    public static final int cover = 2;

    public static final int data = 31;

    public static final int devotePoints = 82;

    public static final int dialog = 16;

    public static final int displayName = 58;

    public static final int displayTime = 30;

    public static final int extendPunishButtonVisibility = 66;

    public static final int fragment = 78;

    public static final int fromEdit = 26;

    public static final int followOther = 40;

    public static final int homepageListView = 4;

    public static final int inviteBackground = 44;

    public static final int inviteText = 55;

    public static final int isAnchor = 34;

    public static final int isCommentDetailView = 10;

    public static final int isLastComment = 21;

    /**
     * The lowest id after _all; numbering starts at 1 for named entries.
     */
    public static final int isMulti = 1;

    public static final int leftPoints = 43;

    public static final int likeUserView = 13;

    public static final int likeUser = 24;

    public static final int listAdapter = 65;

    public static final int listEntity = 51;

    public static final int message = 77;

    public static final int mPhoneBind = 32;

    public static final int moment = 15;

    public static final int momentDetailView = 17;

    public static final int myInfoContentView = 80;

    public static final int myInfoHeaderView = 38;

    public static final int parentComment = 20;

    public static final int password = 37;

    public static final int peopleCount = 6;

    public static final int photosAdapter = 73;

    public static final int photosAdapters = 48;

    public static final int pkProgressVisibility = 53;

    public static final int pkResultCenterVisible = 54;

    public static final int pkResultVisible = 47;

    public static final int pkResultLeftRes = 84;

    public static final int pkResultRightRes = 50;

    /**
     * Ids for variables as well as properties: a layout's binding looks up a value such as
     * presenter by this number.
     */
    public static final int presenter = 5;

    public static final int pkview = 41;

    public static final int position = 7;

    public static final int progressVisible = 61;

    public static final int punishBackgroundResource = 36;

    public static final int punishTextResource = 49;

    public static final int rightAvatarUrl = 33;

    public static final int rightConnectTips = 39;

    public static final int rightName = 52;

    public static final int rightPoints = 29;

    public static final int result = 63;

    public static final int room = 9;

    public static final int replyId = 22;

    public static final int resultText = 28;

    public static final int respDetail = 11;

    public static final int refuseBtnStr = 83;

    public static final int state = 42;

    public static final int user = 27;

    public static final int updateBean = 62;

    public static final int taskNumView = 56;

    public static final int tips = 14;

    public static final int viewModel = 23;

    public static final int view = 3;

    public static final int video_face_url = 46;

    public static final int zuojiaWarehousePresenter = 67;

    public static final int registerBean = 68;

    public static final int zuojiaBean = 69;

    public static final int punishContent = 76;

    /**
     * Names keep the exact spelling and case of the layout variables they stand for, including
     * underscores, since lookups match them by id rather than by text.
     */
    public static final int item_name = 74;
    public static final int bitmap = 86;
    public static final int item = 87;
    public static final int onClickListener = 88;
    public static final int rTag1 = 89;
    public static final int tag1 = 90;
    public static final int tag2 = 91;
    public static final int tag3 = 92;
    public static final int te = 93;
    public static final int theme1 = 94;
    public static final int theme2 = 95;
    public static final int theme3 = 96;
    public static final int userstatehelper = 97;
}
