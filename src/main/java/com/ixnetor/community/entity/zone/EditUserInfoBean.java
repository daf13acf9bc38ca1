/*
 * Holds one shared draft of the current user's profile edits. init copies face, nickname, sex and
 * birth from the stored account user. isChange compares the draft with a user entity and collects
 * each differing field into a shared parameter map. save writes the draft back onto the stored
 * user. The intended order is init, edit the public fields, isChange, then save.
 */
package com.ixnetor.community.entity.zone;

import android.text.TextUtils;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.HashMap;
import java.util.Map;

public class EditUserInfoBean {
	public String faceimg;
	public String nickname;
	public int sex;
	public String birth;
	/**
	 * Start empty rather than null so isChange can compare them directly; a sign change is
	 * detected only when these two differ.
	 */
	public String newSign = "";
	public String oldSign = "";
	public Map<String, String> parametr = new HashMap<>();
	public boolean isChangeFace;

	private EditUserInfoBean() {}

	public static EditUserInfoBean getInstance() {
		return Holder.INFO_BEAN;
	}

	public void init() {
		RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
		faceimg = currentUser.face;
		nickname = currentUser.nickname;
		sex = currentUser.sex;
		birth = currentUser.birth;
		// An empty birth is replaced by the localized not-set text in both the draft and the
		// stored user, and the account is saved so the placeholder persists.
		if (StringUtils.isEmpty(currentUser.birth)) {
			birth = ResourceUtils.getString(R.string.birthday_not_set);
			currentUser.birth = ResourceUtils.getString(R.string.birthday_not_set);
			AccountInfoUtils.saveChange();
		}
		isChangeFace = false;
	}

	public void save() {
		RespSyncMe.UserEntity currentUser = AccountInfoUtils.getCurrentUser();
		currentUser.face = faceimg;
		currentUser.nickname = nickname;
		currentUser.sex = sex;
		currentUser.birth = birth;
		// An empty newSign leaves the stored sign as it was.
		if (!TextUtils.isEmpty(newSign)) {
			currentUser.sign = newSign;
		}
		isChangeFace = false;
	}

	public boolean isChange(RespSyncMe.UserEntity entity) {
		if (entity == null) {
			return false;
		}
		// Cleared first so entries from an earlier call do not linger.
		parametr.clear();
		if (!entity.nickname.equals(nickname)) {
			parametr.put("nickname", nickname);
		}
		if (entity.sex != sex) {
			parametr.put("sex", "" + sex);
		}
		// The not-set placeholder is never sent: a draft birth equal to that text adds nothing,
		// even when the entity's birth differs.
		if (birth != null && !birth.equals(entity.birth) && !ResourceUtils.getString(R.string.birthday_not_set).equals(birth)) {
			parametr.put("birth", birth);
		}
		if (!oldSign.equals(newSign)) {
			parametr.put("sign", newSign);
		}
		if (!entity.face.equals(faceimg)) {
			parametr.put("faceimg", faceimg);
			// Reset to false again by init and by save.
			isChangeFace = true;
		}
		return !parametr.isEmpty();
	}

	public Map<String, String> getParametrs() {
		return parametr;
	}

	/**
	 * Holder idiom: the instance is created when Holder is first loaded, which happens on the
	 * first getInstance call.
	 */
	private static class Holder {
		private static EditUserInfoBean INFO_BEAN = new EditUserInfoBean();
	}
}
