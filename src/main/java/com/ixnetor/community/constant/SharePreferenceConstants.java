/*
 * One shared-preference key; stored data lives under the string value, which is longer than the
 * field name.
 */
package com.ixnetor.community.constant;

public interface SharePreferenceConstants {
    String SHARE_KEY_FILTER_ENTITY = "SHARE_KEY_BG_BEAUTY_FILTER_ENTITY";
}
