/*
 * Reads extra_state from the fragment intent and requests the contacts permission. When the
 * permission is granted, the presenter loads the contacts, which come back through
 * onLoadContactsResult. The result is copied, sorted by first letter and given to an adapter that
 * also drives the sticky letter headers, and an empty result shows the empty view. In multi-select
 * state, the title bar's right view sends an SMS to the ticked contacts.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.permission.manager.PermissionMananger;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.ui.biz.friend.adapter.ContactAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ContactContract;
import com.ixnetor.community.ui.biz.friend.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone's contacts matched with the app's users, under their first letters: a contact not
 * yet registered can be invited by SMS, a registered one added as a friend. With "extra_state" 1
 * several contacts are ticked and invited at once.
 */
public class ContactFragment extends YzBaseFragment<ViewDataBinding, NullModel, ContactPresenter> implements ContactContract.View {
    public static final String EXTRA_STATE = "extra_state";
    /**
     * Starts in single mode, and only the intent extra can change it.
     */
    private int state = ContactAdapter.STATE_SINGLE;
    private ContactAdapter adapter;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            // A missing extra keeps single mode.
            state = intent.getInt(EXTRA_STATE, ContactAdapter.STATE_SINGLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.yz_title_bar);
        titleBar.setHost(this);
        titleBar.setTitleText(getResString(R.string.add_friend));
        emptyView = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ContactAdapter(getActivity());
        adapter.setState(state);
        recyclerView.setAdapter(adapter);
        // Headers come from the adapter, so the first-letter sort in onLoadContactsResult is what
        // keeps each letter's contacts under one header.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        if (state == ContactAdapter.STATE_MULTI) {
            titleBar.getRightView().setOnClickListener(v -> {
                // Nothing is sent while no contact is ticked.
                if (!adapter.getChoosedContacts().isEmpty()) {
                    presenter.sendSms(adapter.getChoosedContacts());
                }
            });
        }
        PermissionMananger.getInstances().requestContactsPermission(granted -> {
            if (granted) {
                presenter.loadContacts();
            } else {
                // A denied permission goes through the same path with a null list, which ends in
                // an empty list and the empty view.
                onLoadContactsResult(false, null);
            }
        }, getActivity());
    }

    @Override
    public void onLoadContactsResult(boolean filter, List<ContactEntity> phoneNumInfoList) {
        // Ignores a result that arrives before the adapter has been created.
        if (adapter == null) {
            return;
        }
        // Sorts a copy, so the caller's list keeps its order, and turns a null list into an empty
        // one.
        List<ContactEntity> contacts = phoneNumInfoList == null ? new ArrayList<>() : new ArrayList<>(phoneNumInfoList);
        // Only the first letter is compared; Collections.sort is stable, so contacts with the same
        // letter keep the order they were loaded in.
        Collections.sort(contacts, (o1, o2) -> o1.getFirstLetter().compareTo(o2.getFirstLetter()));
        adapter.setData(contacts);
        emptyView.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSendSmsResult(boolean isAvailable) {
    }
}
