/*
 * Defines message content registered under the tag "FHH:TxtMsg" that carries text content, an
 * extra string and a description taken from the content. encode() writes user, mentions,
 * burn-after-read settings, content and extra as UTF-8 JSON. The byte[] constructor reads them
 * back, decrypts a non-empty content with DesEncryptUtils, then parses that content as JSON to
 * pull the description. writeToParcel and the Parcel constructor must keep the same field order:
 * user, mentions, destruct flag, destruct time, content, extra, housekeeperDesc.
 */
package io.rong.imkit.message;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imkit.DesEncryptUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

@MessageTag(value = "FHH:TxtMsg", flag = 3)
public class FhhTxtMessage extends MessageContent {
	
	private String content;
	private String extra;
    /**
     * encode() never writes this field; it is filled only by the JSON constructor, from the
     * decrypted content, or by the Parcel constructor.
     */
    private String housekeeperDesc;//"housekeeperSendAfterDesc"
	
	/**
	 * Rebuilds instances through the Parcel constructor, which reads fields in the order
	 * writeToParcel wrote them.
	 */
	public static final Creator<FhhTxtMessage> CREATOR = new Creator<FhhTxtMessage>() {
		@Override
		public FhhTxtMessage createFromParcel(Parcel parcel) {
			return new FhhTxtMessage(parcel);
		}

		@Override
		public FhhTxtMessage[] newArray(int i) {
			return new FhhTxtMessage[i];
		}
	};

    /**
     * 初始化内容。
     */
    public FhhTxtMessage() {
    	
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
            
            // With org.json, putting a null value removes the key instead of storing null, so a
            // null content or extra is simply absent and the decoder's optString default of null
            // applies.
            jsonObj.put("content", this.content);
            jsonObj.put("extra", this.extra);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the UTF-8 conversion throws, so callers get null bytes.
        return null;
    }

    /**
     * 获取文本消息内容。
     *
     * @return 文本消息内容。
     */
    public String getContent() {
        return content;
    }
    
    
    public String getExtra() {
		return extra;
	}
    
    public String getHousekeeperDesc() {
        return housekeeperDesc;
    }

    /**
     * 设置文本消息内容。
     *
     * @param content 文本消息内容。
     */
    public void setContent(String content) {
        this.content = content;
    }
    
    public void setExtra(String extra) {
		this.extra = extra;
	}

    public void setHousekeeperDesc(String housekeeperDesc) {
        this.housekeeperDesc = housekeeperDesc;
    }

    /**
     * 描述。
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将对象内容写入 Parcel。
     *
     * @param dest  目的 Parcel。
     * @param flags 写入标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());

        // The boolean travels as an int, 1 for true and 0 for false; the Parcel constructor treats
        // only 1 as true.
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());

        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getHousekeeperDesc());
    }


    /**
     * 构造方法。
     *
     * @param data 初始化传入的 byte 数组。
     */
    public FhhTxtMessage(byte[] data) {
        String jsonStr = null;
        
        // Null data leaves every field at its default.
        if (data == null)
            return;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (jsonStr == null)
            return;

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));

            if (jsonObj.has("isBurnAfterRead"))
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            if (jsonObj.has("burnDuration"))
                setDestructTime(jsonObj.getLong("burnDuration"));
            
          //解析出正文的内容
            content = jsonObj.optString("content", null);
            // Only non-empty content is decrypted; null or empty content stays as read.
            if (!TextUtils.isEmpty(content)) {
				content = DesEncryptUtils.decryptData(content);
			}
            extra = jsonObj.optString("extra", null);
            
            //解析出desc
            JSONObject descJson = new JSONObject(content);
            // If content is null or not valid JSON, building descJson throws, the catch below
            // swallows it and housekeeperDesc stays null, while the fields already set stay set.
            // When the key is missing, optString with no default gives an empty string.
            housekeeperDesc = descJson.optString("housekeeperSendAfterDesc");
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化。
     *
     * @param in Parcel。
     */
    public FhhTxtMessage(Parcel in) {
        setUserInfo(ParcelUtils.<UserInfo>readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.<MentionedInfo>readFromParcel(in, MentionedInfo.class));

        // Mirrors the 1/0 int written for isDestruct().
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));

        setContent(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setHousekeeperDesc(ParcelUtils.readFromParcel(in));
    }

  
}
