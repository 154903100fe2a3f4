/*
 * Opens RedeemDetailFragment for a clicked redeem item, passing the item's id as "redeem_id".
 */
package app.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.listener.ItemClickListener;

import doPost.go.R;

class RedeemClickListener implements ItemClickListener {
    final RedeemListFragment host;

    RedeemClickListener(RedeemListFragment redeemListFragment) {
        this.host = redeemListFragment;
    }

    @Override
    public void onItemClick(int position, String title, String id) {
        Fragment fragment = new RedeemDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("redeem_id", id);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = this.host.getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps the list fragment underneath, and the item title serves as both the fragment
        // tag and the back stack name.
        transaction.add(R.id.frameLayout_main, fragment, title);
        transaction.addToBackStack(title);
        transaction.commit();
    }
}
