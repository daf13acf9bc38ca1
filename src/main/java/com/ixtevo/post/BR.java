/*
 * Gives a fixed integer constant to each name, and callers refer to a name through its constant
 * instead of a literal number.
 */
package com.ixtevo.post;

/**
 * There are 86 constants, and their values cover every integer from 0 to 85 exactly once. No two
 * names share a number, so a value can be mapped back to exactly one name.
 */
public class BR {
    /**
     * `_all` is the only constant with the value 0, and no other name uses it.
     */
    public final static int _all = 0;
    /**
     * The constants are not listed in number order: `bmpAd` is 35, while the next line holds 70
     * and the one after it holds 2. Look up a value by its name and not by its place in this
     * class.
     */
    public final static int bmpAd = 35;
    public final static int clickListener = 70;
    public final static int cover = 2;
    public final static int isAnchor = 34;
    public final static int homepageListView = 4;
    public final static int presenter = 5;
    public final static int peopleCount = 6;
    public final static int position = 7;
    public final static int bean = 8;
    public final static int room = 9;
    public final static int replyId = 22;
    public final static int commentDetailView = 18;
    public final static int isCommentDetailView = 10;
    public final static int isLastComment = 21;
    public final static int likeUser = 24;
    public final static int likeUserView = 13;
    public final static int listEntity = 51;
    public final static int contentMaxLine = 12;
    public final static int viewModel = 23;
    public final static int commentEditorController = 19;
    public final static int respDetail = 11;
    public final static int dialog = 16;
    public final static int comment = 25;
    public final static int parentComment = 20;
    public final static int fromEdit = 26;
    public final static int view = 3;
    public final static int state = 42;
    public final static int user = 27;
    public final static int data = 31;
    public final static int mPhoneBind = 32;
    /**
     * At 85, `account` holds the largest value in the set, so the values fit in the range 0 to 85.
     */
    public final static int account = 85;
    public final static int myInfoContentView = 80;
    public final static int baseView = 79;
    public final static int anchor = 81;
    public final static int devotePoints = 82;
    public final static int refuseBtnStr = 83;
    public final static int message = 77;
    public final static int pkResultLeftRes = 84;
    public final static int connectTipsIcon = 75;
    public final static int connectTipsVisibility = 71;
    public final static int moment = 15;
    public final static int momentDetailView = 17;
    public final static int tips = 14;
    public final static int leftPoints = 43;
    public final static int anchorAvatar = 72;
    public final static int fragment = 78;
    public final static int item_name = 74;
    public final static int photosAdapter = 73;
    public final static int myInfoHeaderView = 38;
    public final static int pkview = 41;
    public final static int inviteBackground = 44;
    public final static int followOther = 40;
    public final static int video_face_url = 46;
    public final static int adapter = 45;
    public final static int displayTime = 30;
    public final static int punishTextResource = 49;
    public final static int resultText = 28;
    public final static int rightPoints = 29;
    public final static int result = 63;
    public final static int rightAvatarUrl = 33;
    public final static int pkResultVisible = 47;
    public final static int photosAdapters = 48;
    public final static int rightConnectTips = 39;
    public final static int punishBackgroundResource = 36;
    public final static int password = 37;
    public final static int pkResultRightRes = 50;
    public final static int inviteText = 55;
    public final static int taskNumView = 56;
    public final static int code = 57;
    public final static int displayName = 58;
    public final static int countdownTime = 59;
    public final static int bottomView = 60;
    public final static int progressVisible = 61;
    public final static int updateBean = 62;
    public final static int albumAdapter = 64;
    public final static int listAdapter = 65;
    public final static int registerBean = 68;
    public final static int zuojiaWarehousePresenter = 67;
    public final static int extendPunishButtonVisibility = 66;
    public final static int zuojiaBean = 69;
    /**
     * `isMulti` is 1, the smallest value after `_all`, even though it is declared near the end of
     * the class.
     */
    public final static int isMulti = 1;
    public final static int pkResultCenterVisible = 54;
    public final static int rightName = 52;
    public final static int pkProgressVisibility = 53;
    /**
     * `punishContent` is the last constant declared, with the value 76. If a constant is added,
     * give it a number no other name uses; otherwise a value could no longer be mapped back to a
     * single name.
     */
    public final static int punishContent = 76;
}
