package com.ixtevo.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixtevo.entity.CountryRegionInfoBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The country the device is in (from the SIM, else the mobile network, else the language setting)
 * and its telephone country code.
 */
public class CountryRegionInfoUtils {
    private static final Map<String, String> CALLING_CODES = new HashMap<>();

    static {
        String table = "TW:886,HK:852,MO:853,CN:86,TH:66,JP:81,KR:82,ID:62,MY:60,SG:65,PH:63,VN:84,"
                + "KH:855,MM:95,IN:91,PK:92,BD:880,SA:966,AE:971,QA:974,KW:965,BH:973,OM:968,JO:962,"
                + "EG:20,IQ:964,LB:961,MA:212,DZ:213,TR:90,US:1,CA:1,MX:52,BR:55,GB:44,FR:33,DE:49,"
                + "IT:39,ES:34,RU:7,AU:61,NZ:64";
        for (String entry : table.split(",")) {
            String[] pair = entry.split(":");
            CALLING_CODES.put(pair[0], "+" + pair[1]);
        }
    }

    /** The device's country as an ISO code (upper case), and nothing more. */
    public static class CountryEntity {
        private final String ccode;

        CountryEntity(String ccode) {
            this.ccode = ccode;
        }

        public String getCcode() {
            return ccode;
        }
    }

    public static CountryEntity getCurrentCountryEntity(Context context) {
        return new CountryEntity(regionOf(context));
    }

    /** The country's name and calling code ("+886"), or null when the country is not in the table. */
    public static CountryRegionInfoBean getCountryRegionInfo(Context context) {
        String region = regionOf(context);
        String code = CALLING_CODES.get(region);
        if (code == null) {
            return null;
        }
        return new CountryRegionInfoBean(new Locale("", region).getDisplayCountry(), code);
    }

    private static String regionOf(Context context) {
        String region = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            region = tm.getSimCountryIso();
            if (TextUtils.isEmpty(region)) {
                region = tm.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        return region == null ? "" : region.toUpperCase(Locale.US);
    }
}
