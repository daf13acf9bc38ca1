/*
 * Turns a batch of EMMessage objects into CMDMessageDataBean holders that keep each message's ext
 * map, sender, message id and recipient. The conversion runs on a singleton obtained through
 * instance().
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageDataBeanUtils {
  private static MessageDataBeanUtils instance;

  private MessageDataBeanUtils() {}

  /**
   * The method is synchronized, so the null check and the creation run under the class lock and
   * only one instance is made.
   */
  public static synchronized MessageDataBeanUtils instance() {
    if (instance == null) {
      if (instance == null) instance = new MessageDataBeanUtils();
    }
    return instance;
  }

  /**
   * Produces one bean per message, in input order, and keeps nothing itself. An empty list gives
   * an empty result, and a null list throws when the loop starts.
   */
  public List<CMDMessageDataBean> saveMessageData(List<EMMessage> messages) {
    List<CMDMessageDataBean> cmdMessageDataBeen = new ArrayList<>();
    for (EMMessage msg : messages) {
      cmdMessageDataBeen.add(new CMDMessageDataBean(msg.ext(), msg.getFrom(), msg.getMsgId(), msg.getTo()));
    }
    return cmdMessageDataBeen;
  }

  /**
   * As a non-static inner class, each bean holds a reference to the enclosing instance, here the
   * singleton that created it in saveMessageData.
   */
  public class CMDMessageDataBean {
    Map<String, Object> data;
    String fromid;
    String msgid;
    String toUid;

    /**
     * Stores the references it is given; data is whatever map ext() returned for the message.
     */
    public CMDMessageDataBean(Map<String, Object> data, String fromid, String msgid, String toUid) {
      this.data = data;
      this.fromid = fromid;
      this.msgid = msgid;
      this.toUid = toUid;
    }

    public String getToUid() {
      return toUid;
    }

    public void setToUid(String toUid) {
      this.toUid = toUid;
    }

    public Map<String, Object> getData() {
      return data;
    }

    public void setData(Map<String, Object> data) {
      this.data = data;
    }

    public String getFromid() {
      return fromid;
    }

    public void setFromid(String fromid) {
      this.fromid = fromid;
    }

    public String getMsgid() {
      return msgid;
    }

    public void setMsgid(String msgid) {
      this.msgid = msgid;
    }
  }
}
