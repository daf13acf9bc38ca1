/*
 * Parcelable description of a multi-page web screen: a background color plus UrlData. UrlData
 * carries title colors, a message, the index of the page to open first and a list of UrlsBean
 * entries. Each entry has its page URL, a title and an optional right-button image and click URL.
 * buildBean fills two pages with fixed colors, and buildRecordBean also sets the starting page.
 * Across a Parcel, the outer bean writes data and then bgColor, while UrlData writes only msg and
 * select.
 */
package com.ixnetor.common.entity.medal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtevo.entity.webview.BaseWebViewBean;

import java.util.ArrayList;
import java.util.List;

public class WebViewBeanMultipleWebView extends BaseWebViewBean implements Parcelable {
    private String bgColor;
    private UrlData data;

    public WebViewBeanMultipleWebView() {
    }

    protected WebViewBeanMultipleWebView(Parcel in) {
        // Reads in the order writeToParcel writes, data first and then bgColor; changing one side
        // without the other misreads the parcel.
        data = in.readParcelable(UrlData.class.getClassLoader());
        bgColor = in.readString();
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public static class UrlData implements Parcelable {
        private String titleBackground;
        /**
         * An int flag rather than a boolean; buildBean sets it to 1.
         */
        private int noTitleIndicator;
        private String titleColor;
        private String titleSelectedColor;
        private String msg;
        /**
         * Index into urls of the page to open first; it stays 0, the first page, unless set.
         */
        private int select;
        private List<UrlsBean> urls;

        public UrlData() {
        }

        /**
         * Restores only msg and select, in that order; after a parcel round trip, urls and the
         * color fields come back null and noTitleIndicator 0.
         */
        protected UrlData(Parcel in) {
            msg = in.readString();
            select = in.readInt();
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getTitleSelectedColor() {
            return titleSelectedColor;
        }

        public void setTitleSelectedColor(String titleSelectedColor) {
            this.titleSelectedColor = titleSelectedColor;
        }

        public int getNoTitleIndicator() {
            return noTitleIndicator;
        }

        public void setNoTitleIndicator(int noTitleIndicator) {
            this.noTitleIndicator = noTitleIndicator;
        }

        public String getTitleBackground() {
            return titleBackground;
        }

        public void setTitleBackground(String titleBackground) {
            this.titleBackground = titleBackground;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public List<UrlsBean> getUrls() {
            return urls;
        }

        public void setUrls(List<UrlsBean> urls) {
            this.urls = urls;
        }

        /**
         * Parcel.readParcelable in the outer constructor finds this CREATOR to rebuild UrlData.
         */
        public static final Creator<UrlData> CREATOR = new Creator<UrlData>() {
            @Override
            public UrlData createFromParcel(Parcel in) {
                return new UrlData(in);
            }

            @Override
            public UrlData[] newArray(int size) {
                return new UrlData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(msg);
            parcel.writeInt(select);
        }

        /**
         * A plain bean that does not implement Parcelable.
         */
        public static class UrlsBean {
            private String url;
            private String title;
            private String rightBtnImageURL;
            private String rightBtnClickURL;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRightBtnImageURL() {
                return rightBtnImageURL;
            }

            public void setRightBtnImageURL(String rightBtnImageURL) {
                this.rightBtnImageURL = rightBtnImageURL;
            }

            public String getRightBtnClickURL() {
                // Never returns null: an unset click URL reads as an empty string, so callers can
                // test isEmpty directly.
                return rightBtnClickURL == null ? "" : rightBtnClickURL;
            }

            public void setRightBtnClickURL(String rightBtnClickURL) {
                this.rightBtnClickURL = rightBtnClickURL;
            }
        }
    }

    public UrlData getData() {
        return data;
    }

    public void setData(UrlData data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Passes the incoming flags on so data is written with the same parcelable flags as the
        // outer bean.
        parcel.writeParcelable(data, i);
        parcel.writeString(bgColor);
    }

    public static final Creator<WebViewBeanMultipleWebView> CREATOR = new Creator<WebViewBeanMultipleWebView>() {
        @Override
        public WebViewBeanMultipleWebView createFromParcel(Parcel in) {
            return new WebViewBeanMultipleWebView(in);
        }

        @Override
        public WebViewBeanMultipleWebView[] newArray(int size) {
            return new WebViewBeanMultipleWebView[size];
        }
    };

    public static WebViewBeanMultipleWebView buildBean(String title1, String url1, String title2, String url2) {
        WebViewBeanMultipleWebView mWebViewBean = new WebViewBeanMultipleWebView();
        // Fixed hex colors for the background and the selected title; titleColor and
        // titleBackground stay null.
        mWebViewBean.setBgColor("#FFFFFF");
        UrlData mUrlData = new UrlData();
        mUrlData.setTitleSelectedColor("#FE6B9C");
        mUrlData.setNoTitleIndicator(1);
        UrlData.UrlsBean account = new UrlData.UrlsBean();
        // Fields are set directly, because an outer class may reach the private fields of its
        // nested classes.
        account.title = title1;
        account.url = url1;

        UrlData.UrlsBean account1 = new UrlData.UrlsBean();
        account1.title = title2;
        account1.url = url2;

        // List order is page order: title1/url1 sit at index 0 and title2/url2 at 1, which is what
        // select indexes.
        List<UrlData.UrlsBean> list = new ArrayList<>();
        list.add(account);
        list.add(account1);
        mUrlData.urls =list;
        mWebViewBean.setData(mUrlData);
        return mWebViewBean;
    }

    /**
     * buildBean's two pages, opening on page select (0 the first).
     */
    public static WebViewBeanMultipleWebView buildRecordBean(String title1, String url1, String title2, String url2, int select) {
        // select is stored as given, with no range check against the two pages.
        WebViewBeanMultipleWebView bean = buildBean(title1, url1, title2, url2);
        bean.getData().setSelect(select);
        return bean;
    }
}
