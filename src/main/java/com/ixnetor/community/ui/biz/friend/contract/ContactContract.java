/*
 * Contract for a contacts screen: the presenter loads contacts and sends SMS to a chosen list, and
 * each outcome comes back through one of the two view callbacks; the model adds nothing to
 * BaseModel.
 */
package com.ixnetor.community.ui.biz.friend.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ContactEntity;

import java.util.List;

public interface ContactContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void onLoadContactsResult(boolean filter, List<ContactEntity> phoneNumInfoList);

        void onSendSmsResult(boolean isAvailable);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadContacts();

        public abstract void sendSms(List<ContactEntity> list);
    }
}
