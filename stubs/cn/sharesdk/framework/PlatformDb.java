/*
 * Stand-in for the ShareSDK store of the signed-in user of a platform. No one signs in here, so
 * every field is empty (null).
 */
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
