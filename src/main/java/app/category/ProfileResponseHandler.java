/*
 * Handles the reply to saving the profile form, showing each response entry's message as a toast.
 * On success "1" it pops the back stack and puts a ProfileFragment for the logged-in user,
 * identified by the stored user id, in the main frame. The progress bar is hidden after parsing,
 * after a parse error and on request failure.
 */
package app.category;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.solnedor.videos.Util.ApiKeys;

import doPost.go.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProfileResponseHandler extends AsyncHttpResponseHandler {
    private final ProfileFormFragment fragment;

    ProfileResponseHandler(ProfileFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // With no activity there is nothing to toast or transact on, so the handler returns early
        // and leaves the progress bar as it is.
        if(fragment.getActivity() == null){
            return;
        }
        Log.d("Response", new String(responseBody));

        String body = new String(responseBody);
        try {
            JSONObject response = new JSONObject(body);
            JSONArray postArray = response.getJSONArray(ApiKeys.arrayName);

            for (int i = 0; i < postArray.length(); i++) {
                JSONObject post = postArray.getJSONObject(i);

                String message = post
                        .getString("msg");
                String success = post.getString("success");

                if (success.equals("1")) {
                    Toast.makeText(fragment.getActivity(), message,
                            Toast.LENGTH_SHORT).show();
                    // The pop runs before the replace transaction below, and that replace is
                    // committed without being added to the back stack.
                    fragment.getActivity().getSupportFragmentManager().popBackStack();

                    ProfileFragment profileFragment = new ProfileFragment();
                    Bundle args = new Bundle();
                    // The arguments "type" set to "user" and "id" set to the stored user id are
                    // what the new ProfileFragment receives.
                    args.putString("type", "user");
                    args.putString("id", fragment.appState.preferences
                            .getString(fragment.appState.prefUserId, null));
                    profileFragment.setArguments(args);
                    FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(
                            R.id.frameLayout_main,
                            profileFragment,
                            fragment.getResources().getString(R.string.profile));
                    transaction.commit();

                } else {
                    Toast.makeText(fragment.getActivity(), message,
                            Toast.LENGTH_SHORT).show();
                }
            }
            // The bar is hidden once, after the whole array, whatever each entry reported.
            fragment.progressBar.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
