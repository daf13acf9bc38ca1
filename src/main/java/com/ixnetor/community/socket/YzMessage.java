package com.ixnetor.community.socket;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One packet of the app socket: the command id, the sender's uid, a JSON body and extend1, which
 * carries the room id for room packets.
 */
public class YzMessage implements Parcelable {
	/** extend1 of a room packet meant for every room rather than one. */
	public static final int EXTEND1_ROOM_FULL = 0;

	private int cid;
	private long uid;
	private String json;
	private int extend1;
	/** When the packet was made or read off the socket (ms). */
	private long timer;

	public YzMessage(int cid, long uid, String json, int extend1) {
		this(cid, uid, json, extend1, System.currentTimeMillis());
	}

	private YzMessage(int cid, long uid, String json, int extend1, long timer) {
		this.cid = cid;
		this.uid = uid;
		this.json = json;
		this.extend1 = extend1;
		this.timer = timer;
	}

	public int getCid() {
		return cid;
	}

	public long getUid() {
		return uid;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public long getTimer() {
		return timer;
	}

	public int getExtend1() {
		return extend1;
	}

	public void setExtend1(int extend1) {
		this.extend1 = extend1;
	}

	@Override
	public String toString() {
		return "YzMessage{cid=" + cid + ", uid=" + uid + ", extend1=" + extend1 + ", json=" + json + "}";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(cid);
		dest.writeLong(uid);
		dest.writeString(json);
		dest.writeInt(extend1);
		dest.writeLong(timer);
	}

	public static final Creator<YzMessage> CREATOR = new Creator<YzMessage>() {
		@Override
		public YzMessage createFromParcel(Parcel in) {
			return new YzMessage(in.readInt(), in.readLong(), in.readString(), in.readInt(), in.readLong());
		}

		@Override
		public YzMessage[] newArray(int size) {
			return new YzMessage[size];
		}
	};

	/**
	 * The body is the JSON given to setJson with the addKV pairs added to it.
	 */
	public static class Builder {
		private int cid;
		private long uid;
		private int extend1;
		private String json;
		private final JSONObject kvs = new JSONObject();

		public Builder setCid(int cid) {
			this.cid = cid;
			return this;
		}

		public Builder setUid(long uid) {
			this.uid = uid;
			return this;
		}

		public Builder setUid(int uid) {
			return setUid((long) uid);
		}

		public Builder setJson(String json) {
			this.json = json;
			return this;
		}

		public Builder setExtend1(int extend1) {
			this.extend1 = extend1;
			return this;
		}

		public Builder addKV(String key, Object value) {
			try {
				kvs.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return this;
		}

		public YzMessage build() {
			String body = json;
			if (kvs.length() > 0) {
				try {
					JSONObject object = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
					for (java.util.Iterator<String> it = kvs.keys(); it.hasNext(); ) {
						String key = it.next();
						object.put(key, kvs.get(key));
					}
					body = object.toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return new YzMessage(cid, uid, body == null ? "{}" : body, extend1);
		}
	}
}
