package com.ixnetor.community.ui.biz.chat.viewmodel;

/**
 * One emoji of the emoji panel: the emoji text itself, appended to the input when tapped.
 */
public class EmojiBean {
    private String emojiString;

    public String getEmojiString() {
        return emojiString;
    }

    public void setEmojiString(String emojiString) {
        this.emojiString = emojiString;
    }
}
