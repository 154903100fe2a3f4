/*
 * Handles the server reply to the form sent from the share sheet. The body is parsed as a JSON
 * object whose array, under the key held in ApiKeys.arrayName, holds entries with "msg" and
 * "success". The message of each entry is shown, and a success of "1" also closes the report
 * dialog and the sheet. The progress dialog is dismissed on every path, network failure included.
 */
package app.category;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import doPost.go.R;

import com.solnedor.videos.Util.ApiKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

       class PostResponseHandler extends AsyncHttpResponseHandler {
           final ShareSheetFragment fragment;

          PostResponseHandler(ShareSheetFragment shareSheetFragment) {
              this.fragment = shareSheetFragment;
          }

          @Override
          public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
              this.fragment.progressDialog.dismiss();
          }

          @Override
          public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              Log.d("Response", new String(responseBody));
              String response = new String(responseBody);
              try {
                  JSONArray jsonArray = new JSONObject(response).getJSONArray(ApiKeys.arrayName);
                  for (int index = 0; index < jsonArray.length(); index++) {
                      JSONObject jsonObject = jsonArray.getJSONObject(index);
                      String message = jsonObject.getString("msg");
                      // getString turns a numeric 1 in the JSON into "1", so it matches too; any
                      // other value only shows the message.
                      if (jsonObject.getString("success").equals("1")) {
                          Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                          this.fragment.reportDialog.dismiss();
                          this.fragment.closeSheet();
                      } else {
                          Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                      }
                      // The input and the reason choice are cleared for every entry, successful or
                      // not, so a failed send must be filled in again.
                      this.fragment.reportInput.setText("");
                      this.fragment.reasonGroup.clearCheck();
                  }
                  this.fragment.progressDialog.dismiss();
              } catch (JSONException e) {
                  e.printStackTrace();
                  this.fragment.progressDialog.dismiss();
                  this.fragment.appState.showMessage(this.fragment.getResources().getString(R.string.failed_try_again));
              }
          }
      }
