/*
 * Supplies a fixed set of emoji strings, each wrapped in an EmojiBean, through a lazily created
 * singleton. Every call to getEmojiBean builds a fresh list from the same array.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class EmojiDao {
    private static final String TAG = "EmojiDao";
    private static volatile EmojiDao dao;

    /**
     * 功能描述：获取EmojiDao dao 实例
     */
    public static EmojiDao getInstance() {
        // Double-checked locking: the outer test skips the lock after creation, and the inner test
        // stops two threads that both saw null from making two instances.
        if (dao == null){
            synchronized (EmojiDao.class){
                if(dao == null){
                    dao = new EmojiDao();
                }
            }
        }
        return dao;
    }

    private EmojiDao(){

    }


    /**
     * Returns a new list of 48 beans, one per array entry and in array order, so callers may
     * change it without affecting later calls.
     */
    public List<EmojiBean> getEmojiBean(){
        List<EmojiBean> emojiBeens = new ArrayList<>();

        // Each entry is written as a pair of UTF-16 escapes, and adding or removing entries
        // changes the size of the returned list.
        String[] emojis = {"\uD83D\uDE04", "\uD83D\uDE37", "\uD83D\uDE02", "\uD83D\uDE1D", "\uD83D\uDE33", "\uD83D\uDE31", "\uD83D\uDE14", "\uD83D\uDE18",
                "\uD83D\uDE12", "\uD83D\uDE2D", "\uD83D\uDE44","\uD83D\uDE24","\uD83D\uDE35","\uD83E\uDD14","\uD83E\uDD10","\uD83D\uDE34","\uD83D\uDE0D","\uD83D\uDE0F",
                "\uD83D\uDE1C", "\uD83D\uDE30", "\uD83D\uDE13", "\uD83D\uDE1A","\uD83D\uDE0C", "\uD83D\uDE0A", "\uD83D\uDC7B", "\uD83D\uDC7F", "\uD83D\uDC4F", "\uD83D\uDE4F",
                "\uD83D\uDCAA", "\uD83C\uDF1A","\uD83D\uDE45","\uD83D\uDC85","\uD83D\uDC8B","\uD83D\uDE48", "\uD83D\uDC2E", "\uD83D\uDC36", "\uD83D\uDC14", "\uD83D\uDC12",
                "\uD83D\uDC2F", "\uD83D\uDC38", "\uD83D\uDC37", "\uD83D\uDC1B", "\uD83C\uDF81","\uD83C\uDF89", "\uD83D\uDC8A", "\uD83C\uDF8A", "\uD83C\uDF88", "\uD83D\uDC6B"};

     if (emojis.length > 0){
         for (int i = 0 ; i < emojis.length ; i++){
             EmojiBean emojiBean = new EmojiBean();
             emojiBean.setEmojiString(emojis[i]);

             emojiBeens.add(emojiBean);
         }
     }

     return emojiBeens;
    }

}
