/*
 * Robolectric tests that drive the profile, profile-form, follow-list and reward screens of a
 * signed-in main screen against the in-process server that Phone.boot returns, then check both
 * what the screens show and what the server's tables hold. Before each test the setup boots the
 * server, copies four tables, logs Ravi in through the Login screen and waits for the main screen
 * to load. After each test those copies are written back, so rows a test adds do not reach later
 * tests. Small helpers add follow and point rows, check which fragment is on top, wait for a
 * screen's loader to hide, and lay out lists so their rows can be read or tapped.
 */
package app.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnedor.videos.Activity.Login;
import com.solnedor.videos.Activity.MainActivity;
import com.solnedor.videos.Activity.Register;
import com.solnedor.videos.Activity.RewardPointClaim;
import com.solnedor.videos.Phone;
import com.solnedor.videos.Util.ApiKeys;
import com.solnedor.videos.Util.AppState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.concurrent.TimeUnit;

import doPost.go.R;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileRewardTest {

    /**
     * The tables these tests write to. Each one is copied before a test and put back after it.
     */
    private static final String[] TABLES = {"users", "follows", "points", "redeem_requests"};

    private StandInServer server;
    private MainActivity main;
    /**
     * Maps each table name to its copy. It is filled in the setup and read in the teardown.
     */
    private final JSONObject saved = new JSONObject();

    /** Ravi logs in with his email and lands on the main screen. */
    @Before
    public void signedInUserOnTheMainScreen() throws Exception {
        // The server must exist before its tables can be copied, and before Login can reach it.
        server = Phone.boot();
        for (String table : TABLES) {
            // The copy goes through JSON text, so it is a separate array. Later puts to the live
            // table (follow, point) do not change it.
            saved.put(table, new JSONArray(server.table(table).toString()));
        }
        Login login = Phone.open(Login.class, new Intent());
        ((EditText) login.findViewById(R.id.editText_email_login)).setText("ravi@mail.example");
        ((EditText) login.findViewById(R.id.editText_password_login)).setText("ravi-pass");
        // The click starts the next screen. Phone.nextScreen returns that started intent, and
        // MainActivity is opened with it.
        login.findViewById(R.id.button_login).performClick();
        main = Phone.open(MainActivity.class, Phone.nextScreen(login));
        // Tests start only after the main screen has set ApiKeys.currentVideo, so its first load
        // is done before any menu is tapped.
        Phone.waitFor(() -> ApiKeys.currentVideo != null);
    }

    /** The other tests of this run find the store as the seed left it. */
    @After
    public void restoreTheStore() throws Exception {
        for (String table : TABLES) {
            // Replaces each live table in the server's store with the array saved before the test.
            server.store.put(table, saved.getJSONArray(table));
        }
    }

    /**
     * Adds a follows row in which follower follows user. follow("1", "2") gives user 1 one
     * follower and user 2 one followee.
     */
    private void follow(String user, String follower) throws Exception {
        server.table("follows").put(new JSONObject().put("user", user).put("follower", follower));
    }

    /**
     * Adds a points row credited to user "1" with a fixed date and time. The point count is passed
     * as a string, as the server's other rows hold it.
     */
    private void point(String video, String type, String point) throws Exception {
        server.table("points").put(new JSONObject().put("user_id", "1").put("video_id", video).put("type", type)
                .put("point", point).put("date", "2026-12-01").put("time", "10:00"));
    }

    /**
     * Idling the main looper first runs pending fragment transactions. The check compares exact
     * classes, so a subclass on top would fail it.
     */
    private <T extends Fragment> T shown(Class<T> screen) {
        ShadowLooper.idleMainLooper();
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main);
        assertEquals(screen, top.getClass());
        return screen.cast(top);
    }

    /**
     * The fragment's request has finished once its progress bar is GONE. Any check before that
     * could read empty views.
     */
    private <T extends ApiFragment> T loaded(T screen) {
        Phone.waitFor(() -> screen.progressBar.getVisibility() == View.GONE);
        return screen;
    }

    private ProfileFragment openMenuProfile() {
        main.findViewById(R.id.menu_profile).performClick();
        return loaded(shown(ProfileFragment.class));
    }

    /**
     * Waits on the reward screen's own progress bar instead of going through loaded.
     */
    private RewardPointFragment openRewards() {
        main.findViewById(R.id.menu_reward).performClick();
        RewardPointFragment reward = shown(RewardPointFragment.class);
        Phone.waitFor(() -> reward.progressBar.getVisibility() == View.GONE);
        return reward;
    }

    /**
     * findViewHolderForAdapterPosition finds only rows bound in a layout pass. Without this
     * 1080x1920 layout it returns null and the callers below throw.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        SearchDetailTest.layout(list);
        return list;
    }

    /**
     * Reads the text of the view with the given id in one row, after laying out the list.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void tapRow(RecyclerView list, int row) {
        laidOut(list).findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void ownProfileShowsTheStoredUserAndTheirVideos() throws Exception {
        // User 2 follows Ravi, so his counts read followers 1 and following 0.
        follow("1", "2");
        ProfileFragment profile = openMenuProfile();
        assertEquals("Ravi", profile.nameView.getText().toString());
        assertEquals("ravi@mail.example", profile.emailView.getText().toString());
        assertEquals(main.getString(R.string.followers) + " 1", profile.followersButton.getText().toString());
        assertEquals(main.getString(R.string.following) + " 0", profile.followingButton.getText().toString());
        assertEquals(View.VISIBLE, profile.editButton.getVisibility());
        assertEquals(1, profile.recyclerView.getAdapter().getItemCount());
        // Ravi's only video in the seed data is video 2, so row 0 shows its title.
        assertEquals(server.find("videos", "id", "2").getString("title"), text(profile.recyclerView, 0, R.id.textView_title_subCat_adapter));

        // Tapping his own video opens the detail screen with source "my_video".
        tapRow(profile.recyclerView, 0);
        CategoryDetailFragment detail = shown(CategoryDetailFragment.class);
        assertEquals("2", detail.videoId);
        assertEquals("my_video", detail.source);

        // A user who registered by email, and follows Ravi, opens their own profile too.
        Register register = Phone.open(Register.class, new Intent());
        // fields[i] goes into the view ids[i], so the two arrays must stay in the same order.
        String[] fields = {"Arjun", "arjun@mail.example", "arjun-pass", "5550188"};
        int[] ids = {R.id.editText_name_register, R.id.editText_email_register, R.id.editText_password_register, R.id.editText_phone_register};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) register.findViewById(ids[i])).setText(fields[i]);
        }
        register.findViewById(R.id.button_register).performClick();
        // Only takes the intent Register started. That screen is not opened; the sign-in below
        // gives the new main screen.
        Phone.nextScreen(register);
        // Registration assigns Arjun's id, so it is looked up. He then follows Ravi, which gives
        // him following 1.
        follow("1", server.find("users", "email", "arjun@mail.example").getString("id"));
        // main is replaced, so openMenuProfile clicks in Arjun's main screen.
        main = Phone.signIn("arjun@mail.example", "arjun-pass");
        ProfileFragment arjun = openMenuProfile();
        assertEquals("Arjun", arjun.nameView.getText().toString());
        assertEquals(main.getString(R.string.following) + " 1", arjun.followingButton.getText().toString());
    }

    @Test
    public void anotherUsersProfileOpensFromAVideoAndFromAFollowList() throws Exception {
        // Ravi follows user 2 (Meena), so he is row 0 of her followers list.
        follow("2", "1");
        MenuItem search = MainActivity.toolbar.getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("morning", true);
        ShadowLooper.idleMainLooper();
        // The results fragment is added under a tag equal to the query text.
        SearchFragment results = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("morning");
        Phone.waitFor(() -> results.recyclerView.getAdapter() != null);
        tapRow(results.recyclerView, 0);
        CategoryDetailFragment detail = shown(CategoryDetailFragment.class);
        // The detail's data has arrived once videoList is non-empty. The user name is read only
        // after that.
        Phone.waitFor(() -> !detail.videoList.isEmpty());
        assertEquals("Meena", detail.userNameView.getText().toString());

        detail.userNameView.performClick();
        ProfileFragment meena = loaded(shown(ProfileFragment.class));
        assertEquals("other_user", meena.type);
        assertEquals("Meena", meena.nameView.getText().toString());
        assertEquals(View.GONE, meena.editButton.getVisibility());
        // Seven is the number of Meena's videos in the seed data.
        assertEquals(7, meena.videos.size());

        meena.followersButton.performClick();
        FollowListFragment followers = shown(FollowListFragment.class);
        RecyclerView list = followers.getView().findViewById(R.id.recyclerView_category);
        assertEquals("Ravi", text(list, 0, R.id.textView_user_follow_adapter));
        tapRow(list, 0);
        ProfileFragment ravi = loaded(shown(ProfileFragment.class));
        assertEquals("Ravi", ravi.nameView.getText().toString());
        // Ravi's following count is 1 because of the follow row added at the start.
        assertEquals(main.getString(R.string.following) + " 1", ravi.followingButton.getText().toString());
    }

    @Test
    public void socialLinksOpenTheirViewersAndAnEmptyLinkShowsItsMessage() throws Exception {
        // Ravi gains a single follower, user 2, so tapping row 0 of his followers list below opens
        // Meena's profile.
        follow("1", "2");
        ProfileFragment ravi = openMenuProfile();
        // Ravi's instagram link is empty, so a toast shows instead of an intent. His youtube link
        // starts an ACTION_VIEW with it.
        ravi.instagramButton.performClick();
        assertEquals(main.getString(R.string.user_not_instagram_link), ShadowToast.getTextOfLatestToast());
        ravi.youtubeButton.performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call reads the next
        // one.
        Intent youtube = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals(Uri.parse("http://youtube.example/ravi"), youtube.getData());

        ravi.followersButton.performClick();
        tapRow(shown(FollowListFragment.class).getView().findViewById(R.id.recyclerView_category), 0);
        ProfileFragment meena = loaded(shown(ProfileFragment.class));
        meena.instagramButton.performClick();
        Intent instagram = shadowOf(main).getNextStartedActivity();
        // Instagram links are sent to the Instagram app's package.
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals(Uri.parse("http://instagram.example/meena"), instagram.getData());
        meena.youtubeButton.performClick();
        assertEquals(main.getString(R.string.user_not_youtube_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formFillsItsSpinnerFromTheServerPicksAPictureAndASubmitReturnsToTheOwnProfile() throws Exception {
        openMenuProfile().editButton.performClick();
        ProfileFormFragment form = shown(ProfileFormFragment.class);
        assertEquals("Ravi", form.nameInput.getText().toString());
        // The spinner's adapter is filled after a server reply, so the test waits for it.
        Phone.waitFor(() -> form.spinnerAdapter != null);
        assertEquals(2, form.spinnerAdapter.getCount());
        assertEquals("Haryana", form.spinnerAdapter.getItem(0));
        assertEquals("Punjab", form.spinnerAdapter.getItem(1));

        View upload = form.getView().findViewById(R.id.button_upload_form);
        // Without the storage permission the upload button only shows a toast. After the grant,
        // the next click starts ACTION_PICK.
        upload.performClick();
        assertEquals(main.getString(R.string.cannot_use_upload_image), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        upload.performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        Uri picture = Uri.parse("content://gallery.example/pictures/7");
        // Makes the content resolver return the three bytes 1, 2, 3 for this URI when the form
        // reads the chosen picture.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Delivers the picker's result to the main screen as if the gallery had returned the URI.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture));

        form.nameInput.setText("Ravi Kumar");
        // Position 1 is "Punjab", so after the submit the user's category must read Punjab.
        form.spinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        form.getView().findViewById(R.id.button_submit_form).performClick();
        // After the submit the form is replaced by the profile. The test waits for that before
        // shown checks it.
        Phone.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout_main) instanceof ProfileFragment);
        ProfileFragment profile = loaded(shown(ProfileFragment.class));
        assertEquals("user", profile.type);
        assertEquals("Ravi Kumar", profile.nameView.getText().toString());
        JSONObject ravi = server.find("users", "id", "1");
        assertEquals("Punjab", ravi.getString("category"));
        // The server keeps the picture as single-line Base64 of the bytes that were read.
        assertEquals(Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP), ravi.getString("picture_data"));
    }

    @Test
    public void rewardScreenShowsTheTotalAndBothTabsAndARedeemRowOpensItsDetail() throws Exception {
        // Ravi's two rows sum to 10 + 5 = 15, the total shown.
        point("1", "watch", "10");
        // A row with no video is shown from its type. "Bonus - Daily" is split into title "Bonus"
        // and type "Daily".
        point("", "Bonus - Daily", "5");
        RewardPointFragment reward = openRewards();
        assertEquals("15", reward.totalPointView.getText().toString());
        // The rate text: 100 points are worth 10 INR.
        assertEquals("100 " + main.getString(R.string.point) + " = 10 INR",
                ((TextView) reward.getView().findViewById(R.id.textView_money_reward_point_fragment)).getText().toString());
        assertEquals(View.VISIBLE, reward.actionButton.getVisibility());
        assertEquals(main.getString(R.string.current_point), reward.tabLayout.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.withdrawal_history), reward.tabLayout.getTabAt(1).getText().toString());

        // Index 0 of the pager's fragments is the current-points page. Its rows follow insertion
        // order, so the watched video comes first and the bonus second.
        CurrentPointFragment points = loaded((CurrentPointFragment) reward.fragmentManager.getFragments().get(0));
        assertEquals(server.find("videos", "id", "1").getString("title"), text(points.recyclerView, 0, R.id.textView_title_reward_point_adapter));
        assertEquals("Bonus", text(points.recyclerView, 1, R.id.textView_title_reward_point_adapter));
        assertEquals("Daily", text(points.recyclerView, 1, R.id.textView_type_reward_point_adapter));

        reward.tabLayout.getTabAt(1).select();
        assertEquals(1, reward.viewPager.getCurrentItem());
        RedeemListFragment history = loaded((RedeemListFragment) reward.fragmentManager.getFragments().get(1));
        // The seeded request is 200 points. At 100 points for 10 INR that is 20 INR, and it is
        // shown as approved.
        assertEquals(main.getString(R.string.user_point) + " 200", text(history.recyclerView, 0, R.id.textView_point_rm_adapter));
        assertEquals("20 INR", text(history.recyclerView, 0, R.id.textView_price_rm_adapter));
        assertEquals(main.getString(R.string.approve), text(history.recyclerView, 0, R.id.textView_status_rm_adapter));

        tapRow(history.recyclerView, 0);
        RedeemDetailFragment detail = loaded(shown(RedeemDetailFragment.class));
        assertEquals(main.getString(R.string.approve), detail.statusView.getText().toString());
        assertEquals("ravi@upi", detail.paymentView.getText().toString());
    }

    @Test
    public void aClaimTakesThePointsAndTheRewardScreenReloads() throws Exception {
        // Two watch rows give 20 points, which makes the claim button visible.
        point("1", "watch", "10");
        point("3", "watch", "10");
        RewardPointFragment reward = openRewards();
        reward.actionButton.performClick();
        // The claim screen is opened with the intent the reward screen started.
        RewardPointClaim claim = Phone.open(RewardPointClaim.class, shadowOf(main).getNextStartedActivity());
        // With the payment field empty, the claim is refused with a toast. redeem_requests keeps
        // only its seeded row.
        claim.findViewById(R.id.button_claim).performClick();
        Phone.waitFor(() -> "Enter where to pay you".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.table("redeem_requests").length());

        ((EditText) claim.findViewById(R.id.editText_claim)).setText("ravi@upi");
        claim.findViewById(R.id.button_claim).performClick();
        Phone.waitFor(claim::isFinishing);
        // The new request follows the seeded one at index 0. For 20 points the price is 20 × 10 /
        // 100 = 2, and status "0" is pending.
        JSONObject request = server.table("redeem_requests").getJSONObject(1);
        assertEquals("20", request.getString("points"));
        assertEquals("2", request.getString("price"));
        assertEquals("0", request.getString("status"));
        // The reward screen reloads after the claim. The claimed points no longer count, so the
        // total is 0 and the button hides.
        Phone.waitFor(() -> reward.totalPointView.getText().toString().equals("0"));
        assertEquals(View.GONE, reward.actionButton.getVisibility());

        RedeemListFragment history = loaded((RedeemListFragment) reward.fragmentManager.getFragments().get(1));
        // The list shows the new pending request first, at row 0, ahead of the seeded approved
        // one.
        Phone.waitFor(() -> history.requests.size() == 2);
        assertEquals(main.getString(R.string.pending), text(history.recyclerView, 0, R.id.textView_status_rm_adapter));
        tapRow(history.recyclerView, 0);
        RedeemDetailFragment detail = loaded(shown(RedeemDetailFragment.class));
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());
    }

    /** The drawable resource of the follow list row's picture, -1 for a loaded picture. */
    private static int avatar(RecyclerView list, int row) {
        // getCreatedFromResId reports which drawable resource the row's picture was built from.
        ImageView picture = laidOut(list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.imageView_user_follow_adapter);
        return shadowOf(picture.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFollowerWithoutAPictureShowsNoOtherFollowersPicture() throws Exception {
        // Adds 40 followers with ids 100 to 139. The first 39 have a picture URL; the last has pic
        // "null".
        for (int i = 0; i < 40; i++) {
            String id = String.valueOf(100 + i);
            server.table("users").put(new JSONObject().put("id", id).put("name", "Fan " + i).put("email", id + "@mail.example")
                    .put("phone", "").put("pic", i < 39 ? ApiKeys.imageBaseUrl + "haryana.png" : "null"));
            follow("1", id);
        }
        openMenuProfile().followersButton.performClick();
        RecyclerView list = shown(FollowListFragment.class).getView().findViewById(R.id.recyclerView_category);
        // Waits until the last visible row shows a loaded picture, so the picture loads on screen
        // have finished before scrolling reuses their row views.
        Phone.waitFor(() -> avatar(list, list.getChildCount() - 1) == -1);
        // Scrolling to the end rebinds reused rows. Row 39 must show the default user_profile
        // drawable, not a picture left from another follower.
        list.scrollBy(0, 10000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.drawable.user_profile, avatar(list, 39));
    }

    @Test
    public void anAccountTheServerNoLongerHasShowsNoTotalAndNoClaim() throws Exception {
        // Removes the first users row, which these tests use as the signed-in account, so the
        // server no longer knows the signed-in user.
        server.table("users").remove(0);
        RewardPointFragment reward = openRewards();
        // With no account found, the total stays empty and the claim button stays hidden.
        assertEquals("", reward.totalPointView.getText().toString());
        assertEquals(View.GONE, reward.actionButton.getVisibility());
    }

    @Test
    public void aLoggedOutPersonSeesTheRewardScreensNotLoggedInText() {
        AppState state = new AppState(main);
        // commit writes the flag at once, before the reward screen reads it.
        state.editor.putBoolean(state.prefLoggedIn, false).commit();
        RewardPointFragment reward = openRewards();
        assertEquals(View.VISIBLE, reward.informationView.getVisibility());
        assertEquals(main.getString(R.string.you_have_not_login), reward.informationView.getText().toString());
        // A logged-out reward screen sets no adapter on its pager.
        assertTrue(reward.viewPager.getAdapter() == null);
    }
}
