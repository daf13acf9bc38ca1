/*
 * Exposes the moment detail screen through IProviderMoment by passing the arguments unchanged to
 * MomentDetailFragment's companion, which builds the FragmentIntent; init does nothing.
 */
package com.ixtevo.post;

import android.content.Context;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.post.fragment.MomentDetailFragment;
import com.ixnetor.common.provider.IProviderMoment;

public class MomentDetailProvider implements IProviderMoment {
    @Override
    public void init(Context context) {

    }

    @Override
    public FragmentIntent getMomentDetailFragmentIntent(String momentId, boolean navigationToComment, String from) {
        return MomentDetailFragment.Companion.getFragmentIntent(momentId, navigationToComment, from);
    }

}
